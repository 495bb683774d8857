/*
 * A JDBC statement that answers queries through a lazily built SplitSupportProvider, passing
 * itself as the query engine the sub-queries run on. init reads whether piecewise fetching is on.
 * executeQuery then routes plain select-star queries to piecewise fetching and everything else to
 * synchronous fan-out, wrapping the answer in a result set. close shuts the provider's worker pool
 * before the base close.
 */
package zallarex.messaging.jdbc.gemfire;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class SplitSupportStatement extends QueryEngineStatement
{
    final static Logger LOGGER = Logger.getLogger(SplitSupportStatement.class);

    private final static String PROP_PIECEWISE = "Asynchronous_Fetch";

    protected SplitSupportProvider provider;

    protected boolean piecewise;

    public void init(GFIGemfireConnection conn, Properties prop, Set regionNames) throws SQLException
    {
        super.init(conn, prop, regionNames);
        // Any value other than "true", in any case, leaves piecewise fetching off, and so does a
        // missing property.
        piecewise = "true".equalsIgnoreCase(prop.getProperty(PROP_PIECEWISE, "false"));
    }

    @Override
    protected JdbcCMDRegionFactory getJdbcCmdRegionFactory() throws SQLException
    {
        if (this.factory == null)
        {
            try
            {
                super.getJdbcCmdRegionFactory();
            }
            catch (SQLException ex)
            {
                // Only this SQL state triggers the fallback to a locally built CMDRegionProvider
                // configured from the same properties. Any other failure propagates.
                if ("cmd-region-factory".equals(ex.getSQLState()))
                {
                    factory = new CMDRegionProvider();
                    factory.init(this.prop);
                }
                else
                {
                    throw ex;
                }
            }
        }
        return this.factory;
    }

    protected SplitSupportProvider getProvider() throws SQLException
    {
        // The provider is created on first use and kept for the statement's life, so its thread
        // pool is reused across queries until close.
        if (this.provider == null)
        {
            this.provider = getProvider(this);
        }
        return this.provider;
    }

    protected void setProvider(SplitSupportProvider provider)
    {
        this.provider = provider;
    }

    protected SplitSupportProvider getProvider(IQueryEngine queryEngine) throws SQLException
    {
        SplitSupportProvider provider = null;
        RegionSpliter s = null;
        String loadType = this.prop.getProperty("loadType");
        // loadType "dynamic" loads the spliter from dynamic configuration, and a failure there
        // becomes a SQLException with the cause only logged. Any other value, including none, uses
        // SimpleRegionSpliter.
        if ("dynamic".equals(loadType))
        {
            try
            {
                s = DSPRegionSpliter.getInstance(prop);
            }
            catch (Exception e)
            {
                LOGGER.error("Read dynamic config failed.", e);
                throw new SQLException("Read dynamic config failed.");
            }
        }
        else
        {
            s = new SimpleRegionSpliter();
        }

        provider = new SplitSupportProvider(queryEngine, s);
        return provider;
    }

    /**
     * Matches "select * from ..." and "select distinct * from ...", ignoring case and spanning
     * lines. Projections and aggregates do not match.
     */
    private final static Pattern patttern = Pattern.compile("\\s*select\\s+(distinct\\s+)?\\*\\s+from\\s+.+",
                Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

    /**
     * Executes the given SQL statement, which returns a single ResultSet object.
     * 
     * @param sql an SQL statement to be sent to the database, typically a static SQL SELECT statement
     * @return a ResultSet object that contains the data produced by the given query; never null
     */
    @Override
    public ResultSet executeQuery(String sql) throws SQLException
    {
        checkClosed();
        // The previous result set is closed first, so each statement keeps at most one open.
        if (this.resultSet != null)
        {
            this.resultSet.close();
        }

        try
        {
            if (piecewise && patttern.matcher(sql).matches())
            {
                this.resultSet = new GFIGemfireDynamicResultSet(this.getProvider().piecewiseQuery(sql));
            }
            else
            {
                this.resultSet = new GFIGemfireDynamicResultSet(this.getProvider().syncQuery(sql));
            }

            return this.resultSet;
        }
        catch (Exception e)
        {
            // Every failure, including a QueryException from the provider, is converted through
            // GFIGemfireHelper.
            throw GFIGemfireHelper.createException(e);
        }
    }

    /**
     * Releases this Statement object's database and JDBC resources immediately instead of waiting for this to happen
     * when it is automatically closed.
     */
    @Override
    public void close() throws SQLException
    {
        if (this.provider != null)
        {
            this.provider.close();
        }
        super.close();
    }
}
