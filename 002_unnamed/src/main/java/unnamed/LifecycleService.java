/*
 * Service base that turns Android service callbacks into lifecycle events on its dispatcher,
 * sending each event before the matching super call. Subclasses must call super so that events
 * keep flowing.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Base abstract class for services, that already implement {@link LifecycleOwner} interface.
 *
 * Always call super when override methods explicitly.
 */
public abstract class LifecycleService extends Service implements LifecycleOwner {

    public final LifecycleDispatcher dispatcher;

    public LifecycleService() {
        // The no-argument Handler binds to the Looper of the thread that constructs the service.
        LifecycleDispatcher lifecycleDispatcher = new LifecycleDispatcher();
        lifecycleDispatcher.registry = new LifecycleRegistry(this, true);
        lifecycleDispatcher.handler = new Handler();
        dispatcher = lifecycleDispatcher;
    }

    @Override
    public void onCreate() {
        dispatcher.dispatch(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding counts as a start. Returning null offers bound clients no interface.
        dispatcher.dispatch(LifecycleEvent.ON_START);
        return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onStart(Intent intent, int startId) {
        dispatcher.dispatch(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        // ON_STOP is sent before ON_DESTROY, so observers see the stop before teardown.
        dispatcher.dispatch(LifecycleEvent.ON_STOP);
        dispatcher.dispatch(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final Lifecycle getLifecycle() {
        return (LifecycleRegistry) dispatcher.registry;
    }
}
