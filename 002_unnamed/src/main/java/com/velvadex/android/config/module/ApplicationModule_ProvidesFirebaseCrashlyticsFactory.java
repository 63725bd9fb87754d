/*
 * Exposes ApplicationModule's no-argument FirebaseCrashlytics provider as a static factory method
 * that checks for null.
 */
package com.velvadex.android.config.module;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  public static FirebaseCrashlytics providesFirebaseCrashlytics(ApplicationModule instance) {
    FirebaseCrashlytics provided = instance.providesFirebaseCrashlytics();
    // A null instance from the module stops here with NullPointerException.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
