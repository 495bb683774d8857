/*
 * Stand-in for the vendor JDBC driver's piecewise statement, which can't be had:
 * a statement whose queries are fetched piecewise.
 */
package zallarex.messaging.jdbc.gemfire;

import zallarex.gemfire.queryengine.dynamicresult.DynamicResult;
import zallarex.gemfire.queryengine.exception.QueryException;

public class GFIGemfirePiecewiseStatement extends QueryEngineStatement
{
    @Override
    protected DynamicResult<Object> query(String sql) throws QueryException
    {
        return piecewiseQuery(sql);
    }
}
