/*
 * One Robolectric test builds a FeatureManager over a FeatureRequest whose URLs point at a JDK
 * HttpServer on a free loopback port, then checks the feature set it returns. The server answers
 * /api/0.1/feature/ with two feature ids and logs each request's path and Authorization header. A
 * stub AuthenticationProvider always reports itself signed in and adds a fixed bearer token. The
 * result is checked feature by feature, and the log must show exactly one request.
 */
package com.ua.zenvenix.internal.feature;

import static org.junit.Assert.assertEquals;
import com.ua.zenvenix.user.SignedInUserManager;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.ActivityStoryMapper;
import unnamed.AuthenticationProvider;
import unnamed.AuthenticationType;
import unnamed.ApiUrlBuilder;
import unnamed.CachePolicy;
import unnamed.FeatureRequest;

/**
 * The feature check the app runs (FeatureChecker asks getFeatures), against a local server on the
 * loopback address that the base-URL setting points at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FeatureManagerTest {

    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void theServersFeatureListTellsWhichFeaturesAreOn() throws Exception {
        // Filled on the server's thread; it is read only after getFeatures has returned, when the
        // one request is done.
        List<String> requests = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/0.1/feature/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            // google_fit and feed_publish are the only ids listed, so every other FeatureType is
            // absent.
            byte[] body = "{\"_embedded\":{\"features\":[{\"id\":\"google_fit\"},{\"id\":\"feed_publish\"}]},\"total_count\":2}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Stub: refresh and logout do nothing, so the request goes out with exactly the header
        // added here.
        AuthenticationProvider auth = new AuthenticationProvider() {
            @Override
            public Request.Builder addAuthentication(Request.Builder builder, AuthenticationType type) {
                // header replaces any Authorization already on the builder, so the server sees
                // Bearer user-token.
                return builder.header("Authorization", "Bearer user-token");
            }

            @Override
            public boolean isAuthenticated() {
                return true;
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void refreshToken(long requestNanos) {
            }
        };
        // Base URL with no trailing slash; the server log shows the feature path /api/0.1/feature/
        // added to it.
        ApiUrlBuilder urls = new ApiUrlBuilder("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        // Built with a NETWORK_ONLY policy, so the feature set asserted below comes from the local
        // server's answer.
        FeatureManager featureManager = new FeatureManager(new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 0), null, null,
                new FeatureRequest(new OkHttpClient(), auth, urls, new FeatureListJsonParser()), Executors.newSingleThreadExecutor(), new SignedInUserManager(() -> null));

        // Called on the test thread and returns the set directly.
        FeatureSet features = featureManager.getFeatures();

        assertTrue(features.hasFeatureAvailable(FeatureType.GOOGLE_FIT));
        assertTrue(features.hasFeatureAvailable(FeatureType.FEED_PUBLISH));
        // FEED_VIEW is not in the server's list, so it reads as unavailable.
        assertFalse(features.hasFeatureAvailable(FeatureType.FEED_VIEW));
        // Exactly one entry: one request, on the feature path, carrying the stub's token.
        assertEquals(List.of("/api/0.1/feature/ Bearer user-token"), requests);
    }
}
