package com.velvadex.android.common;

import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.settings.gear.GearSettingsDao;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.record.hotness.LocationProvider;
import com.velvadex.android.record.hotness.LocationValidator;
import com.velvadex.android.sensor.gps.KalmanFilterWrapper;
import com.velvadex.android.sensor.gps.LocationLogger;
import com.velvadex.android.time.NtpSystemTime;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding binding} for {@link com.velvadex.android.common.StatsDataManager}.
 *
 * @generated
 */
public final class StatsDataManager$$InjectAdapter extends Binding<StatsDataManager> {
  /** The fields needed by this binding. */
  private Binding<RecordTimer> recordTimer;
  private Binding<WorkoutManager> workoutManager;
  private Binding<UserRoutePreferenceManager> routeManager;
  private Binding<Lazy<KalmanFilterWrapper>> kalmanFilterWrapperLazyLoader;
  private Binding<UserManager> userManager;
  private Binding<SystemFeatures> systemFeatures;
  private Binding<GearSettingsDao> gearSettingsDao;
  private Binding<NtpSystemTime> ntpSystemTime;
  private Binding<RecordTimerStorage> recordTimerStorage;
  private Binding<LocationLogger> locationLogger;
  private Binding<LocationProvider> locationProvider;
  private Binding<LocationValidator> locationValidator;
  /** The supertype bindings needed by this binding. */
  private Binding<DataManager> supertype;

  /** Creates a new binding to {@link com.velvadex.android.common.StatsDataManager}, injecting fields into {@link com.velvadex.android.common.StatsDataManager} */
  public StatsDataManager$$InjectAdapter() {
    super("com.velvadex.android.common.StatsDataManager", "members/com.velvadex.android.common.StatsDataManager", true, StatsDataManager.class);
  }

  /** Links this binding's required bindings, if any. */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    recordTimer = (Binding<RecordTimer>)linker.requestBinding("com.velvadex.android.common.RecordTimer", StatsDataManager.class, getClass().getClassLoader());
    workoutManager = (Binding<WorkoutManager>)linker.requestBinding("com.velvadex.android.dal.workouts.WorkoutManager", StatsDataManager.class, getClass().getClassLoader());
    routeManager = (Binding<UserRoutePreferenceManager>)linker.requestBinding("com.velvadex.android.dal.routes.UserRoutePreferenceManager", StatsDataManager.class, getClass().getClassLoader());
    kalmanFilterWrapperLazyLoader = (Binding<Lazy<KalmanFilterWrapper>>)linker.requestBinding("dagger.Lazy<com.velvadex.android.sensor.gps.KalmanFilterWrapper>", StatsDataManager.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>)linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", StatsDataManager.class, getClass().getClassLoader());
    systemFeatures = (Binding<SystemFeatures>)linker.requestBinding("com.velvadex.android.common.SystemFeatures", StatsDataManager.class, getClass().getClassLoader());
    gearSettingsDao = (Binding<GearSettingsDao>)linker.requestBinding("com.velvadex.android.dal.settings.gear.GearSettingsDao", StatsDataManager.class, getClass().getClassLoader());
    ntpSystemTime = (Binding<NtpSystemTime>)linker.requestBinding("com.velvadex.android.time.NtpSystemTime", StatsDataManager.class, getClass().getClassLoader());
    recordTimerStorage = (Binding<RecordTimerStorage>)linker.requestBinding("com.velvadex.android.common.RecordTimerStorage", StatsDataManager.class, getClass().getClassLoader());
    locationLogger = (Binding<LocationLogger>)linker.requestBinding("com.velvadex.android.sensor.gps.LocationLogger", StatsDataManager.class, getClass().getClassLoader());
    locationProvider = (Binding<LocationProvider>)linker.requestBinding("com.velvadex.android.record.hotness.LocationProvider", StatsDataManager.class, getClass().getClassLoader());
    locationValidator = (Binding<LocationValidator>)linker.requestBinding("com.velvadex.android.record.hotness.LocationValidator", StatsDataManager.class, getClass().getClassLoader());
    supertype = (Binding<DataManager>)linker.requestBinding("members/com.velvadex.android.common.DataManager", StatsDataManager.class, getClass().getClassLoader(), false, true);
  }

  /** Adds the dependencies of this binding to {@code injectMembersBindings}. */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(recordTimer);
    injectMembersBindings.add(workoutManager);
    injectMembersBindings.add(routeManager);
    injectMembersBindings.add(kalmanFilterWrapperLazyLoader);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(systemFeatures);
    injectMembersBindings.add(gearSettingsDao);
    injectMembersBindings.add(ntpSystemTime);
    injectMembersBindings.add(recordTimerStorage);
    injectMembersBindings.add(locationLogger);
    injectMembersBindings.add(locationProvider);
    injectMembersBindings.add(locationValidator);
    injectMembersBindings.add(supertype);
  }

  /** Returns a fully injected instance of {@code com.velvadex.android.common.StatsDataManager}. */
  @Override
  public StatsDataManager get() {
    StatsDataManager result = new StatsDataManager();
    injectMembers(result);
    return result;
  }

  /** Injects any {@code @Inject} fields and/or methods in instance of {@code StatsDataManager}, and its supertypes. */
  @Override
  public void injectMembers(StatsDataManager object) {
    object.recordTimer = recordTimer.get();
    object.workoutManager = workoutManager.get();
    object.routeManager = routeManager.get();
    object.kalmanFilterWrapperLazyLoader = kalmanFilterWrapperLazyLoader.get();
    object.userManager = userManager.get();
    object.systemFeatures = systemFeatures.get();
    object.gearSettingsDao = gearSettingsDao.get();
    object.ntpSystemTime = ntpSystemTime.get();
    object.recordTimerStorage = recordTimerStorage.get();
    object.locationLogger = locationLogger.get();
    object.locationProvider = locationProvider.get();
    object.locationValidator = locationValidator.get();
    supertype.injectMembers(object);
  }

}
