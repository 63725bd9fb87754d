/*
 * Pairs a string key with its ConfigSource and leaves a settable listener slot; every instance
 * shares one static logger.
 */
package unnamed;

public final class ConfigEntry {

    public static final AppLogger log = AppLogger.getInstance();

    public final String key;

    public ConfigListener listener;

    public final ConfigSource source;

    public ConfigEntry(ConfigSource source, String key) {
        this.key = key;
        this.source = source;
    }
}
