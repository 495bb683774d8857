/*
 * Stand-in for the vendor JDBC driver's QueryEngineStatement, which can't be had:
 * the base of its statements, running queries through the QueryEngine it creates.
 */
package zallarex.messaging.jdbc.gemfire;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Set;

import zallarex.gemfire.queryengine.QueryEngine;
import zallarex.gemfire.queryengine.dynamicresult.DynamicResult;
import zallarex.gemfire.queryengine.exception.QueryException;

public class QueryEngineStatement implements IQueryEngine
{
    /** The property naming the JdbcCMDRegionFactory class, and the SQLState when there is none. */
    public static final String CMD_REGION_FACTORY = "cmd-region-factory";

    protected Properties prop;

    protected JdbcCMDRegionFactory factory;

    protected ResultSet resultSet;

    private QueryEngine queryEngine;

    private boolean closed;

    public void init(GFIGemfireConnection conn, Properties prop, Set regionNames) throws SQLException
    {
        this.prop = prop;
    }

    /**
     * @return the factory the properties configure
     * @throws SQLException with SQLState cmd-region-factory when they configure none
     */
    protected JdbcCMDRegionFactory getJdbcCmdRegionFactory() throws SQLException
    {
        if (this.factory == null)
        {
            String className = prop.getProperty(CMD_REGION_FACTORY);
            if (className == null)
            {
                throw new SQLException("No command region factory is configured", CMD_REGION_FACTORY);
            }
            try
            {
                factory = (JdbcCMDRegionFactory) Class.forName(className).getDeclaredConstructor().newInstance();
            }
            catch (ReflectiveOperationException e)
            {
                throw new SQLException("Cannot create command region factory " + className, e);
            }
            factory.init(prop);
        }
        return this.factory;
    }

    protected QueryEngine createQueryEngine() throws SQLException
    {
        if ("true".equalsIgnoreCase(prop.getProperty("local_cache_query_enable")))
        {
            return new QueryEngine(null);
        }
        return new QueryEngine(getJdbcCmdRegionFactory());
    }

    private synchronized QueryEngine getQueryEngine() throws QueryException
    {
        if (queryEngine == null)
        {
            try
            {
                queryEngine = createQueryEngine();
            }
            catch (SQLException e)
            {
                throw new QueryException(e);
            }
        }
        return queryEngine;
    }

    @Override
    public <V> DynamicResult<V> syncQuery(String oql, Object... parameters) throws QueryException
    {
        return getQueryEngine().syncQuery(oql, parameters);
    }

    @Override
    public <V> DynamicResult<V> piecewiseQuery(String oql, Object... parameters) throws QueryException
    {
        return getQueryEngine().piecewiseQuery(oql, parameters);
    }

    protected DynamicResult<Object> query(String sql) throws QueryException
    {
        return syncQuery(sql);
    }

    protected void checkClosed() throws SQLException
    {
        if (closed)
        {
            throw new SQLException("The statement is closed");
        }
    }

    public ResultSet executeQuery(String sql) throws SQLException
    {
        checkClosed();
        if (this.resultSet != null)
        {
            this.resultSet.close();
        }
        try
        {
            this.resultSet = new GFIGemfireDynamicResultSet(query(sql));
            return this.resultSet;
        }
        catch (Exception e)
        {
            throw GFIGemfireHelper.createException(e);
        }
    }

    public void close() throws SQLException
    {
        if (this.resultSet != null)
        {
            this.resultSet.close();
        }
        closed = true;
    }
}
