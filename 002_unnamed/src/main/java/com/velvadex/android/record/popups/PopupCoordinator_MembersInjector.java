/*
 * Fills the injectable fields of an already constructed PopupCoordinator from eighteen
 * javax.inject Providers, one per field. create stores the providers, and each injectMembers call
 * then calls get on every provider once, in a fixed order. It passes each result to the matching
 * static inject method, which writes the field directly. The static inject methods can also be
 * called on their own to set a single field without any provider. Because providers are only read
 * at injection time, whether two coordinators share an object such as the RecordTimer depends on
 * how that provider is bound, not on this class.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import javax.inject.Provider;

/**
 * Dagger MembersInjector for PopupCoordinator; it never constructs the coordinator, so whoever
 * creates the instance must call injectMembers before any injected field is read.
 */
public final class PopupCoordinator_MembersInjector implements MembersInjector<PopupCoordinator> {
  /**
   * Provider fields are assigned once in the constructor and only read in injectMembers; no
   * provider is null-checked, so a null provider fails only when injection runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PopupSettings> popupSettingsProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider;

  private final Provider<PopupDataEmitter> popupDataEmitterProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<LocationPermissionsPopup> locationPermissionsPopupProvider;

  private final Provider<NotificationPermissionsPopup> notificationPermissionsPopupProvider;

  private final Provider<RecordIntroCarouselPopup> recordIntroCarouselPopupProvider;

  private final Provider<TrainingPlanTodayPopup> trainingPlanTodayPopupProvider;

  private final Provider<ShoeConnectionDrawerPopup> shoeConnectionDrawerPopupProvider;

  private final Provider<MvpNagPopup> mvpNagPopupProvider;

  private final Provider<AtlasAutoDetectPopup> atlasAutoDetectPopupProvider;

  private final Provider<CommunityMetricsPopup> communityMetricsPopupProvider;

  private final Provider<EmailVerificationPopup> emailVerificationPopupProvider;

  private final Provider<BatteryOptimizationPopup> batteryOptimizationPopupProvider;

  /**
   * Private so that create is the single way to obtain an injector; the arguments are stored
   * exactly as passed.
   */
  private PopupCoordinator_MembersInjector(Provider<Context> contextProvider,
      Provider<PopupSettings> popupSettingsProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider,
      Provider<PopupDataEmitter> popupDataEmitterProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<LocationPermissionsPopup> locationPermissionsPopupProvider,
      Provider<NotificationPermissionsPopup> notificationPermissionsPopupProvider,
      Provider<RecordIntroCarouselPopup> recordIntroCarouselPopupProvider,
      Provider<TrainingPlanTodayPopup> trainingPlanTodayPopupProvider,
      Provider<ShoeConnectionDrawerPopup> shoeConnectionDrawerPopupProvider,
      Provider<MvpNagPopup> mvpNagPopupProvider,
      Provider<AtlasAutoDetectPopup> atlasAutoDetectPopupProvider,
      Provider<CommunityMetricsPopup> communityMetricsPopupProvider,
      Provider<EmailVerificationPopup> emailVerificationPopupProvider,
      Provider<BatteryOptimizationPopup> batteryOptimizationPopupProvider) {
    this.contextProvider = contextProvider;
    this.popupSettingsProvider = popupSettingsProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.trainingPlanDataEmitterProvider = trainingPlanDataEmitterProvider;
    this.popupDataEmitterProvider = popupDataEmitterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.locationPermissionsPopupProvider = locationPermissionsPopupProvider;
    this.notificationPermissionsPopupProvider = notificationPermissionsPopupProvider;
    this.recordIntroCarouselPopupProvider = recordIntroCarouselPopupProvider;
    this.trainingPlanTodayPopupProvider = trainingPlanTodayPopupProvider;
    this.shoeConnectionDrawerPopupProvider = shoeConnectionDrawerPopupProvider;
    this.mvpNagPopupProvider = mvpNagPopupProvider;
    this.atlasAutoDetectPopupProvider = atlasAutoDetectPopupProvider;
    this.communityMetricsPopupProvider = communityMetricsPopupProvider;
    this.emailVerificationPopupProvider = emailVerificationPopupProvider;
    this.batteryOptimizationPopupProvider = batteryOptimizationPopupProvider;
  }

