/*
 * Adds nothing to SettingsBase; it exists so types can be declared as SettingsProvider.
 */
package unnamed;

public interface SettingsProvider extends SettingsBase
{
}
