/*
 * Two Robolectric tests drive ConnectionImpl against a JDK HttpServer on a free loopback port with
 * two handlers. The /v7.2/page_follow/ handler keeps the request body, Content-Type and
 * Authorization in fields and answers 201 with a one-goal user goal list; /missing/ answers 404
 * with a small JSON error. The first test posts a page follow through PageFollowSerializer and
 * parses the answer with UserGoalListDeserializer, so writing and parsing use unrelated types. The
 * second reads the error body from getErrorStream.
 */
package com.ua.zenvenix.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.ua.zenvenix.internal.usergoal.UserGoalList;
import com.ua.zenvenix.internal.usergoal.UserGoalListDeserializer;
import com.ua.zenvenix.page.follow.PageFollowImpl;
import com.ua.zenvenix.page.follow.PageFollowSerializer;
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

/**
 * A connection to the API: the entity is written as the request body with its JSON type and the
 * caller's token, and the answer is parsed; an error answer leaves its body in the error stream.
 * The server here is a local one on the loopback address, started by the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConnectionImplTest {

    private HttpServer server;
    /**
     * These three are written on the server's thread before it sends its headers, so they are
     * filled once getResponseCode has returned on the test thread.
     */
    private String requestBody;
    private String contentType;
    private String authorization;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v7.2/page_follow/", exchange -> {
            requestBody = Streams.readFully(exchange.getRequestBody());
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // The answer is a user goal list with one entry, not a page follow, so the parse below
            // is checked by its size alone.
            byte[] answer = "{\"_embedded\":{\"user_goals\":[{\"state\":\"active\"}]}}".getBytes(StandardCharsets.UTF_8);
            // The length is given up front from the byte array, so the body is sent with a fixed
            // length rather than chunked.
            exchange.sendResponseHeaders(201, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.createContext("/missing/", exchange -> {
            byte[] answer = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Builds a URL on the port the system bound for port 0.
     */
    private URL url(String path) throws Exception {
        return new URL("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path);
    }

    @Test
    public void entityIsPostedAndAnswerParsed() throws Exception {
        PageFollowImpl follow = new PageFollowImpl();
        follow.addLink("page", new Link("/v7.2/page/5/", "5"));
        // The user link has no href, only id 42, yet the request body is expected to hold
        // /v7.2/user/42/, so the serializer builds that href from the id.
        follow.addLink("user", new Link(null, "42"));

        ConnectionImpl connection = new ConnectionImpl(url("/v7.2/page_follow/"), false, 1, false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Connection.USER_AUTH_LABEL goes before the token; the server-side check asks only that
        // Authorization ends with token-1.
        connection.setAuthorizationHeader("token-1", Connection.USER_AUTH_LABEL);
        // The follow is written through PageFollowSerializer over a plain Gson, after the method
        // and output flag are set.
        connection.write(new PageFollowSerializer(new Gson()), follow);
        assertEquals(201, connection.getResponseCode());
        UserGoalList answer = connection.parse(new UserGoalListDeserializer());
        // Disconnect comes after parse, since parse reads the answer body.
        connection.disconnect();

        assertTrue(requestBody.contains("/v7.2/user/42/"));
        // startsWith lets a charset parameter follow the JSON media type.
        assertTrue(contentType.startsWith("application/json"));
        assertTrue(authorization.endsWith("token-1"));
        // One entry under user_goals gives a size of 1.
        assertEquals(1, answer.getSize());
    }

    @Test
    public void errorAnswerIsReadFromTheErrorStream() throws Exception {
        ConnectionImpl connection = new ConnectionImpl(url("/missing/"), false, 2, false);
        assertEquals(404, connection.getResponseCode());
        // The 404 answer's body is read from the error stream whole and unchanged.
        assertEquals("{\"error\":\"not found\"}", Streams.readFully(connection.getErrorStream()));
        connection.disconnect();
    }
}
