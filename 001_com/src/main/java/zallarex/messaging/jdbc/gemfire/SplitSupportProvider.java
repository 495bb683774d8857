/*
 * Fans one OQL query out over the sub-queries a RegionSpliter produces, runs each as a
 * SplitQueryTask on a cached thread pool against the same query engine, and merges the answers.
 * syncQuery waits for every part in submission order and either sums count(*) results or chains
 * them. piecewiseQuery merges through mergeResult, which returns a lone result unwrapped. Any
 * failure from splitting, a worker or merging reaches the caller as a QueryException. close stops
 * the pool, after which no further queries can be submitted.
 */
package zallarex.messaging.jdbc.gemfire;

import com.renvetro.dsp.client.util.DSPClientConfigUtil;

import zallarex.gemfire.queryengine.dynamicresult.DynamicResult;
import zallarex.gemfire.queryengine.dynamicresult.DynamicResultChain;
import zallarex.gemfire.queryengine.dynamicresult.NativeSyncResult;
import zallarex.gemfire.queryengine.exception.QueryException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Pattern;

public class SplitSupportProvider
{
    private IQueryEngine queryEngine;

    private RegionSpliter spliter;

    /**
     * Shared by every provider instance, so worker names keep counting up across pools.
     */
    private static int i = 0;

    private ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory()
    {
        @Override
        public Thread newThread(Runnable r)
        {
            Thread t = new Thread(r, "SplitSupportProvider.Worker" + i++);
            // Daemon workers do not keep the JVM alive if close is never called.
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * Creates a provider that splits queries with the given spliter and delegates the parts to the query engine.
     * 
     * @param queryEngine the query engine for delegating queries;
     * @param service the spliter used to split a query into sub queries;
     */
    public SplitSupportProvider(IQueryEngine queryEngine, RegionSpliter service)
    {
        this.spliter = service;
        this.queryEngine = queryEngine;
    }

    public void close()
    {
        // shutdownNow interrupts running sub-queries and drops queued ones, and later submits are
        // rejected.
        this.pool.shutdownNow();
    }

    private <V> List<Future<DynamicResult<V>>> run(SplitQueryTask.Method method, Object[] parameters) throws Exception
    {
        String oql = (String) parameters[0];
        // A failing split or the heterogeneity flag aborts the query before any task is submitted.
        List<String> list = spliter.split(oql);

        if (DSPClientConfigUtil.wasHeterogeneous())
        {
            throw new RuntimeException("The query results are heterogeneous for region pattern: " + oql);
        }

        int size = list.size();

        List<Future<DynamicResult<V>>> runners = new ArrayList<Future<DynamicResult<V>>>(size);
        for (String string : list)
        {
            // Each task gets its own copy with slot 0 replaced by its sub-query, while slot 1
            // still refers to the same bind-parameter array. For input {oql, params}, the copy is
            // {sub, params}.
            Object[] params = new Object[parameters.length];
            System.arraycopy(parameters, 1, params, 1, params.length - 1);
            params[0] = string;

            SplitQueryTask<V> task = new SplitQueryTask<V>(this.queryEngine, method, params);
            // Tasks start right away, and the futures keep sub-query order, which both merges
            // preserve.
            runners.add(pool.submit(task));
        }
        return runners;
    }

    /**
     * Matches queries such as "select count(*) from /r where x > 1", in any case and across line
     * breaks.
     */
    private static Pattern count_pattern = Pattern.compile("\\s*select\\s+count\\s*\\(\\s*\\*\\s*\\)\\s+from.+",
                Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

    /**
     * Perform a syncQuery to the remote server.
     * 
     * @param oql query string;
     * @param parameters parameters used by query;
     * @return Result of type DynamicResult;
     * @throws QueryException wrapping any exception raised while splitting, running or merging the query.
     */
    @SuppressWarnings("unchecked")
    public DynamicResult<Object> syncQuery(String oql, final Object... parameters) throws QueryException
    {
        try
        {
            List<Future<DynamicResult<Object>>> runners = run(SplitQueryTask.Method.sendQuery, new Object[]
            { oql, parameters });

            ArrayList<DynamicResult<Object>> values = new ArrayList<DynamicResult<Object>>();
            int size = runners.size();
            for (int i = 0; i < size; i++)
            {
                Future<DynamicResult<Object>> runner = runners.get(i);
                // get blocks until that part finishes. A failed part throws ExecutionException,
                // which ends the loop and surfaces as a QueryException.
                DynamicResult<Object> ret = runner.get();
                values.add(ret);
            }
            if (values.size() == 0)
            {
                NativeSyncResult<Object> r = new NativeSyncResult<Object>(new ArrayList<Object>());
                return r;
            }

            // A single result skips the summing and is returned inside a one-element chain.
            if (values.size() > 1)
            {
                if (count_pattern.matcher(oql).matches())
                {
                    int count = 0;
                    for (DynamicResult<Object> result : values)
                    {
                        // Each part's count is taken as its first element, and non-Integer values
                        // are parsed from their string form. For example, parts returning 3 and
                        // "5" give 8.
                        Object o = result.next();
                        int c = 0;
                        if (o instanceof Integer)
                        {
                            c = ((Integer) o).intValue();
                        }
                        else
                        {
                            try
                            {
                                c = Integer.valueOf(o + "");
                            }
                            catch (NumberFormatException nfe)
                            {
                                throw new QueryException("Count query returned non-integer value: " + oql, nfe);
                            }
                        }
                        count += c;
                    }
                    ArrayList<Object> list = new ArrayList<Object>(1);
                    list.add(Integer.valueOf(count));

                    NativeSyncResult<Object> r = new NativeSyncResult<Object>(list);
                    // The metadata is copied from the first part, so the summed row carries the
                    // same metadata as the parts.
                    r.setMetaData(new ArrayList<String>(values.get(0).getMetaData()));

                    return r;
                }
            }

            // Non-count queries return all parts back to back without copying rows.
            return new DynamicResultChain<Object>(values);
        }
        catch (Exception ex)
        {
            throw new QueryException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    protected <K, V> DynamicResult<V> mergeResult(List<Future<DynamicResult<V>>> runners) throws Exception
    {
        ArrayList<DynamicResult<V>> values = new ArrayList<DynamicResult<V>>();
        int size = runners.size();
        for (int i = 0; i < size; i++)
        {
            Future<DynamicResult<V>> runner = runners.get(i);
            DynamicResult<V> ret = runner.get();
            values.add(ret);
        }
        // One part is returned as it is, avoiding a chain wrapper, and no parts give an empty
        // result.
        if (values.size() == 1)
        {
            return values.get(0);
        }

        if (values.size() == 0)
        {
            return new NativeSyncResult<V>(new ArrayList<V>());
        }

        DynamicResultChain<V> result = new DynamicResultChain<V>(values);
        return result;
    }

    /**
     * Perform a piecewiseQuery to the remote server.
     * 
     * @param oql query string
     * @param parameters parameters used by query;
     * 
     * @return dynamic result of query;
     * @throws QueryException wrapping any exception raised while splitting, running or merging the query.
     */
    @SuppressWarnings("unchecked")
    public <V> DynamicResult<V> piecewiseQuery(String oql, Object... parameters) throws QueryException
    {
        try
        {
            List<Future<DynamicResult<V>>> runners = run(SplitQueryTask.Method.sendPiecewiseQuery, new Object[]
            { oql, parameters });

            DynamicResult<V> result = mergeResult(runners);
            return result;
        }
        catch (Exception ex)
        {
            throw new QueryException(ex);
        }
    }
}
