/*
 * Stand-in for the vendor JDBC driver's JdbcCMDRegionFactory interface, which can't be had:
 * the driver sets a factory up with init and asks it for the query command region of a business region.
 */
package zallarex.messaging.jdbc.gemfire;

import java.util.Properties;

import com.gemstone.gemfire.cache.Region;

public interface JdbcCMDRegionFactory
{
    void init(Properties prop);

    Region getCMDRegionByBizRegion(String path);
}
