/*
 * Stand-in for the vendor JDBC driver's GFIGemfireHelper, which can't be had.
 */
package zallarex.messaging.jdbc.gemfire;

import java.sql.SQLException;

public class GFIGemfireHelper
{
    public static SQLException createException(Exception e)
    {
        if (e instanceof SQLException)
        {
            return (SQLException) e;
        }
        return new SQLException(e.getMessage(), e);
    }
}
