/*
 * Lets Dagger's runtime linker create NewRecordController objects and fill their @Inject fields.
 * attach() must run first: it looks up one binding per injected field by its string key, plus a
 * members-only binding for BaseController, and stores them in the fields below. getDependencies()
 * reports those bindings to the linker. get() and injectMembers() then read a value from each
 * binding and assign it straight to the controller's package-visible fields. Last, they hand the
 * object to the BaseController binding so inherited fields are filled too.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.poi.PoiHelper;
import com.velvadex.android.dal.poi.PoiRetriever;
import com.velvadex.android.dal.poi.PoiTypeRetriever;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.settings.poi.PoiSettingsDao;
import com.velvadex.android.dal.settings.record.RecordSettingsDao;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.googlefit.GoogleFitManager;
import com.velvadex.android.record.intro.WhatsNewHelper;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.ua.zenvenix.route.RouteManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts both as the Provider that builds a new controller and as the MembersInjector that fills an
 * existing one, so a host can inject a controller it constructed itself.
 */
public final class NewRecordController$$InjectAdapter extends Binding<NewRecordController> implements Provider<NewRecordController>, MembersInjector<NewRecordController> {
  private Binding<GpsStatusManager> gpsStatusManager;
  private Binding<UserRoutePreferenceManager> userRouteManager;
  /**
   * The key is the Provider type itself, so the controller receives a Provider and decides when to
   * call get(). Each PoiRetriever or PoiTypeRetriever request can then use its own instance.
   */
  private Binding<Provider<PoiRetriever>> poiRetrieverProvider;
  private Binding<Provider<PoiTypeRetriever>> poiTypeRetrieverProvider;
  private Binding<Context> context;
  private Binding<LocationManager> locationManager;
  private Binding<RouteManager> routeManager;
  private Binding<PoiSettingsDao> poiSettingsDao;
  private Binding<PoiHelper> poiHelper;
  private Binding<ActivityTypeManagerHelper> activityTypeManagerHelper;
  private Binding<PendingWorkoutManager> pendingWorkoutManager;
  private Binding<EventBus> eventBus;
  private Binding<CameraManager> cameraManager;
  private Binding<RecordSettingsDao> recordSettingsDao;
  private Binding<RecordManager> recordManager;
  private Binding<RecordTimer> recordTimer;
  private Binding<PermissionsManager> permissionsManager;
  private Binding<AppConfig> appConfig;
  private Binding<DeviceManagerWrapper> deviceManagerWrapper;
  private Binding<AnalyticsManager> analyticsManager;
  private Binding<GoogleFitManager> googleFitManager;
  private Binding<TrainingPlanManager> trainingPlanManager;
  private Binding<WhatsNewHelper> whatsNewHelper;
  private Binding<BaseController> supertype;

  /**
   * Passes the provide key, the members key, singleton = false and the class as the requiring
   * object. Because it is not a singleton, every get() builds a fresh controller.
   */
  public NewRecordController$$InjectAdapter() {
    super("com.velvadex.android.record.NewRecordController", "members/com.velvadex.android.record.NewRecordController", false, NewRecordController.class);
  }

