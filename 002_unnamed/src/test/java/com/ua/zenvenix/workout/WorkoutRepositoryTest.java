/*
 * Runs WorkoutRepository against an HttpServer on the loopback address whose handler, serve,
 * behaves like a tiny workout API. Each POST body is kept as workout 99, a GET of a kept path
 * returns the kept body, every PUT fails with 500 and every DELETE succeeds. Each request is
 * logged as method, URI and Authorization header, which the tests match exactly or by prefix. The
 * repository shares a WorkoutDatabase with the tests, so they can check the local copy directly as
 * well as what was sent.
 */
package com.ua.zenvenix.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import com.ua.zenvenix.user.SignedInUserManager;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.ua.zenvenix.internal.AbstractGsonWriter;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.ActivityStoryMapper;
import unnamed.ActivityTypeException;
import unnamed.AuthenticationProvider;
import unnamed.AuthenticationType;
import unnamed.BaseUrlBuilder;
import unnamed.CachePolicy;
import unnamed.ResourceLruCache;
import unnamed.WorkoutEntityRequest;

/**
 * The workout manager against a local server on the loopback address that the SDK's base-URL
 * setting points at: the server keeps the workouts it is sent and answers from them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WorkoutRepositoryTest {

    /**
     * The same Gson reads the server's replies and writes the request bodies, so both sides use
     * one field mapping.
     */
    private static final Gson GSON = ApiGsonFactory.createWorkoutGson();

    private HttpServer server;
    /**
     * Each entry is method, request URI including the query, and Authorization header, separated
     * by single spaces.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Maps a path to the JSON body stored there. Every POST overwrites the entry for workout 99.
     */
    private final Map<String, String> kept = new HashMap<>();
    private WorkoutDatabase database;
    private ExecutorService executor;
    private WorkoutRepository repository;

    @Before
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v7.2/workout/", this::serve);
        server.start();

        // Always authenticated, with a fixed bearer token that the logged requests must carry.
        AuthenticationProvider auth = new AuthenticationProvider() {
            @Override
            public Request.Builder addAuthentication(Request.Builder builder, AuthenticationType type) {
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
        // The port is known only once the server is created, so the URL is built after
        // server.start().
        BaseUrlBuilder urls = new BaseUrlBuilder("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        WorkoutEntityRequest remote = new WorkoutEntityRequest(new OkHttpClient(), auth, urls,
                in -> GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), WorkoutImpl.class),
                new AbstractGsonWriter<Workout>(GSON) {
                    @Override
                    protected void write(Workout item, Gson g, OutputStreamWriter out) {
                        // Serializes with WorkoutImpl as the declared type, so Gson writes that
                        // class's fields rather than working from the Workout interface.
                        g.toJson(item, WorkoutImpl.class, out);
                    }
                },
                null);
        database = new WorkoutDatabase(ApplicationProvider.getApplicationContext());
        executor = Executors.newSingleThreadExecutor();
        repository = new WorkoutRepository(new SignedInUserManager(() -> null), new ActivityStoryMapper(CachePolicy.NETWORK_ELSE_CACHE, 240 * 1000L),
                new ResourceLruCache(), database, remote, executor);
    }

    @After
    public void stop() {
        // Stops the server first, then the executor, then the database.
        server.stop(0);
        executor.shutdownNow();
        database.close();
    }

    /**
     * POST keeps the body as workout 99; GET answers what is kept; PUT fails; DELETE succeeds.
     */
    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // The whole body is read before the request is logged or answered.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (requests) {
            requests.add(method + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
        }
        // getPath() drops the query, so "/v7.2/workout/99/?expand=time_series" still finds the key
        // "/v7.2/workout/99/".
        String path = exchange.getRequestURI().getPath();
        if (method.equals("POST")) {
            // The posted body is kept as sent, with a self link added so the client learns the id
            // and href the server gave it.
            JsonObject workout = JsonParser.parseString(body).getAsJsonObject();
            JsonObject self = new JsonObject();
            self.addProperty("href", "/v7.2/workout/99/");
            self.addProperty("id", "99");
            JsonArray selfLinks = new JsonArray();
            selfLinks.add(self);
            JsonObject links = new JsonObject();
            links.add("self", selfLinks);
            workout.add("_links", links);
            kept.put("/v7.2/workout/99/", workout.toString());
            // Replies 201 with the stored body, so the repository parses back the same fields plus
            // the new self link.
            answer(exchange, 201, workout.toString());
        } else if (method.equals("GET") && kept.containsKey(path)) {
            answer(exchange, 200, kept.get(path));
        } else if (method.equals("PUT")) {
            // Every PUT fails, which is what drives the failed-update test.
            answer(exchange, 500, "{}");
        } else if (method.equals("DELETE")) {
            // DELETE always succeeds but leaves the kept map alone, so a deletion can only show up
            // on the repository's local side.
            answer(exchange, 200, "{}");
        } else {
            answer(exchange, 404, "{}");
        }
    }

    /**
     * Unlike serve, this does no logging, because serve has already recorded the request.
     */
    private void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void savedWorkoutIsStoredLocallySentAndReadBackExpandedByItsRef() throws Exception {
        Workout built = repository.newBuilder().setName("Morning run").setDistance(5000.0).build();

        Workout saved = repository.saveOrUpdate(built);

        // A new workout is sent as a POST to the collection path with the repository's token.
        assertEquals("POST /v7.2/workout/ Bearer user-token", requests.get(0));
        assertEquals("99", saved.getRef().getId());
        // After the save, the local database holds the workout under the ref the server returned.
        assertEquals("Morning run", ((WorkoutImpl) database.fetch(saved.getRef())).name);

        // Builds the ref by hand from the id and href the server gave.
        WorkoutRef ref = new WorkoutRef("99", -1, "/v7.2/workout/99/", 0);
        WorkoutImpl read = (WorkoutImpl) repository.fetchWorkout(ref, true);

        // Passing true adds ?expand=time_series to the GET. The server ignores the query because
        // it matches on the path only.
        assertEquals("GET /v7.2/workout/99/?expand=time_series Bearer user-token", requests.get(1));
        // The ref's href stays without the query after the fetch.
        assertEquals("/v7.2/workout/99/", ref.getHref());
        assertEquals("Morning run", read.name);
        assertEquals(5000.0, read.distance, 0.0);
    }

    @Test
    public void failedUpdatePutsTheEarlierLocalCopyBack() {
        // Stored only locally as workout 5. The server never saw it, so any request for it can
        // only be the update.
        WorkoutImpl stored = new WorkoutImpl();
        stored.setLink("self", new Link("/v7.2/workout/5/", "5"));
        stored.name = "Before";
        database.store(stored);
        Workout changed = repository.newBuilderFrom(stored, true).setName("After").build();

        try {
            repository.updateWorkout(changed);
            fail("the server refused the update");
        } catch (ActivityTypeException e) {
            // The server's 500 surfaces as ActivityTypeException with SERVER_ERROR.
            assertEquals(ActivityTypeException.ErrorCode.SERVER_ERROR, e.getCode());
        }

        // Matched by prefix, since the logged line continues with any query and the Authorization
        // header.
        assertTrue(requests.get(0).startsWith("PUT /v7.2/workout/5/"));
        // After the refused PUT, the local copy again holds the name it had before the update.
        assertEquals("Before", ((WorkoutImpl) database.fetch(stored.getRef())).name);
    }

    @Test
    public void aDeletedWorkoutIsNoLongerReadFromTheCache() throws Exception {
        Workout saved = repository.saveOrUpdate(repository.newBuilder().setName("Morning run").build());

        repository.deleteWorkout(saved.getRef());

        // CACHE_ONLY_IGNORE_MAX_AGE reads only the local cache, whatever its age. Null therefore
        // shows the delete removed the local copy, since the server still keeps workout 99.
        assertNull(repository.getResource(saved.getRef(), CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE, false));
    }
}
