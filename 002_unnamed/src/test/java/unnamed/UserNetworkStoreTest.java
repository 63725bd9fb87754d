/*
 * Checks that the user store turns a user reference into a request path and authorization, then
 * parses the reply into a user. A JDK HttpServer on a loopback port answers every /v7.2/user/
 * request with the same JSON, varying only the id, and records each path with its Authorization
 * header. The store is built against that server's address with a stub authentication provider and
 * a Gson-based parser. The one test fetches the current user and then a user by id, then compares
 * the recorded requests and the parsed fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.net.json.ApiGsonFactory;
import com.ua.zenvenix.user.CurrentUserRef;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserRef;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The user store: the signed-in user is read from "self" and any other user by id, each with the
 * user's credentials, from a local server on the loopback address; the user's unit system comes
 * with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserNetworkStoreTest {

    private HttpServer server;
    /**
     * Filled on the server's handler thread; each entry is a request path and its Authorization
     * value, separated by a space.
     */
    private final List<String> requests = new ArrayList<>();
    private UserNetworkStore store;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v7.2/user/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            // Any path containing "self" is answered with id 42, and every other path with 7.
            String id = exchange.getRequestURI().getPath().contains("self") ? "42" : "7";
            byte[] answer = ("{\"display_measurement_system\":\"metric\",\"_links\":{\"self\":[{\"href\":\"/v7.2/user/" + id
                    + "/\",\"id\":\"" + id + "\"}]}}").getBytes(StandardCharsets.UTF_8);
            // Giving the exact length sends a fixed-length body. Closing the stream completes the
            // exchange.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        AuthenticationProvider auth = new AuthenticationProvider() {
            @Override
            public Request.Builder addAuthentication(Request.Builder builder, AuthenticationType type) {
                // The header value is the enum constant's name, so each recorded request shows
                // which authentication type the store asked for.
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
        store = new UserNetworkStore(new OkHttpClient(), auth,
                new BaseUrlBuilder("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()),
                in -> ApiGsonFactory.createGson(false).fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), UserImpl.class),
                null, null);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void currentUserIsReadFromSelfAndOthersById() throws Exception {
        // A CurrentUserRef must resolve to the "self" path, which the handler answers with id 42.
        UserImpl me = (UserImpl) store.fetch(new CurrentUserRef());
        UserRef.Builder builder = UserRef.builder();
        builder.setId("7");
        UserImpl other = (UserImpl) store.fetch(builder.build());

        assertEquals("/v7.2/user/self/ USER", requests.get(0));
        assertEquals("/v7.2/user/7/ USER", requests.get(1));
        // The ids are parsed from the reply's self link, not taken from the request, so 42 shows
        // the answer was read.
        assertEquals("42", me.getRef().getId());
        assertEquals("7", other.getRef().getId());
        assertEquals(MeasurementSystem.METRIC, me.getDisplayMeasurementSystem());
    }
}
