/*
 * Keeps one shared RoutePreviewCache_Factory, created at class initialization, for static access.
 */
package unnamed;

import com.pelritor.routes.presentation.util.RoutePreviewCache_Factory;

public abstract class RoutePreviewCacheHolder {
    public static final RoutePreviewCache_Factory routePreviewCacheFactory = new RoutePreviewCache_Factory();
}
