/*
 * Tests RouteManagerImpl's user-route and bookmarked-route fetches against an HttpServer on a free
 * loopback port. Two handlers serve canned JSON, and each records the request URI with its
 * Authorization header into a shared list that the tests check as the first request. The signed-in
 * user, id 42, comes from SignedInUserManager and sets the user query parameter. The route handler
 * answers 404 for any route path other than route 7 and the list path.
 */
package com.ua.zenvenix.route;

import static org.junit.Assert.assertEquals;
import com.ua.zenvenix.user.SignedInUserManager;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.user.UserImpl;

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
import java.util.List;

import okhttp3.OkHttpClient;
import unnamed.AuthenticationProvider;
import unnamed.AuthenticationType;
import unnamed.BaseUrlBuilder;
import unnamed.BookmarkedRoutesPage;
import okhttp3.Request;

/**
 * The routes screens' fetches, against a local server on the loopback address that the SDK's
 * base-URL setting points at: the user's routes filtered by distance, and the bookmarked routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RouteManagerImplTest {

    private HttpServer server;
    /**
     * Appended to from the server's threads, so every add goes through answer() under a lock.
     */
    private final List<String> requests = new ArrayList<>();
    private RouteManagerImpl routeManager;

    /**
     * Three points: the first gives elevation as "elv", the second none, the third as "ele"; the
     * test expects 10.0 and 45.0 from the first and third, so both keys are read.
     */
    private static final String ROUTE_7 = "{\"name\":\"Lake loop\",\"distance\":4200.0,\"total_ascent\":35.0,"
            + "\"min_elevation\":10.0,\"max_elevation\":45.0,\"points\":[{\"lat\":1.0,\"lng\":2.0,\"elv\":10.0},"
            + "{\"lat\":1.1,\"lng\":2.1},{\"lat\":1.2,\"lng\":2.2,\"ele\":45.0}],"
            + "\"_links\":{\"self\":[{\"href\":\"/v7.2/route/7/\",\"id\":\"7\"}],\"activity_types\":[{\"href\":\"/v7.2/activity_type/16/\",\"id\":\"16\"}]}}";

    @Before
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Dispatches on the exact path: route 7 gets ROUTE_7, the list path gets a page of one
        // route with total_count 12 and a next link, and anything else, route 8 included, gets
        // 404.
        server.createContext("/v7.2/route/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/v7.2/route/7/")) {
                answer(exchange, 200, ROUTE_7);
            } else if (path.equals("/v7.2/route/")) {
                answer(exchange, 200, "{\"_embedded\":{\"routes\":[" + ROUTE_7 + "]},\"total_count\":12,"
                        + "\"_links\":{\"next\":[{\"href\":\"/v7.2/route/?user=42&offset=1\"}]}}");
            } else {
                answer(exchange, 404, "{}");
            }
        });
        // Three bookmarks: one for route 7, one for route 8 (404 from the route handler) and one
        // with no route link at all.
        server.createContext("/v7.2/route_bookmark/", exchange -> answer(exchange, 200,
                "{\"_embedded\":{\"route_bookmarks\":["
                        + "{\"_links\":{\"route\":[{\"href\":\"/v7.2/route/7/\",\"id\":\"7\"}]}},"
                        + "{\"_links\":{\"route\":[{\"href\":\"/v7.2/route/8/\",\"id\":\"8\"}]}},"
                        + "{\"_links\":{}}]},\"total_count\":3}"));
        server.start();

        UserImpl user = new UserImpl();
        // Id 42 is what must appear as user=42 in every list request.
        user.setLink("self", new Link("/v7.2/user/42/", "42"));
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
        BaseUrlBuilder urls = new BaseUrlBuilder("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        // The manager asks SignedInUserManager for the current user, which this lambda supplies.
        routeManager = new RouteManagerImpl(new OkHttpClient(), auth, urls, new SignedInUserManager(() -> user));
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Records "URI Authorization" before replying; the URI includes the query string, which is
     * what the tests compare.
     */
    private void answer(HttpExchange exchange, int code, String body) throws IOException {
        synchronized (requests) {
            requests.add(exchange.getRequestURI().toString() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void userRoutesAreAskedForByDistanceAndReadWithTheirElevations() throws Exception {
        // Minimum distance 0.1 and maximum 5000.0; the null first argument is passed as is.
        EntityList<Route> routes = routeManager.fetchRoutes(null, 0.1, 5000.0);

        // Expected query order: user, minimum_distance, maximum_distance, then
        // order_by=-date_created; the doubles appear in Java's toString form, "0.1" and "5000.0".
        assertEquals("/v7.2/route/?user=42&minimum_distance=0.1&maximum_distance=5000.0&order_by=-date_created Bearer user-token",
                requests.get(0));
        // Total count is the server's 12, not the one route in this page.
        assertEquals(Integer.valueOf(12), routes.getTotalCount());
        // The next link is read from _links.next.
        assertEquals("/v7.2/route/?user=42&offset=1", routes.getNextPage().getHref());
        RouteImpl route = (RouteImpl) routes.get(0);
        assertEquals("7", route.getRef().getId());
        // The activity type ref comes from the activity_types link, id 16.
        assertEquals("16", route.getActivityTypeRef().getId());
        assertEquals(4200.0, route.getDistance(), 0.0);
        // The three points of ROUTE_7 give three total points.
        assertEquals(3, route.getTotalPoints());
        assertEquals(10.0, route.getElevationAt(0), 0.0);
        // The point with no elevation key gives null, not 0.
        assertNull(route.getElevationAt(1));
        assertEquals(45.0, route.getElevationAt(2), 0.0);
    }

    @Test
    public void bookmarkedRoutesSkipBookmarksWhoseRouteIsMissing() throws Exception {
        BookmarkedRoutesPage page = routeManager.fetchBookmarkedRoutes(null);

        // Bookmarks are fetched for user 42 only; route lookups come after this first request.
        assertEquals("/v7.2/route_bookmark/?user=42 Bearer user-token", requests.get(0));
        // Route 8's 404 and the bookmark with no route link leave only route 7.
        assertEquals(1, page.getRoutes().size());
        assertEquals("Lake loop", ((RouteImpl) page.getRoutes().get(0)).getName());
        // The total is the bookmark page's total_count, 3, including the two skipped bookmarks.
        assertEquals(3, page.getTotalCount());
        // The bookmark response has no _links, and the page's list ref is null.
        assertNull(page.getListRef());
    }
}
