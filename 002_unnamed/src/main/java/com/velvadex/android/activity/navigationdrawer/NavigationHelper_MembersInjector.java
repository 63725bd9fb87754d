/*
 * Fills the dependency fields of a NavigationHelper that has already been constructed. An injector
 * built through create() holds eighteen providers; injectMembers resolves seventeen of them,
 * passes the menu adapter provider through unresolved, and writes each result into the target
 * through one static setter per field. The static setters also work on their own:
 * NavigationHelper_Factory calls them directly after its newInstance() without creating an
 * injector. Each setter writes straight into a field of the target, so those fields cannot be
 * private in NavigationHelper.
 */
package com.velvadex.android.activity.navigationdrawer;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dataconsumer.consumers.AuthConsumer;
import com.velvadex.android.dataconsumer.consumers.SyncDataConsumer;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sponsorship.SponsorshipManager;
import com.velvadex.android.user.UserDataEmitter;
import com.velvadex.android.user.UserProfilePhotoHack;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.DispatcherProvider;
import unnamed.ProfilePhotoManager;
import com.ua.zenvenix.premium.user.UserManager;

/**
 * Holds providers only and keeps no reference to any NavigationHelper, so one injector can fill
 * any number of instances.
 */
public final class NavigationHelper_MembersInjector implements MembersInjector<NavigationHelper> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Shares its type with profilePhotoManagerProvider. The two go to different fields, and which
   * value lands where depends only on argument position in create().
   */
  private final Provider<ProfilePhotoManager> userProfilePhotoManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SponsorshipManager> sponsorshipManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Reaches NavigationHelper still as a provider, unlike the other seventeen, which are resolved
   * before assignment.
   */
  private final Provider<NavigationDrawerMenuAdapter> navAdapterProvider;

  private final Provider<EcommManager> ecommManagerProvider;

  private final Provider<ShopNavigationHelper> shopNavigationHelperProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<AuthConsumer> authConsumerProvider;

  private final Provider<SyncDataConsumer> syncDataConsumerProvider;

  private final Provider<ProfilePhotoManager> profilePhotoManagerProvider;

  private final Provider<ImageCache> imageCacheProvider;

  private final Provider<UserDataEmitter> userDataEmitterProvider;

  private final Provider<UserProfilePhotoHack> userProfilePhotoHackProvider;

  /**
   * Private, so it is reached only through create(). It stores the providers without checks, so a
   * null one fails only when injectMembers calls it.
   */
  private NavigationHelper_MembersInjector(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ProfilePhotoManager> userProfilePhotoManagerProvider,
      Provider<Context> contextProvider,
      Provider<SponsorshipManager> sponsorshipManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NavigationDrawerMenuAdapter> navAdapterProvider,
      Provider<EcommManager> ecommManagerProvider,
      Provider<ShopNavigationHelper> shopNavigationHelperProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AuthConsumer> authConsumerProvider,
      Provider<SyncDataConsumer> syncDataConsumerProvider,
      Provider<ProfilePhotoManager> profilePhotoManagerProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<UserDataEmitter> userDataEmitterProvider,
      Provider<UserProfilePhotoHack> userProfilePhotoHackProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appConfigProvider = appConfigProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userProfilePhotoManagerProvider = userProfilePhotoManagerProvider;
    this.contextProvider = contextProvider;
    this.sponsorshipManagerProvider = sponsorshipManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.navAdapterProvider = navAdapterProvider;
    this.ecommManagerProvider = ecommManagerProvider;
    this.shopNavigationHelperProvider = shopNavigationHelperProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.authConsumerProvider = authConsumerProvider;
    this.syncDataConsumerProvider = syncDataConsumerProvider;
    this.profilePhotoManagerProvider = profilePhotoManagerProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.userDataEmitterProvider = userDataEmitterProvider;
    this.userProfilePhotoHackProvider = userProfilePhotoHackProvider;
  }

  /**
   * Returns the interface type, so callers see only injectMembers. Arguments come in the same
   * order as in NavigationHelper_Factory.create().
   */
  public static MembersInjector<NavigationHelper> create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ProfilePhotoManager> userProfilePhotoManagerProvider,
      Provider<Context> contextProvider,
      Provider<SponsorshipManager> sponsorshipManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NavigationDrawerMenuAdapter> navAdapterProvider,
      Provider<EcommManager> ecommManagerProvider,
      Provider<ShopNavigationHelper> shopNavigationHelperProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AuthConsumer> authConsumerProvider,
      Provider<SyncDataConsumer> syncDataConsumerProvider,
      Provider<ProfilePhotoManager> profilePhotoManagerProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<UserDataEmitter> userDataEmitterProvider,
      Provider<UserProfilePhotoHack> userProfilePhotoHackProvider) {
    return new NavigationHelper_MembersInjector(dispatcherProvider, appConfigProvider,
        premiumManagerProvider, userManagerProvider, userProfilePhotoManagerProvider, contextProvider,
        sponsorshipManagerProvider, analyticsManagerProvider, navAdapterProvider,
        ecommManagerProvider, shopNavigationHelperProvider, rolloutManagerProvider,
        authConsumerProvider, syncDataConsumerProvider, profilePhotoManagerProvider,
        imageCacheProvider, userDataEmitterProvider, userProfilePhotoHackProvider);
  }

  /**
   * Each call resolves every provider again and overwrites all eighteen fields. Running it twice
   * on one instance replaces the earlier dependencies with whatever the providers return the
   * second time.
   */
  @Override
  public void injectMembers(NavigationHelper instance) {
    // Order matches NavigationHelper_Factory.get(). A provider that throws stops the sequence and
    // leaves every later field at its previous value.
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectUserProfilePhotoManager(instance, userProfilePhotoManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectSponsorshipManager(instance, sponsorshipManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Passes the provider rather than a resolved adapter, so NavigationHelper receives the means
    // to get adapters rather than one adapter.
    injectNavAdapterProvider(instance, navAdapterProvider);
    injectEcommManager(instance, ecommManagerProvider.get());
    injectShopNavigationHelper(instance, shopNavigationHelperProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectAuthConsumer(instance, authConsumerProvider.get());
    injectSyncDataConsumer(instance, syncDataConsumerProvider.get());
    injectProfilePhotoManager(instance, profilePhotoManagerProvider.get());
    injectImageCache(instance, imageCacheProvider.get());
    injectUserDataEmitter(instance, userDataEmitterProvider.get());
    injectUserProfilePhotoHack(instance, userProfilePhotoHackProvider.get());
  }

  /**
   * Injects the "context" field.
   */
  public static void injectContext(NavigationHelper instance, Context context) {
    // Plain field write with no null check: passing null clears the field, and a second call
    // replaces the earlier value.
    instance.context = context;
  }

  /**
   * Injects the "dispatcherProvider" field.
   */
  public static void injectDispatcherProvider(NavigationHelper instance,
                                              DispatcherProvider dispatcherProvider) {
    // Follows the same direct-write rule as the other setters. Nothing checks that instance is
    // non-null, so a null instance throws NullPointerException.
    instance.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Injects the "appConfig" field.
   */
  public static void injectAppConfig(NavigationHelper instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Injects the "premiumManager" field.
   */
  public static void injectPremiumManager(NavigationHelper instance,
                                          PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  /**
   * Injects the "userManager" field.
   */
  public static void injectUserManager(NavigationHelper instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Injects the "userProfilePhotoManager" field.
   */
  public static void injectUserProfilePhotoManager(NavigationHelper instance,
                                                   ProfilePhotoManager userProfilePhotoManager) {
    // Goes to userProfilePhotoManager, a separate field from the one injectProfilePhotoManager
    // fills, even though both take a ProfilePhotoManager.
    instance.userProfilePhotoManager = userProfilePhotoManager;
  }

  /**
   * Injects the "analyticsManager" field.
   */
  public static void injectAnalyticsManager(NavigationHelper instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Injects the "sponsorshipManager" field.
   */
  public static void injectSponsorshipManager(NavigationHelper instance,
      SponsorshipManager sponsorshipManager) {
    instance.sponsorshipManager = sponsorshipManager;
  }

  /**
   * Injects the "navAdapterProvider" field.
   */
  public static void injectNavAdapterProvider(NavigationHelper instance,
      Provider<NavigationDrawerMenuAdapter> navAdapterProvider) {
    // Stores the Provider object unresolved; resolving it is left to NavigationHelper.
    instance.navAdapterProvider = navAdapterProvider;
  }

  /**
   * Injects the "ecommManager" field.
   */
  public static void injectEcommManager(NavigationHelper instance, EcommManager ecommManager) {
    instance.ecommManager = ecommManager;
  }

  /**
   * Injects the "shopNavigationHelper" field.
   */
  public static void injectShopNavigationHelper(NavigationHelper instance,
      ShopNavigationHelper shopNavigationHelper) {
    // The value comes from whatever binding backs shopNavigationHelperProvider; this setter
    // neither builds nor injects it.
    instance.shopNavigationHelper = shopNavigationHelper;
  }

  /**
   * Injects the "rolloutManager" field.
   */
  public static void injectRolloutManager(NavigationHelper instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  /**
   * Injects the "authConsumer" field.
   */
  public static void injectAuthConsumer(NavigationHelper instance, AuthConsumer authConsumer) {
    instance.authConsumer = authConsumer;
  }

  /**
   * Injects the "syncDataConsumer" field.
   */
  public static void injectSyncDataConsumer(NavigationHelper instance,
                                            SyncDataConsumer syncDataConsumer) {
    instance.syncDataConsumer = syncDataConsumer;
  }

  /**
   * Injects the "profilePhotoManager" field.
   */
  public static void injectProfilePhotoManager(NavigationHelper instance,
                                               ProfilePhotoManager profilePhotoManager) {
    // Target is profilePhotoManager; injectUserProfilePhotoManager fills the other field of this
    // type.
    instance.profilePhotoManager = profilePhotoManager;
  }

  /**
   * Injects the "imageCache" field.
   */
  public static void injectImageCache(NavigationHelper instance, ImageCache imageCache) {
    // Like every setter here it is public and static, so other classes such as
    // NavigationHelper_Factory can set this one field without an injector instance.
    instance.imageCache = imageCache;
  }

  /**
   * Injects the "userDataEmitter" field.
   */
  public static void injectUserDataEmitter(NavigationHelper instance,
                                           UserDataEmitter userDataEmitter) {
    instance.userDataEmitter = userDataEmitter;
  }

  /**
   * Injects the "userProfilePhotoHack" field.
   */
  public static void injectUserProfilePhotoHack(NavigationHelper instance,
                                                UserProfilePhotoHack userProfilePhotoHack) {
    // Runs last in both injectMembers and the factory, so once it returns every field of the
    // instance has been set.
    instance.userProfilePhotoHack = userProfilePhotoHack;
  }
}
