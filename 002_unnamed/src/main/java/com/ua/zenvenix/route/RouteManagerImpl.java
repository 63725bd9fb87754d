/*
 * Serves route and route bookmark requests by handing them to two network stores, a
 * RouteUrlProvider for routes and a RouteBookmarkRepository for bookmarks, and asks UserManager2
 * for the current user when a list is requested without a reference. The convenience constructor
 * builds both stores on one shared Gson, with parsers that read UTF-8 response bodies into
 * RouteImpl, RouteList, RouteBookmarkImpl and RouteBookmarkList, and with writers that turn
 * entities into JSON. fetchBookmarkedRoutes chains the two stores: it loads a page of bookmarks,
 * then fetches each bookmarked route one by one.
 */
package com.ua.zenvenix.route;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.AbstractGsonWriter;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.net.json.ApiGsonFactory;
import com.ua.zenvenix.route.bookmark.RouteBookmarkImpl;
import com.ua.zenvenix.route.bookmark.RouteBookmarkList;
import com.ua.zenvenix.user.User;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import unnamed.ActivityTypeException;
import unnamed.AuthenticationProvider;
import unnamed.BookmarkedRoutesPage;
import unnamed.ResourceConverter;
import unnamed.RouteBookmarkRepository;
import unnamed.RouteManager;
import unnamed.RouteUrlProvider;
import unnamed.TypedMarker;
import unnamed.UserManager2;

/**
 * Fetches routes and route bookmarks through their network stores; lists without a reference are
 * the current user's.
 */
public class RouteManagerImpl implements RouteManager {

    private final RouteUrlProvider routeStore;
    private final RouteBookmarkRepository bookmarkStore;
    private final UserManager2 userManager;

    public RouteManagerImpl(RouteUrlProvider routeStore, RouteBookmarkRepository bookmarkStore, UserManager2 userManager) {
        this.routeStore = routeStore;
        this.bookmarkStore = bookmarkStore;
        this.userManager = userManager;
    }

