package unnamed;

import com.pelritor.mapping.data.mapper.RouteMapPathMapper_Factory;

/**
 * Holds one shared RouteMapPathMapper_Factory, created when the class initializes.
 */
public abstract class RouteMapPathMapperHolder {

    public static final RouteMapPathMapper_Factory routeMapPathMapperFactory =
            new RouteMapPathMapper_Factory();

}
