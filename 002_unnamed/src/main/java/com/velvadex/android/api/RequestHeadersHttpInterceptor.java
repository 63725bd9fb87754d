/*
 * OkHttp interceptor that copies each outgoing request and sets the User-Agent, Api-Key and
 * X-Device-ID headers, plus Accept-Language when a language code is available, before passing the
 * request down the chain. The User-Agent and device id are computed on first use and cached in
 * fields for later requests. The User-Agent is built from the app config, the OS version and
 * device properties, each reduced to printable ASCII first.
 */
package com.velvadex.android.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.velvadex.android.common.Device;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.AppConfig;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeadersHttpInterceptor implements Interceptor {
    private String userAgent;
    private Context context;
    private AppConfig appConfig;
    private String clientId;
    private String deviceId;

    public RequestHeadersHttpInterceptor(Context context, String clientId, AppConfig appConfig) {
        this.context = context;
        this.appConfig = appConfig;
        this.clientId = clientId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing value with the same name, so these headers override
        // whatever the caller set.
        Request.Builder requestBuilder = chain.request().newBuilder();

        requestBuilder.header("User-Agent", getUserAgent());
        requestBuilder.header("Api-Key", clientId);
        requestBuilder.header("X-Device-ID", getDeviceId());

        String requestLanguage = LocaleUtils.getDefaultLocaleToIsoLanguageCode();
        if (requestLanguage != null) {
            requestBuilder.header("Accept-Language", requestLanguage);
        }

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    /**
     * Builds, for example, "App/1.2 (Android/13; en_US) Maker (X1; dev1 B1; Carrier)". The part in
     * the second parentheses is left out when manufacturer or model is empty, and the device/build
     * and carrier pieces are each left out when empty.
     */
    private String getUserAgent() {
        if (userAgent == null) {
            try {
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                String device = Build.DEVICE;
                String build = Build.ID;
                String carrier = Device.getCarrier(context);

                // Each property is filtered so the header carries no control or non-ASCII
                // characters; a null property becomes "" and is then dropped by the emptiness
                // checks below.
                manufacturer = toAscii(manufacturer);
                model = toAscii(model);
                device = toAscii(device);
                build = toAscii(build);
                carrier = toAscii(carrier);

                StringBuilder ua = new StringBuilder();

                ua.append(appConfig.getAppName())
                        .append("/")
                        .append(appConfig.getVersionName())
                        .append(" (")
                        .append("Android/")
                        .append(Build.VERSION.RELEASE)
                        .append("; ")
                        .append(Locale.getDefault().toString())
                        .append(")");

                if (TextUtils.isEmpty(manufacturer) || TextUtils.isEmpty(model)) {
                    // do nothing
                } else {

                    ua.append(" ");

                    // Strips a manufacturer prefix that is repeated in the model: manufacturer
                    // "Maker" and model "Maker X1" give " X1", with the leading space kept.
                    if (model.startsWith(manufacturer)) {
                        model = model.substring(manufacturer.length());
                    }

                    ua.append(manufacturer);
                    ua.append(" (");
                    ua.append(model);

                    if (TextUtils.isEmpty(device) || TextUtils.isEmpty(build)) {
                        // do nothing
                    } else {
                        ua.append("; ").append(device).append(" ").append(build);
                    }

                    if (!TextUtils.isEmpty(carrier)) {
                        ua.append("; ").append(carrier);
                    }

                    ua.append(")");
                }

                userAgent = ua.toString();

            } catch (Exception ex) {
                MmfLogger.error("Failed to setup custom User-Agent.", ex);
                userAgent = "MapMy/? Android/?";
            }
        }

        return userAgent;
    }

    private String getDeviceId() {
        if (deviceId == null) {
            // Read from the secure setting ANDROID_ID and reused afterwards; if the lookup yields
            // null, it is tried again on the next request.
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return deviceId;
    }

    /**
     * Keeps tab and characters 32 through 126 and writes '?' for every other char, one for one.
     * For example, "Café" becomes "Caf?" with the same length, and null gives "".
     */
    private String toAscii(String input) {
        StringBuilder answer = new StringBuilder();
        if (input != null) {
            int length = input.length();
            for (int i = 0; i < length; i++) {
                char c = input.charAt(i);
                if (c > 31 || c == '\t') {
                    if (c < 127) {
                        answer.append(c);
                        continue;
                    }
                }
                answer.append('?');
            }
        }

        return answer.toString();
    }
}
