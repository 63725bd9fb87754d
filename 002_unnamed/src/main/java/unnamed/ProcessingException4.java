/*
 * Exception subclass that passes a code, message and cause straight to BaseRetryException's
 * constructors.
 */
package unnamed;

public final class ProcessingException4 extends BaseRetryException {
    public ProcessingException4(int i, Exception exc) {
        super(i, exc);
    }

    public ProcessingException4(String str, Exception exc, int i) {
        super(str, exc, i);
    }
}
