/*
 * Adds client identification headers to every outgoing OkHttp request, then passes the request
 * down the chain. The user agent and device ID are built on first use and kept in fields for the
 * life of the interceptor, while the request ID is a fresh random UUID on each call. The injected
 * context, app config and client ID must be set before the first request, since intercept reads
 * them.
 */
package com.velvadex.android.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.velvadex.android.auth.ClientId;
import com.velvadex.android.config.AppConfig;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.LocaleCodes;

public class RequestHeadersHttpInterceptor implements Interceptor {

    @Inject
    Context context;

    @Inject
    AppConfig appConfig;

    @Inject
    ClientId clientId;

    /**
     * Cached ANDROID_ID, null until the first getDeviceId call.
     */
    private String deviceId;
    /**
     * Cached user agent; once set, including to the fallback after a failure, it is never rebuilt.
     */
    private String userAgent;

    @Inject
    public RequestHeadersHttpInterceptor() {
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {

        // Add our custom headers

        Request.Builder requestBuilder = chain.request().newBuilder()
                .header("User-Agent", getUserAgent())
                .header("Api-Key", clientId.getClientId())
                .header("X-Device-ID", getDeviceId())
                .header("X-Request-Id", UUID.randomUUID().toString());

        // Accept-Language is set only when a tag comes back, and like the headers above, header()
        // replaces any value already set under the same name.
        String acceptLanguage = LocaleCodes.getLanguageTag();
        if (acceptLanguage != null) {
            requestBuilder.header("Accept-Language", acceptLanguage);
        }

        Request request = requestBuilder.build();

        return chain.proceed(request);

    }

    /**
     * Get a device-unique ID
     * @return A string with the device's Android ID
     */
    private String getDeviceId() {
        if(deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    private String getUserAgent() {
        if (userAgent == null) {

            try {
                // Sanitize info for use in user agent
                String manufacturer = toAscii(Build.MANUFACTURER);
                String model = toAscii(Build.MODEL);
                String device = toAscii(Build.DEVICE);
                String buildId = toAscii(Build.ID);
                String carrier = toAscii(Device.getCarrier(context));

                // The result has the shape name/version (Android/release; locale), followed, when
                // manufacturer and model are both non-empty, by manufacturer (model[; device
                // buildId][; carrier]).
                StringBuilder ua = new StringBuilder()
                        .append(appConfig.getAppName()).append("/").append(appConfig.getVersionName())
                        .append(" (Android/").append(Build.VERSION.RELEASE).append("; ").append(Locale.getDefault().toString()).append(")");

                if (!TextUtils.isEmpty(manufacturer) && !TextUtils.isEmpty(model)) {
                    ua.append(" ");

                    String deviceModel = model;
                    // Strips the manufacturer from the front of the model, case-sensitively:
                    // manufacturer ABC and model ABC123 produce ABC (123 in the user agent.
                    if (deviceModel.startsWith(manufacturer)) {
                        deviceModel = deviceModel.substring(manufacturer.length());
                    }

                    ua.append(manufacturer).append(" (").append(deviceModel);

                    if (!TextUtils.isEmpty(device) && !TextUtils.isEmpty(buildId)) {
                        ua.append("; ").append(device).append(" ").append(buildId);
                    }

                    if (!TextUtils.isEmpty(carrier)) {
                        ua.append("; ").append(carrier);
                    }
                    ua.append(")");
                }

                userAgent = ua.toString();

            } catch (Exception e) {
                MmfLogger.error("Failed to setup custom User-Agent.", e);
                // Any exception above, for example from the config or the carrier lookup, lands
                // here, and the fixed fallback is stored so later calls return it without
                // retrying.
                userAgent = "MapMy/? Android/?";
            }
        }
        return userAgent;
    }

    private String toAscii(String s) {
        StringBuilder sb = new StringBuilder();
        if (s != null) {
            int n = s.length();
            for (int i = 0; i < n; i++) {
                char c = s.charAt(i);

                // Keeps printable ASCII 0x20 to 0x7E plus tab; anything else, such as a newline or
                // an accented letter, becomes '?', and a null input yields an empty string.
                if ((c > 0x1F || c == 0x09) && c < 0x7F) {
                    sb.append(c);
                } else {
                    sb.append('?');
                }
            }
        }
        return sb.toString();
    }
}
