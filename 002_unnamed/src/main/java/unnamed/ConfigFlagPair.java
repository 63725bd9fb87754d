/*
 * Immutable pairing of a flag configuration with a boolean enabled state.
 */
package unnamed;

public final class ConfigFlagPair {
    public final FlagConfig config;
    public final boolean enabled;

    public ConfigFlagPair(FlagConfig flagConfig, boolean z) {
        this.config = flagConfig;
        this.enabled = z;
    }
}
