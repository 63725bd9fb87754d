/*
 * Runs unnamed.UserManagerImpl against an HttpServer on the loopback address. The server answers
 * every request under the user path with a user whose self link echoes the requested path and id.
 * Each test seeds SharedPreferences, and for autocomplete a row in the autocomplete table, before
 * startManager builds and initializes the manager, so that state is in place when the manager
 * starts. The handler records each requested path under a lock, and the tests assert on that list
 * to see which users were fetched and in what order. The single-thread executor carries the
 * manager's background work.
 */
package com.ua.zenvenix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.ActivityStoryMapper;
import unnamed.AuthenticationProvider;
import unnamed.AuthenticationType;
import unnamed.AutoCompleteType;
import unnamed.AutocompleteTable;
import unnamed.BaseUrlBuilder;
import unnamed.CachePolicy;
import unnamed.GsonProvider;
import unnamed.UserNetworkStore;

/**
 * The SDK user manager against a local server on the loopback address that the base-URL setting
 * points at: the saved signed-in user is restored at start, a signed-out start forgets it, and the
 * friends of the autocomplete cache are fetched again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserManagerImplTest {

    private HttpServer server;
    /**
     * Filled on the server's handler thread and read on the test thread, so every add goes through
     * a synchronized block on this list.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Given to the manager for its background work. The autocomplete test shuts it down and waits
     * on it so queued fetches finish before the assertion.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private SharedPreferences prefs;
    private AutocompleteTable autocompleteTable;
    /**
     * Read by the auth provider's isAuthenticated on every call. A test must change it before
     * startManager for the manager to see a signed-out start.
     */
    private boolean authenticated = true;

    @Before
    public void start() throws IOException {
        // Port 0 asks the system for a free port, so the base URL must be built from
        // server.getAddress() after creation. A backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The context matches every path that starts with this prefix, so both the signed-in user
        // and any friend are served by this one handler.
        server.createContext("/v7.2/user/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Strips the prefix and the trailing slash to get the id. For example,
            // "/v7.2/user/42/" yields "42" and "/v7.2/user/7/" yields "7". This assumes the path
            // ends with a slash.
            String id = path.substring("/v7.2/user/".length(), path.length() - 1);
            // The self link repeats the requested path and id, so whichever user was asked for is
            // the user returned.
            answer(exchange, 200, "{\"date_joined\":\"2015-03-20T21:21:25+00:00\",\"_links\":{\"self\":[{\"href\":\"" + path + "\",\"id\":\"" + id + "\"}]}}");
        });
        server.start();
        Context context = ApplicationProvider.getApplicationContext();
        prefs = context.getSharedPreferences("user_manager_test", Context.MODE_PRIVATE);
        autocompleteTable = new AutocompleteTable(context);
    }

    @After
    public void stop() {
        // Stops the executor first so no background task starts a request while the server goes
        // down. stop(0) then closes the server without waiting.
        executor.shutdownNow();
        server.stop(0);
    }

    /**
     * Logs the path before replying, so a request counts even if the client then fails to parse
     * the body.
     */
    private void answer(HttpExchange exchange, int code, String body) throws IOException {
        synchronized (requests) {
            requests.add(exchange.getRequestURI().getPath());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The exact byte length is sent as a fixed-length response. A length of 0 would switch
        // HttpServer to chunked encoding, but no body here is empty.
        exchange.sendResponseHeaders(code, bytes.length);
        // Closing the response body completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Builds the network store with Gson read and write lambdas for UserImpl and wraps it in the
     * manager. initialize() runs before the manager is returned, so each test sees a started
     * manager.
     */
    private unnamed.UserManagerImpl startManager(EnumSet<AutoCompleteType> features) {
        AuthenticationProvider auth = new AuthenticationProvider() {
            @Override
            public Request.Builder addAuthentication(Request.Builder builder, AuthenticationType type) {
                // Every request carries the same fixed bearer header. The server here does not
                // check it.
                return builder.header("Authorization", "Bearer client-token");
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
        // Points the SDK's URL building at the local server's host and port.
        BaseUrlBuilder urls = new BaseUrlBuilder("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        UserNetworkStore network = new UserNetworkStore(new OkHttpClient(), auth, urls,
                in -> GsonProvider.getGson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), UserImpl.class),
                (user, out) -> {
                    try {
                        out.write(GsonProvider.getGson().toJson(user).getBytes(StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        // The write lambda cannot throw a checked IOException, so the failure is
                        // rethrown unchecked.
                        throw new UncheckedIOException(e);
                    }
                }, null);
        unnamed.UserManagerImpl userManager = new unnamed.UserManagerImpl(new ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 0), null, null, network, executor,
                auth, null, prefs, autocompleteTable, features);
        userManager.initialize();
        return userManager;
    }

    @Test
    public void theSavedUserIsRestoredFromTheServerAtStart() {
        // Both the saved id and href are stored with commit(), which returns after the write,
        // before the manager reads them.
        prefs.edit().putString("mmdk_user_id", "42").putString("mmdk_user_href", "/v7.2/user/42/").commit();

        unnamed.UserManagerImpl userManager = startManager(EnumSet.noneOf(AutoCompleteType.class));

        assertEquals("42", userManager.getCurrentUser().getRef().getId());
        // The current user reference carries the same id as the restored user.
        assertEquals("42", userManager.getCurrentUserRef().getId());
        // the registration date that the analytics and the profile's stats start from
        assertEquals(1426886485000L, userManager.getCurrentUser().getDateJoined().getTime());
        // A restore costs exactly one GET of the saved user's path.
        assertEquals(List.of("/v7.2/user/42/"), requests);
    }

    @Test
    public void aSignedOutStartRestoresNoSavedUser() {
        authenticated = false;
        // Only the id is saved here. With isAuthenticated false, the manager must neither restore
        // that user nor make any request.
        prefs.edit().putString("mmdk_user_id", "42").commit();

        unnamed.UserManagerImpl userManager = startManager(EnumSet.noneOf(AutoCompleteType.class));

        assertNull(userManager.getCurrentUser());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void theCachedFriendsAreFetchedAgainWhenAutocompleteIsOn() throws Exception {
        // Only the id is saved, with no href. The expected first request is still that user's
        // path.
        prefs.edit().putString("mmdk_user_id", "42").commit();
        // A cached autocomplete row whose filter is FRIEND and whose entity_href points at user 7.
        // The manager is expected to fetch it again because USER_AUTO_COMPLETE is enabled.
        ContentValues friend = new ContentValues();
        friend.put("query_text", "ann");
        friend.put("filter", "FRIEND");
        friend.put("entity_href", "/v7.2/user/7/");
        autocompleteTable.getWritableDatabase().insert("autocomplete", null, friend);

        unnamed.UserManagerImpl userManager = startManager(EnumSet.of(AutoCompleteType.USER_AUTO_COMPLETE));
        userManager.getCurrentUser();
        // shutdown() lets already queued tasks finish, and awaitTermination waits up to 10 seconds
        // for them. The friend's request is therefore recorded before the list is checked.
        executor.shutdown();
        executor.awaitTermination(10, TimeUnit.SECONDS);

        // The order is fixed: the signed-in user first, then the cached friend.
        assertEquals(List.of("/v7.2/user/42/", "/v7.2/user/7/"), requests);
    }

    @Test
    public void savingTheSignedInUserMakesTheSavedOneCurrent() throws Exception {
        prefs.edit().putString("mmdk_user_id", "42").putString("mmdk_user_href", "/v7.2/user/42/").commit();
        unnamed.UserManagerImpl userManager = startManager(EnumSet.noneOf(AutoCompleteType.class));
        User restored = userManager.getCurrentUser();

        // The handler answers any method on the user path with the same body, so this save gets a
        // fresh user parsed from the reply.
        User saved = userManager.updateUser(restored);

        // The saved user is a new object, not the one passed in, and that new object becomes
        // current.
        assertNotSame(restored, saved);
        assertSame(saved, userManager.getCurrentUser());
        // Two requests to the same path: the restore, then the save.
        assertEquals(List.of("/v7.2/user/42/", "/v7.2/user/42/"), requests);
    }

    @Test
    public void logoutForgetsTheSignedInUserAndItsSavedId() {
        prefs.edit().putString("mmdk_user_id", "42").putString("mmdk_user_href", "/v7.2/user/42/").commit();
        unnamed.UserManagerImpl userManager = startManager(EnumSet.noneOf(AutoCompleteType.class));
        assertTrue(userManager.isUserLoggedIn());

        userManager.logout();

        assertFalse(userManager.isUserLoggedIn());
        // Logout also removes the saved id key from SharedPreferences.
        assertFalse(prefs.contains("mmdk_user_id"));
    }
}
