/*
 * Stand-in for the vendor JDBC driver's result set, which can't be had:
 * a forward-only java.sql.ResultSet over a DynamicResult, one column a name of its metadata.
 */
package zallarex.messaging.jdbc.gemfire;

import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;
import org.h2.tools.SimpleRowSource;

import com.gemstone.gemfire.cache.query.Struct;

import zallarex.gemfire.queryengine.dynamicresult.DynamicResult;

public class GFIGemfireDynamicResultSet extends SimpleResultSet
{
    public GFIGemfireDynamicResultSet(final DynamicResult<?> result)
    {
        super(new SimpleRowSource()
        {
            @Override
            public Object[] readRow()
            {
                if (!result.hasNext())
                {
                    return null;
                }
                Object row = result.next();
                return (row instanceof Struct) ? ((Struct) row).getFieldValues() : new Object[] { row };
            }

            @Override
            public void close()
            {
            }

            @Override
            public void reset() throws SQLException
            {
                throw new SQLException("The result set is forward only");
            }
        });
        for (String column : result.getMetaData())
        {
            addColumn(column, Types.JAVA_OBJECT, 0, 0);
        }
    }
}
