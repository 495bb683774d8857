/*
 * Runs one sub-query on a worker thread. The engine and a Method choice are fixed at construction,
 * and call dispatches to the engine's synchronous or piecewise query with the stored parameter
 * array.
 */
package zallarex.messaging.jdbc.gemfire;

import zallarex.gemfire.queryengine.dynamicresult.DynamicResult;

import java.util.concurrent.Callable;

class SplitQueryTask<V> implements Callable<DynamicResult<V>>
{
    public enum Method
    {
        sendPiecewiseQuery, sendQuery
    }

    private IQueryEngine provider;

    private Method method;

    /**
     * Two slots: the OQL string at index 0 and the Object[] of bind parameters at index 1. Both
     * query methods cast them this way, so any other layout fails with ClassCastException.
     */
    private Object[] parameters;

    public SplitQueryTask(IQueryEngine provider, Method m, Object[] parameters)
    {
        super();
        this.provider = provider;
        this.method = m;
        this.parameters = parameters;
    }

    protected DynamicResult<V> sendQuery(Object[] params) throws Exception
    {
        String oql = (String) params[0];
        Object[] parameters = (Object[]) params[1];
        return this.provider.syncQuery(oql, parameters);
    }

    protected DynamicResult<V> sendPiecewiseQuery(Object[] params) throws Exception
    {
        String oql = (String) params[0];
        Object[] parameters = (Object[]) params[1];
        return this.provider.piecewiseQuery(oql, parameters);
    }

    public Object[] getParameters()
    {
        return parameters;
    }

    public Method getMethod()
    {
        return method;
    }

    public IQueryEngine getProvider()
    {
        return provider;
    }

    /**
     * Each case returns directly. A null method makes the switch throw NullPointerException before
     * any case is reached.
     */
    @SuppressWarnings("unchecked")
    public DynamicResult<V> call() throws Exception
    {
        DynamicResult<V> ret = null;
        switch (this.method)
        {
        case sendQuery:
            ret = sendQuery(this.parameters);
            return ret;
        case sendPiecewiseQuery:
            ret = sendPiecewiseQuery(this.parameters);
            return ret;
        default:
            throw new IllegalArgumentException("Method: " + this.method);
        }
    }
}
