/*
 * A MalformedDataException built either from a message alone, passing a null cause, false and 1,
 * or from all four values.
 */
package unnamed;

public final class ReportableException extends MalformedDataException {

    public ReportableException(String message) {
        super(message, null, false, 1);
    }

    public ReportableException(String message, Throwable cause, boolean enableSuppression, int flags) {
        super(message, cause, enableSuppression, flags);
    }
}
