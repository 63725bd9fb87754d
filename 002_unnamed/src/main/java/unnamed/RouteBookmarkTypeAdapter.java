/*
 * Writes a RouteBookmark as JSON by copying its from-user href and route ref into a
 * RouteBookmarkTransferObject and handing that to the gson argument together with the output
 * stream.
 */
package unnamed;

import com.ua.zenvenix.route.RouteBookmark;
import com.ua.zenvenix.route.bookmark.RouteBookmarkImpl;

import java.io.OutputStreamWriter;

public class RouteBookmarkTypeAdapter extends JsonBodyWriter<RouteBookmark> {
    public RouteBookmarkTypeAdapter(com.google.gson.a gson) {
        super(gson);
    }

    @Override
    public final void writeJson(Object obj, com.google.gson.a gson, OutputStreamWriter outputStreamWriter) {
        RouteBookmark routeBookmark = (RouteBookmark) obj;
        RouteBookmarkTransferObject transferObject;
        if (routeBookmark == null) {
            transferObject = null;
        } else {
            // Only RouteBookmarkImpl is handled; any other RouteBookmark implementation throws
            // ClassCastException, while a null bookmark passes null on.
            RouteBookmarkImpl routeBookmarkImpl = (RouteBookmarkImpl) routeBookmark;
            transferObject = new RouteBookmarkTransferObject();
            transferObject.fromUserHref = routeBookmarkImpl.getFromUserHref();
            transferObject.setRouteRef(routeBookmarkImpl.getRouteRef());
        }
        gson.n(transferObject, outputStreamWriter);
    }
}
