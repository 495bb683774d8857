package zallarex.messaging.jdbc.gemfire;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a simple implementation of a RegionSpliter, which does not split: it returns a list holding only the given oql.
 */
public class SimpleRegionSpliter implements RegionSpliter
{
    @Override
    public List<String> split(String oql)
    {
        List<String> list = new ArrayList<String>();
        list.add(oql);
        return list;
    }
}
