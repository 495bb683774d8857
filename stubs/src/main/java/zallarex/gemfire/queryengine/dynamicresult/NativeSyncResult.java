/*
 * Stand-in for the vendor query engine's NativeSyncResult, which can't be had:
 * a DynamicResult over a list of rows that are all at hand.
 */
package zallarex.gemfire.queryengine.dynamicresult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.gemstone.gemfire.DataSerializer;

public class NativeSyncResult<T> implements DynamicResult<T>
{
    private static final long serialVersionUID = 1L;

    private List<T> list;

    private int index;

    private List<String> metaData = new ArrayList<String>();

    public NativeSyncResult()
    {
        this(new ArrayList<T>());
    }

    public NativeSyncResult(List<T> list)
    {
        this.list = list;
    }

    public void setMetaData(List<String> metaData)
    {
        this.metaData = metaData;
    }

    @Override
    public List<String> getMetaData()
    {
        return metaData;
    }

    @Override
    public int size()
    {
        return list.size();
    }

    @Override
    public boolean hasNext()
    {
        return index < list.size();
    }

    @Override
    public T next()
    {
        return list.get(index++);
    }

    @Override
    public void toData(DataOutput out) throws IOException
    {
        DataSerializer.writeArrayList(new ArrayList<T>(list.subList(index, list.size())), out);
        DataSerializer.writeArrayList(new ArrayList<String>(metaData), out);
    }

    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException
    {
        list = DataSerializer.readArrayList(in);
        metaData = DataSerializer.readArrayList(in);
        index = 0;
    }
}
