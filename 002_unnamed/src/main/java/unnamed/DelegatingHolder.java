/*
 * Abstract SupportDatabase whose subclasses must supply an underlying SupportDatabase delegate.
 */
package unnamed;

public abstract class DelegatingHolder implements SupportDatabase {
    public abstract SupportDatabase getDelegate();
}
