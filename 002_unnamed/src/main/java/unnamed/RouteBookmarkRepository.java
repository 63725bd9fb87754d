/*
 * Repository for route bookmarks that passes the HTTP client, authentication provider, converter
 * and callbacks straight to EntityStoreBase and supplies only the endpoint URLs. Create, delete,
 * fetch and list URLs come from the base class's urlBuilder. Patch and save throw
 * UnsupportedOperationException instead of returning a URL.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.route.RouteBookmark;

import java.net.URL;

import okhttp3.OkHttpClient;

public class RouteBookmarkRepository extends EntityStoreBase<RouteBookmark> {

    public RouteBookmarkRepository(OkHttpClient okhttpclient,
                                   AuthenticationProvider authticketpipelinetoken,
                                   ResourceConverter resourceconverter,
                                   EntityCallback<RouteBookmark> iresourcerepositorycallback,
                                   TypedMarker<RouteBookmark> itypeencounter,
                                   EntityCallback<? extends EntityList<RouteBookmark>> elist) {
        super(okhttpclient, authticketpipelinetoken, resourceconverter, iresourcerepositorycallback, itypeencounter, elist);
    }

    @Override
    public final URL getCreateUrl() {
        return urlBuilder.buildCreateRouteBookmarkUrl();
    }

    @Override
    public final URL getDeleteUrl(Reference resourceref) {
        // Delete, fetch and patch identify one bookmark by reference; list takes a list reference
        // instead.
        return urlBuilder.buildDeleteRouteBookmarkUrl(resourceref);
    }

    @Override
    public final URL getFetchUrl(Reference resourceref) {
        return urlBuilder.buildFetchRouteBookmarkUrl(resourceref);
    }

    @Override
    public final URL getListUrl(EntityListRef entitylistref) {
        return urlBuilder.buildFetchRouteBookmarkListUrl(entitylistref);
    }

    @Override
    public final URL getPatchUrl(Reference resourceref) {
        // Patching is not offered for bookmarks; the exception is thrown as soon as the URL is
        // requested.
        throw new UnsupportedOperationException("Patch RouteBookmark is not supported.");
    }

    @Override
    public final URL getSaveUrl(Resource resource) {
        // The cast runs first, so a resource that is not a RouteBookmark fails with
        // ClassCastException before the unsupported-operation error.
        RouteBookmark routebookmark = (RouteBookmark) resource;
        throw new UnsupportedOperationException("Save RouteBookmark is not supported.");
    }
}
