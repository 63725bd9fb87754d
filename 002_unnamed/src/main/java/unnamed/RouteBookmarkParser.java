/*
 * Reads a RouteBookmarkTransferObject from an input stream through gson.c and converts it into a
 * RouteBookmark.
 */
package unnamed;

import com.google.gson.a;
import com.ua.zenvenix.route.RouteBookmark;

import java.io.InputStream;
import java.io.InputStreamReader;

public class RouteBookmarkParser implements EntityCallback<RouteBookmark> {
    a gson;

    public RouteBookmarkParser(a gson) {
        this.gson = gson;
    }

    @Override
    public final Object parse(InputStream inputStream) {
        // The reader uses the platform default charset, and the stream is not closed here, so the
        // caller keeps ownership of it.
        return RouteBookmarkTransferObject.toRouteBookmark((RouteBookmarkTransferObject) gson.c(new JsonInputReader(new InputStreamReader(inputStream)), RouteBookmarkTransferObject.class));
    }
}
