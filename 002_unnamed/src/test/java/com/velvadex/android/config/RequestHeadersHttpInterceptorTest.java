/*
 * Puts the interceptor in front of a second interceptor that records each request and answers 200
 * with no network, so the headers can be read exactly as the interceptor left them. The same
 * request is sent twice, so the two request ids can be compared.
 */
package com.velvadex.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.velvadex.android.auth.ClientId;
import com.velvadex.android.common.RequestHeadersHttpInterceptor;
import com.velvadex.android.common.RequestHeadersHttpInterceptor_Factory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The headers that the app's web client adds to each call, through the interceptor's first-commit factory. */
@RunWith(RobolectricTestRunner.class)
public class RequestHeadersHttpInterceptorTest {

    @Test
    public void eachCallCarriesTheAppsIdentityAndItsOwnRequestId() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // A fixed Android id so X-Device-ID has a known value to check.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        AppConfig appConfig = new AppConfig();
        // Set by field, since the factory only supplies this AppConfig instance.
        appConfig.applicationContext = (BaseApplication) context;
        RequestHeadersHttpInterceptor headers = RequestHeadersHttpInterceptor_Factory.create(
                () -> context, () -> appConfig, ClientId::new).get();

        List<Request> sent = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(headers)
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create("", null)).build();
                })
                .build();
        // The request brings its own User-Agent, and the check below expects it replaced by one
        // starting with the app's name and version.
        Request call = new Request.Builder().url("http://localhost/v7.2/user/self/").header("User-Agent", "okhttp").build();
        client.newCall(call).execute().close();
        client.newCall(call).execute().close();

        Request first = sent.get(0);
        assertEquals(ClientId.getClientId(), first.header("Api-Key"));
        assertEquals("device-7", first.header("X-Device-ID"));
        assertEquals(Locale.getDefault().toLanguageTag(), first.header("Accept-Language"));
        assertTrue(first.header("User-Agent"), first.header("User-Agent").startsWith(appConfig.getAppName() + "/" + appConfig.getVersionName() + " (Android/"));
        // The same request sent twice gets two different ids, so the id is made per call rather
        // than per request object.
        assertNotEquals(first.header("X-Request-Id"), sent.get(1).header("X-Request-Id"));
    }
}
