/*
 * Adapts a SaveCallback2 to BaseResourceCallback. Each result, with its resource and any
 * exception, is passed to ResourceUtils.dispatch along with the wrapped callback.
 */
package unnamed;

import com.ua.zenvenix.Resource;

public class ResourceCallbackAdapter<T extends Resource> extends BaseResourceCallback<T> {
    private final SaveCallback2<T> callback;

    public ResourceCallbackAdapter(SaveCallback2<T> saveCallback2) {
        this.callback = saveCallback2;
    }

    @Override
    public final void onResult(Object resource, ActivityTypeException activityTypeException) {
        ResourceUtils.dispatch((Resource) resource, activityTypeException, this.callback);
    }
}
