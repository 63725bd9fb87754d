package com.velvadex.android.config.module;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unnamed.Factory;
import unnamed.SharedUtils;

/**
 * Gets FirebaseCrashlytics from the module; it takes no inputs and never returns null.
 */
public abstract class ApplicationModule_ProvidesFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  public static FirebaseCrashlytics providesFirebaseCrashlytics(ApplicationModule instance) {
    FirebaseCrashlytics provided = instance.providesFirebaseCrashlytics();
    // A null result fails here, where it was created.
    SharedUtils.checkNotNull(provided);
    return provided;
  }
}
