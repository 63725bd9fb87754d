/*
 * Builds AtlasDeviceWrapper instances for Dagger's runtime object graph and fills their injected
 * fields. The linker calls attach first, which looks up one binding per dependency by its string
 * key and keeps it in a field. getDependencies then reports those same bindings so the graph can
 * be checked. Later, get or injectMembers reads each binding to assign the wrapper's fields, then
 * hands off to the DeviceWrapper members binding. Every binding field is null until attach has
 * run, so attach must come before any injection.
 */
package com.velvadex.android.device.atlas;

import android.content.Context;

import com.velvadex.android.activity.device.atlas.DeviceWrapperCache;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.dal.settings.gear.GearSettingsDao;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.time.NtpSystemTime;
import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.MembersInjector} implementation for {@link AtlasDeviceWrapper}.
 */
public final class AtlasDeviceWrapper$$InjectAdapter extends Binding<AtlasDeviceWrapper> {
  /**
   * Holds one binding per injected field of AtlasDeviceWrapper, each set by attach and read in
   * injectMembers; each field name matches the target field it fills.
   */
  private Binding<Context> appContext;
  private Binding<EventBus> eventBus;
  private Binding<RecordTimer> recordTimer;
  private Binding<NtpSystemTime> systemTime;
  private Binding<UserManager> userManager;
  private Binding<WorkoutManager> workoutManager;
  private Binding<GearManager> gearManager;
  private Binding<DataSourceManager> dataSourceManager;
  private Binding<GearSettingsDao> gearSettingsDao;
  private Binding<PremiumManager> premiumManager;
  private Binding<AnalyticsManager> analytics;
  private Binding<DeviceWrapperCache> deviceWrapperCache;
  private Binding<Lazy<AtlasFirmwareUpdateManager>> atlasFirmwareUpdateManagerLazy;
  private Binding<ActivityTypeManagerHelper> activityTypeManagerHelper;
  private Binding<SelectedGearManager> selectedGearManager;
  /**
   * A members-only binding for DeviceWrapper, used to fill the fields the parent class declares
   * once this class's own fields are set.
   */
  private Binding<DeviceWrapper> supertype;

