/*
 * Fills the injectable fields of a NewRecordSaveFragment from twenty-eight providers supplied once
 * at construction. injectMembers resolves them in a fixed order. It first sets the base fragment
 * fields through BaseFragment_MembersInjector, then the record-save base fields through
 * RecordSaveBaseFragment_MembersInjector, and last the remaining fields through the static setters
 * below. Each static setter assigns exactly one field and is public, so it can also be called
 * without injectMembers. The privacy dialog is the one dependency passed on as its provider rather
 * than as a resolved instance.
 */
package com.velvadex.android.record.finish.fragment;

import com.velvadex.android.activity.challenge.challengelist.YouVsYearChallengeManager;
import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.AppStoreHelper;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.ScreenOnManager;
import com.velvadex.android.gymworkouts.GymWorkoutManager;
import com.velvadex.android.map.plugin.google.GoogleMapBlurPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapRoutePlugin;
import com.velvadex.android.record.finish.PhotoComposerStatHelper;
import com.velvadex.android.record.finish.PostSaveContentManager;
import com.velvadex.android.record.popups.content.PostWorkoutContentManager;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.ui.controller.EditPhotoController;
import com.velvadex.core.di.viewmodel.ViewModelFactory;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds nothing but final provider references, so one injector can serve any number of fragments,
 * and every injectMembers call asks each provider again.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewRecordSaveFragment_MembersInjector implements MembersInjector<NewRecordSaveFragment> {
  // Each field holds a provider, not a value. Nothing is resolved until injectMembers runs, so
  // creating this injector builds none of the dependencies.
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<ImageCache> imageCacheProvider;

  // Yields PhotoComposerStatHelper instances, which injectMembers hands to
  // RecordSaveBaseFragment_MembersInjector.injectEditPhotoControllerStatHelper.
  private final Provider<PhotoComposerStatHelper> editPhotoControllerStatHelperProvider;

  private final Provider<EditPhotoController> editPhotoControllerProvider;

  private final Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider;

  private final Provider<GoogleMapRoutePlugin> googleMapRoutePluginProvider;

  private final Provider<GoogleMapBlurPlugin> googleMapBlurPluginProvider;

  private final Provider<RecordStatsStorage> recordStatsStorageProvider;

  private final Provider<WorkoutNameFormat> workoutNameFormatProvider;

  // Unlike the other providers, this one is never resolved in injectMembers; the provider object
  // itself is stored on the fragment.
  private final Provider<PrivacyDialog> privacyDialogProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ScreenOnManager> screenOnManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<YouVsYearChallengeManager> youVsYearChallengeManagerProvider;

  private final Provider<AppStoreHelper> appStoreHelperProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  private final Provider<GymWorkoutManager> gymWorkoutManagerProvider;

  private final Provider<PostSaveContentManager> postSaveContentManagerProvider;

  private final Provider<RecordEmitter> recordEmitterProvider;

  private final Provider<PendingWorkoutDataEmitter> pendingWorkoutDataEmitterProvider;

  // Only stores the references and calls no provider, so no dependency is created or checked at
  // this point.
  public NewRecordSaveFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<PhotoComposerStatHelper> editPhotoControllerStatHelperProvider,
      Provider<EditPhotoController> editPhotoControllerProvider,
      Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider,
      Provider<GoogleMapRoutePlugin> googleMapRoutePluginProvider,
      Provider<GoogleMapBlurPlugin> googleMapBlurPluginProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<PrivacyDialog> privacyDialogProvider, Provider<UserManager> userManagerProvider,
      Provider<ScreenOnManager> screenOnManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<YouVsYearChallengeManager> youVsYearChallengeManagerProvider,
      Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider<PostSaveContentManager> postSaveContentManagerProvider,
      Provider<RecordEmitter> recordEmitterProvider,
      Provider<PendingWorkoutDataEmitter> pendingWorkoutDataEmitterProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.editPhotoControllerStatHelperProvider = editPhotoControllerStatHelperProvider;
    this.editPhotoControllerProvider = editPhotoControllerProvider;
    this.postWorkoutContentManagerProvider = postWorkoutContentManagerProvider;
    this.googleMapRoutePluginProvider = googleMapRoutePluginProvider;
    this.googleMapBlurPluginProvider = googleMapBlurPluginProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.privacyDialogProvider = privacyDialogProvider;
    this.userManagerProvider = userManagerProvider;
    this.screenOnManagerProvider = screenOnManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.youVsYearChallengeManagerProvider = youVsYearChallengeManagerProvider;
    this.appStoreHelperProvider = appStoreHelperProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.gymWorkoutManagerProvider = gymWorkoutManagerProvider;
    this.postSaveContentManagerProvider = postSaveContentManagerProvider;
    this.recordEmitterProvider = recordEmitterProvider;
    this.pendingWorkoutDataEmitterProvider = pendingWorkoutDataEmitterProvider;
  }

  // Returns the injector typed only as MembersInjector, so callers depend on the interface. It
  // forwards the twenty-eight providers to the constructor in the same order.
  public static MembersInjector<NewRecordSaveFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<PhotoComposerStatHelper> editPhotoControllerStatHelperProvider,
      Provider<EditPhotoController> editPhotoControllerProvider,
      Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider,
      Provider<GoogleMapRoutePlugin> googleMapRoutePluginProvider,
      Provider<GoogleMapBlurPlugin> googleMapBlurPluginProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<PrivacyDialog> privacyDialogProvider, Provider<UserManager> userManagerProvider,
      Provider<ScreenOnManager> screenOnManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<YouVsYearChallengeManager> youVsYearChallengeManagerProvider,
      Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider<PostSaveContentManager> postSaveContentManagerProvider,
      Provider<RecordEmitter> recordEmitterProvider,
      Provider<PendingWorkoutDataEmitter> pendingWorkoutDataEmitterProvider) {
    return new NewRecordSaveFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, bellIconManagerProvider, viewModelFactoryProvider, activityTypeManagerHelperProvider, imageCacheProvider, editPhotoControllerStatHelperProvider, editPhotoControllerProvider, postWorkoutContentManagerProvider, googleMapRoutePluginProvider, googleMapBlurPluginProvider, recordStatsStorageProvider, workoutNameFormatProvider, privacyDialogProvider, userManagerProvider, screenOnManagerProvider, rolloutManagerProvider, youVsYearChallengeManagerProvider, appStoreHelperProvider, supportManagerProvider, recordSettingsStorageProvider, gymWorkoutManagerProvider, postSaveContentManagerProvider, recordEmitterProvider, pendingWorkoutDataEmitterProvider);
  }

  // Each get() runs at its own line, in the order shown. If a provider throws, the exception
  // leaves injectMembers with every field before it already set and every field after it still
  // unset. Whether two fragments receive the same instance depends on how each provider was bound,
  // not on this code.
  @Override
  public void injectMembers(NewRecordSaveFragment instance) {
    // Inherited base-fragment fields are written by that class's own injector, so their assignment
    // logic stays defined in one place.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // Second layer: fields of the record-save base, again delegated to that base's injector after
    // the base-fragment fields are set.
    RecordSaveBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    RecordSaveBaseFragment_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    RecordSaveBaseFragment_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    RecordSaveBaseFragment_MembersInjector.injectEditPhotoControllerStatHelper(instance, editPhotoControllerStatHelperProvider.get());
    RecordSaveBaseFragment_MembersInjector.injectEditPhotoController(instance, editPhotoControllerProvider.get());
    // From here on, the assignments are the ones defined by the static setters in this class.
    injectPostWorkoutContentManager(instance, postWorkoutContentManagerProvider.get());
    injectGoogleMapRoutePlugin(instance, googleMapRoutePluginProvider.get());
    injectGoogleMapBlurPlugin(instance, googleMapBlurPluginProvider.get());
    injectRecordStatsStorage(instance, recordStatsStorageProvider.get());
    injectWorkoutNameFormat(instance, workoutNameFormatProvider.get());
    // Passes the provider instead of calling get(). No PrivacyDialog is built during injection,
    // and the fragment can obtain one later, each time it calls get().
    injectPrivacyDialogProvider(instance, privacyDialogProvider);
    injectUserManager(instance, userManagerProvider.get());
    injectScreenOnManager(instance, screenOnManagerProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectYouVsYearChallengeManager(instance, youVsYearChallengeManagerProvider.get());
    injectAppStoreHelper(instance, appStoreHelperProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
    injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    injectGymWorkoutManager(instance, gymWorkoutManagerProvider.get());
    injectPostSaveContentManager(instance, postSaveContentManagerProvider.get());
    injectRecordEmitter(instance, recordEmitterProvider.get());
    // Last assignment. Once injectMembers returns without an exception, every field written by the
    // calls above holds a value obtained from its provider.
    injectPendingWorkoutDataEmitter(instance, pendingWorkoutDataEmitterProvider.get());
  }

  // The annotation records the fully qualified name of the field this setter writes. The
  // assignment is direct, so that field must be non-private and reachable from this package.
  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.postWorkoutContentManager")
  public static void injectPostWorkoutContentManager(NewRecordSaveFragment instance,
      PostWorkoutContentManager postWorkoutContentManager) {
    // Plain assignment with no null check; whatever the caller passes, null included, is stored as
    // it is.
    instance.postWorkoutContentManager = postWorkoutContentManager;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.googleMapRoutePlugin")
  public static void injectGoogleMapRoutePlugin(NewRecordSaveFragment instance,
      GoogleMapRoutePlugin googleMapRoutePlugin) {
    // Overwrites any earlier value, so calling the setter again after injectMembers replaces the
    // plugin the fragment holds.
    instance.googleMapRoutePlugin = googleMapRoutePlugin;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.googleMapBlurPlugin")
  public static void injectGoogleMapBlurPlugin(NewRecordSaveFragment instance,
      GoogleMapBlurPlugin googleMapBlurPlugin) {
    // Same pattern as the route plugin: one field, one assignment, and no side effects on any
    // other member.
    instance.googleMapBlurPlugin = googleMapBlurPlugin;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.recordStatsStorage")
  public static void injectRecordStatsStorage(NewRecordSaveFragment instance,
      RecordStatsStorage recordStatsStorage) {
    // Receives the value injectMembers obtained from recordStatsStorageProvider at that call; this
    // setter does not touch the provider.
    instance.recordStatsStorage = recordStatsStorage;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.workoutNameFormat")
  public static void injectWorkoutNameFormat(NewRecordSaveFragment instance,
      WorkoutNameFormat workoutNameFormat) {
    // Also callable on its own, for example to give a fragment a different WorkoutNameFormat
    // without running the full injection.
    instance.workoutNameFormat = workoutNameFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.privacyDialogProvider")
  public static void injectPrivacyDialogProvider(NewRecordSaveFragment instance,
      Provider<PrivacyDialog> privacyDialogProvider) {
    // Stores the provider object itself, so each later get() on the fragment side is resolved by
    // whatever binding backs this provider.
    instance.privacyDialogProvider = privacyDialogProvider;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.userManager")
  public static void injectUserManager(NewRecordSaveFragment instance, UserManager userManager) {
    // Like the other setters, public and static, so a single field can be set without building an
    // injector instance.
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.screenOnManager")
  public static void injectScreenOnManager(NewRecordSaveFragment instance,
      ScreenOnManager screenOnManager) {
    // Sets only the reference. Nothing here reads or changes any state of the ScreenOnManager.
    instance.screenOnManager = screenOnManager;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.rolloutManager")
  public static void injectRolloutManager(NewRecordSaveFragment instance,
      RolloutManager rolloutManager) {
    // Injected like the others; the fragment field holds the exact object passed in.
    instance.rolloutManager = rolloutManager;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.youVsYearChallengeManager")
  public static void injectYouVsYearChallengeManager(NewRecordSaveFragment instance,
      YouVsYearChallengeManager youVsYearChallengeManager) {
    // Sets the field to the value obtained for this injection run. A separate injectMembers call
    // on another fragment asks the provider again.
    instance.youVsYearChallengeManager = youVsYearChallengeManager;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.appStoreHelper")
  public static void injectAppStoreHelper(NewRecordSaveFragment instance,
      AppStoreHelper appStoreHelper) {
    // Direct assignment, with the same visibility rule for the target field as every other setter
    // here.
    instance.appStoreHelper = appStoreHelper;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.supportManager")
  public static void injectSupportManager(NewRecordSaveFragment instance,
      SupportManager supportManager) {
    // One field per setter keeps each assignment independent, so the order of these calls inside
    // injectMembers does not affect the result.
    instance.supportManager = supportManager;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.recordSettingsStorage")
  public static void injectRecordSettingsStorage(NewRecordSaveFragment instance,
      RecordSettingsStorage recordSettingsStorage) {
    // Receives the RecordSettingsStorage resolved in injectMembers; storing it does not read any
    // settings.
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.gymWorkoutManager")
  public static void injectGymWorkoutManager(NewRecordSaveFragment instance,
      GymWorkoutManager gymWorkoutManager) {
    // Assigns the reference and performs no further work on the GymWorkoutManager.
    instance.gymWorkoutManager = gymWorkoutManager;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.postSaveContentManager")
  public static void injectPostSaveContentManager(NewRecordSaveFragment instance,
      PostSaveContentManager postSaveContentManager) {
    // Plain assignment, with the same null behaviour as the other setters: a null argument is
    // stored as null.
    instance.postSaveContentManager = postSaveContentManager;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.recordEmitter")
  public static void injectRecordEmitter(NewRecordSaveFragment instance,
      RecordEmitter recordEmitter) {
    // Stores the RecordEmitter reference; nothing is subscribed to or emitted at injection time.
    instance.recordEmitter = recordEmitter;
  }

  @InjectedFieldSignature("com.velvadex.android.record.finish.fragment.NewRecordSaveFragment.pendingWorkoutDataEmitter")
  public static void injectPendingWorkoutDataEmitter(NewRecordSaveFragment instance,
      PendingWorkoutDataEmitter pendingWorkoutDataEmitter) {
    // Final setter called by injectMembers. Like the rest, it writes its single field and returns.
    instance.pendingWorkoutDataEmitter = pendingWorkoutDataEmitter;
  }
}
