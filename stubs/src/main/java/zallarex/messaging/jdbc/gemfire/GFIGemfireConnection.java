/*
 * Stand-in for the vendor JDBC driver's connection, which can't be had:
 * the statements only take it in init.
 */
package zallarex.messaging.jdbc.gemfire;

public class GFIGemfireConnection
{
}
