/*
 * Sets fields of an existing GoalHelper from providers stored when the injector is made through
 * create. injectMembers pulls a value from each provider it uses and hands it to a static setter,
 * casting the raw provider result to the field type on the way. The static setters are also called
 * on their own by GoalHelper_Factory, which builds a GoalHelper and fills it without going through
 * injectMembers, so their names and signatures are shared with that class.
 */
package com.velvadex.android.activity.goals;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.config.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalHelper_MembersInjector implements MembersInjector<GoalHelper> {
  // Raw Provider; the value it returns is cast to AppConfig only when injectMembers runs.
  private final Provider appConfigProvider;

  private final Provider resProvider;

  private final Provider appContextProvider;

  private final Provider distanceFormatProvider;

  private final Provider durationFormatProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider caloriesFormatProvider;

  private final Provider userManagerProvider;

  // Private constructor, reached only through create; stores the eight providers in parameter
  // order.
  private GoalHelper_MembersInjector(Provider appConfigProvider,
      Provider resProvider, Provider appContextProvider,
      Provider distanceFormatProvider,
      Provider durationFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider caloriesFormatProvider,
      Provider userManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.resProvider = resProvider;
    this.appContextProvider = appContextProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.userManagerProvider = userManagerProvider;
  }

  // Parameters are positional raw Providers, so a mix-up between, say, resProvider and
  // appContextProvider compiles and surfaces only as a failed cast in injectMembers.
  public static MembersInjector<GoalHelper> create(Provider appConfigProvider,
      Provider resProvider, Provider appContextProvider,
      Provider distanceFormatProvider,
      Provider durationFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider caloriesFormatProvider,
      Provider userManagerProvider) {
    return new GoalHelper_MembersInjector(appConfigProvider, resProvider, appContextProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider, caloriesFormatProvider, userManagerProvider);
  }

  // Fields are set one after another, so an exception from a provider or a cast leaves the later
  // fields at whatever values they held before the call.
  @Override
  public void injectMembers(GoalHelper instance) {
    injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    injectRes(instance, (Resources) resProvider.get());
    injectAppContext(instance, (Context) appContextProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectCaloriesFormat(instance, (CaloriesFormat) caloriesFormatProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
  }

  // Each static setter overwrites its field with no check, so null or a repeated call simply
  // replaces what was there.
  public static void injectAppConfig(GoalHelper instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectRes(GoalHelper instance, Resources res) {
    instance.res = res;
  }

  // Context and Resources are set separately here and nothing ties res to appContext, so each
  // keeps whatever its own provider returned.
  public static void injectAppContext(GoalHelper instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDistanceFormat(GoalHelper instance, DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectDurationFormat(GoalHelper instance, DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  // Called by GoalHelper_Factory as well as by injectMembers, so changing this signature affects
  // both paths.
  public static void injectCaloriesFormat(GoalHelper instance, CaloriesFormat caloriesFormat) {
    instance.caloriesFormat = caloriesFormat;
  }

  // The user manager is stored as given; whether helpers share one instance depends on what the
  // provider returns.
  public static void injectUserManager(GoalHelper instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }
}
