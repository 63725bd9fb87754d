/*
 * Runs the moderation report path end to end against an HttpServer bound to a free loopback port.
 * The server's handler records the request body and Authorization header, then echoes that body
 * back with the status in the status field. Setup wires a fake AuthenticationProvider and an
 * EntityStoreBase whose create URL points at that server into a ModerationActionManager, which
 * ModerationActionFactory wraps. The two tests check the posted body and the parsed result, and
 * how a 403 reply reaches the caller.
 */
package com.ua.zenvenix.moderation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.util.Streams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import unnamed.ActivityStoryMapper;
import unnamed.ActivityTypeException;
import unnamed.AuthenticationProvider;
import unnamed.AuthenticationType;
import unnamed.BaseUrlBuilder;
import unnamed.CachePolicy;
import unnamed.EntityStoreBase;
import unnamed.HttpResponseException;
import unnamed.ModerationActionManager;

/**
 * Reporting content: the moderation manager posts a "report" action (type 1) for the content's
 * href, signed as the user, to a local server on the loopback address; a refusal reaches the
 * caller as the API's error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ModerationActionFactoryTest {

    /**
     * Started fresh before each test and stopped after it.
     */
    private HttpServer server;
    /**
     * Written by the handler on the server's thread and read by the test once
     * createModerationAction has returned.
     */
    private String body;
    private String authorization;
    /**
     * The status the handler replies with; 201 by default, and a test sets it before calling the
     * factory.
     */
    private int status = 201;
    private ModerationActionFactory factory;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v7.2/moderation_action/", exchange -> {
            body = Streams.readFully(exchange.getRequestBody());
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // The response repeats the request body, so the parser reads back what was sent, which
            // is why created.resourceHref equals the content href.
            byte[] answer = body.getBytes(StandardCharsets.UTF_8);
            // The exact byte length goes in the headers before the body is written.
            exchange.sendResponseHeaders(status, answer.length);
            // Closing the response stream finishes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The base URL is built from the address actually bound, since the port is only known
        // after create().
        final BaseUrlBuilder urls = new BaseUrlBuilder("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        AuthenticationProvider auth = new AuthenticationProvider() {
            @Override
            public okhttp3.Request.Builder addAuthentication(okhttp3.Request.Builder builder, AuthenticationType type) {
                // The header value is the AuthenticationType's string form plus " token"; the test
                // expects "USER token", which shows the request was signed with the USER type.
                return builder.header("Authorization", type + " token");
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
        // Store for ModerationAction with its parser and writer, sharing the base URL and fake
        // authentication.
        EntityStoreBase<ModerationAction> store = new EntityStoreBase<ModerationAction>(new OkHttpClient(), auth, urls,
                new ModerationActionParser(), new ModerationActionWriter(), null) {
            @Override
            public URL getCreateUrl() {
                // Only the create URL points at the server; every other URL method returns null.
                return BaseUrlBuilder.getUrl(null, urls.getBaseUrl(), "/v7.2/moderation_action/");
            }

            @Override
            public URL getSaveUrl(Resource resource) {
                return null;
            }

            @Override
            public URL getFetchUrl(Reference reference) {
                return null;
            }

            @Override
            public URL getDeleteUrl(Reference reference) {
                return null;
            }

            @Override
            public URL getListUrl(EntityListRef entityListRef) {
                return null;
            }

            @Override
            public URL getPatchUrl(Reference reference) {
                return null;
            }
        };
        // The manager gets a single-thread executor; the test reads the captured body right after
        // the factory returns, so the POST has completed by then.
        factory = new ModerationActionFactory(new ModerationActionManager(
                new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 0L), null, null, store, Executors.newSingleThreadExecutor()));
    }

    @After
    public void stop() {
        // Stops at once, with no grace period for pending exchanges.
        server.stop(0);
    }

    @Test
    public void reportingContentPostsAReportActionForItsHref() throws Exception {
        ModerationActionImpl created = (ModerationActionImpl) factory.createModerationAction(
                new LinkEntityRef<>("55", "/v7.2/activity_story/55/"));

        // The report action is posted as the action-type href for type 1; body is passed as the
        // failure message so a mismatch shows what was sent.
        assertTrue(body, body.contains("\"/v7.2/moderation_action_type/1/\""));
        assertTrue(body, body.contains("\"/v7.2/activity_story/55/\""));
        assertEquals("USER token", authorization);
        assertEquals("/v7.2/activity_story/55/", created.resourceHref);
    }

    @Test
    public void aRefusedReportReachesTheCallerAsTheApiError() {
        // Read by the handler at reply time, so the POST gets a 403.
        status = 403;
        try {
            factory.createModerationAction(new LinkEntityRef<>("55", "/v7.2/activity_story/55/"));
            // Reached only if no exception was thrown; it is an AssertionError, so the catch below
            // does not swallow it.
            throw new AssertionError("no error");
        } catch (ActivityTypeException e) {
            // The caught ActivityTypeException is also an HttpResponseException carrying the HTTP
            // status.
            assertEquals(403, ((HttpResponseException) e).getResponseCode());
            // Status 403 maps to ErrorCode.FORBIDDEN.
            assertEquals(ActivityTypeException.ErrorCode.FORBIDDEN, e.getCode());
        }
    }
}
