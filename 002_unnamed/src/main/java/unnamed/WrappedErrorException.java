/*
 * Exception type that passes an int code and a wrapped exception unchanged to BaseRetryException.
 */
package unnamed;

public final class WrappedErrorException extends BaseRetryException
{
    public WrappedErrorException( int i, Exception exception )
    {
        super( i, exception );
    }
}
