/*
 * Builds an AtlasV1Shoe for Dagger. get() creates the object with its no-argument constructor,
 * then fills its inherited fields through DeviceWrapper_MembersInjector and
 * AtlasShoe_MembersInjector, using twenty providers held from construction. DeviceWrapper fields
 * are set first, then the AtlasShoe fields, in a fixed order. The injection steps match
 * AtlasV1Shoe_MembersInjector.injectMembers call for call, so a field added to one list needs the
 * same change in the other.
 */
package com.velvadex.android.device.atlas;

import com.velvadex.android.activity.core.ExternalActivityLaunchManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.device.data.DeviceWrapper_MembersInjector;
import com.velvadex.android.device.managers.DeviceSyncNotificationManager;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.time.NtpSystemTime;
import unnamed.DispatcherProvider;
import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtlasV1Shoe_Factory implements Factory<AtlasV1Shoe> {
  /**
   * Feeds DeviceWrapper's appContext, while appContextProvider2 feeds the AtlasShoe one; both have
   * the same type, so only their position in the constructor tells them apart.
   */
  private final Provider<BaseApplication> appContextProvider;

  /**
   * Feeds DeviceWrapper's eventBus, while eventBusProvider2 feeds the AtlasShoe one; as with
   * appContext, only the parameter position separates the two.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<BaseApplication> appContextProvider2;

  /**
   * This provider and each one after it feed exactly one AtlasShoe field through the
   * AtlasShoe_MembersInjector method of the matching name, in the order get() calls them.
   */
  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<EventBus> eventBusProvider2;

  private final Provider<SelectedGearManager> selectedGearManagerProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  /**
   * Typed to the concrete AtlasShoeManagerImpl, which is what injectAtlasShoeManager receives.
   */
  private final Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<GearManager> gearManagerProvider;

  private final Provider<DataSourceManager> dataSourceManagerProvider;

  /**
   * Named systemTimeProvider but typed to NtpSystemTime; its value goes to injectSystemTime.
   */
  private final Provider<NtpSystemTime> systemTimeProvider;

  private final Provider<WorkoutManager> workoutManagerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<ExternalActivityLaunchManager> externalActivityLaunchManagerProvider;

  private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider<DeviceSyncNotificationManager> notificationManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get().
   * The two BaseApplication and two EventBus parameters share types, so swapping them still
   * compiles but changes which base class field receives which value.
   */
  public AtlasV1Shoe_Factory(Provider<BaseApplication> appContextProvider,
      Provider<EventBus> eventBusProvider, Provider<BaseApplication> appContextProvider2,
      Provider<AnalyticsManager> analyticsProvider, Provider<UserManager> userManagerProvider,
      Provider<EventBus> eventBusProvider2,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<GearManager> gearManagerProvider,
      Provider<DataSourceManager> dataSourceManagerProvider,
      Provider<NtpSystemTime> systemTimeProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<ExternalActivityLaunchManager> externalActivityLaunchManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<DeviceSyncNotificationManager> notificationManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.eventBusProvider = eventBusProvider;
    this.appContextProvider2 = appContextProvider2;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.eventBusProvider2 = eventBusProvider2;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.atlasShoeManagerProvider = atlasShoeManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.gearManagerProvider = gearManagerProvider;
    this.dataSourceManagerProvider = dataSourceManagerProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.externalActivityLaunchManagerProvider = externalActivityLaunchManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AtlasV1Shoe get() {
    // newInstance only runs the constructor, so none of the fields set below are injected yet
    // while the constructor runs.
    AtlasV1Shoe instance = newInstance();
    // DeviceWrapper's two fields are injected before any AtlasShoe field.
    DeviceWrapper_MembersInjector.injectAppContext(instance, appContextProvider.get());
    DeviceWrapper_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    // AtlasShoe receives its own appContext and eventBus from the second pair of providers,
    // separate from the DeviceWrapper pair above.
    AtlasShoe_MembersInjector.injectAppContext(instance, appContextProvider2.get());
    AtlasShoe_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    AtlasShoe_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    AtlasShoe_MembersInjector.injectEventBus(instance, eventBusProvider2.get());
    AtlasShoe_MembersInjector.injectSelectedGearManager(instance, selectedGearManagerProvider.get());
    AtlasShoe_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    AtlasShoe_MembersInjector.injectAtlasShoeManager(instance, atlasShoeManagerProvider.get());
    AtlasShoe_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    AtlasShoe_MembersInjector.injectGearManager(instance, gearManagerProvider.get());
    // The remaining steps each take one value from their provider and hand it to the matching
    // AtlasShoe setter, one provider call per field.
    AtlasShoe_MembersInjector.injectDataSourceManager(instance, dataSourceManagerProvider.get());
    AtlasShoe_MembersInjector.injectSystemTime(instance, systemTimeProvider.get());
    AtlasShoe_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
    AtlasShoe_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
    AtlasShoe_MembersInjector.injectExternalActivityLaunchManager(instance, externalActivityLaunchManagerProvider.get());
    AtlasShoe_MembersInjector.injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
    AtlasShoe_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    AtlasShoe_MembersInjector.injectSupportManager(instance, supportManagerProvider.get());
    AtlasShoe_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    // Each get() calls every provider once and returns a new instance, so two calls yield two
    // distinct shoes.
    return instance;
  }

  /**
   * Passes the twenty providers straight to the constructor in the same order; the argument order
   * must match the constructor's because several parameters share a type.
   */
  public static AtlasV1Shoe_Factory create(Provider<BaseApplication> appContextProvider,
      Provider<EventBus> eventBusProvider, Provider<BaseApplication> appContextProvider2,
      Provider<AnalyticsManager> analyticsProvider, Provider<UserManager> userManagerProvider,
      Provider<EventBus> eventBusProvider2,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<GearManager> gearManagerProvider,
      Provider<DataSourceManager> dataSourceManagerProvider,
      Provider<NtpSystemTime> systemTimeProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<ExternalActivityLaunchManager> externalActivityLaunchManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<DeviceSyncNotificationManager> notificationManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AtlasV1Shoe_Factory(appContextProvider, eventBusProvider, appContextProvider2, analyticsProvider, userManagerProvider, eventBusProvider2, selectedGearManagerProvider, recordTimerProvider, atlasShoeManagerProvider, activityTypeManagerHelperProvider, gearManagerProvider, dataSourceManagerProvider, systemTimeProvider, workoutManagerProvider, premiumManagerProvider, externalActivityLaunchManagerProvider, pendingWorkoutManagerProvider, notificationManagerProvider, supportManagerProvider, dispatcherProvider);
  }

  /**
   * Returns an object with no fields injected. A caller that uses it directly must run
   * AtlasV1Shoe_MembersInjector, or the same steps as get(), before the shoe is used.
   */
  public static AtlasV1Shoe newInstance() {
    return new AtlasV1Shoe();
  }
}
