/*
 * Holds one deeplink pattern and its deprecated flag for the debug list, and getDeeplink turns the
 * pattern into a URL through DeeplinksTestConstants on every call.
 */
package com.velvadex.android.activity.debugsettings;

public class DeeplinkForTest {

    String deeplinkPattern;
    boolean isDeprecated;

    public DeeplinkForTest(String deeplinkPattern, boolean isDeprecated) {
        this.deeplinkPattern = deeplinkPattern;
        this.isDeprecated = isDeprecated;
    }

    public String getDeeplink(){
        return DeeplinksTestConstants.getDeeplinkUrl(deeplinkPattern);
    }

    public boolean isDeprecated() {
        return isDeprecated;
    }
}
