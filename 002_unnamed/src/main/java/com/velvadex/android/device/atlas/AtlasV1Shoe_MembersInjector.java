/*
 * Fills the injectable inherited fields of an AtlasV1Shoe that already exists, using twenty
 * providers kept from construction. injectMembers sets the DeviceWrapper appContext and eventBus
 * first, then the AtlasShoe fields, with the same calls in the same order as
 * AtlasV1Shoe_Factory.get(). Both classes hold the same provider list, so a change to one needs
 * the same change in the other.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtlasV1Shoe_MembersInjector implements MembersInjector<AtlasV1Shoe> {
  /**
   * Feeds DeviceWrapper's appContext, while appContextProvider2 feeds the AtlasShoe one; the two
   * share a type and are told apart only by position.
   */
  private final Provider<BaseApplication> appContextProvider;

  /**
   * Feeds DeviceWrapper's eventBus, while eventBusProvider2 feeds the AtlasShoe one.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<BaseApplication> appContextProvider2;

  /**
   * This provider and each one after it supply exactly one AtlasShoe field, set by the
   * AtlasShoe_MembersInjector method of the matching name.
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
   * Stores the providers without calling them; values are fetched only inside injectMembers.
   * Because two BaseApplication and two EventBus parameters share types, swapping them compiles
   * but sends each value to the other base class field.
   */
  public AtlasV1Shoe_MembersInjector(Provider<BaseApplication> appContextProvider,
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

  /**
   * Returns the injector through the MembersInjector interface, passing the providers to the
   * constructor in the same order.
   */
  public static MembersInjector<AtlasV1Shoe> create(Provider<BaseApplication> appContextProvider,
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
    return new AtlasV1Shoe_MembersInjector(appContextProvider, eventBusProvider, appContextProvider2, analyticsProvider, userManagerProvider, eventBusProvider2, selectedGearManagerProvider, recordTimerProvider, atlasShoeManagerProvider, activityTypeManagerHelperProvider, gearManagerProvider, dataSourceManagerProvider, systemTimeProvider, workoutManagerProvider, premiumManagerProvider, externalActivityLaunchManagerProvider, pendingWorkoutManagerProvider, notificationManagerProvider, supportManagerProvider, dispatcherProvider);
  }

  /**
   * Each call asks every provider for a value once, so running it again on the same shoe
   * overwrites every field handled here with the providers' current values.
   */
  @Override
  public void injectMembers(AtlasV1Shoe instance) {
    // DeviceWrapper's fields come first, matching the order used by AtlasV1Shoe_Factory.get().
    DeviceWrapper_MembersInjector.injectAppContext(instance, appContextProvider.get());
    DeviceWrapper_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    // AtlasShoe's own appContext and eventBus come from the second pair of providers, not the pair
    // used just above.
    AtlasShoe_MembersInjector.injectAppContext(instance, appContextProvider2.get());
    AtlasShoe_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    AtlasShoe_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    AtlasShoe_MembersInjector.injectEventBus(instance, eventBusProvider2.get());
    // From here on, each step reads one provider and passes its value to the matching AtlasShoe
    // setter.
    AtlasShoe_MembersInjector.injectSelectedGearManager(instance, selectedGearManagerProvider.get());
    AtlasShoe_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    AtlasShoe_MembersInjector.injectAtlasShoeManager(instance, atlasShoeManagerProvider.get());
    AtlasShoe_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    AtlasShoe_MembersInjector.injectGearManager(instance, gearManagerProvider.get());
    AtlasShoe_MembersInjector.injectDataSourceManager(instance, dataSourceManagerProvider.get());
    AtlasShoe_MembersInjector.injectSystemTime(instance, systemTimeProvider.get());
    AtlasShoe_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
    AtlasShoe_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
    AtlasShoe_MembersInjector.injectExternalActivityLaunchManager(instance, externalActivityLaunchManagerProvider.get());
    AtlasShoe_MembersInjector.injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
    AtlasShoe_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    AtlasShoe_MembersInjector.injectSupportManager(instance, supportManagerProvider.get());
    // Last step; once it returns, all twenty fields handled by this injector hold values from
    // their providers.
    AtlasShoe_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
  }
}
