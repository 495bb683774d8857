/*
 * Splits one OQL query into the sub-queries that are run and merged separately.
 */
package zallarex.messaging.jdbc.gemfire;

import java.util.List;

public interface RegionSpliter
{
    List<String> split(String oql) throws Exception;
}
