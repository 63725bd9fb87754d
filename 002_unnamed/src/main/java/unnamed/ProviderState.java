/*
 * Immutable pairing of a DiffResult provider with its enabled flag.
 */
package unnamed;

public final class ProviderState {
    public final DiffResult provider;
    public final boolean enabled;

    public ProviderState(DiffResult provider, boolean enabled) {
        this.provider = provider;
        this.enabled = enabled;
    }
}
