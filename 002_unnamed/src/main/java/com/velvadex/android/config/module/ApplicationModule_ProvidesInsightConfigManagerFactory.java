/*
 * Creates an InsightConfigManager from a RetrofitClient and a CustomUrlBuilder through
 * ApplicationModule, the same pair of inputs the gait coaching factories use.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.common.CustomUrlBuilder;

import dagger.internal.Factory;
import unnamed.InsightConfigManager;
import unnamed.RetrofitClient;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesInsightConfigManagerFactory implements Factory<InsightConfigManager> {
  public static InsightConfigManager providesInsightConfigManager(ApplicationModule instance,
      RetrofitClient retrofitClient, CustomUrlBuilder urlBuilder) {
    InsightConfigManager provided = instance.providesInsightConfigManager(retrofitClient, urlBuilder);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
