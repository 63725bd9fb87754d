/*
 * Creates the UacfVariantSdk from a UacfSdkConfig through the module, so it depends on a config
 * object like the one the config provider builds. A null result is rejected with a
 * NullPointerException.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.UacfSdkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import unnamed.UacfVariantSdk;

public abstract class ApplicationModule_ProvidesVariantSdkFactory implements Factory {
  public static UacfVariantSdk providesVariantSdk(ApplicationModule module, UacfSdkConfig config) {
    UacfVariantSdk variantSdk = module.providesVariantSdk(config);
    Preconditions.checkNotNull(variantSdk);
    return variantSdk;
  }
}
