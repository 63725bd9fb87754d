/*
 * Service base that injects the concrete AtlasWorkoutImportIntentService through its generated
 * Hilt component before creation continues.
 */
package unnamed;

import com.velvadex.android.device.atlas.AtlasWorkoutImportIntentService;
import com.velvadex.android.device.atlas.AtlasWorkoutImportIntentService_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for the Atlas workout import service that injects it once when the service is created.
 */
public abstract class AtlasWorkoutImportBaseService extends InjectableService {
  /**
   * Guards inject, so repeated calls inject only once per instance.
   */
  private boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((AtlasWorkoutImportIntentService_GeneratedInjector) ((GeneratedComponentManagerHolder)
          UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectAtlasWorkoutImportIntentService((AtlasWorkoutImportIntentService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected members are set by the time the superclass
    // creation code runs.
    inject();
    super.onCreate();
  }
}
