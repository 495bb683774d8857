/*
 * Stand-in for the vendor query engine's DynamicResult, which can't be had:
 * the rows of a query, iterated, with their count and column names.
 */
package zallarex.gemfire.queryengine.dynamicresult;

import java.util.Iterator;
import java.util.List;

import com.gemstone.gemfire.DataSerializable;

public interface DynamicResult<T> extends Iterator<T>, DataSerializable
{
    int size();

    /**
     * @return the column names of the rows, never null
     */
    List<String> getMetaData();
}
