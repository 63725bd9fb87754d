/*
 * getSelf hands back this provider, not the ProviderSource delegate it was built with.
 */
package unnamed;

public final class SelfProvider implements ValueProvider {
    public final ProviderSource delegate;

    public SelfProvider(ProviderSource source) {
        this.delegate = source;
    }

    @Override
    public final Object getSelf() {
        return this;
    }
}
