/*
 * Closeable optional module that also observes a lifecycle. Once it is registered as an observer,
 * the annotation makes close run when the owner reaches ON_DESTROY, so holders need not close it
 * by hand.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

public interface LifecycleAwareModule extends Closeable, LifecycleObserver, OptionalModuleApi {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override // java.io.Closeable
    void close();
}
