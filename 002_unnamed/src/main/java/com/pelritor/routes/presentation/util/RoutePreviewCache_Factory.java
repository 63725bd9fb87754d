/*
 * Creates RoutePreviewCache objects, which take no dependencies; get and newInstance both run the
 * no-argument constructor.
 */
package com.pelritor.routes.presentation.util;

import dagger.internal.Factory;
import unnamed.RoutePreviewCacheHolder;

public final class RoutePreviewCache_Factory implements Factory<RoutePreviewCache> {
	@Override
	public RoutePreviewCache get() {
		return newInstance();
	}

	public static RoutePreviewCache_Factory create() {
		// Returns the factory held in RoutePreviewCacheHolder.routePreviewCacheFactory instead of
		// allocating a new one.
		return RoutePreviewCacheHolder.routePreviewCacheFactory;
	}

	public static RoutePreviewCache newInstance() {
		return new RoutePreviewCache();
	}
}
