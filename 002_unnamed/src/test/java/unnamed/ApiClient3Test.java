/*
 * Starts a loopback HTTP server with one handler for user paths and one for workout paths, each
 * logging the request it gets into a shared list, and points the base-URL system property at it
 * before every test. Each test builds a fresh ApiClient3 whose authentication provider adds a
 * fixed bearer token and reports signed-in from a mutable field. The user-manager tests first seed
 * the client's shared preferences with a saved user id and href, and only then call initialize, so
 * the start-up read sees them. Assertions check both the parsed entities and the exact requests
 * the server logged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.internal.LinkListRef;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutListRef;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The SDK client's user manager, wired as the client wires it (its URL builder on the base-URL
 * setting, its user parser and its saved signed-in user), against a local server on the loopback
 * address: a signed-in start reads the saved user from the server, a signed-out one reads nothing,
 * a page of friends is read, and the workout manager reads a page of the user's workouts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ApiClient3Test {

    private HttpServer server;
    /**
     * Filled by the server's handler thread and read by the test thread, so each add is made under
     * a lock on the list itself. User requests are logged as URI plus Authorization header, and
     * workout requests as the URI alone.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Read through the provider's isAuthenticated each time it is asked, so a test must set it
     * before building and starting the client.
     */
    private boolean authenticated = true;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below when the base URL is
        // built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A context matches every path under its prefix, so both the collection path and a single
        // user's path land in this handler.
        server.createContext("/v7.2/user/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            synchronized (requests) {
                // The URI keeps its query string, which is how the friends test can see
                // friends_with=7. A request without the header logs the word null.
                requests.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            }
            String user = "{\"first_name\":\"Ada\",\"_links\":{\"self\":[{\"href\":\"/v7.2/user/42/\",\"id\":\"42\"}]}}";
            // Only the exact collection path gets the page form, with the user wrapped in
            // _embedded.user and total_count 1. Any deeper path, such as /v7.2/user/42/, gets the
            // bare user.
            byte[] body = (path.equals("/v7.2/user/") ? "{\"_embedded\":{\"user\":[" + user + "]},\"total_count\":1}" : user)
                    .getBytes(StandardCharsets.UTF_8);
            // A positive length here fixes the response at exactly the body's size instead of
            // sending it chunked.
            exchange.sendResponseHeaders(200, body.length);
            // Closing the body stream is what ends the exchange for the client.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/v7.2/workout/", exchange -> {
            synchronized (requests) {
                requests.add(exchange.getRequestURI().toString());
            }
            byte[] body = ("{\"_embedded\":{\"workouts\":[{\"name\":\"Morning run\",\"_links\":{\"self\":"
                    + "[{\"href\":\"/v7.2/workout/7/\",\"id\":\"7\"}]}}]},\"total_count\":1}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set after start so that the real bound port is known; getHostString gives the loopback
        // address as text.
        System.setProperty(BaseUrlBuilder.BASE_URL_PROPERTY,
                "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        // Cleared so a later test class does not inherit a URL to a stopped server. stop(0) closes
        // without waiting for open exchanges.
        System.clearProperty(BaseUrlBuilder.BASE_URL_PROPERTY);
        server.stop(0);
    }

    private ApiClient3 newClient() {
        Context context = ApplicationProvider.getApplicationContext();
        // Every request gets the same bearer token whatever the AuthenticationType. Logout and
        // token refresh do nothing here.
        AuthenticationProvider auth = new AuthenticationProvider() {
            @Override
            public Request.Builder addAuthentication(Request.Builder builder, AuthenticationType type) {
                return builder.header("Authorization", "Bearer user-token");
            }

            @Override
            public boolean isAuthenticated() {
                return authenticated;
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void refreshToken(long requestNanos) {
            }
        };
        return new ApiClient3("client-id", "client-secret", context, new OkHttpClient(), auth,
                EnumSet.noneOf(AutoCompleteType.class));
    }

    private UserManagerImpl startClientsUserManager() {
        ApiClient3 client = newClient();
        // commit writes synchronously, so the saved id and href are in place before initialize
        // reads them.
        client.getSharedPreferences().edit().putString("mmdk_user_id", "42").putString("mmdk_user_href", "/v7.2/user/42/").commit();
        // The interface is cast to the implementation to reach initialize, which these tests call
        // by hand.
        UserManagerImpl userManager = (UserManagerImpl) client.getUserManager();
        userManager.initialize();
        return userManager;
    }

    @Test
    public void aSignedInStartReadsTheSavedUserFromTheServer() {
        UserManagerImpl userManager = startClientsUserManager();

        assertEquals("42", userManager.getCurrentUser().getRef().getId());
        assertEquals("Ada", userManager.getCurrentUser().getFirstName());
        // Comparing the whole list proves that initialize made exactly one request, to the saved
        // href, carrying the bearer token.
        assertEquals(List.of("/v7.2/user/42/ Bearer user-token"), requests);
    }

    @Test
    public void aSignedOutStartReadsNoUser() {
        authenticated = false;

        UserManagerImpl userManager = startClientsUserManager();

        assertNull(userManager.getCurrentUser());
        // An empty log shows that a signed-out start does not even try the saved href.
        assertTrue(requests.isEmpty());
    }

    @Test
    public void aPageOfFriendsIsReadThroughTheClientsUserManager() throws Exception {
        EntityList<User> page = startClientsUserManager().getEntityList(new LinkListRef<>("/v7.2/user/?friends_with=7"));

        // This uses contains rather than equals, because initialize has already logged its own
        // read of user 42.
        assertTrue(requests.contains("/v7.2/user/?friends_with=7 Bearer user-token"));
        assertEquals(1, page.getSize());
        assertEquals("Ada", page.get(0).getFirstName());
        assertEquals("42", page.get(0).getRef().getId());
    }

    @Test
    public void aPageOfTheUsersWorkoutsIsReadThroughTheClientsWorkoutManager() throws Exception {
        // No initialize is called here, so the first logged request is the workout page, and its
        // entry has no header part.
        EntityList<Workout> page = newClient().getWorkoutManager().fetchWorkoutList(
                WorkoutListRef.getBuilder().setUser(new LinkEntityRef<>("42", "/v7.2/user/42/")).build());

        // Only the path and the start of the query are checked, so any parameters the builder adds
        // are left open.
        assertTrue(requests.get(0).startsWith("/v7.2/workout/?"));
        assertEquals(1, page.getSize());
        assertEquals("Morning run", page.get(0).getName());
        assertEquals("7", page.get(0).getRef().getId());
    }
}
