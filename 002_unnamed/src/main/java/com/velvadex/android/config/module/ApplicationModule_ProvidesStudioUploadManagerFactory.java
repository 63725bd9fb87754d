/*
 * Creates the StudioUploadManager from the RetrofitClient and a CustomUrlBuilder. The support
 * session upload provider takes a ServerApiUrlBuilder instead. A null result from the module
 * throws a NullPointerException.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.common.CustomUrlBuilder;

import dagger.internal.Factory;
import unnamed.RetrofitClient;
import dagger.internal.Preconditions;
import unnamed.StudioUploadManager;

public abstract class ApplicationModule_ProvidesStudioUploadManagerFactory implements Factory {
  public static StudioUploadManager providesStudioUploadManager(ApplicationModule module,
      RetrofitClient retrofitClient, CustomUrlBuilder builder) {
    StudioUploadManager uploadManager = module.providesStudioUploadManager(retrofitClient, builder);
    Preconditions.checkNotNull(uploadManager);
    return uploadManager;
  }
}