    /**
     * Wires both stores on the API's Gson.
     */
    public RouteManagerImpl(OkHttpClient client, AuthenticationProvider authenticationProvider, ResourceConverter urlBuilder, UserManager2 userManager) {
        // Each lambda reads a whole response stream as UTF-8 JSON into its concrete class; each
        // writer() call gives a store its own writer built on the same GSON.
        this(new RouteUrlProvider(client, urlBuilder, authenticationProvider,
                        in -> gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), RouteImpl.class),
                        writer(),
                        in -> gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), RouteList.class)),
                new RouteBookmarkRepository(client, authenticationProvider, urlBuilder,
                        in -> gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), RouteBookmarkImpl.class),
                        writer(),
                        in -> gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), RouteBookmarkList.class)),
                userManager);
    }

    /**
     * Created once when the class loads and shared by every parser and writer of every instance.
     */
    private static final Gson GSON = ApiGsonFactory.createGson(false);

    private static Gson gson() {
        return GSON;
    }

    private static <T> TypedMarker<T> writer() {
        // Serializes the item as JSON into the stream the base writer supplies.
        return new AbstractGsonWriter<T>(GSON) {
            @Override
            protected void write(T item, Gson g, OutputStreamWriter out) {
                g.toJson(item, out);
            }
        };
    }

    @Override
    public Route fetchRoute(String routeId) throws ActivityTypeException {
        // RouteRef.Builder.build checks the id with SdkInitializer.checkNotNull before the
        // reference is made; no field set is given, so the route comes back with the API's default
        // fields.
        return fetchRoute(new RouteRef.Builder().setId(routeId).build());
    }

    @Override
    public Route fetchRoute(RouteRef routeRef) throws ActivityTypeException {
        return routeStore.fetch(routeRef);
    }

    @Override
    public EntityList<Route> fetchRouteList(RouteListRef routeListRef) throws ActivityTypeException {
        return routeStore.fetchPage(routeListRef);
    }

    /**
     * With no reference, the first page of the current user's routes whose length lies between
     * the two distances (metres), newest first; else the page the reference names.
     */
    @Override
    public EntityList<Route> fetchRoutes(RouteListRef routeListRef, double minDistance, double maxDistance) throws ActivityTypeException {
        // Only a null reference builds a search; with a given reference the two distances are
        // ignored and that page is fetched as is. Building the search needs a current user, or
        // currentUserRef throws IllegalStateException.
        if (routeListRef == null) {
            RouteListRef.RouteSearchBuilder builder = new RouteListRef.RouteSearchBuilder();
            builder.setUser(currentUserRef());
            builder.setMinDistance(minDistance);
            builder.setMaxDistance(maxDistance);
            builder.setParam("order_by", RouteListRef.RouteListSortOrder.DATE_CREATED_DESC.getValue());
            routeListRef = new RouteListRef(builder.getUrl());
        }
        return fetchRouteList(routeListRef);
    }

    /**
     * With no reference, the first page of the current user's bookmarks.
     */
    @Override
    public EntityList<RouteBookmark> fetchBookmarks(RouteBookmarkListRef listRef) throws ActivityTypeException {
        // As in fetchRoutes, a null reference needs a current user, and the query is filtered by
        // that user's id.
        if (listRef == null) {
            RouteBookmarkListRef.RouteBookmarkBuilder builder = new RouteBookmarkListRef.RouteBookmarkBuilder();
            builder.setParam("user", currentUserRef().getId());
            listRef = new RouteBookmarkListRef(builder.getUrl());
        }
        return bookmarkStore.fetchPage(listRef);
    }

    /**
     * A page of bookmarks with the full route of each; a bookmark whose route has no id or cannot
     * be fetched is left out, so one bad route does not fail the page.
     */
    @Override
    public BookmarkedRoutesPage fetchBookmarkedRoutes(RouteBookmarkListRef listRef) throws ActivityTypeException {
        // A null reference loads the current user's first page; a null page gives a null result,
        // not an empty one.
        EntityList<RouteBookmark> bookmarks = fetchBookmarks(listRef);
        if (bookmarks == null) {
            return null;
        }
        List<Route> routes = new ArrayList<>();
        for (RouteBookmark bookmark : bookmarks.getAll()) {
            // The cast needs every bookmark in the page to be a RouteBookmarkImpl; null entries
            // are skipped.
            Link link = bookmark == null ? null : ((RouteBookmarkImpl) bookmark).getRoute();
            if (link == null || link.getId() == null) {
                continue;
            }
            // Each route is a separate fetch, so a page of n bookmarks costs n more fetches; a
            // throwing fetch or a null route drops only that entry. Example: 3 bookmarks, one with
            // no route id and one whose fetch throws, give a list of 1 route.
            try {
                Route route = fetchRoute(link.getId());
                if (route != null) {
                    routes.add(route);
                }
            } catch (ActivityTypeException e) {
                // skipped: the rest of the page still loads
            }
        }
        // A next page of any other reference type is passed on as null, which ends paging for the
        // caller.
        EntityListRef<RouteBookmark> next = bookmarks.getNextPage();
        // The API's count is preferred; only when it is null does the page size stand in. Example:
        // a count of 25 gives 25, while a null count on a page of 10 bookmarks gives 10, even if
        // fewer routes loaded.
        Integer total = bookmarks.getTotalCount();
        return new BookmarkedRoutesPage(routes,
                next instanceof RouteBookmarkListRef ? (RouteBookmarkListRef) next : null,
                total != null ? total : bookmarks.getSize());
    }

    @Override
    public Route createRoute(Route route) throws ActivityTypeException {
        return routeStore.create(route);
    }

    @Override
    public void deleteRoute(EntityRef<Route> routeRef) throws ActivityTypeException {
        routeStore.delete(routeRef);
    }

    private EntityRef<User> currentUserRef() {
        // Every list requested without a reference depends on this; with no signed-in user it
        // throws IllegalStateException rather than sending a query that has no user.
        User user = userManager.getCurrentUser();
        if (user == null) {
            throw new IllegalStateException("No current user.");
        }
        return user.getRef();
    }
}
