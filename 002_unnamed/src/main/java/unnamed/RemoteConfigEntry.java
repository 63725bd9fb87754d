/*
 * Immutable record of one remote config value: its name, value, version and used-default string,
 * each marked @Exposed and set only by the constructor.
 */
package unnamed;

public final class RemoteConfigEntry {
   @Exposed
   private final String configName;
   @Exposed
   private final String configValue;
   @Exposed
   private final String configVersion;
   @Exposed
   private final String configUsedDefault;

   public RemoteConfigEntry(String configName, String configValue, String configVersion, String configUsedDefault) {
      this.configName = configName;
      this.configValue = configValue;
      this.configVersion = configVersion;
      this.configUsedDefault = configUsedDefault;
   }
}
