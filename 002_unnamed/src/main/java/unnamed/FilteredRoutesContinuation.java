/*
 * Holds the saved state of a suspended getFilteredRoutes call on RoutesRepositoryImpl between
 * suspension and resumption: the filter, the flag, the result and the label.
 */
package unnamed;

import com.pelritor.routes.data.RoutesRepositoryImpl;

public final class FilteredRoutesContinuation extends ContinuationImpl {
    public Filter2 filter;
    public boolean flag;
    public Object result;
    public int label;
    public final RoutesRepositoryImpl repository;

    public FilteredRoutesContinuation(RoutesRepositoryImpl routesRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = routesRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin coroutine convention that marks a resumed call,
        // before re-entering getFilteredRoutes with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getFilteredRoutes(null, null, false, null, this);
    }
}
