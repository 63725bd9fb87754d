/*
 * Sets five dependencies on an existing GpsStatusController by assigning its fields directly, as a
 * Dagger MembersInjector. create stores one Provider per dependency, and injectMembers asks each
 * Provider for a value, in a fixed order, and hands it to the matching static setter. The static
 * setters can also be called alone with a value already in hand, for code that builds the
 * controller some other way.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.common.PackageFeatures;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import javax.inject.Provider;

public final class GpsStatusController_MembersInjector implements MembersInjector<GpsStatusController> {
  private final Provider<Context> contextProvider;

  private final Provider<RecordEmitter> recordEmitterProvider;

  private final Provider<RecordManager> recordManagerProvider;

  private final Provider<PackageFeatures> packageFeaturesProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so create is the only way in. The Providers are kept but not called, so no dependency
   * is resolved until injectMembers runs.
   */
  private GpsStatusController_MembersInjector(
      Provider<Context> contextProvider,
      Provider<RecordEmitter> recordEmitterProvider,
      Provider<RecordManager> recordManagerProvider,
      Provider<PackageFeatures> packageFeaturesProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.recordEmitterProvider = recordEmitterProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.packageFeaturesProvider = packageFeaturesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<GpsStatusController> create(
      Provider<Context> contextProvider,
      Provider<RecordEmitter> recordEmitterProvider,
      Provider<RecordManager> recordManagerProvider,
      Provider<PackageFeatures> packageFeaturesProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GpsStatusController_MembersInjector(contextProvider, recordEmitterProvider, recordManagerProvider, packageFeaturesProvider, dispatcherProvider);
  }

  /**
   * Every call asks each provider for a value again. So injecting twice can assign different
   * objects, depending on how each Provider scopes its values.
   */
  @Override
  public void injectMembers(GpsStatusController instance) {
    // The fields are assigned in this order with no rollback. If a provider's get throws, the
    // fields set before it keep their new values and the rest keep whatever they held.
    injectContext(instance, contextProvider.get());
    injectRecordEmitter(instance, recordEmitterProvider.get());
    injectRecordManager(instance, recordManagerProvider.get());
    injectPackageFeatures(instance, packageFeaturesProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  /**
   * Writes the field directly, so the field on GpsStatusController must not be private. No null
   * check is made, so a null argument is stored as is, and the same holds for every setter below.
   */
  public static void injectContext(GpsStatusController instance, Context context) {
    instance.context = context;
  }

  public static void injectRecordEmitter(GpsStatusController instance,
      RecordEmitter recordEmitter) {
    instance.recordEmitter = recordEmitter;
  }

  public static void injectRecordManager(GpsStatusController instance,
      RecordManager recordManager) {
    instance.recordManager = recordManager;
  }

  public static void injectPackageFeatures(GpsStatusController instance,
      PackageFeatures packageFeatures) {
    instance.packageFeatures = packageFeatures;
  }

  public static void injectDispatcherProvider(GpsStatusController instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
