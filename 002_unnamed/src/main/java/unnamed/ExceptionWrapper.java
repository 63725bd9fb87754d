/*
 * Checked exception carrying a message and its underlying cause.
 */
package unnamed;

public final class ExceptionWrapper extends Exception
{
    public ExceptionWrapper(final String s, final Throwable t) {
        super(s, t);
    }
}
