/*
 * Fills the dependency fields of a ProfileFragment from twenty providers kept by this
 * dagger.MembersInjector. The providers are stored at construction, through the constructor or the
 * static create factory, and no value is fetched from them until injectMembers is called.
 * injectMembers then calls get() on each provider once and hands the result to a setter. Six
 * values go to inherited fields through BaseFragment_MembersInjector, and fourteen go to
 * ProfileFragment's own fields through the static inject methods here, each a single field
 * assignment. Those static methods can also be called directly to replace one field.
 */
package com.velvadex.android.activity;

import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.WorkoutFormat;
import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.media.MediaUploadManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.user.UserProfilePhotoHack;
import com.ua.zenvenix.friendship.FriendshipManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoManager;
import com.ua.zenvenix.user.stats.UserStatsManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.uacf.identity.sdk.UacfUserIdentitySdk;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * The first six providers serve fields inherited from the base fragment; the same six appear, in
   * the same order, in the profile edit fragment's injector.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  /**
   * The providers from here down serve fields declared on ProfileFragment itself, such as user,
   * stats, image, premium, friendship and identity objects.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  private final Provider<ImageCache> imageCacheProvider;

  /**
   * Four formatter providers, one for each of workout, distance, calories and duration; each feeds
   * its own field and none is shared between fields.
   */
  private final Provider<WorkoutFormat> workoutFormatProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<CaloriesFormat> caloriesFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<UserProfilePhotoHack> userProfilePhotoHackProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<UserProfilePhotoManager> userProfilePhotoManagerProvider;

  private final Provider<MediaUploadManager> mediaUploadManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<FriendshipManager> friendshipManagerProvider;

  private final Provider<UacfUserIdentitySdk> userIdentitySdkProvider;

  /**
   * Keeps each provider exactly as passed, with no null checks and no get() call. A null provider
   * is only noticed when injectMembers dereferences it, and then it throws NullPointerException.
   * All twenty parameter types differ, so arguments given in the wrong positions do not compile.
   */
  public ProfileFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<WorkoutFormat> workoutFormatProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<CaloriesFormat> caloriesFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<UserProfilePhotoHack> userProfilePhotoHackProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<UserProfilePhotoManager> userProfilePhotoManagerProvider,
      Provider<MediaUploadManager> mediaUploadManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<FriendshipManager> friendshipManagerProvider,
      Provider<UacfUserIdentitySdk> userIdentitySdkProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userStatsManagerProvider = userStatsManagerProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.workoutFormatProvider = workoutFormatProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.userProfilePhotoHackProvider = userProfilePhotoHackProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.userProfilePhotoManagerProvider = userProfilePhotoManagerProvider;
    this.mediaUploadManagerProvider = mediaUploadManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.friendshipManagerProvider = friendshipManagerProvider;
    this.userIdentitySdkProvider = userIdentitySdkProvider;
  }

  /**
   * Passes its arguments, in the same order, to the constructor and returns the new injector as
   * the MembersInjector interface type.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<WorkoutFormat> workoutFormatProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<CaloriesFormat> caloriesFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<UserProfilePhotoHack> userProfilePhotoHackProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<UserProfilePhotoManager> userProfilePhotoManagerProvider,
      Provider<MediaUploadManager> mediaUploadManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<FriendshipManager> friendshipManagerProvider,
      Provider<UacfUserIdentitySdk> userIdentitySdkProvider) {
    return new ProfileFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, userManagerProvider, userStatsManagerProvider, imageCacheProvider, workoutFormatProvider, distanceFormatProvider, caloriesFormatProvider, durationFormatProvider, userProfilePhotoHackProvider, premiumManagerProvider, userProfilePhotoManagerProvider, mediaUploadManagerProvider, rolloutManagerProvider, friendshipManagerProvider, userIdentitySdkProvider);
  }

  /**
   * Runs the twenty get() calls from top to bottom, so any side effects of the providers happen in
   * that order. Calling this again on the same fragment replaces every field with whatever each
   * provider returns at that moment. If a provider throws partway through, the fields listed above
   * it stay assigned and the ones below are not touched.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    // The base-class setters go first, so the inherited fields are set before any ProfileFragment
    // field.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // The remaining values go through this class's static setters, each writing one field
    // directly.
    injectUserManager(instance, userManagerProvider.get());
    injectUserStatsManager(instance, userStatsManagerProvider.get());
    injectImageCache(instance, imageCacheProvider.get());
    injectWorkoutFormat(instance, workoutFormatProvider.get());
    injectDistanceFormat(instance, distanceFormatProvider.get());
    injectCaloriesFormat(instance, caloriesFormatProvider.get());
    injectDurationFormat(instance, durationFormatProvider.get());
    injectUserProfilePhotoHack(instance, userProfilePhotoHackProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectUserProfilePhotoManager(instance, userProfilePhotoManagerProvider.get());
    injectMediaUploadManager(instance, mediaUploadManagerProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectFriendshipManager(instance, friendshipManagerProvider.get());
    injectUserIdentitySdk(instance, userIdentitySdkProvider.get());
  }

  /**
   * The annotation string records the fully qualified field this setter writes. The body is a bare
   * assignment, so the field has to be visible to this class, a null instance throws
   * NullPointerException, and a null userManager is stored as is.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.userManager")
  public static void injectUserManager(ProfileFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.userStatsManager")
  public static void injectUserStatsManager(ProfileFragment instance,
      UserStatsManager userStatsManager) {
    instance.userStatsManager = userStatsManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.imageCache")
  public static void injectImageCache(ProfileFragment instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.workoutFormat")
  public static void injectWorkoutFormat(ProfileFragment instance, WorkoutFormat workoutFormat) {
    instance.workoutFormat = workoutFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.distanceFormat")
  public static void injectDistanceFormat(ProfileFragment instance, DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.caloriesFormat")
  public static void injectCaloriesFormat(ProfileFragment instance, CaloriesFormat caloriesFormat) {
    instance.caloriesFormat = caloriesFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.durationFormat")
  public static void injectDurationFormat(ProfileFragment instance, DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  /**
   * Sets the photo helper separately from the profile photo manager, which comes later from its
   * own provider; both fields are assigned independently.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.userProfilePhotoHack")
  public static void injectUserProfilePhotoHack(ProfileFragment instance,
      UserProfilePhotoHack userProfilePhotoHack) {
    instance.userProfilePhotoHack = userProfilePhotoHack;
  }

  /**
   * Assigns the premium manager. This file does not read it, and no other injected field depends
   * on it.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.premiumManager")
  public static void injectPremiumManager(ProfileFragment instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.userProfilePhotoManager")
  public static void injectUserProfilePhotoManager(ProfileFragment instance,
      UserProfilePhotoManager userProfilePhotoManager) {
    instance.userProfilePhotoManager = userProfilePhotoManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.mediaUploadManager")
  public static void injectMediaUploadManager(ProfileFragment instance,
      MediaUploadManager mediaUploadManager) {
    instance.mediaUploadManager = mediaUploadManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.rolloutManager")
  public static void injectRolloutManager(ProfileFragment instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  /**
   * The friendship manager appears only in this fragment's injector and is not among the edit
   * fragment's fields.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.friendshipManager")
  public static void injectFriendshipManager(ProfileFragment instance,
      FriendshipManager friendshipManager) {
    instance.friendshipManager = friendshipManager;
  }

  /**
   * Final setter in injectMembers, so the identity SDK field is written last; calling this alone
   * replaces just that one field.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.ProfileFragment.userIdentitySdk")
  public static void injectUserIdentitySdk(ProfileFragment instance,
      UacfUserIdentitySdk userIdentitySdk) {
    instance.userIdentitySdk = userIdentitySdk;
  }
}
