/*
 * Exposes a ProviderSource as a ValueProvider by holding it in a field.
 */
package unnamed;

public final class ProviderHolder implements ValueProvider {
    public final ProviderSource source;

    public ProviderHolder(ProviderSource source) {
        this.source = source;
    }
}
