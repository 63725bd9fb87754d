/*
 * Dagger factory for GpsStatusController. get() calls the no-argument constructor, then sets
 * context, record emitter, record manager, package features and dispatcher provider through
 * GpsStatusController_MembersInjector's static setters. Each get() returns a new controller and
 * asks each of the five raw Provider fields once, casting the result to its field type.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.common.PackageFeatures;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.DispatcherProvider;

public final class GpsStatusController_Factory implements Factory<GpsStatusController> {
  private final Provider contextProvider;

  private final Provider recordEmitterProvider;

  private final Provider recordManagerProvider;

  private final Provider packageFeaturesProvider;

  /**
   * Despite its name this is a javax.inject Provider. Its get() result is cast to
   * DispatcherProvider when it is injected.
   */
  private final Provider dispatcherProvider;

  private GpsStatusController_Factory(
      Provider contextProvider,
      Provider recordEmitterProvider,
      Provider recordManagerProvider,
      Provider packageFeaturesProvider,
      Provider dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.recordEmitterProvider = recordEmitterProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.packageFeaturesProvider = packageFeaturesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GpsStatusController get() {
    // The fields stay unset until the five calls below finish. A failing cast throws out of get(),
    // so no partly injected controller is returned.
    GpsStatusController instance = newInstance();
    GpsStatusController_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    GpsStatusController_MembersInjector.injectRecordEmitter(instance, (RecordEmitter) recordEmitterProvider.get());
    GpsStatusController_MembersInjector.injectRecordManager(instance, (RecordManager) recordManagerProvider.get());
    GpsStatusController_MembersInjector.injectPackageFeatures(instance, (PackageFeatures) packageFeaturesProvider.get());
    GpsStatusController_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    return instance;
  }

  /**
   * Providers bind by position to the constructor parameters, and the raw types let a wrong order
   * compile.
   */
  public static GpsStatusController_Factory create(
      Provider contextProvider,
      Provider recordEmitterProvider,
      Provider recordManagerProvider,
      Provider packageFeaturesProvider,
      Provider dispatcherProvider) {
    return new GpsStatusController_Factory(contextProvider, recordEmitterProvider, recordManagerProvider, packageFeaturesProvider, dispatcherProvider);
  }

  /**
   * Returns a controller with none of its five injected fields set.
   */
  public static GpsStatusController newInstance() {
    return new GpsStatusController();
  }
}
