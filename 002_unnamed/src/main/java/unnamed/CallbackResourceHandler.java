/*
 * Passes each resource response and its exception straight to a TosFetchCallback. The cast to T is
 * unchecked, so a resource of the wrong type is not caught here.
 */
package unnamed;

import com.ua.zenvenix.Resource;

public class CallbackResourceHandler<T extends Resource> extends ResourceResponseHandler<T> {
    private final TosFetchCallback<T> callback;

    public CallbackResourceHandler(TosFetchCallback<T> tosFetchCallback) {
        this.callback = tosFetchCallback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(Object resource, ActivityTypeException activityTypeException) {
        this.callback.onFetched((T) resource, activityTypeException);
    }
}
