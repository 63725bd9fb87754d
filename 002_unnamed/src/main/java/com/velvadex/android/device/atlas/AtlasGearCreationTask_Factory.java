/*
 * Dagger factory that builds AtlasGearCreationTask instances. Each get() creates a new task
 * through its constructor with the DispatcherProvider, then injects the ten @Inject fields,
 * calling get() on each field's provider. create() only stores the eleven providers, so every
 * dependency is resolved when a task is built, not when the factory is made.
 */
package com.velvadex.android.device.atlas;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.premium.PremiumManager;

import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import com.ua.zenvenix.gear.GearManager;
import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * Implements Factory, so callers receive a newly injected task from each get().
 */
public final class AtlasGearCreationTask_Factory implements Factory<AtlasGearCreationTask> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<GearManager> gearManagerProvider;

  private final Provider<DataSourceManager> dataSourceManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<SelectedGearManager> selectedGearManagerProvider;

  private final Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider;

  /**
   * The constructor is private, so create() is the only way to obtain a factory.
   */
  private AtlasGearCreationTask_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<GearManager> gearManagerProvider,
      Provider<DataSourceManager> dataSourceManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userManagerProvider = userManagerProvider;
    this.gearManagerProvider = gearManagerProvider;
    this.dataSourceManagerProvider = dataSourceManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.appContextProvider = appContextProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.atlasShoeManagerProvider = atlasShoeManagerProvider;
  }

  @Override
  public AtlasGearCreationTask get() {
    // Only the DispatcherProvider goes through the constructor; the remaining dependencies are
    // assigned after construction. Their injection order does not matter, because the constructor
    // reads none of these fields.
    AtlasGearCreationTask instance = newInstance(dispatcherProvider.get());
    AtlasGearCreationTask_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    AtlasGearCreationTask_MembersInjector.injectGearManager(instance, gearManagerProvider.get());
    AtlasGearCreationTask_MembersInjector.injectDataSourceManager(instance, dataSourceManagerProvider.get());
    AtlasGearCreationTask_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    AtlasGearCreationTask_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
    AtlasGearCreationTask_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AtlasGearCreationTask_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    AtlasGearCreationTask_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    AtlasGearCreationTask_MembersInjector.injectSelectedGearManager(instance, selectedGearManagerProvider.get());
    AtlasGearCreationTask_MembersInjector.injectAtlasShoeManager(instance, atlasShoeManagerProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor.
   */
  public static AtlasGearCreationTask_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<GearManager> gearManagerProvider,
      Provider<DataSourceManager> dataSourceManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider) {
    return new AtlasGearCreationTask_Factory(dispatcherProvider, userManagerProvider, gearManagerProvider, dataSourceManagerProvider, analyticsProvider, premiumManagerProvider, appContextProvider, deviceManagerWrapperProvider, activityTypeManagerHelperProvider, selectedGearManagerProvider, atlasShoeManagerProvider);
  }

  public static AtlasGearCreationTask newInstance(DispatcherProvider dispatcherProvider) {
    return new AtlasGearCreationTask(dispatcherProvider);
  }
}
