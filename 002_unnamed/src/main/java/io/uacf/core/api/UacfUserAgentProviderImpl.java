/*
 * Builds the user agent string that the identity SDK's UserAgentProvider asks for. Each instance
 * keeps its own user agent id, app id and app version. The SDK version name and code live in
 * static fields that every constructor call overwrites. get reads the statics and the device's
 * Android version at call time, not at construction.
 */
package io.uacf.core.api;

import android.os.Build;

import com.fennora.core.util.Strings;
import com.fennora.identity.internal.api.UserAgentProvider;
import com.fennora.identity.sdk.model.UacfAppId;

public class UacfUserAgentProviderImpl implements UserAgentProvider {

    /**
     * This is appended unconverted, so a null id appears as the text "null".
     */
    private final String id;
    private final UacfAppId appId;
    private final String appVersion;

    /**
     * These are static, so the most recently constructed provider sets the SDK values for every
     * instance.
     */
    private static String sdkVersion;
    private static String sdkVersionCode;

    public UacfUserAgentProviderImpl(final String userAgentId,
                             final UacfAppId appId,
                             final String appVersion,
                             final String sdkVersionName,
                             final String sdkVersionCode)
    {
        this.id = userAgentId;
        this.appId = appId;
        this.appVersion = appVersion;

        // These assignments reach every existing instance, because get reads the statics only when
        // it is called.
        UacfUserAgentProviderImpl.sdkVersion = sdkVersionName;
        UacfUserAgentProviderImpl.sdkVersionCode = sdkVersionCode;
    }


    /**
     * The result has the shape "<id>/<sdk> (build <code>) <appId>/<appVersion> Android/<release>
     * (API <level>)". Only appId and appVersion pass through Strings.toString.
     */
    @Override
    public final String get() {
        String id = this.id;
        String sdkVersion = UacfUserAgentProviderImpl.sdkVersion;
        String sdkVersionCode = UacfUserAgentProviderImpl.sdkVersionCode;
        String appId = Strings.toString(this.appId);
        String appVersion = Strings.toString(this.appVersion);
        // These come from the running device, not from the constructor.
        String androidVersion = Build.VERSION.RELEASE;
        // The API level is an int and is appended as its decimal digits.
        int apiLevel = Build.VERSION.SDK_INT;
        StringBuilder sb = new StringBuilder();
        sb.append(id);
        sb.append("/");
        sb.append(sdkVersion);
        sb.append(" (build ");
        sb.append(sdkVersionCode);
        sb.append(") ").append(appId).append("/").append(appVersion);
        sb.append(" Android/");
        sb.append(androidVersion);
        sb.append(" (API ");
        sb.append(apiLevel);
        sb.append(")");
        return sb.toString();
    }
}
