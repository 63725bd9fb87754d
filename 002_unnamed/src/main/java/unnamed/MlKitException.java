/*
 * ML Kit error that requires a non-empty message and keeps a numeric code narrowed to a byte.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class MlKitException extends Exception {
    public final byte code;

    public MlKitException(String message, int code) {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
        this.code = (byte) code;
    }

    public MlKitException(String message, Exception cause) {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), cause);
        // Exceptions built around a cause always get code 13.
        this.code = (byte) 13;
    }
}
