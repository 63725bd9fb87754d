/*
 * Reads a configuration object stored under one fixed Bundle key. It returns null when the bundle
 * is null, lacks the key, or holds a value that is not an instance of the requested class.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public final class ConfigurationBundleReader {
    public static ConfigurationsProvider getConfiguration(Bundle bundle, Class cls) {
        if (bundle == null || !bundle.containsKey("ZENDESK_CONFIGURATION")) {
            return null;
        }
        Serializable serializable = bundle.getSerializable("ZENDESK_CONFIGURATION");
        if (cls.isInstance(serializable)) {
            return (ConfigurationsProvider) serializable;
        }
        return null;
    }
}