  /**
   * Returns a new injector on every call, typed as the MembersInjector interface. Each parameter
   * has a distinct Provider type argument, so passing two providers in swapped positions fails to
   * compile rather than injecting the wrong object.
   */
  public static MembersInjector<PopupCoordinator> create(Provider<Context> contextProvider,
      Provider<PopupSettings> popupSettingsProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider,
      Provider<PopupDataEmitter> popupDataEmitterProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<LocationPermissionsPopup> locationPermissionsPopupProvider,
      Provider<NotificationPermissionsPopup> notificationPermissionsPopupProvider,
      Provider<RecordIntroCarouselPopup> recordIntroCarouselPopupProvider,
      Provider<TrainingPlanTodayPopup> trainingPlanTodayPopupProvider,
      Provider<ShoeConnectionDrawerPopup> shoeConnectionDrawerPopupProvider,
      Provider<MvpNagPopup> mvpNagPopupProvider,
      Provider<AtlasAutoDetectPopup> atlasAutoDetectPopupProvider,
      Provider<CommunityMetricsPopup> communityMetricsPopupProvider,
      Provider<EmailVerificationPopup> emailVerificationPopupProvider,
      Provider<BatteryOptimizationPopup> batteryOptimizationPopupProvider) {
    return new PopupCoordinator_MembersInjector(contextProvider, popupSettingsProvider,
        deviceManagerWrapperProvider, recordTimerProvider, trainingPlanDataEmitterProvider, popupDataEmitterProvider, dispatcherProvider, syncDataEmitterProvider, locationPermissionsPopupProvider, notificationPermissionsPopupProvider, recordIntroCarouselPopupProvider, trainingPlanTodayPopupProvider, shoeConnectionDrawerPopupProvider, mvpNagPopupProvider, atlasAutoDetectPopupProvider, communityMetricsPopupProvider, emailVerificationPopupProvider, batteryOptimizationPopupProvider);
  }

  /**
   * Each static inject method assigns the given value to the same-named coordinator field with no
   * null check, overwriting whatever was there. The direct write requires that field to be
   * accessible from this package, so it cannot be made private without breaking this class.
   */
  public static void injectAtlasAutoDetectPopup(PopupCoordinator instance,
      AtlasAutoDetectPopup atlasAutoDetectPopup) {
    instance.atlasAutoDetectPopup = atlasAutoDetectPopup;
  }

  public static void injectBatteryOptimizationPopup(PopupCoordinator instance,
      BatteryOptimizationPopup batteryOptimizationPopup) {
    instance.batteryOptimizationPopup = batteryOptimizationPopup;
  }

  public static void injectCommunityMetricsPopup(PopupCoordinator instance,
      CommunityMetricsPopup communityMetricsPopup) {
    instance.communityMetricsPopup = communityMetricsPopup;
  }

  /**
   * The Context stored here is the same object the coordinator later uses; this method does not
   * check which kind of Context it is.
   */
  public static void injectContext(PopupCoordinator instance, Context context) {
    instance.context = context;
  }

