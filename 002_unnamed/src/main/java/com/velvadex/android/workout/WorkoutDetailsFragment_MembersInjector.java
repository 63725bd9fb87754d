/*
 * Sets up the dependencies of a workout details fragment. create stores 49 providers, and each
 * call to injectMembers pulls from them and writes the results into the fragment's fields. The
 * first six values go to fields inherited from the base fragment, through the base injector's
 * static setters. The other 43 go through one static setter per field declared on
 * WorkoutDetailsFragment. Two of those 43 fields receive a provider object instead of a resolved
 * value, so the fragment chooses when to ask it for a dialog. The stored providers are reused on
 * every injectMembers call, and get is called again each time.
 */
package com.velvadex.android.workout;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.activity.dialog.SplitsPickerDialog;
import com.velvadex.android.activity.feed.ModerationHelper;
import com.velvadex.android.activity.feed.PopupMenuHelper;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.format.FootStrikeAngleFormat;
import com.velvadex.android.activity.format.GroundContactTimeFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.PercentFormat;
import com.velvadex.android.activity.format.PowerFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.activity.format.TemperatureFormat;
import com.velvadex.android.activity.format.WindSpeedFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.activity.social.LikeCommentHelper;
import com.velvadex.android.activity.social.SocialPhotoHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.cache.WorkoutInfoMemoryCache;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.formcoaching.FormCoachingManager;
import com.velvadex.android.graphs.line.LineGraphHelper;
import com.velvadex.android.map.MapController;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.finish.ChallengeInterstitialManager;
import com.velvadex.android.record.finish.GoogleAdsManager;
import com.velvadex.android.record.finish.PhotoComposerStatHelper;
import com.velvadex.android.record.finish.PostSaveContentManager;
import com.velvadex.android.record.popups.content.PostWorkoutContentManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.workout.adapter.WorkoutDetailsSocialBarViewHelper;
import com.velvadex.android.workout.photos.WorkoutPhotoDeleteHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.UserManager2;

/**
 * Fills the injectable fields of a WorkoutDetailsFragment through Dagger's MembersInjector
 * contract. It holds one provider per field and resolves them only when injectMembers runs, not
 * when this injector is built. Fields declared on the base fragment are handed to
 * BaseFragment_MembersInjector. Fields declared on WorkoutDetailsFragment itself are set by the
 * static inject methods below. All providers share the type Provider, so nothing at compile time
 * ties a provider to the field it feeds. The pairing rests entirely on names and argument
 * positions.
 */
public final class WorkoutDetailsFragment_MembersInjector implements MembersInjector<WorkoutDetailsFragment> {
  /**
   * Feeds the base fragment's app context. The value is cast to Context only inside injectMembers,
   * so a provider that yields some other type fails there with a ClassCastException, not when the
   * injector is built.
   */
  private final Provider appContextProvider;

  /**
   * Feeds the base fragment's analytics field through injectAnalytics. It is a separate provider
   * from analyticsManagerProvider even though both results are cast to AnalyticsManager. The two
   * fields hold the same object only if both providers return the same one.
   */
  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider imageCacheProvider;

  /**
   * Feeds the fragment's own analyticsManager field. It has the same cast type as
   * analyticsProvider, so swapping these two arguments in a create call compiles and runs with no
   * error, and each field silently receives the other's object.
   */
  private final Provider analyticsManagerProvider;

  /**
   * Each format provider from here on feeds exactly one formatter field. None of them is consulted
   * until injectMembers, where each result is cast to its own format class.
   */
  private final Provider elevationFormatProvider;

  private final Provider distanceFormatProvider;

  private final Provider durationFormatProvider;

  private final Provider powerFormatProvider;

  private final Provider caloriesFormatProvider;

  private final Provider cadenceFormatProvider;

  private final Provider lineGraphHelperProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider photoComposerStatHelperProvider;

