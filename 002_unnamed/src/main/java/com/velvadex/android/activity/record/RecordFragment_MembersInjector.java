/*
 * Fills the injected fields of a RecordFragment from 26 providers, which the constructor stores
 * once and never changes. Callers get an instance through create(), then call injectMembers() with
 * a fragment. That call asks every provider for a value and assigns it in a fixed order: the six
 * BaseFragment fields through BaseFragment_MembersInjector, then RecordFragment's own twenty
 * fields through this class's public static setters. Those setters can also be called on their own
 * to set a single field, for example from a test.
 */
package com.velvadex.android.activity.record;

import android.content.Context;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.shoehomebutton.ShoeHomeController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeHomeLoaderImpl;
import com.velvadex.android.formcoaching.FormCoachingPreferences;
import com.velvadex.android.map.MapController;
import com.velvadex.android.messaging.onesignal.OneSignalIAMManager;
import com.velvadex.android.record.GpsStatusController;
import com.velvadex.android.record.RecordButtonsController;
import com.velvadex.android.record.RecordController;
import com.velvadex.android.record.RecordHeaderController;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.popups.PopupCoordinator;
import com.velvadex.android.record.popups.content.PostWorkoutContentManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.stats.record.RecordStatsController;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.ui.UIDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a RecordFragment: the six base-fragment fields first, then the
 * fragment's own, in their declaration order.
 */
public final class RecordFragment_MembersInjector implements MembersInjector<RecordFragment> {
  /**
   * The first six providers (appContext through inboxBellMenu) feed BaseFragment's fields, not
   * RecordFragment's. Their order matches the first six lines of injectMembers.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Feeds BaseFragment's analytics field. It is a different provider from
   * analyticsManagerProvider, even though both yield an AnalyticsManager, so the two fields may or
   * may not end up holding the same object.
   */
  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  /**
   * Supplies the MultiProgressController in this package, which becomes the base fragment's
   * progressController.
   */
  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<InboxBellMenu> inboxBellMenuProvider;

  /**
   * Feeds RecordFragment's own analyticsManager field, not the base class's analytics field.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * From here to the end of the list, the providers are for RecordFragment's own fields. Each one
   * matches one static inject method below.
   */
  private final Provider<RecordButtonsController> recordButtonsControllerProvider;

  private final Provider<RecordHeaderController> recordHeaderControllerProvider;

  private final Provider<RecordController> recordControllerProvider;

  private final Provider<RecordStatsController> recordStatsControllerProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<GpsStatusController> gpsStatusControllerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<MapController> mapControllerProvider;

  /**
   * SubscriptionPromoHandler needs no import because it lives in this package.
   */
  private final Provider<SubscriptionPromoHandler> subscriptionPromoHandlerProvider;

  private final Provider<ShoeHomeController> shoeHomeControllerProvider;

  private final Provider<AtlasShoeHomeLoaderImpl> atlasShoeHomeLoaderProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<FormCoachingPreferences> formCoachingPreferencesProvider;

  private final Provider<UIDataEmitter> uiDataEmitterProvider;

  private final Provider<OneSignalIAMManager> oneSignalIAMManagerProvider;

  private final Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider;

  private final Provider<PopupCoordinator> popupCoordinatorProvider;

