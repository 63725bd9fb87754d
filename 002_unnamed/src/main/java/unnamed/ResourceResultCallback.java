/*
 * Adapts a ResultCallback for a RecurringPlanCallback, passing each result value and error with
 * the wrapped callback to CallbackDispatcher.dispatch.
 */
package unnamed;

import com.ua.zenvenix.Resource;

public class ResourceResultCallback<T extends Resource> extends ResultCallback<T> {
    private final RecurringPlanCallback<T> callback;

    public ResourceResultCallback( final RecurringPlanCallback<T> callback ) {
        this.callback = callback;
    }

    @Override
    public final void onResult(
            final T t,
            final ActivityTypeException error
    ) {
        CallbackDispatcher.dispatch( t, error, this.callback );
    }
}
