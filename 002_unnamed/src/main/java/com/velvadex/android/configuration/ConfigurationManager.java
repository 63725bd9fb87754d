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

    /** Hours between two email verification popups at app launch; negative: the configuration sets none, no popup. */
    public int getEmailVerificationBlockerTimeIntervalHours() {
        return -1;
    }

    /** App launches between two email verification popups; 0: the configuration sets none, no popup. */
    public int getEmailVerificationBlockerAppLaunchInterval() {
        return 0;
    }

    /** The community's member count that the configuration gives, else the given default. */
    public int getCommunityMetricValue(int defaultValue) {
        return defaultValue;
    }
}
