/*
 * Returns the GaitCoachingTestApi that ApplicationModule.providesGaitCoachingTestManager builds
 * from a RetrofitClient and a CustomUrlBuilder, after checking it is not null.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.common.CustomUrlBuilder;

import dagger.internal.Factory;
import unnamed.GaitCoachingTestApi;
import unnamed.RetrofitClient;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesGaitCoachingTestManagerFactory implements Factory<GaitCoachingTestApi> {
  public static GaitCoachingTestApi providesGaitCoachingTestManager(ApplicationModule instance,
      RetrofitClient retrofitClient, CustomUrlBuilder urlBuilder) {
    GaitCoachingTestApi provided = instance.providesGaitCoachingTestManager(retrofitClient, urlBuilder);
    // Throws NullPointerException if the module yields null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
