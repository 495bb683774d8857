/*
 * Stand-in for the vendor's query engine, which can't be had: runs an OQL with
 * GemFire's query service, on this JVM's cache, or on the server through the
 * pool of the command region that the factory gives for the region the OQL reads.
 */
package zallarex.gemfire.queryengine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.gemstone.gemfire.cache.Region;
import com.gemstone.gemfire.cache.client.PoolManager;
import com.gemstone.gemfire.cache.query.QueryService;
import com.gemstone.gemfire.cache.query.SelectResults;
import com.gemstone.gemfire.cache.query.types.ObjectType;
import com.gemstone.gemfire.cache.query.types.StructType;

import zallarex.gemfire.queryengine.dynamicresult.DynamicResult;
import zallarex.gemfire.queryengine.dynamicresult.NativeSyncResult;
import zallarex.gemfire.queryengine.exception.QueryException;
import zallarex.messaging.gemfire.util.GemfireResourceRepo;
import zallarex.messaging.jdbc.gemfire.IQueryEngine;
import zallarex.messaging.jdbc.gemfire.JdbcCMDRegionFactory;

public class QueryEngine implements IQueryEngine
{
    private static final Pattern PROJECTION = Pattern.compile("\\s*select\\s+(?:distinct\\s+)?(.+?)\\s+from\\s+(/[^\\s]+).*",
                Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final JdbcCMDRegionFactory factory;

    /**
     * @param factory gives the command region, and so the pool, of a business region; null to query this JVM's cache
     */
    public QueryEngine(JdbcCMDRegionFactory factory)
    {
        this.factory = factory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> DynamicResult<V> syncQuery(String oql, Object... parameters) throws QueryException
    {
        Matcher m = PROJECTION.matcher(oql);
        if (!m.matches())
        {
            throw new QueryException("Not a select query: " + oql, null);
        }
        try
        {
            QueryService queryService;
            if (factory == null)
            {
                queryService = GemfireResourceRepo.getCache().getQueryService();
            }
            else
            {
                Region cmdRegion = factory.getCMDRegionByBizRegion(m.group(2));
                queryService = PoolManager.find(cmdRegion.getAttributes().getPoolName()).getQueryService();
            }
            Object result = queryService.newQuery(oql).execute(parameters);
            List<String> columns = new ArrayList<String>();
            List<V> rows = new ArrayList<V>();
            if (result instanceof SelectResults)
            {
                ObjectType type = ((SelectResults<?>) result).getCollectionType().getElementType();
                if (type instanceof StructType)
                {
                    columns.addAll(Arrays.asList(((StructType) type).getFieldNames()));
                }
                rows.addAll((Collection<V>) result);
            }
            else
            {
                rows.add((V) result);
            }
            if (columns.isEmpty())
            {
                columns.add(m.group(1));
            }
            NativeSyncResult<V> ret = new NativeSyncResult<V>(rows);
            ret.setMetaData(columns);
            return ret;
        }
        catch (Exception e)
        {
            throw new QueryException("Query failed: " + oql, e);
        }
    }

    /**
     * Fetches the whole result in one piece.
     */
    @Override
    public <V> DynamicResult<V> piecewiseQuery(String oql, Object... parameters) throws QueryException
    {
        return syncQuery(oql, parameters);
    }
}
