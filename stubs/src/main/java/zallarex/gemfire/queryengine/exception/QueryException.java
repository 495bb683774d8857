/*
 * Stand-in for the vendor query engine's QueryException, which can't be had.
 */
package zallarex.gemfire.queryengine.exception;

public class QueryException extends Exception
{
    private static final long serialVersionUID = 1L;

    public QueryException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public QueryException(Throwable cause)
    {
        super(cause);
    }
}
