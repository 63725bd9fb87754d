/*
 * Dagger binding that builds UpdateUserAnalyticsTask instances and fills in their inherited
 * members. attach looks up one binding per constructor argument plus a members-only binding for
 * ExecutorTask, and it must run before get or injectMembers, which read those fields.
 * getDependencies then reports the eight constructor bindings separately from the members binding.
 * get calls the constructor with the eight resolved values and then hands the new object to
 * injectMembers, which only delegates to the ExecutorTask members binding.
 */
package com.velvadex.android.analytics;

import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.AppStoreHelper;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.sensor.gps.LocationManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.stats.UserStatsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Generated class
 */
public final class UpdateUserAnalyticsTask$$InjectAdapter extends Binding<UpdateUserAnalyticsTask> implements Provider<UpdateUserAnalyticsTask>, MembersInjector<UpdateUserAnalyticsTask> {
  /**
   * These eight bindings stay null until attach runs, and get reads them in the same order as the
   * UpdateUserAnalyticsTask constructor parameters.
   */
  private Binding<AppConfig> appConfig;
  private Binding<AppStoreHelper> appStoreHelper;
  private Binding<UserManager> userManager;
  private Binding<UserStatsManager> userStatsManager;
  private Binding<AnalyticsManager> analyticsManager;
  private Binding<LocationManager> locationManager;
  private Binding<PremiumManager> premiumManager;
  private Binding<PendingWorkoutManager> pendingWorkoutManager;
  /**
   * Binding for the members of the ExecutorTask superclass, so fields declared there get injected
   * even though this class has no injectable fields of its own.
   */
  private Binding<ExecutorTask> supertype;

  /**
   * Registers two keys: the plain class name serves as the provider key, and the "members/" key
   * serves members injection; the false flag marks the binding as not a singleton.
   */
  public UpdateUserAnalyticsTask$$InjectAdapter() {
    super("com.velvadex.android.analytics.UpdateUserAnalyticsTask", "members/com.velvadex.android.analytics.UpdateUserAnalyticsTask", false, UpdateUserAnalyticsTask.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key string must match the fully qualified name of the requested type, because the
    // linker resolves bindings by these keys and not by the Class objects.
    appConfig = (Binding<AppConfig>) linker.requestBinding("com.velvadex.android.config.AppConfig", UpdateUserAnalyticsTask.class, getClass().getClassLoader());
    appStoreHelper = (Binding<AppStoreHelper>) linker.requestBinding("com.velvadex.android.config.AppStoreHelper", UpdateUserAnalyticsTask.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", UpdateUserAnalyticsTask.class, getClass().getClassLoader());
    userStatsManager = (Binding<UserStatsManager>) linker.requestBinding("com.ua.zenvenix.user.stats.UserStatsManager", UpdateUserAnalyticsTask.class, getClass().getClassLoader());
    analyticsManager = (Binding<AnalyticsManager>) linker.requestBinding("com.velvadex.android.analytics.AnalyticsManager", UpdateUserAnalyticsTask.class, getClass().getClassLoader());
    locationManager = (Binding<LocationManager>) linker.requestBinding("com.velvadex.android.sensor.gps.LocationManager", UpdateUserAnalyticsTask.class, getClass().getClassLoader());
    premiumManager = (Binding<PremiumManager>) linker.requestBinding("com.velvadex.android.premium.PremiumManager", UpdateUserAnalyticsTask.class, getClass().getClassLoader());
    pendingWorkoutManager = (Binding<PendingWorkoutManager>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.PendingWorkoutManager", UpdateUserAnalyticsTask.class, getClass().getClassLoader());
    // The "members/" prefix requests members injection for ExecutorTask instead of a provider for
    // a new instance, which is why this uses the longer overload with two extra flags.
    supertype = (Binding<ExecutorTask>) linker.requestBinding("members/com.velvadex.android.dal.ExecutorTask", UpdateUserAnalyticsTask.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather dependencies for the Provider.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependencies go into getBindings because get needs all of them before it can
    // create an object.
    getBindings.add(appConfig);
    getBindings.add(appStoreHelper);
    getBindings.add(userManager);
    getBindings.add(userStatsManager);
    getBindings.add(analyticsManager);
    getBindings.add(locationManager);
    getBindings.add(premiumManager);
    getBindings.add(pendingWorkoutManager);
    // The superclass binding goes only into the members set because only injectMembers uses it.
    injectMembersBindings.add(supertype);
  }

  /**
   * Uses the bindings linked to this binding (by the attach method) to either;
   * 1. if creating a new object, to call and supply @Inject arguments to the constructor and inject members into the returned object.
   * 2. To inject members into object already created.
   */
  @Override
  public UpdateUserAnalyticsTask get() {
    // All eight providers are resolved before the constructor runs, and members are injected
    // afterwards, so inherited fields are filled only once the object exists.
    UpdateUserAnalyticsTask result = new UpdateUserAnalyticsTask(appConfig.get(), appStoreHelper.get(), userManager.get(), userStatsManager.get(), analyticsManager.get(), locationManager.get(), premiumManager.get(), pendingWorkoutManager.get());
    injectMembers(result);
    return result;
  }

  /**
   * Uses the bindings linked to this binding (by the attach method) to inject members into the UpdateUserAnalyticsTask object.
   */
  @Override
  public void injectMembers(UpdateUserAnalyticsTask object) {
    // Nothing else is injected here, because UpdateUserAnalyticsTask declares no injected fields
    // or methods.
    supertype.injectMembers(object);
  }
}
