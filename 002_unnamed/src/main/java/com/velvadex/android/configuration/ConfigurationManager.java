package com.velvadex.android.configuration;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's remotely configured values. The configuration SDK that would fill them serves none
 * here (stubs/phone/unnamed/ConfigurationSdk.kt), so each value is its default.
 */
@Singleton
public class ConfigurationManager {

    /** No version is required unless the configuration names one: every version passes. */
    static final String NO_REQUIRED_VERSION = "0";

    @Inject
    public ConfigurationManager() {
    }

    /** The app version the configuration calls current; an older app is asked to update. */
    public String getConfigCurrentAppVersion() {
        return NO_REQUIRED_VERSION;
    }

    /** The oldest app version that may pair footwear. */
    public String getMinimumFootwearVersion() {
        return NO_REQUIRED_VERSION;
    }
}
