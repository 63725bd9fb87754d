/*
 * Obtains the PremiumStatusManager from the module's provider method, passing the RetrofitClient
 * and ServerApiUrlBuilder in the order received, and rejects a null result with a
 * NullPointerException before returning it.
 */
package com.velvadex.android.config.module;

import dagger.internal.Factory;
import unnamed.PremiumStatusManager;
import unnamed.RetrofitClient;
import unnamed.ServerApiUrlBuilder;
import dagger.internal.Preconditions;

/** Creates {@link PremiumStatusManager} */
public abstract class ApplicationModule_ProvidesPremiumStatusManagerFactory implements Factory {
  public static PremiumStatusManager providesPremiumStatusManager(ApplicationModule module,
      RetrofitClient retrofitClient, ServerApiUrlBuilder urlBuilder) {
    PremiumStatusManager premiumStatusManager = module.providesPremiumStatusManager(retrofitClient, urlBuilder);
    Preconditions.checkNotNull(premiumStatusManager);
    return premiumStatusManager;
  }
}
