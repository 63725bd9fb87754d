/*
 * Mutable ConfigEntry holding a name and a settings Repository as public fields.
 */
package unnamed;

public final class ConfigHolder4 implements ConfigEntry {
    public String name;
    public Repository settings;
}
