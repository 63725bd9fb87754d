/*
 * Wraps network failures in a BaseException carrying an integer code and a one-byte type, and
 * classifies IOExceptions into codes.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkException2 extends BaseException {
    public final byte type;

    /**
     * Code 2008 with type 1, used without a cause.
     */
    public NetworkException2() {
        super(2008);
        this.type = (byte) 1;
    }

    public static NetworkException2 fromIoException(IOException exception, int errorType) {
        String message = exception.getMessage();
        int exceptionType = 2001;
        // SocketTimeoutException extends InterruptedIOException, so it is tested first to get 2002
        // rather than 1004.
        if (!(exception instanceof SocketTimeoutException)) {
            if (exception instanceof InterruptedIOException) {
                exceptionType = 1004;
            } else if (message != null) {
                // matches needs the whole lowercased message to fit, e.g. "cleartext http traffic
                // to host not permitted" gives 2007; other messages keep 2001.
                if (StringUtil.toLowerCase(message).matches("cleartext.*not permitted.*")) {
                    exceptionType = 2007;
                }
            }
        } else {
            exceptionType = 2002;
        }

        if (exceptionType == 2007) {
            return new CleartextNotPermittedException(2007, exception, "Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted");
        } else {
            // The computed code goes into the constructor's second argument and the caller's
            // errorType becomes the stored type.
            return new NetworkException2(exception, exceptionType, errorType);
        }
    }

    public NetworkException2(IOException ioerror, int errorType, int exceptionType) {
        // Code 2000 with type 1 is turned into 2001; the type int is truncated to a byte.
        super(errorType == 2000 && exceptionType == 1 ? 2001 : errorType, ioerror);
        this.type = (byte) exceptionType;
    }

    public NetworkException2(int i, IOException ioerror, String str) {
        // Same 2000-to-2001 rewrite, with an explicit message and type fixed at 1.
        super(str, ioerror, i == 2000 ? 2001 : i);
        this.type = (byte) 1;
    }

}
