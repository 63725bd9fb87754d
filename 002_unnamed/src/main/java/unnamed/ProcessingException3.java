/*
 * Checked exception carrying a message together with the underlying cause.
 */
package unnamed;

public final class ProcessingException3 extends Exception {
    public ProcessingException3(String message, Throwable throwable) {
        super(message, throwable);
    }
}
