/*
 * Stand-in for the vendor messaging layer's GemfireResourceRepo, which can't be had:
 * only the members the project calls, over this JVM's GemFire cache.
 */
package zallarex.messaging.gemfire.util;

import com.gemstone.gemfire.cache.Cache;
import com.gemstone.gemfire.cache.CacheClosedException;
import com.gemstone.gemfire.cache.CacheFactory;
import com.gemstone.gemfire.cache.Region;

public class GemfireResourceRepo
{
    private static final GemfireResourceRepo REPOSITORY = new GemfireResourceRepo();

    /**
     * Returns this JVM's GemFire cache; where the host created none, a stand-alone one.
     */
    public static synchronized Cache getCache()
    {
        try
        {
            return CacheFactory.getAnyInstance();
        }
        catch (CacheClosedException none)
        {
            return new CacheFactory().set("mcast-port", "0").set("locators", "").create();
        }
    }

    public static GemfireResourceRepo getRepository()
    {
        return REPOSITORY;
    }

    /**
     * Returns the region of the cache at the given path, or null.
     */
    public Region getRegion(String path)
    {
        return getCache().getRegion(path);
    }
}
