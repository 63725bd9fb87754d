/*
 * Builds NavigationHelper objects for Dagger. get() creates a bare instance with the no-argument
 * constructor, then sets its dependencies one field at a time through the static setters of
 * NavigationHelper_MembersInjector. The eighteen providers are stored when create() is called but
 * used only inside get(), so every get() returns a new NavigationHelper and asks each provider
 * afresh. Seventeen providers are resolved to values; the menu adapter provider is handed over
 * unresolved, so the helper can obtain adapters itself later.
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

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.ProfilePhotoManager;
import com.ua.zenvenix.premium.user.UserManager;

public final class NavigationHelper_Factory implements Factory<NavigationHelper> {
  /**
   * Each field holds a provider, not a value, so nothing is resolved when the factory is built;
   * resolution happens once per get() call.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Has the same type as profilePhotoManagerProvider below, but the two feed different
   * NavigationHelper fields (userProfilePhotoManager and profilePhotoManager). Swapping them in a
   * call to create() still compiles but wires the fields the other way round.
   */
  private final Provider<ProfilePhotoManager> userProfilePhotoManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SponsorshipManager> sponsorshipManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * get() never calls this provider; it is passed on as is, so no NavigationDrawerMenuAdapter is
   * built when the helper is built.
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
   * Private, so create() is the only way in. It only stores its arguments and checks none of them,
   * so a null provider shows up as a NullPointerException at the first get().
   */
  private NavigationHelper_Factory(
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

  @Override
  public NavigationHelper get() {
    // The new instance starts with every injected field null and must not be handed out before the
    // assignments below finish.
    NavigationHelper instance = newInstance();
    // Fields are filled in a fixed order, the same one injectMembers uses, and each value is
    // fetched from its provider just before it is assigned. If a provider throws, get() stops
    // there and the half-filled instance is never returned.
    NavigationHelper_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    NavigationHelper_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    NavigationHelper_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
    NavigationHelper_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    NavigationHelper_MembersInjector
        .injectUserProfilePhotoManager(instance, userProfilePhotoManagerProvider.get());
    NavigationHelper_MembersInjector.injectContext(instance, contextProvider.get());
    NavigationHelper_MembersInjector
        .injectSponsorshipManager(instance, sponsorshipManagerProvider.get());
    NavigationHelper_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The provider itself is passed, not provider.get(), matching the Provider-typed field on
    // NavigationHelper.
    NavigationHelper_MembersInjector.injectNavAdapterProvider(instance, navAdapterProvider);
    NavigationHelper_MembersInjector.injectEcommManager(instance, ecommManagerProvider.get());
    NavigationHelper_MembersInjector
        .injectShopNavigationHelper(instance, shopNavigationHelperProvider.get());
    NavigationHelper_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    NavigationHelper_MembersInjector.injectAuthConsumer(instance, authConsumerProvider.get());
    NavigationHelper_MembersInjector
        .injectSyncDataConsumer(instance, syncDataConsumerProvider.get());
    // Resolved separately from userProfilePhotoManagerProvider above; the two fields hold the same
    // object only if the bindings behind both providers return one.
    NavigationHelper_MembersInjector
        .injectProfilePhotoManager(instance, profilePhotoManagerProvider.get());
    NavigationHelper_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    NavigationHelper_MembersInjector.injectUserDataEmitter(instance, userDataEmitterProvider.get());
    NavigationHelper_MembersInjector
        .injectUserProfilePhotoHack(instance, userProfilePhotoHackProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers without resolving any. Argument order must match
   * the constructor exactly, and the compiler only partly checks this because the two
   * ProfilePhotoManager parameters share a type.
   */
  public static NavigationHelper_Factory create(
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
    return new NavigationHelper_Factory(dispatcherProvider, appConfigProvider,
        premiumManagerProvider, userManagerProvider, userProfilePhotoManagerProvider, contextProvider,
        sponsorshipManagerProvider, analyticsManagerProvider, navAdapterProvider,
        ecommManagerProvider, shopNavigationHelperProvider, rolloutManagerProvider,
        authConsumerProvider, syncDataConsumerProvider, profilePhotoManagerProvider,
        imageCacheProvider, userDataEmitterProvider, userProfilePhotoHackProvider);
  }

  /**
   * Plain constructor call that sets no dependencies; callers must run field injection afterwards,
   * as get() does.
   */
  public static NavigationHelper newInstance() {
    return new NavigationHelper();
  }
}
