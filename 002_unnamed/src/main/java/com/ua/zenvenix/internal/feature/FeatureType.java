package com.ua.zenvenix.internal.feature;

/**
 * The feature type enum. This allows you to check on the feature state.
 *
 * <p>The following state types are available
 * <ul>
 * <li>Android_Gear_Tracker</li>
 * <li>Feed_View</li>
 * <li>Feed_Publish</li>
 * <li>_247_Connect</li>
 * <li>_247_Dash</li>
 * <li>Terms_Of_Service</li>
 * <li>Google_Fit</li>
 * </ul>
 */
public enum FeatureType {
    ANDROID_GEAR_TRACKER("android_gear_tracker"),
    FEED_VIEW("feed_view"),
    FEED_PUBLISH("feed_publish"),
    _247_CONNECT("247_connect"),
    _247_DASH("247_dash"),
    TERMS_OF_SERVICE("terms_of_service"),
    GOOGLE_FIT("google_fit");

    /**
     * This is the lowercase server key. toString returns it, so string concatenation yields the
     * key, not the constant name.
     */
    private String value;

    FeatureType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Static utility method. Converts a {@link String} into a {@link FeatureType}.
     *
     * @param string The {@link String} to be converted.
     * @return A {@link FeatureType} associated with the {@link String}, or null if there is none.
     */
    public static FeatureType fromString(String string) {
        if (string != null) {
            for (FeatureType type : FeatureType.values()) {
                // Matching ignores case and uses the key, not the constant name. So "FEED_VIEW"
                // matches but "_247_CONNECT" does not.
                if (string.equalsIgnoreCase(type.value)) {
                    return type;
                }
            }
        }
        return null;
    }
}
