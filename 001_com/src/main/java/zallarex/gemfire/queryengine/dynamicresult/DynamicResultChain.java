/*
 * Presents several query results as one sequential result: elements are read from each chained
 * result in list order, moving to the next once the current one is exhausted. The constructor
 * picks the metadata and the starting result, hasNext does the advancing that next relies on, and
 * size sums the parts lazily.
 */
package zallarex.gemfire.queryengine.dynamicresult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class DynamicResultChain<T> implements DynamicResult<T>
{
    private static final long serialVersionUID = 1L;

    private ArrayList<? extends DynamicResult<T>> chain;

    private volatile DynamicResult<T> current;

    private int index = 0;

    private int size;

    private List<String> metaData;

    @SuppressWarnings("unchecked")
    public DynamicResultChain(ArrayList<? extends DynamicResult<T>> chain)
    {
        this.chain = chain;
        // An empty list fails here with IndexOutOfBoundsException, so callers must pass at least
        // one result.
        this.current = chain.get(this.index);
        this.metaData = current.getMetaData();
        // Metadata comes from the first result with any rows, falling back to the first result's
        // metadata when every part is empty.
        for (DynamicResult<T> r : chain)
        {
            if (r.size() > 0)
            {
                this.metaData = r.getMetaData();
                break;
            }
        }
    }

    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException
    {}

    @Override
    public void toData(DataOutput output) throws IOException
    {}

    public synchronized int size()
    {
        // The sum is cached only once it is nonzero, so a chain whose parts are all empty is
        // re-summed on every call.
        if (this.size == 0)
        {
            for (DynamicResult<T> current : chain)
            {
                this.size += current.size();
            }
        }
        return size;
    }

    @Override
    public synchronized T next()
    {
        if (this.hasNext())
        {
            return this.current.next();
        }
        throw new NoSuchElementException();
    }

    @Override
    public synchronized boolean hasNext()
    {
        // advance to the next chained result that still has elements
        while (!this.current.hasNext() && index < this.chain.size())
        {
            this.current = this.chain.get(index++);
        }

        return this.current.hasNext();
    }

    @Override
    public void remove()
    {
        this.current.remove();
    }

    @Override
    public List<String> getMetaData()
    {
        return this.metaData;
    }

    public void setMetaData(ArrayList<String> metaData)
    {
        this.metaData = metaData;
    }

    public Iterator<T> iterator()
    {
        // The new chain wraps the same list of results, not copies of them.
        return new DynamicResultChain<T>(this.chain);
    }
}
