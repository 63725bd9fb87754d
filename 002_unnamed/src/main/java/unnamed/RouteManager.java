/*
 * Declares route reads and writes against the web API. Covers a route by id string or by RouteRef,
 * and pages of routes by list reference, optionally bounded by a minimum and maximum distance.
 * Also covers bookmarks, either as bookmark entities or as a page of bookmarked routes, and
 * creating or deleting a route. Every method may throw ActivityTypeException.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.route.RouteBookmark;
import com.ua.zenvenix.route.RouteBookmarkListRef;
import com.ua.zenvenix.route.RouteListRef;
import com.ua.zenvenix.route.RouteRef;

/**
 * Routes over the web API: one route, the current user's routes filtered by distance, and the
 * routes the user bookmarked.
 */
public interface RouteManager {

    Route fetchRoute(String routeId) throws ActivityTypeException;

    Route fetchRoute(RouteRef routeRef) throws ActivityTypeException;

    EntityList<Route> fetchRouteList(RouteListRef routeListRef) throws ActivityTypeException;

    EntityList<Route> fetchRoutes(RouteListRef routeListRef, double minDistance, double maxDistance) throws ActivityTypeException;

    EntityList<RouteBookmark> fetchBookmarks(RouteBookmarkListRef listRef) throws ActivityTypeException;

    BookmarkedRoutesPage fetchBookmarkedRoutes(RouteBookmarkListRef listRef) throws ActivityTypeException;

    Route createRoute(Route route) throws ActivityTypeException;

    void deleteRoute(EntityRef<Route> routeRef) throws ActivityTypeException;
}
