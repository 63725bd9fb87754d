/*
 * Gets FirebaseAnalytics from ApplicationModule for the given Android Context and refuses a null
 * result.
 */
package com.velvadex.android.config.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  public static FirebaseAnalytics providesFirebaseAnalytics(ApplicationModule instance,
      Context context) {
    FirebaseAnalytics provided = instance.providesFirebaseAnalytics(context);
    // A NullPointerException here means the module returned null for the given Context.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
