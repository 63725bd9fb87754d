/*
 * Dagger factory that builds a fresh WorkoutSettingsHelper on every get() call. It first
 * constructs the object through its no-argument constructor. It then pulls one value from each of
 * six providers and assigns them through the members injector's static setters. The helper takes
 * no constructor parameters, so every dependency arrives by field assignment, and nothing here
 * caches the result.
 */
package com.velvadex.android.record;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.sponsorship.SponsorshipManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutSettingsHelper_Factory implements Factory<WorkoutSettingsHelper> {
  /**
   * One provider per injected field. Providers are stored, not resolved, so each dependency is
   * fetched at get() time.
   */
  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<SponsorshipManager> sponsorshipManagerProvider;

  private final Provider<BaseApplication> contextProvider;

  public WorkoutSettingsHelper_Factory(Provider<PremiumManager> premiumManagerProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<SponsorshipManager> sponsorshipManagerProvider,
      Provider<BaseApplication> contextProvider) {
    this.premiumManagerProvider = premiumManagerProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.sponsorshipManagerProvider = sponsorshipManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkoutSettingsHelper get() {
    // Construction comes first and injection second; the object is usable only after all six
    // assignments below.
    WorkoutSettingsHelper instance = WorkoutSettingsHelper_Factory.newInstance();
    WorkoutSettingsHelper_MembersInjector.injectPremiumManager(
        instance,
        premiumManagerProvider.get());
    WorkoutSettingsHelper_MembersInjector.injectDurationFormat(
        instance,
        durationFormatProvider.get());
    WorkoutSettingsHelper_MembersInjector.injectDistanceFormat(
        instance,
        distanceFormatProvider.get());
    WorkoutSettingsHelper_MembersInjector.injectPaceSpeedFormat(
        instance,
        paceSpeedFormatProvider.get());
    WorkoutSettingsHelper_MembersInjector.injectSponsorshipManager(
        instance,
        sponsorshipManagerProvider.get());
    WorkoutSettingsHelper_MembersInjector.injectContext(
        instance,
        contextProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, with the arguments in the same order as the
   * fields.
   */
  public static WorkoutSettingsHelper_Factory create(
      Provider<PremiumManager> premiumManagerProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<SponsorshipManager> sponsorshipManagerProvider,
      Provider<BaseApplication> contextProvider) {
    return new WorkoutSettingsHelper_Factory(premiumManagerProvider, durationFormatProvider, distanceFormatProvider, paceSpeedFormatProvider, sponsorshipManagerProvider, contextProvider);
  }

  /**
   * Bare construction with no fields set; the caller must inject before using it.
   */
  public static WorkoutSettingsHelper newInstance() {
    return new WorkoutSettingsHelper();
  }
}
