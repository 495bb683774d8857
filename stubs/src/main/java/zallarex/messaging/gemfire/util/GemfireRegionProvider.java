/*
 * Stand-in for the vendor messaging layer's GemfireRegionProvider interface, which can't be had:
 * the messaging layer sets a provider up with init and takes its command regions.
 */
package zallarex.messaging.gemfire.util;

import java.util.Properties;
import java.util.Set;

import com.gemstone.gemfire.cache.Region;

public interface GemfireRegionProvider
{
    void init(Properties prop);

    Region getPublishCmdRegion(String pubProxyRegionPath);

    Set<Region> getPublishCmdRegionSetByHintRegionExpr(String hintRegionPathExpr);

    Set<Region> getQueryCmdRegionSetByHintRegionExpr(String hintRegionPathExpr);
}
