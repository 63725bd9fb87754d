/*
 * Builds a user agent string from the library version name and build code, the app id and app
 * version, and the device's Android release and API level. The two library values are read from
 * Android string resources into static fields.
 */
package com.fennora.identity.internal.api;

import android.content.Context;
import android.os.Build;

import com.fennora.core.util.Strings;
import com.fennora.identity.R;
import com.fennora.identity.sdk.model.UacfAppId;

public class UserAgentProviderImpl implements UserAgentProvider {
    private final UacfAppId appId;
    private final String appVersion;

    private static String idmVersion;
    private static String idmVersionCode;

    public UserAgentProviderImpl(Context context, UacfAppId appId, String appVersion) {
        this.appId = appId;
        this.appVersion = appVersion;

        // Only the first instance reads the resources; later instances reuse the static values,
        // whatever Context they are given.
        if (idmVersion == null) {
            idmVersion = context.getString(R.string.idm_version_name);
            idmVersionCode = context.getString(R.string.idm_version_code);
        }
    }

    @Override
    public String get() {
        // For example, version 1.2, build 34, and Android 13 at API 33 give "IDM/1.2 (build 34)
        // <appId>/<version> Android/13 (API 33)".
        return String.format("IDM/%s (build %s) %s/%s Android/%s (API %s)",
                idmVersion,
                idmVersionCode,
                Strings.toString(appId),
                Strings.toString(appVersion),
                Build.VERSION.RELEASE,
                Build.VERSION.SDK_INT);
    }
}