  public AtlasDeviceWrapper$$InjectAdapter() {
    // The first key is used when something asks for an AtlasDeviceWrapper, and the second,
    // prefixed with members/, is used when only field injection is requested; false makes the
    // binding unscoped, so each get returns a new wrapper.
    super("com.velvadex.android.device.atlas.AtlasDeviceWrapper", "members/com.velvadex.android.device.atlas.AtlasDeviceWrapper", false, AtlasDeviceWrapper.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The ForApplication qualifier is part of the key, so this resolves only the Context bound
    // under that qualifier, not an unqualified Context binding.
    appContext = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", AtlasDeviceWrapper.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", AtlasDeviceWrapper.class, getClass().getClassLoader());
    recordTimer = (Binding<RecordTimer>) linker.requestBinding("com.velvadex.android.common.RecordTimer", AtlasDeviceWrapper.class, getClass().getClassLoader());
    systemTime = (Binding<NtpSystemTime>) linker.requestBinding("com.velvadex.android.time.NtpSystemTime", AtlasDeviceWrapper.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", AtlasDeviceWrapper.class, getClass().getClassLoader());
    workoutManager = (Binding<WorkoutManager>) linker.requestBinding("com.velvadex.android.dal.workouts.WorkoutManager", AtlasDeviceWrapper.class, getClass().getClassLoader());
    gearManager = (Binding<GearManager>) linker.requestBinding("com.ua.zenvenix.gear.GearManager", AtlasDeviceWrapper.class, getClass().getClassLoader());
    dataSourceManager = (Binding<DataSourceManager>) linker.requestBinding("com.ua.zenvenix.actigraphy.datasource.DataSourceManager", AtlasDeviceWrapper.class, getClass().getClassLoader());
    gearSettingsDao = (Binding<GearSettingsDao>) linker.requestBinding("com.velvadex.android.dal.settings.gear.GearSettingsDao", AtlasDeviceWrapper.class, getClass().getClassLoader());
    premiumManager = (Binding<PremiumManager>) linker.requestBinding("com.velvadex.android.premium.PremiumManager", AtlasDeviceWrapper.class, getClass().getClassLoader());
    analytics = (Binding<AnalyticsManager>) linker.requestBinding("com.velvadex.android.analytics.AnalyticsManager", AtlasDeviceWrapper.class, getClass().getClassLoader());
    deviceWrapperCache = (Binding<DeviceWrapperCache>) linker.requestBinding("com.velvadex.android.activity.device.atlas.DeviceWrapperCache", AtlasDeviceWrapper.class, getClass().getClassLoader());
    // Requesting the Lazy key means the firmware update manager is not built during injection; it
    // is created when get is first called on the Lazy the wrapper holds.
    atlasFirmwareUpdateManagerLazy = (Binding<Lazy<AtlasFirmwareUpdateManager>>) linker.requestBinding("dagger.Lazy<com.velvadex.android.device.atlas.AtlasFirmwareUpdateManager>", AtlasDeviceWrapper.class, getClass().getClassLoader());
    activityTypeManagerHelper = (Binding<ActivityTypeManagerHelper>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper", AtlasDeviceWrapper.class, getClass().getClassLoader());
    selectedGearManager = (Binding<SelectedGearManager>) linker.requestBinding("com.velvadex.android.gear.SelectedGearManager", AtlasDeviceWrapper.class, getClass().getClassLoader());
    // This request uses the members/ key plus two extra flags, so it asks only for field injection
    // of DeviceWrapper rather than a way to construct one.
    supertype = (Binding<DeviceWrapper>) linker.requestBinding("members/com.velvadex.android.device.DeviceWrapper", AtlasDeviceWrapper.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Every dependency goes into injectMembersBindings and none into getBindings, because get calls
   * a no-argument constructor and all sixteen bindings feed field assignments.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appContext);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(recordTimer);
    injectMembersBindings.add(systemTime);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(workoutManager);
    injectMembersBindings.add(gearManager);
    injectMembersBindings.add(dataSourceManager);
    injectMembersBindings.add(gearSettingsDao);
    injectMembersBindings.add(premiumManager);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(deviceWrapperCache);
    injectMembersBindings.add(atlasFirmwareUpdateManagerLazy);
    injectMembersBindings.add(activityTypeManagerHelper);
    injectMembersBindings.add(selectedGearManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AtlasDeviceWrapper get() {
    // The wrapper is built with its no-argument constructor, so none of its injected fields can be
    // used inside that constructor; they are only set by the injectMembers call that follows.
    AtlasDeviceWrapper result = new AtlasDeviceWrapper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AtlasDeviceWrapper object) {
    // Fields are assigned directly, so they must be visible to this class from the same package;
    // whether each value is a fresh or shared instance depends on the scope of the binding it
    // comes from.
    object.appContext = appContext.get();
    object.eventBus = eventBus.get();
    object.recordTimer = recordTimer.get();
    object.systemTime = systemTime.get();
    object.userManager = userManager.get();
    object.workoutManager = workoutManager.get();
    object.gearManager = gearManager.get();
    object.dataSourceManager = dataSourceManager.get();
    object.gearSettingsDao = gearSettingsDao.get();
    object.premiumManager = premiumManager.get();
    object.analytics = analytics.get();
    object.deviceWrapperCache = deviceWrapperCache.get();
    object.atlasFirmwareUpdateManagerLazy = atlasFirmwareUpdateManagerLazy.get();
    object.activityTypeManagerHelper = activityTypeManagerHelper.get();
    object.selectedGearManager = selectedGearManager.get();
    // Parent fields are filled last, after this class's own fields. Any object passed here needs
    // attach to have run on this adapter first, or each binding field is still null and the first
    // get call throws a NullPointerException.
    supertype.injectMembers(object);
  }

}
