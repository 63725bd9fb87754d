/*
 * Builds a PopupCoordinator by calling its empty constructor and then setting eighteen
 * dependencies, one after another, through static methods of PopupCoordinator_MembersInjector.
 * Eight are shared objects: the context, settings, device manager wrapper, record timer, three
 * data emitters and the dispatcher provider. Ten are popup objects, each from its own provider.
 * create stores the providers, and every get asks each of them once in field order. The class
 * implements raw Factory, so callers holding it only through that interface see get as returning
 * Object.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PopupCoordinator_Factory implements Factory {
  /**
   * Its value is cast to Context and handed to the coordinator before any other dependency.
   */
  private final Provider contextProvider;

  private final Provider popupSettingsProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider recordTimerProvider;

  private final Provider trainingPlanDataEmitterProvider;

  /**
   * Same PopupDataEmitter type that NotificationPermissionsPopup_Factory passes to its
   * constructor; whether both receive the same object depends on the providers given to the two
   * create calls.
   */
  private final Provider popupDataEmitterProvider;

  private final Provider dispatcherProvider;

  private final Provider syncDataEmitterProvider;

  /**
   * First of the ten popup providers; each value is cast to its popup class and passed to the
   * matching inject method in get.
   */
  private final Provider locationPermissionsPopupProvider;

  private final Provider notificationPermissionsPopupProvider;

  private final Provider recordIntroCarouselPopupProvider;

  private final Provider trainingPlanTodayPopupProvider;

  private final Provider shoeConnectionDrawerPopupProvider;

  /**
   * Its value must be an MvpNagPopup. MvpNagPopup_Factory builds such objects, but the provider
   * used here is whatever the caller of create passes.
   */
  private final Provider mvpNagPopupProvider;

  private final Provider atlasAutoDetectPopupProvider;

  private final Provider communityMetricsPopupProvider;

  private final Provider emailVerificationPopupProvider;

  private final Provider batteryOptimizationPopupProvider;

  /**
   * All parameters share the Provider type, so the compiler cannot catch a swapped argument;
   * order must match create and the fields.
   */
  private PopupCoordinator_Factory(Provider contextProvider,
      Provider popupSettingsProvider,
      Provider deviceManagerWrapperProvider,
      Provider recordTimerProvider,
      Provider trainingPlanDataEmitterProvider,
      Provider popupDataEmitterProvider,
      Provider dispatcherProvider,
      Provider syncDataEmitterProvider,
      Provider locationPermissionsPopupProvider,
      Provider notificationPermissionsPopupProvider,
      Provider recordIntroCarouselPopupProvider,
      Provider trainingPlanTodayPopupProvider,
      Provider shoeConnectionDrawerPopupProvider,
      Provider mvpNagPopupProvider,
      Provider atlasAutoDetectPopupProvider,
      Provider communityMetricsPopupProvider,
      Provider emailVerificationPopupProvider,
      Provider batteryOptimizationPopupProvider) {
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

  @Override
  public PopupCoordinator get() {
    // The coordinator has no fields set until the chain of injections below finishes; if a
    // provider or cast fails partway, the half-filled object is never returned.
    PopupCoordinator instance = newInstance();
    PopupCoordinator_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    PopupCoordinator_MembersInjector.injectPopupSettings(instance, (PopupSettings) popupSettingsProvider.get());
    PopupCoordinator_MembersInjector.injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    PopupCoordinator_MembersInjector.injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    PopupCoordinator_MembersInjector.injectTrainingPlanDataEmitter(instance, (TrainingPlanDataEmitter) trainingPlanDataEmitterProvider.get());
    PopupCoordinator_MembersInjector.injectPopupDataEmitter(instance, (PopupDataEmitter) popupDataEmitterProvider.get());
    PopupCoordinator_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    PopupCoordinator_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    // Building one coordinator asks all ten popup providers, so every popup, with whatever fields
    // its own provider sets, is obtained before get returns.
    PopupCoordinator_MembersInjector.injectLocationPermissionsPopup(instance, (LocationPermissionsPopup) locationPermissionsPopupProvider.get());
    PopupCoordinator_MembersInjector.injectNotificationPermissionsPopup(instance, (NotificationPermissionsPopup) notificationPermissionsPopupProvider.get());
    PopupCoordinator_MembersInjector.injectRecordIntroCarouselPopup(instance, (RecordIntroCarouselPopup) recordIntroCarouselPopupProvider.get());
    PopupCoordinator_MembersInjector.injectTrainingPlanTodayPopup(instance, (TrainingPlanTodayPopup) trainingPlanTodayPopupProvider.get());
    PopupCoordinator_MembersInjector.injectShoeConnectionDrawerPopup(instance, (ShoeConnectionDrawerPopup) shoeConnectionDrawerPopupProvider.get());
    PopupCoordinator_MembersInjector.injectMvpNagPopup(instance, (MvpNagPopup) mvpNagPopupProvider.get());
    PopupCoordinator_MembersInjector.injectAtlasAutoDetectPopup(instance, (AtlasAutoDetectPopup) atlasAutoDetectPopupProvider.get());
    PopupCoordinator_MembersInjector.injectCommunityMetricsPopup(instance, (CommunityMetricsPopup) communityMetricsPopupProvider.get());
    PopupCoordinator_MembersInjector.injectEmailVerificationPopup(instance, (EmailVerificationPopup) emailVerificationPopupProvider.get());
    PopupCoordinator_MembersInjector.injectBatteryOptimizationPopup(instance, (BatteryOptimizationPopup) batteryOptimizationPopupProvider.get());
    return instance;
  }

  /**
   * Eighteen raw Provider parameters; a value put in the wrong slot is only caught by a failing
   * cast when get runs, not when create is called.
   */
  public static PopupCoordinator_Factory create(Provider contextProvider,
      Provider popupSettingsProvider,
      Provider deviceManagerWrapperProvider,
      Provider recordTimerProvider,
      Provider trainingPlanDataEmitterProvider,
      Provider popupDataEmitterProvider,
      Provider dispatcherProvider,
      Provider syncDataEmitterProvider,
      Provider locationPermissionsPopupProvider,
      Provider notificationPermissionsPopupProvider,
      Provider recordIntroCarouselPopupProvider,
      Provider trainingPlanTodayPopupProvider,
      Provider shoeConnectionDrawerPopupProvider,
      Provider mvpNagPopupProvider,
      Provider atlasAutoDetectPopupProvider,
      Provider communityMetricsPopupProvider,
      Provider emailVerificationPopupProvider,
      Provider batteryOptimizationPopupProvider) {
    return new PopupCoordinator_Factory(contextProvider, popupSettingsProvider, deviceManagerWrapperProvider, recordTimerProvider, trainingPlanDataEmitterProvider, popupDataEmitterProvider, dispatcherProvider, syncDataEmitterProvider, locationPermissionsPopupProvider, notificationPermissionsPopupProvider, recordIntroCarouselPopupProvider, trainingPlanTodayPopupProvider, shoeConnectionDrawerPopupProvider, mvpNagPopupProvider, atlasAutoDetectPopupProvider, communityMetricsPopupProvider, emailVerificationPopupProvider, batteryOptimizationPopupProvider);
  }

  /**
   * Returns a coordinator with none of its eighteen fields set; only get fills them.
   */
  public static PopupCoordinator newInstance() {
    return new PopupCoordinator();
  }
}
