/*
 * Adds nothing to SettingsProvider2; it only provides a separate type.
 */
package unnamed;

public interface SettingsBase extends SettingsProvider2 {
}