  public static void injectDeviceManagerWrapper(PopupCoordinator instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  /**
   * The parameter and the field share the name dispatcherProvider but hold a DispatcherProvider,
   * not a javax.inject Provider; only the injector's own field of that name is a Provider.
   */
  public static void injectDispatcherProvider(PopupCoordinator instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectEmailVerificationPopup(PopupCoordinator instance,
      EmailVerificationPopup emailVerificationPopup) {
    instance.emailVerificationPopup = emailVerificationPopup;
  }

  public static void injectLocationPermissionsPopup(PopupCoordinator instance,
      LocationPermissionsPopup locationPermissionsPopup) {
    instance.locationPermissionsPopup = locationPermissionsPopup;
  }

  /**
   * Like the other setters, this runs per call, so calling it again on the same coordinator
   * replaces the earlier popup reference.
   */
  public static void injectMvpNagPopup(PopupCoordinator instance, MvpNagPopup mvpNagPopup) {
    instance.mvpNagPopup = mvpNagPopup;
  }

  public static void injectNotificationPermissionsPopup(PopupCoordinator instance,
      NotificationPermissionsPopup notificationPermissionsPopup) {
    instance.notificationPermissionsPopup = notificationPermissionsPopup;
  }

  public static void injectPopupDataEmitter(PopupCoordinator instance,
      PopupDataEmitter popupDataEmitter) {
    instance.popupDataEmitter = popupDataEmitter;
  }

  public static void injectPopupSettings(PopupCoordinator instance, PopupSettings popupSettings) {
    instance.popupSettings = popupSettings;
  }

  public static void injectRecordIntroCarouselPopup(PopupCoordinator instance,
      RecordIntroCarouselPopup recordIntroCarouselPopup) {
    instance.recordIntroCarouselPopup = recordIntroCarouselPopup;
  }

  public static void injectRecordTimer(PopupCoordinator instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectShoeConnectionDrawerPopup(PopupCoordinator instance,
      ShoeConnectionDrawerPopup shoeConnectionDrawerPopup) {
    instance.shoeConnectionDrawerPopup = shoeConnectionDrawerPopup;
  }

  public static void injectSyncDataEmitter(PopupCoordinator instance,
      SyncDataEmitter syncDataEmitter) {
    instance.syncDataEmitter = syncDataEmitter;
  }

  public static void injectTrainingPlanDataEmitter(PopupCoordinator instance,
      TrainingPlanDataEmitter trainingPlanDataEmitter) {
    instance.trainingPlanDataEmitter = trainingPlanDataEmitter;
  }

  public static void injectTrainingPlanTodayPopup(PopupCoordinator instance,
      TrainingPlanTodayPopup trainingPlanTodayPopup) {
    instance.trainingPlanTodayPopup = trainingPlanTodayPopup;
  }

  /**
   * Calling this twice on one coordinator calls every provider again and overwrites all eighteen
   * fields with the new results.
   */
  @Override
  public void injectMembers(PopupCoordinator instance) {
    // Fields are filled one after another with no rollback. If, for example, the sixth provider
    // (popupDataEmitter) throws, the context, settings, device wrapper, timer and training plan
    // emitter are already set while that field and every later one keep their previous values.
    injectContext(instance, contextProvider.get());
    injectPopupSettings(instance, popupSettingsProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectTrainingPlanDataEmitter(instance, trainingPlanDataEmitterProvider.get());
    injectPopupDataEmitter(instance, popupDataEmitterProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    // The popup objects below are requested after the shared services above; each popup provider
    // may itself build and inject its popup, so its own dependencies are resolved inside this get
    // call.
    injectLocationPermissionsPopup(instance, locationPermissionsPopupProvider.get());
    injectNotificationPermissionsPopup(instance, notificationPermissionsPopupProvider.get());
    injectRecordIntroCarouselPopup(instance, recordIntroCarouselPopupProvider.get());
    injectTrainingPlanTodayPopup(instance, trainingPlanTodayPopupProvider.get());
    injectShoeConnectionDrawerPopup(instance, shoeConnectionDrawerPopupProvider.get());
    injectMvpNagPopup(instance, mvpNagPopupProvider.get());
    injectAtlasAutoDetectPopup(instance, atlasAutoDetectPopupProvider.get());
    injectCommunityMetricsPopup(instance, communityMetricsPopupProvider.get());
    injectEmailVerificationPopup(instance, emailVerificationPopupProvider.get());
    // Last assignment; when this returns without an exception, every one of the eighteen fields
    // has been written exactly once by this call.
    injectBatteryOptimizationPopup(instance, batteryOptimizationPopupProvider.get());
  }
}