  /**
   * WorkoutAttributionHelper, like WorkoutDetailsRepository, is used without an import, so it
   * belongs to this same package. Its provider is resolved and cast like the others.
   */
  private final Provider workoutAttributionHelperProvider;

  private final Provider groundContactTimeFormatProvider;

  private final Provider footStrikeAngleFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider premiumManagerProvider;

  private final Provider temperatureFormatProvider;

  private final Provider windSpeedFormatProvider;

  private final Provider percentFormatProvider;

  private final Provider ecommManagerProvider;

  private final Provider workoutNameFormatProvider;

  private final Provider dateTimeFormatProvider;

  private final Provider mapControllerProvider;

  private final Provider moderationHelperProvider;

  private final Provider inputMethodManagerProvider;

  private final Provider popupMenuHelperProvider;

  private final Provider likeCommentHelperProvider;

  /**
   * This provider is never resolved by the injector. injectMembers hands the provider object
   * itself to the fragment, which can call get whenever it needs a splits picker dialog, any
   * number of times or not at all.
   */
  private final Provider splitsPickerDialogProvider;

  /**
   * Handled like splitsPickerDialogProvider: the provider object goes to the fragment unresolved,
   * so no upgrade dialog is built during injection.
   */
  private final Provider premiumUpgradeDialogProvider;

  private final Provider workoutDetailsRepositoryProvider;

  private final Provider rolloutManagerProvider;

  private final Provider socialBarViewHelperProvider;

  private final Provider workoutConverterProvider;

  private final Provider workoutInfoMemoryCacheProvider;

  /**
   * Its result is cast to UserManager2 and stored in the fragment field named userManager.
   */
  private final Provider userManagerProvider;

  private final Provider formCoachingManagerProvider;

  private final Provider postWorkoutContentManagerProvider;

  private final Provider challengeInterstitialManagerProvider;

  private final Provider postSaveContentManagerProvider;

  private final Provider socialHelperProvider;

  private final Provider workoutPhotoDeleteHelperProvider;

  private final Provider googleAdsManagerProvider;

