package unnamed;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of the Hilt-injected job intent services: holds the service's component, which the
 * subclass's inject() casts to the service's generated injector.
 */
public abstract class InjectableService extends JobIntentService implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  private volatile ServiceComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public abstract void inject();
}
