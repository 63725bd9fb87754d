/*
 * Builds a fully wired WorkoutSettingsHelper on each get call. It constructs a bare helper with
 * the no-argument constructor, then sets six fields through
 * WorkoutSettingsHelper_MembersInjector's static setters, using one value from each stored
 * provider. Because construction and field setup are separate steps, the helper has no
 * dependencies until get finishes.
 */
package com.velvadex.android.activity.settings.workoutsettings;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.sponsorship.SponsorshipManager;

import unnamed.Factory;
import unnamed.Provider;

public final class WorkoutSettingsHelper_Factory implements Factory {
  /**
   * Held as raw providers and read only inside get, where each value is cast to its setter's
   * parameter type.
   */
  private final Provider premiumManagerProvider;

  private final Provider durationFormatProvider;

  private final Provider distanceFormatProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider sponsorshipManagerProvider;

  private final Provider contextProvider;

  private WorkoutSettingsHelper_Factory(Provider premiumManagerProvider,
      Provider durationFormatProvider,
      Provider distanceFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider sponsorshipManagerProvider,
      Provider contextProvider) {
    this.premiumManagerProvider = premiumManagerProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.sponsorshipManagerProvider = sponsorshipManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call creates a new helper and reads every provider once, so two calls return distinct
   * helpers. If a provider value has the wrong type, ClassCastException is thrown partway through
   * and the half-set helper is discarded.
   */
  @Override
  public WorkoutSettingsHelper get() {
    WorkoutSettingsHelper instance = newInstance();
    WorkoutSettingsHelper_MembersInjector.injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    WorkoutSettingsHelper_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    WorkoutSettingsHelper_MembersInjector.injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    WorkoutSettingsHelper_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    WorkoutSettingsHelper_MembersInjector.injectSponsorshipManager(instance, (SponsorshipManager) sponsorshipManagerProvider.get());
    WorkoutSettingsHelper_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    return instance;
  }

  /**
   * Arguments go straight into the private constructor in the same order, and no provider is
   * called yet.
   */
  public static WorkoutSettingsHelper_Factory create(
      Provider premiumManagerProvider,
      Provider durationFormatProvider,
      Provider distanceFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider sponsorshipManagerProvider,
      Provider contextProvider) {
    return new WorkoutSettingsHelper_Factory(premiumManagerProvider, durationFormatProvider, distanceFormatProvider, paceSpeedFormatProvider, sponsorshipManagerProvider, contextProvider);
  }

  /**
   * Returns a helper with none of its six fields set. A caller using this directly must set them
   * itself, as get does.
   */
  public static WorkoutSettingsHelper newInstance() {
    return new WorkoutSettingsHelper();
  }
}