  /**
   * The constructor is private, so create is the only way to obtain this injector. Its 49
   * parameters must come in exactly the order create passes them, because every parameter has the
   * same raw Provider type.
   */
  private WorkoutDetailsFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider, Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider imageCacheProvider,
      Provider analyticsManagerProvider, Provider elevationFormatProvider,
      Provider distanceFormatProvider, Provider durationFormatProvider,
      Provider powerFormatProvider, Provider caloriesFormatProvider,
      Provider cadenceFormatProvider, Provider lineGraphHelperProvider,
      Provider paceSpeedFormatProvider, Provider activityTypeManagerHelperProvider,
      Provider photoComposerStatHelperProvider,
      Provider workoutAttributionHelperProvider,
      Provider groundContactTimeFormatProvider,
      Provider footStrikeAngleFormatProvider, Provider strideLengthFormatProvider,
      Provider premiumManagerProvider, Provider temperatureFormatProvider,
      Provider windSpeedFormatProvider, Provider percentFormatProvider,
      Provider ecommManagerProvider, Provider workoutNameFormatProvider,
      Provider dateTimeFormatProvider, Provider mapControllerProvider,
      Provider moderationHelperProvider, Provider inputMethodManagerProvider,
      Provider popupMenuHelperProvider, Provider likeCommentHelperProvider,
      Provider splitsPickerDialogProvider,
      Provider premiumUpgradeDialogProvider,
      Provider workoutDetailsRepositoryProvider, Provider rolloutManagerProvider,
      Provider socialBarViewHelperProvider, Provider workoutConverterProvider,
      Provider workoutInfoMemoryCacheProvider, Provider userManagerProvider,
      Provider formCoachingManagerProvider,
      Provider postWorkoutContentManagerProvider,
      Provider challengeInterstitialManagerProvider,
      Provider postSaveContentManagerProvider, Provider socialHelperProvider,
      Provider workoutPhotoDeleteHelperProvider,
      Provider googleAdsManagerProvider) {
    // The constructor only stores references and calls get on none of them, so building the
    // injector resolves no dependencies. A null provider goes unnoticed until injectMembers calls
    // get on it, or, for the two dialog providers, until the fragment does.
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.elevationFormatProvider = elevationFormatProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.powerFormatProvider = powerFormatProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.cadenceFormatProvider = cadenceFormatProvider;
    this.lineGraphHelperProvider = lineGraphHelperProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.photoComposerStatHelperProvider = photoComposerStatHelperProvider;
    this.workoutAttributionHelperProvider = workoutAttributionHelperProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.temperatureFormatProvider = temperatureFormatProvider;
    this.windSpeedFormatProvider = windSpeedFormatProvider;
    this.percentFormatProvider = percentFormatProvider;
    this.ecommManagerProvider = ecommManagerProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.dateTimeFormatProvider = dateTimeFormatProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.moderationHelperProvider = moderationHelperProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.popupMenuHelperProvider = popupMenuHelperProvider;
    this.likeCommentHelperProvider = likeCommentHelperProvider;
    this.splitsPickerDialogProvider = splitsPickerDialogProvider;
    this.premiumUpgradeDialogProvider = premiumUpgradeDialogProvider;
    this.workoutDetailsRepositoryProvider = workoutDetailsRepositoryProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.socialBarViewHelperProvider = socialBarViewHelperProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.workoutInfoMemoryCacheProvider = workoutInfoMemoryCacheProvider;
    this.userManagerProvider = userManagerProvider;
    this.formCoachingManagerProvider = formCoachingManagerProvider;
    this.postWorkoutContentManagerProvider = postWorkoutContentManagerProvider;
    this.challengeInterstitialManagerProvider = challengeInterstitialManagerProvider;
    this.postSaveContentManagerProvider = postSaveContentManagerProvider;
    this.socialHelperProvider = socialHelperProvider;
    this.workoutPhotoDeleteHelperProvider = workoutPhotoDeleteHelperProvider;
    this.googleAdsManagerProvider = googleAdsManagerProvider;
  }

  /**
   * Static factory that the dependency graph calls with one provider per injected field. The
   * compiler cannot catch a misordered argument here. The mistake surfaces as a ClassCastException
   * in injectMembers, or not at all when the swapped providers share a cast type.
   */
  public static MembersInjector<WorkoutDetailsFragment> create(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider, Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider imageCacheProvider,
      Provider analyticsManagerProvider, Provider elevationFormatProvider,
      Provider distanceFormatProvider, Provider durationFormatProvider,
      Provider powerFormatProvider, Provider caloriesFormatProvider,
      Provider cadenceFormatProvider, Provider lineGraphHelperProvider,
      Provider paceSpeedFormatProvider,
      Provider activityTypeManagerHelperProvider,
      Provider photoComposerStatHelperProvider,
      Provider workoutAttributionHelperProvider,
      Provider groundContactTimeFormatProvider,
      Provider footStrikeAngleFormatProvider,
      Provider strideLengthFormatProvider, Provider premiumManagerProvider,
      Provider temperatureFormatProvider, Provider windSpeedFormatProvider,
      Provider percentFormatProvider, Provider ecommManagerProvider,
      Provider workoutNameFormatProvider, Provider dateTimeFormatProvider,
      Provider mapControllerProvider, Provider moderationHelperProvider,
      Provider inputMethodManagerProvider, Provider popupMenuHelperProvider,
      Provider likeCommentHelperProvider, Provider splitsPickerDialogProvider,
      Provider premiumUpgradeDialogProvider,
      Provider workoutDetailsRepositoryProvider,
      Provider rolloutManagerProvider, Provider socialBarViewHelperProvider,
      Provider workoutConverterProvider,
      Provider workoutInfoMemoryCacheProvider, Provider userManagerProvider,
      Provider formCoachingManagerProvider,
      Provider postWorkoutContentManagerProvider,
      Provider challengeInterstitialManagerProvider,
      Provider postSaveContentManagerProvider, Provider socialHelperProvider,
      Provider workoutPhotoDeleteHelperProvider,
      Provider googleAdsManagerProvider) {
    // Forwards all 49 arguments unchanged and in the same order to the private constructor. No
    // provider is resolved or wrapped at this point.
    return new WorkoutDetailsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, imageCacheProvider, analyticsManagerProvider, elevationFormatProvider, distanceFormatProvider, durationFormatProvider, powerFormatProvider, caloriesFormatProvider, cadenceFormatProvider, lineGraphHelperProvider, paceSpeedFormatProvider, activityTypeManagerHelperProvider, photoComposerStatHelperProvider, workoutAttributionHelperProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider, strideLengthFormatProvider, premiumManagerProvider, temperatureFormatProvider, windSpeedFormatProvider, percentFormatProvider, ecommManagerProvider, workoutNameFormatProvider, dateTimeFormatProvider, mapControllerProvider, moderationHelperProvider, inputMethodManagerProvider, popupMenuHelperProvider, likeCommentHelperProvider, splitsPickerDialogProvider, premiumUpgradeDialogProvider, workoutDetailsRepositoryProvider, rolloutManagerProvider, socialBarViewHelperProvider, workoutConverterProvider, workoutInfoMemoryCacheProvider, userManagerProvider, formCoachingManagerProvider, postWorkoutContentManagerProvider, challengeInterstitialManagerProvider, postSaveContentManagerProvider, socialHelperProvider, workoutPhotoDeleteHelperProvider, googleAdsManagerProvider);
  }

  /**
   * Fills one fragment instance. Each provider is consulted once per call, giving 47 get calls in
   * all, because the two dialog providers are passed through unresolved. Calling this again on the
   * same fragment resolves everything again and overwrites the earlier references.
   */
  @Override
  public void injectMembers(WorkoutDetailsFragment instance) {
    // The six base-fragment fields are set first. If any later get call or cast throws, the
    // fragment is left with these and any earlier own fields filled, while the rest keep their
    // previous values.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // From here on, each line resolves one provider and passes the cast result to the matching
    // static setter of this class. The order differs from the alphabetical order of the setters
    // below. It matters only for which fields are already filled when a get call or cast fails
    // part way.
    injectImageCache(instance, (ImageCache) imageCacheProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectElevationFormat(instance, (ElevationFormat) elevationFormatProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectPowerFormat(instance, (PowerFormat) powerFormatProvider.get());
    injectCaloriesFormat(instance, (CaloriesFormat) caloriesFormatProvider.get());
    injectCadenceFormat(instance, (CadenceFormat) cadenceFormatProvider.get());
    injectLineGraphHelper(instance, (LineGraphHelper) lineGraphHelperProvider.get());
    injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectPhotoComposerStatHelper(instance, (PhotoComposerStatHelper) photoComposerStatHelperProvider.get());
    // WorkoutAttributionHelper is resolved at this step, in the same way as the formatter and
    // helper values around it.
    injectWorkoutAttributionHelper(instance, (WorkoutAttributionHelper) workoutAttributionHelperProvider.get());
    injectGroundContactTimeFormat(instance, (GroundContactTimeFormat) groundContactTimeFormatProvider.get());
    injectFootStrikeAngleFormat(instance, (FootStrikeAngleFormat) footStrikeAngleFormatProvider.get());
    injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectTemperatureFormat(instance, (TemperatureFormat) temperatureFormatProvider.get());
    injectWindSpeedFormat(instance, (WindSpeedFormat) windSpeedFormatProvider.get());
    injectPercentFormat(instance, (PercentFormat) percentFormatProvider.get());
    injectEcommManager(instance, (EcommManager) ecommManagerProvider.get());
    injectWorkoutNameFormat(instance, (WorkoutNameFormat) workoutNameFormatProvider.get());
    injectDateTimeFormat(instance, (DateTimeFormat) dateTimeFormatProvider.get());
    injectMapController(instance, (MapController) mapControllerProvider.get());
    injectModerationHelper(instance, (ModerationHelper) moderationHelperProvider.get());
    injectInputMethodManager(instance, (InputMethodManager) inputMethodManagerProvider.get());
    injectPopupMenuHelper(instance, (PopupMenuHelper) popupMenuHelperProvider.get());
    injectLikeCommentHelper(instance, (LikeCommentHelper) likeCommentHelperProvider.get());
    // The raw provider field is passed as it is to a parameter typed Provider<SplitsPickerDialog>.
    // This is an unchecked conversion, so what the provider actually yields is not checked until
    // the fragment uses a result as a SplitsPickerDialog.
    injectSplitsPickerDialogProvider(instance, splitsPickerDialogProvider);
    // Same pass-through as the previous line, for the upgrade dialog. Nothing is built and no cast
    // is applied here.
    injectPremiumUpgradeDialogProvider(instance, premiumUpgradeDialogProvider);
    // WorkoutDetailsRepository is cast and stored like the other services. The injector makes no
    // call on it.
    injectWorkoutDetailsRepository(instance, (WorkoutDetailsRepository) workoutDetailsRepositoryProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    injectSocialBarViewHelper(instance, (WorkoutDetailsSocialBarViewHelper) socialBarViewHelperProvider.get());
    injectWorkoutConverter(instance, (WorkoutConverter) workoutConverterProvider.get());
    injectWorkoutInfoMemoryCache(instance, (WorkoutInfoMemoryCache) workoutInfoMemoryCacheProvider.get());
    // The UserManager2 value goes through injectUserManager, whose field name drops the digit.
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectFormCoachingManager(instance, (FormCoachingManager) formCoachingManagerProvider.get());
    injectPostWorkoutContentManager(instance, (PostWorkoutContentManager) postWorkoutContentManagerProvider.get());
    injectChallengeInterstitialManager(instance, (ChallengeInterstitialManager) challengeInterstitialManagerProvider.get());
    injectPostSaveContentManager(instance, (PostSaveContentManager) postSaveContentManagerProvider.get());
    injectSocialHelper(instance, (SocialPhotoHelper) socialHelperProvider.get());
    injectWorkoutPhotoDeleteHelper(instance, (WorkoutPhotoDeleteHelper) workoutPhotoDeleteHelperProvider.get());
    // The final assignment. Once it returns, every one of the 49 providers has been consulted for
    // this instance.
    injectGoogleAdsManager(instance, (GoogleAdsManager) googleAdsManagerProvider.get());
  }

  /**
   * The setters below are public and static, so they can fill a single field without building the
   * whole injector. Each writes directly into a field of WorkoutDetailsFragment, so those fields
   * must be visible from this package. A null instance throws NullPointerException.
   */
  public static void injectActivityTypeManagerHelper(WorkoutDetailsFragment instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  /**
   * Fills the fragment's own analyticsManager field. This is separate from the base field that
   * BaseFragment_MembersInjector.injectAnalytics sets with a value from a different provider.
   */
  public static void injectAnalyticsManager(WorkoutDetailsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectCadenceFormat(WorkoutDetailsFragment instance,
      CadenceFormat cadenceFormat) {
    instance.cadenceFormat = cadenceFormat;
  }

  public static void injectCaloriesFormat(WorkoutDetailsFragment instance,
      CaloriesFormat caloriesFormat) {
    instance.caloriesFormat = caloriesFormat;
  }

  public static void injectChallengeInterstitialManager(WorkoutDetailsFragment instance,
      ChallengeInterstitialManager challengeInterstitialManager) {
    instance.challengeInterstitialManager = challengeInterstitialManager;
  }

  public static void injectDateTimeFormat(WorkoutDetailsFragment instance,
      DateTimeFormat dateTimeFormat) {
    instance.dateTimeFormat = dateTimeFormat;
  }

  public static void injectDistanceFormat(WorkoutDetailsFragment instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectDurationFormat(WorkoutDetailsFragment instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectEcommManager(WorkoutDetailsFragment instance, EcommManager ecommManager) {
    instance.ecommManager = ecommManager;
  }

  public static void injectElevationFormat(WorkoutDetailsFragment instance,
      ElevationFormat elevationFormat) {
    instance.elevationFormat = elevationFormat;
  }

  public static void injectFootStrikeAngleFormat(WorkoutDetailsFragment instance,
      FootStrikeAngleFormat footStrikeAngleFormat) {
    instance.footStrikeAngleFormat = footStrikeAngleFormat;
  }

  public static void injectFormCoachingManager(WorkoutDetailsFragment instance,
      FormCoachingManager formCoachingManager) {
    instance.formCoachingManager = formCoachingManager;
  }

  public static void injectGoogleAdsManager(WorkoutDetailsFragment instance,
      GoogleAdsManager googleAdsManager) {
    instance.googleAdsManager = googleAdsManager;
  }

  public static void injectGroundContactTimeFormat(WorkoutDetailsFragment instance,
      GroundContactTimeFormat groundContactTimeFormat) {
    instance.groundContactTimeFormat = groundContactTimeFormat;
  }

  /**
   * Stores the cache reference as given. No lookup or copying happens in the setter.
   */
  public static void injectImageCache(WorkoutDetailsFragment instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  /**
   * InputMethodManager is the Android platform's input method service type. The setter stores
   * whatever instance the provider returned and does no system service lookup itself.
   */
  public static void injectInputMethodManager(WorkoutDetailsFragment instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectLikeCommentHelper(WorkoutDetailsFragment instance,
      LikeCommentHelper likeCommentHelper) {
    instance.likeCommentHelper = likeCommentHelper;
  }

  public static void injectLineGraphHelper(WorkoutDetailsFragment instance,
      LineGraphHelper lineGraphHelper) {
    instance.lineGraphHelper = lineGraphHelper;
  }

  public static void injectMapController(WorkoutDetailsFragment instance,
      MapController mapController) {
    instance.mapController = mapController;
  }

  public static void injectModerationHelper(WorkoutDetailsFragment instance,
      ModerationHelper moderationHelper) {
    instance.moderationHelper = moderationHelper;
  }

  public static void injectPaceSpeedFormat(WorkoutDetailsFragment instance,
      PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  public static void injectPercentFormat(WorkoutDetailsFragment instance,
      PercentFormat percentFormat) {
    instance.percentFormat = percentFormat;
  }

  public static void injectPhotoComposerStatHelper(WorkoutDetailsFragment instance,
      PhotoComposerStatHelper photoComposerStatHelper) {
    instance.photoComposerStatHelper = photoComposerStatHelper;
  }

  public static void injectPopupMenuHelper(WorkoutDetailsFragment instance,
      PopupMenuHelper popupMenuHelper) {
    instance.popupMenuHelper = popupMenuHelper;
  }

  public static void injectPostSaveContentManager(WorkoutDetailsFragment instance,
      PostSaveContentManager postSaveContentManager) {
    instance.postSaveContentManager = postSaveContentManager;
  }

  public static void injectPostWorkoutContentManager(WorkoutDetailsFragment instance,
      PostWorkoutContentManager postWorkoutContentManager) {
    instance.postWorkoutContentManager = postWorkoutContentManager;
  }

  public static void injectPowerFormat(WorkoutDetailsFragment instance, PowerFormat powerFormat) {
    instance.powerFormat = powerFormat;
  }

  public static void injectPremiumManager(WorkoutDetailsFragment instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  /**
   * Takes a typed Provider, while injectMembers passes the raw field. Because of erasure, a
   * provider that yields something else is only detected when the fragment treats one of its
   * results as a PremiumUpgradeDialog.
   */
  public static void injectPremiumUpgradeDialogProvider(WorkoutDetailsFragment instance,
      Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider) {
    // The provider itself is kept, so every upgrade dialog the fragment shows comes from a later
    // get call, not from injection time.
    instance.premiumUpgradeDialogProvider = premiumUpgradeDialogProvider;
  }

  public static void injectRolloutManager(WorkoutDetailsFragment instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectSocialBarViewHelper(WorkoutDetailsFragment instance,
      WorkoutDetailsSocialBarViewHelper socialBarViewHelper) {
    instance.socialBarViewHelper = socialBarViewHelper;
  }

  public static void injectSocialHelper(WorkoutDetailsFragment instance,
      SocialPhotoHelper socialHelper) {
    instance.socialHelper = socialHelper;
  }

  /**
   * Receives the splits picker provider unresolved, under the same unchecked conversion as
   * injectPremiumUpgradeDialogProvider.
   */
  public static void injectSplitsPickerDialogProvider(WorkoutDetailsFragment instance,
      Provider<SplitsPickerDialog> splitsPickerDialogProvider) {
    // Because the fragment holds the provider, whether it gets a new dialog or a reused one on
    // each get depends entirely on the binding behind that provider.
    instance.splitsPickerDialogProvider = splitsPickerDialogProvider;
  }

  public static void injectStrideLengthFormat(WorkoutDetailsFragment instance,
      StrideLengthFormat strideLengthFormat) {
    instance.strideLengthFormat = strideLengthFormat;
  }

  public static void injectTemperatureFormat(WorkoutDetailsFragment instance,
      TemperatureFormat temperatureFormat) {
    instance.temperatureFormat = temperatureFormat;
  }

  /**
   * The parameter type is UserManager2 while the field is named userManager. Match the setter by
   * type, not by name, when you wire it by hand.
   */
  public static void injectUserManager(WorkoutDetailsFragment instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectWindSpeedFormat(WorkoutDetailsFragment instance,
      WindSpeedFormat windSpeedFormat) {
    instance.windSpeedFormat = windSpeedFormat;
  }

  public static void injectWorkoutAttributionHelper(WorkoutDetailsFragment instance,
      WorkoutAttributionHelper workoutAttributionHelper) {
    instance.workoutAttributionHelper = workoutAttributionHelper;
  }

  public static void injectWorkoutConverter(WorkoutDetailsFragment instance,
      WorkoutConverter workoutConverter) {
    instance.workoutConverter = workoutConverter;
  }

  public static void injectWorkoutDetailsRepository(WorkoutDetailsFragment instance,
      WorkoutDetailsRepository workoutDetailsRepository) {
    // The repository reference is stored as given, and no method is called on it here.
    instance.workoutDetailsRepository = workoutDetailsRepository;
  }

  public static void injectWorkoutInfoMemoryCache(WorkoutDetailsFragment instance,
      WorkoutInfoMemoryCache workoutInfoMemoryCache) {
    instance.workoutInfoMemoryCache = workoutInfoMemoryCache;
  }

  public static void injectWorkoutNameFormat(WorkoutDetailsFragment instance,
      WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  public static void injectWorkoutPhotoDeleteHelper(WorkoutDetailsFragment instance,
      WorkoutPhotoDeleteHelper workoutPhotoDeleteHelper) {
    // The last setter. Like every setter above, it overwrites any earlier value, so a second
    // injectMembers call replaces all 43 fragment-declared references with whatever the providers
    // return in that round.
    instance.workoutPhotoDeleteHelper = workoutPhotoDeleteHelper;
  }
}
