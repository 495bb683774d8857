/*
 * Sets the local cache query flag in the shared properties, then builds the query engine exactly
 * as the piecewise statement does.
 */
package zallarex.messaging.jdbc.gemfire;

import zallarex.gemfire.queryengine.QueryEngine;

import java.sql.SQLException;

public class GFIGemfireLocalCacheStatement extends GFIGemfirePiecewiseStatement
{
    @Override
    protected QueryEngine createQueryEngine() throws SQLException
    {
        prop.put("local_cache_query_enable", "true");
        return super.createQueryEngine();
    }
}
