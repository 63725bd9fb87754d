/*
 * Builds a GoalHelper by calling its no-argument constructor and then setting eight fields from
 * eight Provider2 instances. Instead of holding its own setters, get() calls the static setters of
 * GoalHelper_MembersInjector one after another. Each get() call yields a new GoalHelper and calls
 * get() on every provider once, in field order; create is the only public way to make the factory,
 * and newInstance gives a bare helper with nothing set.
 */
package com.velvadex.android.activity.goals;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.config.AppConfig;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalHelper_Factory implements Factory {
  // Provider2 is used only through its get() method, whose result is cast to the expected type
  // inside get(), so a provider of the wrong type fails there and not at create time.
  private final Provider2 appConfigProvider;

  private final Provider2 resProvider;

  private final Provider2 appContextProvider;

  private final Provider2 distanceFormatProvider;

  private final Provider2 durationFormatProvider;

  private final Provider2 paceSpeedFormatProvider;

  private final Provider2 caloriesFormatProvider;

  private final Provider2 userManagerProvider;

  // Private; holds the eight providers for the life of the factory and never replaces them.
  private GoalHelper_Factory(Provider2 appConfigProvider,
      Provider2 resProvider, Provider2 appContextProvider,
      Provider2 distanceFormatProvider,
      Provider2 durationFormatProvider,
      Provider2 paceSpeedFormatProvider,
      Provider2 caloriesFormatProvider,
      Provider2 userManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.resProvider = resProvider;
    this.appContextProvider = appContextProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.userManagerProvider = userManagerProvider;
  }

  // The helper is fully constructed before the first setter runs; if a provider or cast throws
  // midway, the exception leaves get() and the partly filled helper is never returned.
  @Override
  public GoalHelper get() {
    GoalHelper instance = newInstance();
    GoalHelper_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    GoalHelper_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    GoalHelper_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    GoalHelper_MembersInjector.injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    GoalHelper_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    GoalHelper_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    GoalHelper_MembersInjector.injectCaloriesFormat(instance, (CaloriesFormat) caloriesFormatProvider.get());
    GoalHelper_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    return instance;
  }

  // Arguments are positional and all of type Provider2, so a swapped pair such as resProvider and
  // appContextProvider compiles and fails only in get() when Resources and Context are cast.
  public static GoalHelper_Factory create(Provider2 appConfigProvider,
      Provider2 resProvider, Provider2 appContextProvider,
      Provider2 distanceFormatProvider,
      Provider2 durationFormatProvider,
      Provider2 paceSpeedFormatProvider,
      Provider2 caloriesFormatProvider,
      Provider2 userManagerProvider) {
    return new GoalHelper_Factory(appConfigProvider, resProvider, appContextProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider, caloriesFormatProvider, userManagerProvider);
  }

  // Creates the helper with none of its fields set; a caller using this directly must fill the
  // fields itself, for example with GoalHelper_MembersInjector's static setters.
  public static GoalHelper newInstance() {
    return new GoalHelper();
  }
}
