/*
 * Injects the notification action service's fields through Hilt's generated component when the
 * service is created. this is cast to NotificationActionIntentService, so only that subclass can
 * extend this base.
 */
package unnamed;

import com.velvadex.android.notification.NotificationActionIntentService;
import com.velvadex.android.notification.NotificationActionIntentService_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the notification action service that injects it once when the service is created.
 */
public abstract class WorkIntentService extends InjectableService {
  private boolean injected = false;

  @Override
  public void inject() {
    // The flag makes every call after the first do nothing, so fields are injected once.
    if (!injected) {
      injected = true;
      ((NotificationActionIntentService_GeneratedInjector) ((GeneratedComponentManagerHolder)
          UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectNotificationActionIntentService((NotificationActionIntentService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are set for anything the base does
    // there.
    inject();
    super.onCreate();
  }
}
