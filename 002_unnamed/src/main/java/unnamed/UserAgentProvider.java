package unnamed;

import android.os.Build;

public class UserAgentProvider implements ApiEnvironmentProvider {

    private final String id;
    private final AppIdentifier appId;
    private final String appVersion;

    /**
     * These are static, so the most recently constructed provider sets the SDK values for every
     * instance.
     */
    private static String sdkVersion;
    private static String sdkVersionCode;

    public UserAgentProvider(final String userAgentId,
                             final AppIdentifier appId,
                             final String appVersion,
                             final String sdkVersionName,
                             final String sdkVersionCode)
    {
        this.id = userAgentId;
        this.appId = appId;
        this.appVersion = appVersion;

        UserAgentProvider.sdkVersion = sdkVersionName;
        UserAgentProvider.sdkVersionCode = sdkVersionCode;
    }


    /**
     * The result has the shape "<id>/<sdk> (build <code>) <appId>/<appVersion> Android/<release>
     * (API <level>)". Only appId and appVersion pass through StringUtils2.safe.
     */
    public final String buildUserAgent() {
        String id = this.id;
        String sdkVersion = UserAgentProvider.sdkVersion;
        String sdkVersionCode = UserAgentProvider.sdkVersionCode;
        String appId = StringUtils2.safe(this.appId);
        String appVersion = StringUtils2.safe(this.appVersion);
        String androidVersion = Build.VERSION.RELEASE;
        int apiLevel = Build.VERSION.SDK_INT;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(id);
        sb2.append("/");
        sb2.append(sdkVersion);
        sb2.append(" (build ");
        sb2.append(sdkVersionCode);
        StringFormatter.appendParts(sb2, ") ", appId, "/", appVersion);
        sb2.append(" Android/");
        sb2.append(androidVersion);
        sb2.append(" (API ");
        sb2.append(apiLevel);
        sb2.append(")");
        return sb2.toString();
    }
}
