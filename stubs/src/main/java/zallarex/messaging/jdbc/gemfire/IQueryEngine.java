/*
 * Stand-in for the vendor JDBC driver's IQueryEngine, which can't be had.
 */
package zallarex.messaging.jdbc.gemfire;

import zallarex.gemfire.queryengine.dynamicresult.DynamicResult;
import zallarex.gemfire.queryengine.exception.QueryException;

public interface IQueryEngine
{
    <V> DynamicResult<V> syncQuery(String oql, Object... parameters) throws QueryException;

    <V> DynamicResult<V> piecewiseQuery(String oql, Object... parameters) throws QueryException;
}
