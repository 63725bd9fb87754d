/*
 * An error type whose shared NOT_ENABLED instance reports that the SDK is not enabled.
 */
package unnamed;

public final class SdkDisabledError extends BaseError {
    public static final SdkDisabledError NOT_ENABLED = new SdkDisabledError(
            "The SDK is not enabled for this integration.", (byte) 1);

    public SdkDisabledError(String message, byte flag) {
        super(message, flag);
    }
}
