/*
 * Wraps a single ContextValue in an ArrangementValues subtype.
 */
package unnamed;

public final class ContextHolder extends ArrangementValues {
    public final ContextValue context;

    public ContextHolder(ContextValue context) {
        this.context = context;
    }
}
