/*
 * Fills the dependency fields of a ProfileEditFragment from twenty providers held by this
 * injector, which implements dagger.MembersInjector. The constructor, or the static create
 * factory, only stores the providers; no value is fetched until injectMembers runs. injectMembers
 * calls get() once on each provider in a fixed order and passes each result to a setter. The first
 * six results go through BaseFragment_MembersInjector to fields the fragment inherits, and the
 * other fourteen go through this class's static inject methods, each of which assigns one field.
 * Those static methods can also be called on their own to set a single field.
 */
package com.velvadex.android.activity;

import android.content.Context;

import com.velvadex.android.activity.format.HeightFormat;
import com.velvadex.android.activity.format.WeightFormat;
import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.email.EmailVerificationManager;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.media.MediaUploadManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.user.UserProfilePhotoHack;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.uacf.identity.sdk.UacfUserIdentitySdk;

import javax.inject.Provider;

public final class ProfileEditFragment_MembersInjector implements MembersInjector<ProfileEditFragment> {
  /**
   * The first six providers feed fields inherited from the base fragment, and the rest feed fields
   * declared on ProfileEditFragment itself. The split is set only by which setter injectMembers
   * passes each result to, not by the order of these declarations.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  /**
   * Feeds ProfileEditFragment.context, a field separate from the inherited app context set from
   * appContextProvider. The two values come from different providers, so nothing here makes them
   * the same object.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UaExceptionHandler> uaExceptionHandlerProvider;

  private final Provider<UserProfilePhotoManager> userProfilePhotoManagerProvider;

  private final Provider<MediaUploadManager> mediaUploadManagerProvider;

  private final Provider<HeightFormat> heightFormatProvider;

  private final Provider<WeightFormat> weightFormatProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<UserProfilePhotoHack> userProfilePhotoHackProvider;

  private final Provider<ImageCache> imageCacheProvider;

  private final Provider<EmailVerificationManager> emailVerificationManagerProvider;

  private final Provider<UacfUserIdentitySdk> userIdentitySdkProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  /**
   * Stores each provider without calling it or checking it for null. A null provider only fails
   * later, with a NullPointerException, when injectMembers calls get() on it. Every parameter has
   * its own Provider type, so passing two arguments in swapped positions does not compile.
   */
  public ProfileEditFragment_MembersInjector(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider, Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UaExceptionHandler> uaExceptionHandlerProvider,
      Provider<UserProfilePhotoManager> userProfilePhotoManagerProvider,
      Provider<MediaUploadManager> mediaUploadManagerProvider,
      Provider<HeightFormat> heightFormatProvider, Provider<WeightFormat> weightFormatProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<UserProfilePhotoHack> userProfilePhotoHackProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<EmailVerificationManager> emailVerificationManagerProvider,
      Provider<UacfUserIdentitySdk> userIdentitySdkProvider,
      Provider<RolloutManager> rolloutManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.uaExceptionHandlerProvider = uaExceptionHandlerProvider;
    this.userProfilePhotoManagerProvider = userProfilePhotoManagerProvider;
    this.mediaUploadManagerProvider = mediaUploadManagerProvider;
    this.heightFormatProvider = heightFormatProvider;
    this.weightFormatProvider = weightFormatProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.userProfilePhotoHackProvider = userProfilePhotoHackProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.emailVerificationManagerProvider = emailVerificationManagerProvider;
    this.userIdentitySdkProvider = userIdentitySdkProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  /**
   * Forwards all twenty arguments, in the same order, to the constructor and returns the result
   * typed as the MembersInjector interface. Callers that only hold that interface can then call
   * injectMembers without naming this class's constructor.
   */
  public static MembersInjector<ProfileEditFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider, Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UaExceptionHandler> uaExceptionHandlerProvider,
      Provider<UserProfilePhotoManager> userProfilePhotoManagerProvider,
      Provider<MediaUploadManager> mediaUploadManagerProvider,
      Provider<HeightFormat> heightFormatProvider, Provider<WeightFormat> weightFormatProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<UserProfilePhotoHack> userProfilePhotoHackProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<EmailVerificationManager> emailVerificationManagerProvider,
      Provider<UacfUserIdentitySdk> userIdentitySdkProvider,
      Provider<RolloutManager> rolloutManagerProvider) {
    return new ProfileEditFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, contextProvider, userManagerProvider, uaExceptionHandlerProvider, userProfilePhotoManagerProvider, mediaUploadManagerProvider, heightFormatProvider, weightFormatProvider, locationManagerProvider, permissionsManagerProvider, userProfilePhotoHackProvider, imageCacheProvider, emailVerificationManagerProvider, userIdentitySdkProvider, rolloutManagerProvider);
  }

  /**
   * Every call fetches a fresh value from each of the twenty providers, so injecting the same
   * instance twice reassigns every field. Whether the new values are the same objects as before
   * depends on how each provider is bound. Arguments are evaluated before each setter runs, and
   * the providers are queried top to bottom. If a get() throws, the fields listed earlier are
   * already written and the later ones keep their old values.
   */
  @Override
  public void injectMembers(ProfileEditFragment instance) {
    // Inherited fields are written first, through the base injector's static setters, before any
    // field declared on ProfileEditFragment itself.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // From here on, each value goes to one of the static setters below. Each setter assigns the
    // value straight to the same-named field on the fragment, with no checks.
    injectContext(instance, contextProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectUaExceptionHandler(instance, uaExceptionHandlerProvider.get());
    injectUserProfilePhotoManager(instance, userProfilePhotoManagerProvider.get());
    injectMediaUploadManager(instance, mediaUploadManagerProvider.get());
    injectHeightFormat(instance, heightFormatProvider.get());
    injectWeightFormat(instance, weightFormatProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectUserProfilePhotoHack(instance, userProfilePhotoHackProvider.get());
    injectImageCache(instance, imageCacheProvider.get());
    injectEmailVerificationManager(instance, emailVerificationManagerProvider.get());
    injectUserIdentitySdk(instance, userIdentitySdkProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
  }

  /**
   * The annotation string names the fragment field this method assigns. Because this is a direct
   * assignment from another class in the same package, that field cannot be private. A null
   * instance throws NullPointerException, and a null context is simply stored.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.context")
  public static void injectContext(ProfileEditFragment instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.userManager")
  public static void injectUserManager(ProfileEditFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.uaExceptionHandler")
  public static void injectUaExceptionHandler(ProfileEditFragment instance,
      UaExceptionHandler uaExceptionHandler) {
    instance.uaExceptionHandler = uaExceptionHandler;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.userProfilePhotoManager")
  public static void injectUserProfilePhotoManager(ProfileEditFragment instance,
      UserProfilePhotoManager userProfilePhotoManager) {
    instance.userProfilePhotoManager = userProfilePhotoManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.mediaUploadManager")
  public static void injectMediaUploadManager(ProfileEditFragment instance,
      MediaUploadManager mediaUploadManager) {
    instance.mediaUploadManager = mediaUploadManager;
  }

  /**
   * The height and weight formatters come from separate providers and land in separate fields;
   * neither setter reads the other field.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.heightFormat")
  public static void injectHeightFormat(ProfileEditFragment instance, HeightFormat heightFormat) {
    instance.heightFormat = heightFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.weightFormat")
  public static void injectWeightFormat(ProfileEditFragment instance, WeightFormat weightFormat) {
    instance.weightFormat = weightFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.locationManager")
  public static void injectLocationManager(ProfileEditFragment instance,
      LocationManager locationManager) {
    // Assigns only the field. Nothing here touches location permissions, which reach the fragment
    // separately through injectPermissionsManager.
    instance.locationManager = locationManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.permissionsManager")
  public static void injectPermissionsManager(ProfileEditFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.userProfilePhotoHack")
  public static void injectUserProfilePhotoHack(ProfileEditFragment instance,
      UserProfilePhotoHack userProfilePhotoHack) {
    instance.userProfilePhotoHack = userProfilePhotoHack;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.imageCache")
  public static void injectImageCache(ProfileEditFragment instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.emailVerificationManager")
  public static void injectEmailVerificationManager(ProfileEditFragment instance,
      EmailVerificationManager emailVerificationManager) {
    instance.emailVerificationManager = emailVerificationManager;
  }

  /**
   * Identity SDK setter; like the others, it overwrites any value already present, so calling it
   * after injectMembers replaces the injected object.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.userIdentitySdk")
  public static void injectUserIdentitySdk(ProfileEditFragment instance,
      UacfUserIdentitySdk userIdentitySdk) {
    instance.userIdentitySdk = userIdentitySdk;
  }

  /**
   * Last setter in injectMembers, so the rollout manager is written after every other field, both
   * inherited and own.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.ProfileEditFragment.rolloutManager")
  public static void injectRolloutManager(ProfileEditFragment instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }
}