  /**
   * Private, so create() is the only way in. Parameters are positional, and two of them share the
   * type Provider<AnalyticsManager>. Swapping analyticsProvider and analyticsManagerProvider would
   * still compile but would send each provider to the other field.
   */
  private RecordFragment_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RecordButtonsController> recordButtonsControllerProvider,
      Provider<RecordHeaderController> recordHeaderControllerProvider,
      Provider<RecordController> recordControllerProvider,
      Provider<RecordStatsController> recordStatsControllerProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<GpsStatusController> gpsStatusControllerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<SubscriptionPromoHandler> subscriptionPromoHandlerProvider,
      Provider<ShoeHomeController> shoeHomeControllerProvider,
      Provider<AtlasShoeHomeLoaderImpl> atlasShoeHomeLoaderProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<FormCoachingPreferences> formCoachingPreferencesProvider,
      Provider<UIDataEmitter> uiDataEmitterProvider,
      Provider<OneSignalIAMManager> oneSignalIAMManagerProvider,
      Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider,
      Provider<PopupCoordinator> popupCoordinatorProvider) {
    // The providers are stored without null checks. A null provider only fails later, when
    // injectMembers calls get() on it.
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.recordButtonsControllerProvider = recordButtonsControllerProvider;
    this.recordHeaderControllerProvider = recordHeaderControllerProvider;
    this.recordControllerProvider = recordControllerProvider;
    this.recordStatsControllerProvider = recordStatsControllerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.gpsStatusControllerProvider = gpsStatusControllerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.subscriptionPromoHandlerProvider = subscriptionPromoHandlerProvider;
    this.shoeHomeControllerProvider = shoeHomeControllerProvider;
    this.atlasShoeHomeLoaderProvider = atlasShoeHomeLoaderProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.existingUserConsentNavigationControllerProvider = existingUserConsentNavigationControllerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.formCoachingPreferencesProvider = formCoachingPreferencesProvider;
    this.uiDataEmitterProvider = uiDataEmitterProvider;
    this.oneSignalIAMManagerProvider = oneSignalIAMManagerProvider;
    this.postWorkoutContentManagerProvider = postWorkoutContentManagerProvider;
    this.popupCoordinatorProvider = popupCoordinatorProvider;
  }

  /**
   * Static factory that takes the same 26 providers in the same order as the constructor. It makes
   * a new injector on each call and caches nothing.
   */
  public static MembersInjector<RecordFragment> create(
      Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RecordButtonsController> recordButtonsControllerProvider,
      Provider<RecordHeaderController> recordHeaderControllerProvider,
      Provider<RecordController> recordControllerProvider,
      Provider<RecordStatsController> recordStatsControllerProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<GpsStatusController> gpsStatusControllerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<SubscriptionPromoHandler> subscriptionPromoHandlerProvider,
      Provider<ShoeHomeController> shoeHomeControllerProvider,
      Provider<AtlasShoeHomeLoaderImpl> atlasShoeHomeLoaderProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<FormCoachingPreferences> formCoachingPreferencesProvider,
      Provider<UIDataEmitter> uiDataEmitterProvider,
      Provider<OneSignalIAMManager> oneSignalIAMManagerProvider,
      Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider,
      Provider<PopupCoordinator> popupCoordinatorProvider) {
    // Arguments are passed straight through in declaration order. Any new dependency must be added
    // in the same position in the fields, the constructor, create() and injectMembers.
    return new RecordFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, analyticsManagerProvider, recordButtonsControllerProvider, recordHeaderControllerProvider, recordControllerProvider, recordStatsControllerProvider, recordTimerProvider, gpsStatusControllerProvider, locationManagerProvider, mapControllerProvider, subscriptionPromoHandlerProvider, shoeHomeControllerProvider, atlasShoeHomeLoaderProvider, deviceManagerWrapperProvider, existingUserConsentNavigationControllerProvider, rolloutManagerProvider, formCoachingPreferencesProvider, uiDataEmitterProvider, oneSignalIAMManagerProvider, postWorkoutContentManagerProvider, popupCoordinatorProvider);
  }

  @Override
  public void injectMembers(RecordFragment instance) {
    // The base fields go through BaseFragment_MembersInjector's static setters, so a
    // RecordFragment's base fields are set the same way as any other BaseFragment's. They are
    // assigned before the fragment's own fields.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, inboxBellMenuProvider.get());
    // The own fields start here. This is the second AnalyticsManager, taken from its own provider
    // rather than reused from the analytics value set on the line above.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRecordButtonsController(instance, recordButtonsControllerProvider.get());
    injectRecordHeaderController(instance, recordHeaderControllerProvider.get());
    // The fields are plain assignments with no dependencies between them in this class. The order
    // here only follows the field declarations and does not affect the values set.
    injectRecordController(instance, recordControllerProvider.get());
    injectRecordStatsController(instance, recordStatsControllerProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectGpsStatusController(instance, gpsStatusControllerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectMapController(instance, mapControllerProvider.get());
    // This one is set from a provider of a type in the fragment's own package. As with the others,
    // a provider that throws stops the run here and leaves the later fields unset.
    injectSubscriptionPromoHandler(instance, subscriptionPromoHandlerProvider.get());
    injectShoeHomeController(instance, shoeHomeControllerProvider.get());
    injectAtlasShoeHomeLoader(instance, atlasShoeHomeLoaderProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectExistingUserConsentNavigationController(instance, existingUserConsentNavigationControllerProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectFormCoachingPreferences(instance, formCoachingPreferencesProvider.get());
    injectUiDataEmitter(instance, uiDataEmitterProvider.get());
    injectOneSignalIAMManager(instance, oneSignalIAMManagerProvider.get());
    injectPostWorkoutContentManager(instance, postWorkoutContentManagerProvider.get());
    // This is the last assignment. Once it runs, all twenty own fields and all six base fields
    // have been set, unless a provider failed earlier.
    injectPopupCoordinator(instance, popupCoordinatorProvider.get());
  }

  /**
   * Each static setter writes straight to a non-private field of RecordFragment, so it bypasses
   * any logic the fragment might run on assignment. None of them checks for null, and a null
   * argument simply clears the field.
   */
  public static void injectAnalyticsManager(RecordFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRecordButtonsController(RecordFragment instance, RecordButtonsController recordButtonsController) {
    instance.recordButtonsController = recordButtonsController;
  }

  public static void injectRecordHeaderController(RecordFragment instance, RecordHeaderController recordHeaderController) {
    instance.recordHeaderController = recordHeaderController;
  }

  /**
   * This sets the record controller field. The fragment then talks to that controller;
   * ClearRouteArgsListener describes the controller telling the screen when its route is cleared.
   */
  public static void injectRecordController(RecordFragment instance, RecordController recordController) {
    instance.recordController = recordController;
  }

  public static void injectRecordStatsController(RecordFragment instance, RecordStatsController recordStatsController) {
    instance.recordStatsController = recordStatsController;
  }

  public static void injectRecordTimer(RecordFragment instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectGpsStatusController(RecordFragment instance, GpsStatusController gpsStatusController) {
    instance.gpsStatusController = gpsStatusController;
  }

  public static void injectLocationManager(RecordFragment instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectMapController(RecordFragment instance, MapController mapController) {
    instance.mapController = mapController;
  }

  /**
   * This setter is public even though its parameter type is in this package, so callers outside
   * the package can only use it if SubscriptionPromoHandler is visible to them.
   */
  public static void injectSubscriptionPromoHandler(RecordFragment instance, SubscriptionPromoHandler subscriptionPromoHandler) {
    instance.subscriptionPromoHandler = subscriptionPromoHandler;
  }

  public static void injectShoeHomeController(RecordFragment instance, ShoeHomeController shoeHomeController) {
    instance.shoeHomeController = shoeHomeController;
  }

  /**
   * The field receives the concrete AtlasShoeHomeLoaderImpl class, not an interface, matching the
   * provider type declared above.
   */
  public static void injectAtlasShoeHomeLoader(RecordFragment instance, AtlasShoeHomeLoaderImpl atlasShoeHomeLoader) {
    instance.atlasShoeHomeLoader = atlasShoeHomeLoader;
  }

  public static void injectDeviceManagerWrapper(RecordFragment instance, DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectExistingUserConsentNavigationController(RecordFragment instance, ExistingUserConsentNavigationController existingUserConsentNavigationController) {
    instance.existingUserConsentNavigationController = existingUserConsentNavigationController;
  }

  public static void injectRolloutManager(RecordFragment instance, RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectFormCoachingPreferences(RecordFragment instance, FormCoachingPreferences formCoachingPreferences) {
    instance.formCoachingPreferences = formCoachingPreferences;
  }

  /**
   * This sets the field named uiDataEmitter, typed UIDataEmitter. It is separate from the base
   * class's syncDataEmitter, which injectMembers sets through BaseFragment_MembersInjector.
   */
  public static void injectUiDataEmitter(RecordFragment instance, UIDataEmitter uiDataEmitter) {
    instance.uiDataEmitter = uiDataEmitter;
  }

  public static void injectOneSignalIAMManager(RecordFragment instance, OneSignalIAMManager oneSignalIAMManager) {
    instance.oneSignalIAMManager = oneSignalIAMManager;
  }

  public static void injectPostWorkoutContentManager(RecordFragment instance, PostWorkoutContentManager postWorkoutContentManager) {
    instance.postWorkoutContentManager = postWorkoutContentManager;
  }

  /**
   * This is the last of the twenty own-field setters, paired with popupCoordinatorProvider. Adding
   * a field means adding a provider, a constructor parameter, a create() parameter, a line in
   * injectMembers and a setter like this one.
   */
  public static void injectPopupCoordinator(RecordFragment instance, PopupCoordinator popupCoordinator) {
    instance.popupCoordinator = popupCoordinator;
  }
}
