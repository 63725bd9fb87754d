/*
 * Runs ActivityTypeRepository against a JDK HttpServer on a free loopback port, with
 * BaseUrlBuilder pointed at it and an OkHttp endpoint whose auth provider puts the authentication
 * type's name in the Authorization header. The server logs each request's path, Authorization and
 * If-None-Match values, always sends an ETag with max-age=0, and answers with the two-type list
 * or, when nextCode is 304, an empty 304. start builds a fresh server, executor and repository for
 * each test.
 */
package com.ua.zenvenix.activitytype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.ActivityStoryMapper;
import unnamed.ActivityTypeEndpoint;
import unnamed.AuthenticationProvider;
import unnamed.AuthenticationType;
import unnamed.BaseUrlBuilder;
import unnamed.CachePolicy;
import unnamed.RefreshResult;

/**
 * The activity type list: downloaded once and read from the disk cache, revalidated with its
 * ETag, and filled from the bundled defaults; against a loopback server that the base-URL
 * setting points at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ActivityTypeRepositoryTest {

    /**
     * Two types, each with a self link and id; the lookup of id 11 below finds Ride in this list.
     */
    private static final String LIST = "{\"_embedded\":{\"activity_types\":["
            + "{\"name\":\"Run\",\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_type/16/\",\"id\":\"16\"}]}},"
            + "{\"name\":\"Ride\",\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_type/11/\",\"id\":\"11\"}]}}]},"
            + "\"total_count\":2}";

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    /**
     * Written by the test thread and read on the server's handler thread, hence volatile.
     */
    private volatile int nextCode = 200;
    private ExecutorService executor;
    private ActivityTypeRepository repository;

    @Before
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v7.2/activity_type/", this::answer);
        server.start();
        AuthenticationProvider auth = new AuthenticationProvider() {
            @Override
            public Request.Builder addAuthentication(Request.Builder builder, AuthenticationType type) {
                return builder.header("Authorization", type.name());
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
        BaseUrlBuilder urls = new BaseUrlBuilder("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        ActivityTypeListJsonParser listParser = new ActivityTypeListJsonParser();
        // The single-type parser uses the activity type Gson, the writer writes nothing, and the
        // one list parser fills both list parameters.
        ActivityTypeEndpoint endpoint = new ActivityTypeEndpoint(new OkHttpClient(), auth, urls,
                in -> ApiGsonFactory.createActivityTypeGson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), ActivityType.class),
                (entity, out) -> {
                }, listParser, listParser);
        executor = Executors.newSingleThreadExecutor();
        repository = new ActivityTypeRepository(new ActivityStoryMapper(CachePolicy.CACHE_ELSE_NETWORK, 60000L), null,
                new ActivityTypeCache(RuntimeEnvironment.getApplication()), endpoint, executor, listParser, "1.0");
    }

    @After
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        ActivityTypeRepository.getActivityTypeCache(repository).close();
    }

    private void answer(HttpExchange exchange) throws IOException {
        // Handler threads add to the same list the test reads, so additions are synchronized on
        // it.
        synchronized (requests) {
            requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Authorization")
                    + " " + exchange.getRequestHeaders().getFirst("If-None-Match"));
        }
        exchange.getResponseHeaders().add("ETag", "\"v1\"");
        exchange.getResponseHeaders().add("Cache-Control", "max-age=0");
        if (nextCode == 304) {
            // A length of -1 means no response body, as a 304 carries none; the exchange is closed
            // by hand because no body stream is written and closed.
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
            return;
        }
        byte[] bytes = LIST.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void listIsDownloadedOnceThenReadFromTheCache() throws Exception {
        EntityList all = repository.getAllActivityTypes();

        assertEquals(2, all.getSize());
        assertEquals(1, requests.size());
        // CLIENT is the auth type's name, and null means the first request sent no If-None-Match.
        assertEquals("/v7.2/activity_type/ CLIENT null", requests.get(0));
        // Type 11 is found without a new request, as the count check below confirms.
        assertEquals("Ride", ((ActivityTypeImpl) repository.getActivityType(new ActivityTypeRef("11", null))).getName());
        assertEquals(2, repository.getAllActivityTypes().getSize());
        assertEquals(1, requests.size());
    }

    @Test
    public void refreshRevalidatesTheCachedListWithItsEtag() throws Exception {
        repository.getAllActivityTypes();
        nextCode = 304;

        // The 304 is answered with CURRENT, and the list kept from the first download still has
        // both types.
        assertEquals(RefreshResult.CURRENT, repository.refresh());

        // The second request carries the ETag from the first reply as If-None-Match.
        assertEquals("/v7.2/activity_type/ CLIENT \"v1\"", requests.get(1));
        assertEquals(2, repository.getAllActivityTypes().getSize());
    }

    @Test
    public void notModifiedToAnUnconditionalRequestIsRejected() {
        nextCode = 304;

        // With nothing cached no ETag can be sent, so a 304 has no list to keep: the refresh is
        // REJECTED and the cache stays empty.
        assertEquals(RefreshResult.REJECTED, repository.refresh());
        assertFalse(ActivityTypeRepository.getActivityTypeCache(repository).isCached());
    }

    @Test
    public void defaultsFillAnEmptyCacheWithoutAnyRequest() throws Exception {
        repository.loadDefaultActivityTypes(() -> new ByteArrayInputStream(LIST.getBytes(StandardCharsets.UTF_8)));
        // shutdown then awaitTermination waits for the work queued on the repository's executor,
        // so the defaults are loaded before they are read.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));

        assertEquals(2, repository.getAllActivityTypes().getSize());
        // The list comes from the supplied stream, and later reads are served without any request.
        assertTrue(requests.isEmpty());
    }
}