  /**
   * Resolves every dependency by its string key and casts the untyped result. A key that matches
   * no module binding is reported by the linker at link time rather than at injection time.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    gpsStatusManager = (Binding<GpsStatusManager>) linker.requestBinding("com.velvadex.android.sensor.gps.GpsStatusManager", NewRecordController.class, getClass().getClassLoader());
    userRouteManager = (Binding<UserRoutePreferenceManager>) linker.requestBinding("com.velvadex.android.dal.routes.UserRoutePreferenceManager", NewRecordController.class, getClass().getClassLoader());
    poiRetrieverProvider = (Binding<Provider<PoiRetriever>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.dal.poi.PoiRetriever>", NewRecordController.class, getClass().getClassLoader());
    poiTypeRetrieverProvider = (Binding<Provider<PoiTypeRetriever>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.dal.poi.PoiTypeRetriever>", NewRecordController.class, getClass().getClassLoader());
    // The qualifier annotation is part of the key, so this binds only the Context provided under
    // @ForActivity, not a plain Context. The controller later casts that Context to HostActivity.
    context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForActivity()/android.content.Context", NewRecordController.class, getClass().getClassLoader());
    locationManager = (Binding<LocationManager>) linker.requestBinding("com.velvadex.android.sensor.gps.LocationManager", NewRecordController.class, getClass().getClassLoader());
    routeManager = (Binding<RouteManager>) linker.requestBinding("com.ua.zenvenix.route.RouteManager", NewRecordController.class, getClass().getClassLoader());
    poiSettingsDao = (Binding<PoiSettingsDao>) linker.requestBinding("com.velvadex.android.dal.settings.poi.PoiSettingsDao", NewRecordController.class, getClass().getClassLoader());
    poiHelper = (Binding<PoiHelper>) linker.requestBinding("com.velvadex.android.dal.poi.PoiHelper", NewRecordController.class, getClass().getClassLoader());
    activityTypeManagerHelper = (Binding<ActivityTypeManagerHelper>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper", NewRecordController.class, getClass().getClassLoader());
    pendingWorkoutManager = (Binding<PendingWorkoutManager>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.PendingWorkoutManager", NewRecordController.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", NewRecordController.class, getClass().getClassLoader());
    cameraManager = (Binding<CameraManager>) linker.requestBinding("com.velvadex.android.record.CameraManager", NewRecordController.class, getClass().getClassLoader());
    recordSettingsDao = (Binding<RecordSettingsDao>) linker.requestBinding("com.velvadex.android.dal.settings.record.RecordSettingsDao", NewRecordController.class, getClass().getClassLoader());
    recordManager = (Binding<RecordManager>) linker.requestBinding("com.velvadex.android.record.RecordManager", NewRecordController.class, getClass().getClassLoader());
    recordTimer = (Binding<RecordTimer>) linker.requestBinding("com.velvadex.android.common.RecordTimer", NewRecordController.class, getClass().getClassLoader());
    permissionsManager = (Binding<PermissionsManager>) linker.requestBinding("com.velvadex.android.common.PermissionsManager", NewRecordController.class, getClass().getClassLoader());
    appConfig = (Binding<AppConfig>) linker.requestBinding("com.velvadex.android.config.AppConfig", NewRecordController.class, getClass().getClassLoader());
    deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper", NewRecordController.class, getClass().getClassLoader());
    analyticsManager = (Binding<AnalyticsManager>) linker.requestBinding("com.velvadex.android.analytics.AnalyticsManager", NewRecordController.class, getClass().getClassLoader());
    googleFitManager = (Binding<GoogleFitManager>) linker.requestBinding("com.velvadex.android.googlefit.GoogleFitManager", NewRecordController.class, getClass().getClassLoader());
    trainingPlanManager = (Binding<TrainingPlanManager>) linker.requestBinding("com.velvadex.android.trainingplan.TrainingPlanManager", NewRecordController.class, getClass().getClassLoader());
    whatsNewHelper = (Binding<WhatsNewHelper>) linker.requestBinding("com.velvadex.android.record.intro.WhatsNewHelper", NewRecordController.class, getClass().getClassLoader());
    // The "members/" prefix asks for BaseController's field injector instead of a way to construct
    // one, which is why only injectMembers is called on it.
    supertype = (Binding<BaseController>) linker.requestBinding("members/com.velvadex.android.common.BaseController", NewRecordController.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Every binding goes into injectMembersBindings and none into getBindings. get() uses the
   * no-argument constructor, so construction itself needs nothing and all dependencies are for
   * field injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(gpsStatusManager);
    injectMembersBindings.add(userRouteManager);
    injectMembersBindings.add(poiRetrieverProvider);
    injectMembersBindings.add(poiTypeRetrieverProvider);
    injectMembersBindings.add(context);
    injectMembersBindings.add(locationManager);
    injectMembersBindings.add(routeManager);
    injectMembersBindings.add(poiSettingsDao);
    injectMembersBindings.add(poiHelper);
    injectMembersBindings.add(activityTypeManagerHelper);
    injectMembersBindings.add(pendingWorkoutManager);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(cameraManager);
    injectMembersBindings.add(recordSettingsDao);
    injectMembersBindings.add(recordManager);
    injectMembersBindings.add(recordTimer);
    injectMembersBindings.add(permissionsManager);
    injectMembersBindings.add(appConfig);
    injectMembersBindings.add(deviceManagerWrapper);
    injectMembersBindings.add(analyticsManager);
    injectMembersBindings.add(googleFitManager);
    injectMembersBindings.add(trainingPlanManager);
    injectMembersBindings.add(whatsNewHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Constructs the controller and then runs the same field injection a caller would get from
   * injectMembers, so both paths leave the object in the same state.
   */
  @Override
  public NewRecordController get() {
    NewRecordController result = new NewRecordController();
    injectMembers(result);
    return result;
  }

  /**
   * Each get() on a binding returns that binding's current value. Whether a dependency is shared
   * or fresh depends on how its module binds it. The Provider fields receive the Provider objects,
   * not retrievers.
   */
  @Override
  public void injectMembers(NewRecordController object) {
    object.gpsStatusManager = gpsStatusManager.get();
    object.userRouteManager = userRouteManager.get();
    object.poiRetrieverProvider = poiRetrieverProvider.get();
    object.poiTypeRetrieverProvider = poiTypeRetrieverProvider.get();
    object.context = context.get();
    object.locationManager = locationManager.get();
    object.routeManager = routeManager.get();
    object.poiSettingsDao = poiSettingsDao.get();
    object.poiHelper = poiHelper.get();
    object.activityTypeManagerHelper = activityTypeManagerHelper.get();
    object.pendingWorkoutManager = pendingWorkoutManager.get();
    object.eventBus = eventBus.get();
    object.cameraManager = cameraManager.get();
    object.recordSettingsDao = recordSettingsDao.get();
    object.recordManager = recordManager.get();
    object.recordTimer = recordTimer.get();
    object.permissionsManager = permissionsManager.get();
    object.appConfig = appConfig.get();
    object.deviceManagerWrapper = deviceManagerWrapper.get();
    object.analyticsManager = analyticsManager.get();
    object.googleFitManager = googleFitManager.get();
    object.trainingPlanManager = trainingPlanManager.get();
    object.whatsNewHelper = whatsNewHelper.get();
    // Runs after the subclass fields are assigned, so BaseController's injected members are filled
    // last.
    supertype.injectMembers(object);
  }

}
