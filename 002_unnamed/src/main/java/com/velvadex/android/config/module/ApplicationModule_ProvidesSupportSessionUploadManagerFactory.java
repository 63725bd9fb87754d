/*
 * Creates the SupportSessionUploadManager from the RetrofitClient and a ServerApiUrlBuilder, the
 * same pair of inputs the PremiumStatusManager provider takes. A null manager from the module is
 * rejected with a NullPointerException before it is returned.
 */
package com.velvadex.android.config.module;

import dagger.internal.Factory;
import unnamed.RetrofitClient;
import unnamed.ServerApiUrlBuilder;
import dagger.internal.Preconditions;
import unnamed.SupportSessionUploadManager;

public abstract class ApplicationModule_ProvidesSupportSessionUploadManagerFactory implements Factory {
  public static SupportSessionUploadManager providesSupportSessionUploadManager(ApplicationModule module,
      RetrofitClient retrofitClient, ServerApiUrlBuilder urlBuilder) {
    SupportSessionUploadManager uploadManager = module.providesSupportSessionUploadManager(retrofitClient,
        urlBuilder);
    Preconditions.checkNotNull(uploadManager);
    return uploadManager;
  }
}
