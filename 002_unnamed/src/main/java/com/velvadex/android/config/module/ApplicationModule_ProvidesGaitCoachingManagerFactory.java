/*
 * Creates a GaitCoachingManager from a RetrofitClient and a CustomUrlBuilder through
 * ApplicationModule, and rejects a null result.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.common.CustomUrlBuilder;

import dagger.internal.Factory;
import unnamed.GaitCoachingManager;
import unnamed.RetrofitClient;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesGaitCoachingManagerFactory implements Factory<GaitCoachingManager> {
  public static GaitCoachingManager providesGaitCoachingManager(ApplicationModule instance,
      RetrofitClient retrofitClient, CustomUrlBuilder urlBuilder) {
    GaitCoachingManager provided = instance.providesGaitCoachingManager(retrofitClient, urlBuilder);
    // NullPointerException is thrown if the module returns null. Otherwise the module's object is
    // returned as is.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
