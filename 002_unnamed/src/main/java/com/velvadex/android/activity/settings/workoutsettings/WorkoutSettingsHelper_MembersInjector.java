/*
 * Sets the six injectable fields of a WorkoutSettingsHelper that has already been constructed.
 * injectMembers reads one value from each stored provider and passes it to the matching static
 * setter. WorkoutSettingsHelper_Factory.get calls the same setters after building a helper, so
 * both paths assign the same fields in the same order.
 */
package com.velvadex.android.activity.settings.workoutsettings;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.sponsorship.SponsorshipManager;

import dagger.MembersInjector;

import unnamed.Provider;

public final class WorkoutSettingsHelper_MembersInjector implements MembersInjector<WorkoutSettingsHelper> {
  /**
   * These raw providers are cast field by field in injectMembers, so a provider yielding the wrong
   * type fails there with ClassCastException.
   */
  private final Provider premiumManagerProvider;

  private final Provider durationFormatProvider;

  private final Provider distanceFormatProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider sponsorshipManagerProvider;

  private final Provider contextProvider;

  /**
   * Only create calls this constructor. All six parameters share the raw Provider type, so their
   * order alone decides which field each value reaches.
   */
  private WorkoutSettingsHelper_MembersInjector(Provider premiumManagerProvider,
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

  public static MembersInjector<WorkoutSettingsHelper> create(
      Provider premiumManagerProvider,
      Provider durationFormatProvider,
      Provider distanceFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider sponsorshipManagerProvider,
      Provider contextProvider) {
    return new WorkoutSettingsHelper_MembersInjector(premiumManagerProvider, durationFormatProvider, distanceFormatProvider, paceSpeedFormatProvider, sponsorshipManagerProvider, contextProvider);
  }

  /**
   * Overwrites any value already in these fields, so calling it twice on one helper replaces every
   * dependency with fresh provider results. No assignment is checked for null.
   */
  @Override
  public void injectMembers(WorkoutSettingsHelper instance) {
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    injectSponsorshipManager(instance, (SponsorshipManager) sponsorshipManagerProvider.get());
    injectContext(instance, (Context) contextProvider.get());
  }

  /**
   * Each setter writes one field of the helper directly, so that field must be reachable from this
   * package. The setter does nothing else, so it can be called alone to replace one dependency.
   */
  public static void injectPremiumManager(WorkoutSettingsHelper instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectDurationFormat(WorkoutSettingsHelper instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectDistanceFormat(WorkoutSettingsHelper instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectPaceSpeedFormat(WorkoutSettingsHelper instance,
      PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  public static void injectSponsorshipManager(WorkoutSettingsHelper instance,
      SponsorshipManager sponsorshipManager) {
    instance.sponsorshipManager = sponsorshipManager;
  }

  /**
   * Stores the Context exactly as given, without converting it.
   */
  public static void injectContext(WorkoutSettingsHelper instance, Context context) {
    instance.context = context;
  }
}
