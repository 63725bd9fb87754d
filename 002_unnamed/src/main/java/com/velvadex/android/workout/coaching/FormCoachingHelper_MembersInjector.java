/*
 * Fills the four dependency fields of an already built FormCoachingHelper from Dagger providers.
 * create captures one Provider per dependency. injectMembers then asks each provider for a value,
 * casts it to the field's type and passes it to the matching static inject method, which assigns
 * the field directly. The static setters also work alone, so a caller can set one field without
 * going through a Provider.
 */
package com.velvadex.android.workout.coaching;

import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.user.UserHeightWeightStorage;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.ua.zenvenix.premium.user.UserManager;

public final class FormCoachingHelper_MembersInjector implements MembersInjector<FormCoachingHelper> {
  /**
   * Held as a raw Provider, so its value is only type-checked by the cast in injectMembers; a
   * provider yielding another type fails there with ClassCastException.
   */
  private final Provider userManagerProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider userHeightWeightStorageProvider;

  private final Provider rolloutManagerProvider;

  /**
   * Private, so instances come only from create, which takes the four providers in the same order
   * as the fields.
   */
  private FormCoachingHelper_MembersInjector(Provider userManagerProvider,
      Provider paceSpeedFormatProvider,
      Provider userHeightWeightStorageProvider,
      Provider rolloutManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.userHeightWeightStorageProvider = userHeightWeightStorageProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  public static MembersInjector<FormCoachingHelper> create(
      Provider userManagerProvider, Provider paceSpeedFormatProvider,
      Provider userHeightWeightStorageProvider,
      Provider rolloutManagerProvider) {
    return new FormCoachingHelper_MembersInjector(userManagerProvider, paceSpeedFormatProvider, userHeightWeightStorageProvider, rolloutManagerProvider);
  }

  @Override
  public void injectMembers(FormCoachingHelper instance) {
    // Each provider's get runs once per injectMembers call, in this fixed order; an unscoped
    // provider therefore gives a fresh object on every injection.
    injectUserManager(instance, (UserManager) userManagerProvider.get());
    injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    injectUserHeightWeightStorage(instance, (UserHeightWeightStorage) userHeightWeightStorageProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
  }

  public static void injectUserManager(FormCoachingHelper instance, UserManager userManager) {
    // Assigns the field directly, which needs the field on FormCoachingHelper to be non-private
    // and reachable from this package.
    instance.userManager = userManager;
  }

  public static void injectPaceSpeedFormat(FormCoachingHelper instance,
      PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  public static void injectUserHeightWeightStorage(FormCoachingHelper instance,
      UserHeightWeightStorage userHeightWeightStorage) {
    instance.userHeightWeightStorage = userHeightWeightStorage;
  }

  public static void injectRolloutManager(FormCoachingHelper instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }
}
