/*
 * Parses a JSON route-bookmark response from a stream with Gson into a RouteBookmarkList. Each
 * embedded entry is converted to a RouteBookmark, and the response's links and total count are
 * copied onto the list.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.route.RouteBookmark;
import com.ua.zenvenix.route.bookmark.RouteBookmarkList;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class RouteBookmarkListParser implements ResultCallback<EntityList<RouteBookmark>> {

   private com.google.gson.Gson gson;

   public RouteBookmarkListParser(com.google.gson.Gson gson) {
      this.gson = gson;
   }

   @Override
   public final Object parse(InputStream inputStream) {
      JsonStreamReader jsonReader = new JsonStreamReader(new InputStreamReader(inputStream));
      RouteBookmarkResponse response = (RouteBookmarkResponse)this.gson.c(jsonReader, RouteBookmarkResponse.class);
      // When Gson yields no response object, no list is built and callers receive null.
      if (response == null) {
         return null;
      } else {
         RouteBookmarkList routeBookmarkList = null;
         // The embedded map must be non-null here. A missing route_bookmarks key gives a null
         // result even though the response parsed, so its links and count are dropped.
         List<RouteBookmarkEntry> routeBookmarkEntryList = response.embedded.get("route_bookmarks");
         if (routeBookmarkEntryList != null) {
            routeBookmarkList = new RouteBookmarkList();
            for (RouteBookmarkEntry bookmark : routeBookmarkEntryList) {
               routeBookmarkList.add(RouteBookmarkEntry.toRouteBookmark(bookmark));
            }
         }

         if (routeBookmarkList != null) {
            routeBookmarkList.setLinks(response.getLinks());
            // The total count is copied only when present, so an absent count leaves the list's
            // own value unchanged.
            if (response.totalCount != null) {
               routeBookmarkList.setTotalCount(response.totalCount);
            }
         }

         return routeBookmarkList;
      }
   }

}
