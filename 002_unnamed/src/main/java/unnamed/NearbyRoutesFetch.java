/*
 * Coroutine body that fetches a route list through the repository's route manager. When no list
 * ref is given, it builds a search for the current user near the stored location within the given
 * radius, newest first. create copies the captured fields into a new instance for each
 * continuation, and invoke creates one and runs it right away. The body has no suspension point
 * and returns the fetch result directly.
 */
package unnamed;

import android.os.Parcelable;

import com.pelritor.routes.data.RoutesRepositoryImpl;
import com.ua.zenvenix.route.RouteListRef;
import com.ua.zenvenix.route.RouteManagerImpl;
import com.ua.zenvenix.user.UserManagerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NearbyRoutesFetch extends SuspendLambda implements Function2 {
    public final RouteListRef listRef;
    public final LocationHolder locationFilter;
    public final double radius;
    public final RoutesRepositoryImpl repository;

    public NearbyRoutesFetch(RouteListRef routeListRef, LocationHolder locationHolder, double d, RoutesRepositoryImpl routesRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.listRef = routeListRef;
        this.locationFilter = locationHolder;
        this.radius = d;
        this.repository = routesRepositoryImpl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NearbyRoutesFetch(this.listRef, this.locationFilter, this.radius, this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NearbyRoutesFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value holds a failure, it is rethrown here before any work starts.
        ResultChecks.throwOnFailure(result);
        RouteListRef routeListRef = this.listRef;
        // A non-null listRef is used as given, and no search is built.
        if (routeListRef == null) {
            Parcelable.Creator<RouteListRef> creator = RouteListRef.CREATOR;
            RouteListRef.RouteSearchBuilder builder = new RouteListRef.RouteSearchBuilder();
            builder.setLocation(this.locationFilter.location);
            builder.setRadius(this.radius);
            // Sorting by creation date descending puts the newest routes first.
            builder.setParam("order_by", RouteListRef.RouteListSortOrder.DATE_CREATED_DESC.getValue());
            builder.setUser(((UserManagerImpl) this.repository.userManager).getCurrentUser());
            // The ref is built only if the builder holds a user or location parameter. With
            // neither, Checks.fail is called and the body returns null, so no fetch takes place.
            if (builder.getParam("user") != null || builder.getParam("close_to_location") != null) {
                routeListRef = new RouteListRef(builder, 0);
            } else {
                Checks.fail("Must specify either user or location.");
                return null;
            }
        }
        RouteManagerImpl routeManager = (RouteManagerImpl) this.repository.routeManager;
        return routeManager.fetchRouteList(routeListRef);
    }
}
