/*
 * Runs the parent init, then sets the inherited piecewise flag, overriding whatever value the
 * parent init left.
 */
package zallarex.messaging.jdbc.gemfire;

import java.sql.SQLException;
import java.util.Properties;
import java.util.Set;

public class SplitSupportPiecewiseStatement extends SplitSupportStatement
{
    @Override
    public void init(GFIGemfireConnection conn, Properties prop, Set regionNames) throws SQLException
    {
        super.init(conn, prop, regionNames);
        piecewise = true;
    }
}
