package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.common.PackageFeatures;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;

import unnamed.DispatcherProvider;
import unnamed.ao9;
import unnamed.z44;

/**
 * Factory for GpsStatusController. It constructs it with no arguments, then injects five fields.
 */
public final class GpsStatusController_Factory implements z44 {
  private final ao9 contextProvider;

  private final ao9 recordEmitterProvider;

  private final ao9 recordManagerProvider;

  private final ao9 packageFeaturesProvider;

  /**
   * This provider supplies the DispatcherProvider, a dependency whose own name also ends in
   * Provider. It is not a provider of a provider.
   */
  private final ao9 dispatcherProvider;

  private GpsStatusController_Factory(
      ao9 contextProvider,
      ao9 recordEmitterProvider,
      ao9 recordManagerProvider,
      ao9 packageFeaturesProvider,
      ao9 dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.recordEmitterProvider = recordEmitterProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.packageFeaturesProvider = packageFeaturesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GpsStatusController get() {
    // Every field is null until the inject calls below have run.
    GpsStatusController instance = newInstance();
    // The providers are resolved once per get(), in declaration order.
    GpsStatusController_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    GpsStatusController_MembersInjector.injectRecordEmitter(instance, (RecordEmitter) recordEmitterProvider.get());
    GpsStatusController_MembersInjector.injectRecordManager(instance, (RecordManager) recordManagerProvider.get());
    GpsStatusController_MembersInjector.injectPackageFeatures(instance, (PackageFeatures) packageFeaturesProvider.get());
    // The dispatcher source is injected last. Any code that runs before get() returns cannot use
    // it.
    GpsStatusController_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    return instance;
  }

  /**
   * The parameter order must match the constructor. Swapping two providers causes a
   * ClassCastException in get().
   */
  public static GpsStatusController_Factory create(
      ao9 contextProvider,
      ao9 recordEmitterProvider,
      ao9 recordManagerProvider,
      ao9 packageFeaturesProvider,
      ao9 dispatcherProvider) {
    return new GpsStatusController_Factory(contextProvider, recordEmitterProvider, recordManagerProvider, packageFeaturesProvider, dispatcherProvider);
  }

  /**
   * Returns an instance with no fields injected. The caller is responsible for injecting it.
   */
  public static GpsStatusController newInstance() {
    return new GpsStatusController();
  }
}
