/*
 * Fills thirty-six fields of a HostActivity from the same number of providers captured at
 * construction. create is the only public way to build the injector and passes its arguments
 * unchanged to the private constructor. injectMembers then calls get on each provider in turn,
 * casts the result to the field type and hands it to a matching static setter that assigns the
 * field directly. The setters are public so each field can also be set on its own. Nothing here
 * reads the fields back, and nothing caches provider results between calls.
 */
package com.velvadex.android.activity.core;

import android.view.inputmethod.InputMethodManager;

import com.velvadex.android.activity.navigationdrawer.NavigationHelper;
import com.velvadex.android.analytics.AnalyticsLogHarness;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.AnalyticsToolController;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.analytics.SessionStartedManager;
import com.velvadex.android.analytics.appsflyer.AppsFlyerDeepLinkRouter;
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager;
import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.commands.deeplink.ExternalDeepLinkHandler;
import com.velvadex.android.commands.deeplink.InternalDeepLinkHandler;
import com.velvadex.android.common.MfpApiManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.ApplicationLifecycle;
import com.velvadex.android.configuration.ConfigurationManager;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dataconsumer.consumers.AuthConsumer;
import com.velvadex.android.dataconsumer.consumers.CoreAppDataConsumer;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.navigation.AppNavigationController;
import com.velvadex.android.navigation.NavigationActivityTracker;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumProductHelper;
import com.velvadex.android.premium.SubscriptionMessagingCoordinator;
import com.velvadex.android.premium.google.GoogleBillingHelper;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.voice.FormCoachingOverlayController;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.FitnessSessionServiceSdk;
import unnamed.LocationDataEmitter;

/**
 * Final, with a private constructor, so create is the only way to get an instance; it keeps no
 * per-activity state, so one injector can fill any number of HostActivity instances.
 */
public final class HostActivity_MembersInjector implements MembersInjector<HostActivity> {
  /**
   * Every provider field uses the raw Provider type, so get returns Object and each read in
   * injectMembers needs a cast; the fields are final and set once in the constructor.
   */
  private final Provider applicationLifecycleProvider;

  private final Provider appConfigProvider;

  private final Provider inputMethodManagerProvider;

  private final Provider userManagerProvider;

  private final Provider externalDeepLinkHandlerProvider;

  private final Provider internalDeepLinkHandlerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider navigationHelperProvider;

  private final Provider mfpApiManagerProvider;

  private final Provider premiumManagerProvider;

  private final Provider premiumProductHelperProvider;

  private final Provider googleBillingHelperProvider;

  private final Provider subscriptionMessagingCoordinatorProvider;

  private final Provider supportManagerProvider;

  private final Provider ecommManagerProvider;

  private final Provider analyticsToolControllerProvider;

  private final Provider formCoachingOverlayControllerProvider;

  private final Provider sessionStartedManagerProvider;

  /**
   * ExternalActivityLaunchManager, the type this provider's value is cast to, has no import, so
   * Java resolves it in this class's own package.
   */
  private final Provider externalActivityLaunchManagerProvider;

  private final Provider analyticsLogHarnessProvider;

  private final Provider userRoutePreferenceManagerProvider;

  private final Provider authenticationManagerProvider;

  private final Provider dataPrivacyConsentsManagerProvider;

  private final Provider branchManagerProvider;

  private final Provider appsFlyerDeepLinkRouterProvider;

  private final Provider appsFlyerManagerProvider;

  private final Provider recordTimerProvider;

  private final Provider permissionsManagerProvider;

  /**
   * The cast target for this provider, FitnessSessionServiceSdk, is imported from the package
   * named unnamed, as is LocationDataEmitter further down.
   */
  private final Provider fitnessSessionServiceSdkProvider;

  private final Provider rolloutManagerProvider;

  private final Provider configurationManagerProvider;

  /**
   * Its value is cast to AuthConsumer, the declared type of the activity's logoutConsumer field,
   * not a type that matches the field's name.
   */
  private final Provider logoutConsumerProvider;

  private final Provider coreAppDataConsumerProvider;

  private final Provider locationDataEmitterProvider;

  private final Provider appNavigationControllerProvider;

  /**
   * Last field, matched by the last constructor parameter and the last call in injectMembers; a
   * new dependency needs a field, a parameter at the same position in both create and the
   * constructor, a call in injectMembers and a setter.
   */
  private final Provider navigationActivityTrackerProvider;

  /**
   * Parameters arrive in the same fixed order as create and the fields; two adjacent providers
   * swapped here would still compile, because all share the Provider type, and would only
   * fail at the cast in injectMembers.
   */
  private HostActivity_MembersInjector(Provider applicationLifecycleProvider,
      Provider appConfigProvider,
      Provider inputMethodManagerProvider,
      Provider userManagerProvider,
      Provider externalDeepLinkHandlerProvider,
      Provider internalDeepLinkHandlerProvider,
      Provider analyticsManagerProvider,
      Provider navigationHelperProvider,
      Provider mfpApiManagerProvider,
      Provider premiumManagerProvider,
      Provider premiumProductHelperProvider,
      Provider googleBillingHelperProvider,
      Provider subscriptionMessagingCoordinatorProvider,
      Provider supportManagerProvider,
      Provider ecommManagerProvider,
      Provider analyticsToolControllerProvider,
      Provider formCoachingOverlayControllerProvider,
      Provider sessionStartedManagerProvider,
      Provider externalActivityLaunchManagerProvider,
      Provider analyticsLogHarnessProvider,
      Provider userRoutePreferenceManagerProvider,
      Provider authenticationManagerProvider,
      Provider dataPrivacyConsentsManagerProvider,
      Provider branchManagerProvider,
      Provider appsFlyerDeepLinkRouterProvider,
      Provider appsFlyerManagerProvider, Provider recordTimerProvider,
      Provider permissionsManagerProvider,
      Provider fitnessSessionServiceSdkProvider,
      Provider rolloutManagerProvider,
      Provider configurationManagerProvider,
      Provider logoutConsumerProvider,
      Provider coreAppDataConsumerProvider,
      Provider locationDataEmitterProvider,
      Provider appNavigationControllerProvider,
      Provider navigationActivityTrackerProvider) {
    // Each reference is stored as given with no null check; a null provider only shows up later,
    // as a NullPointerException when injectMembers calls get on it.
    this.applicationLifecycleProvider = applicationLifecycleProvider;
    this.appConfigProvider = appConfigProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.externalDeepLinkHandlerProvider = externalDeepLinkHandlerProvider;
    this.internalDeepLinkHandlerProvider = internalDeepLinkHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.mfpApiManagerProvider = mfpApiManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.premiumProductHelperProvider = premiumProductHelperProvider;
    this.googleBillingHelperProvider = googleBillingHelperProvider;
    this.subscriptionMessagingCoordinatorProvider = subscriptionMessagingCoordinatorProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.ecommManagerProvider = ecommManagerProvider;
    this.analyticsToolControllerProvider = analyticsToolControllerProvider;
    this.formCoachingOverlayControllerProvider = formCoachingOverlayControllerProvider;
    this.sessionStartedManagerProvider = sessionStartedManagerProvider;
    this.externalActivityLaunchManagerProvider = externalActivityLaunchManagerProvider;
    this.analyticsLogHarnessProvider = analyticsLogHarnessProvider;
    this.userRoutePreferenceManagerProvider = userRoutePreferenceManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.branchManagerProvider = branchManagerProvider;
    this.appsFlyerDeepLinkRouterProvider = appsFlyerDeepLinkRouterProvider;
    this.appsFlyerManagerProvider = appsFlyerManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.fitnessSessionServiceSdkProvider = fitnessSessionServiceSdkProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.logoutConsumerProvider = logoutConsumerProvider;
    this.coreAppDataConsumerProvider = coreAppDataConsumerProvider;
    this.locationDataEmitterProvider = locationDataEmitterProvider;
    this.appNavigationControllerProvider = appNavigationControllerProvider;
    // Nothing else runs in the constructor, so building the injector calls no provider; values are
    // first requested in injectMembers.
    this.navigationActivityTrackerProvider = navigationActivityTrackerProvider;
  }

  /**
   * Returns a fresh injector on every call; nothing is cached or shared, so two calls with the
   * same providers give two separate objects that behave alike.
   */
  public static MembersInjector<HostActivity> create(
      Provider applicationLifecycleProvider,
      Provider appConfigProvider,
      Provider inputMethodManagerProvider,
      Provider userManagerProvider,
      Provider externalDeepLinkHandlerProvider,
      Provider internalDeepLinkHandlerProvider,
      Provider analyticsManagerProvider,
      Provider navigationHelperProvider,
      Provider mfpApiManagerProvider,
      Provider premiumManagerProvider,
      Provider premiumProductHelperProvider,
      Provider googleBillingHelperProvider,
      Provider subscriptionMessagingCoordinatorProvider,
      Provider supportManagerProvider,
      Provider ecommManagerProvider,
      Provider analyticsToolControllerProvider,
      Provider formCoachingOverlayControllerProvider,
      Provider sessionStartedManagerProvider,
      Provider externalActivityLaunchManagerProvider,
      Provider analyticsLogHarnessProvider,
      Provider userRoutePreferenceManagerProvider,
      Provider authenticationManagerProvider,
      Provider dataPrivacyConsentsManagerProvider,
      Provider branchManagerProvider,
      Provider appsFlyerDeepLinkRouterProvider,
      Provider appsFlyerManagerProvider, Provider recordTimerProvider,
      Provider permissionsManagerProvider,
      Provider fitnessSessionServiceSdkProvider,
      Provider rolloutManagerProvider,
      Provider configurationManagerProvider,
      Provider logoutConsumerProvider,
      Provider coreAppDataConsumerProvider,
      Provider locationDataEmitterProvider,
      Provider appNavigationControllerProvider,
      Provider navigationActivityTrackerProvider) {
    return new HostActivity_MembersInjector(applicationLifecycleProvider, appConfigProvider, inputMethodManagerProvider, userManagerProvider, externalDeepLinkHandlerProvider, internalDeepLinkHandlerProvider, analyticsManagerProvider, navigationHelperProvider, mfpApiManagerProvider, premiumManagerProvider, premiumProductHelperProvider, googleBillingHelperProvider, subscriptionMessagingCoordinatorProvider, supportManagerProvider, ecommManagerProvider, analyticsToolControllerProvider, formCoachingOverlayControllerProvider, sessionStartedManagerProvider, externalActivityLaunchManagerProvider, analyticsLogHarnessProvider, userRoutePreferenceManagerProvider, authenticationManagerProvider, dataPrivacyConsentsManagerProvider, branchManagerProvider, appsFlyerDeepLinkRouterProvider, appsFlyerManagerProvider, recordTimerProvider, permissionsManagerProvider, fitnessSessionServiceSdkProvider, rolloutManagerProvider, configurationManagerProvider, logoutConsumerProvider, coreAppDataConsumerProvider, locationDataEmitterProvider, appNavigationControllerProvider, navigationActivityTrackerProvider);
  }

  /**
   * Calls get on every provider each time it runs, so a second injectMembers on the same activity
   * overwrites all thirty-six fields with whatever the providers return at that moment. The writes
   * are plain assignments with no lock, so making them visible to other threads is up to the
   * caller.
   */
  @Override
  public void injectMembers(HostActivity instance) {
    // Provider is untyped, so each result is cast to the field type; a provider bound to
    // the wrong type fails here with ClassCastException rather than at compile time.
    injectApplicationLifecycle(instance, (ApplicationLifecycle) applicationLifecycleProvider.get());
    // A null returned by get passes the cast and is stored as null, because neither the cast nor
    // the setter checks for it.
    injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    injectInputMethodManager(instance, (InputMethodManager) inputMethodManagerProvider.get());
    // The cast target is the UserManager imported from com.ua.zenvenix.premium.user; an object of
    // another class with that simple name would fail the cast.
    injectUserManager(instance, (UserManager) userManagerProvider.get());
    injectExternalDeepLinkHandler(instance, (ExternalDeepLinkHandler) externalDeepLinkHandlerProvider.get());
    injectInternalDeepLinkHandler(instance, (InternalDeepLinkHandler) internalDeepLinkHandlerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectNavigationHelper(instance, (NavigationHelper) navigationHelperProvider.get());
    injectMfpApiManager(instance, (MfpApiManager) mfpApiManagerProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectPremiumProductHelper(instance, (PremiumProductHelper) premiumProductHelperProvider.get());
    injectGoogleBillingHelper(instance, (GoogleBillingHelper) googleBillingHelperProvider.get());
    injectSubscriptionMessagingCoordinator(instance, (SubscriptionMessagingCoordinator) subscriptionMessagingCoordinatorProvider.get());
    injectSupportManager(instance, (SupportManager) supportManagerProvider.get());
    injectEcommManager(instance, (EcommManager) ecommManagerProvider.get());
    injectAnalyticsToolController(instance, (AnalyticsToolController) analyticsToolControllerProvider.get());
    injectFormCoachingOverlayController(instance, (FormCoachingOverlayController) formCoachingOverlayControllerProvider.get());
    injectSessionStartedManager(instance, (SessionStartedManager) sessionStartedManagerProvider.get());
    injectExternalActivityLaunchManager(instance, (ExternalActivityLaunchManager) externalActivityLaunchManagerProvider.get());
    // Fields are written strictly in this order. If analyticsLogHarnessProvider, the twentieth,
    // throws, then fields one through nineteen already hold new values, and fields twenty through
    // thirty-six keep whatever they held before.
    injectAnalyticsLogHarness(instance, (AnalyticsLogHarness) analyticsLogHarnessProvider.get());
    injectUserRoutePreferenceManager(instance, (UserRoutePreferenceManager) userRoutePreferenceManagerProvider.get());
    injectAuthenticationManager(instance, (AuthenticationManager) authenticationManagerProvider.get());
    injectDataPrivacyConsentsManager(instance, (DataPrivacyConsentsManager) dataPrivacyConsentsManagerProvider.get());
    injectBranchManager(instance, (BranchManager) branchManagerProvider.get());
    injectAppsFlyerDeepLinkRouter(instance, (AppsFlyerDeepLinkRouter) appsFlyerDeepLinkRouterProvider.get());
    injectAppsFlyerManager(instance, (AppsFlyerManager) appsFlyerManagerProvider.get());
    injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    injectFitnessSessionServiceSdk(instance, (FitnessSessionServiceSdk) fitnessSessionServiceSdkProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    injectConfigurationManager(instance, (ConfigurationManager) configurationManagerProvider.get());
    // Casting to AuthConsumer accepts any subtype, so this provider may return a more specific
    // consumer without any change here.
    injectLogoutConsumer(instance, (AuthConsumer) logoutConsumerProvider.get());
    injectCoreAppDataConsumer(instance, (CoreAppDataConsumer) coreAppDataConsumerProvider.get());
    // AppUserManager, FitnessSessionServiceSdk and LocationDataEmitter come from the unnamed
    // package, as does Provider.
    injectLocationDataEmitter(instance, (LocationDataEmitter) locationDataEmitterProvider.get());
    injectAppNavigationController(instance, (AppNavigationController) appNavigationControllerProvider.get());
    // Last call; when it returns, all thirty-six fields have been written in one pass, with no
    // step in between that reads any of them back.
    injectNavigationActivityTracker(instance, (NavigationActivityTracker) navigationActivityTrackerProvider.get());
  }

  /**
   * Public and static so that one field can be set without a full injectMembers pass; the direct
   * write needs HostActivity.applicationLifecycle to be reachable from this package, so that field
   * cannot be private.
   */
  public static void injectApplicationLifecycle(HostActivity instance,
      ApplicationLifecycle applicationLifecycle) {
    instance.applicationLifecycle = applicationLifecycle;
  }

  /**
   * Each setter is a single plain assignment: calling it again replaces the old value, and passing
   * null clears the field.
   */
  public static void injectAppConfig(HostActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectInputMethodManager(HostActivity instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectUserManager(HostActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * The two deep-link handler setters take different types, so passing one handler to the other
   * setter fails to compile, unlike a swap of two raw providers.
   */
  public static void injectExternalDeepLinkHandler(HostActivity instance,
      ExternalDeepLinkHandler externalDeepLinkHandler) {
    instance.externalDeepLinkHandler = externalDeepLinkHandler;
  }

  public static void injectInternalDeepLinkHandler(HostActivity instance,
      InternalDeepLinkHandler internalDeepLinkHandler) {
    instance.internalDeepLinkHandler = internalDeepLinkHandler;
  }

  public static void injectAnalyticsManager(HostActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectNavigationHelper(HostActivity instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectMfpApiManager(HostActivity instance, MfpApiManager mfpApiManager) {
    instance.mfpApiManager = mfpApiManager;
  }

  /**
   * The setters call no method on the value they store, so storing it has no side effect beyond
   * the field write itself.
   */
  public static void injectPremiumManager(HostActivity instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectPremiumProductHelper(HostActivity instance,
      PremiumProductHelper premiumProductHelper) {
    instance.premiumProductHelper = premiumProductHelper;
  }

  public static void injectGoogleBillingHelper(HostActivity instance,
      GoogleBillingHelper googleBillingHelper) {
    instance.googleBillingHelper = googleBillingHelper;
  }

  public static void injectSubscriptionMessagingCoordinator(HostActivity instance,
      SubscriptionMessagingCoordinator subscriptionMessagingCoordinator) {
    instance.subscriptionMessagingCoordinator = subscriptionMessagingCoordinator;
  }

  /**
   * The setters do not depend on one another; their order in injectMembers matters only for which
   * fields are already set when a provider throws part way through.
   */
  public static void injectSupportManager(HostActivity instance, SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  public static void injectEcommManager(HostActivity instance, EcommManager ecommManager) {
    instance.ecommManager = ecommManager;
  }

  public static void injectAnalyticsToolController(HostActivity instance,
      AnalyticsToolController analyticsToolController) {
    instance.analyticsToolController = analyticsToolController;
  }

  public static void injectFormCoachingOverlayController(HostActivity instance,
      FormCoachingOverlayController formCoachingOverlayController) {
    instance.formCoachingOverlayController = formCoachingOverlayController;
  }

  public static void injectSessionStartedManager(HostActivity instance,
      SessionStartedManager sessionStartedManager) {
    instance.sessionStartedManager = sessionStartedManager;
  }

  public static void injectExternalActivityLaunchManager(HostActivity instance,
      ExternalActivityLaunchManager externalActivityLaunchManager) {
    instance.externalActivityLaunchManager = externalActivityLaunchManager;
  }

  public static void injectAnalyticsLogHarness(HostActivity instance,
      AnalyticsLogHarness analyticsLogHarness) {
    instance.analyticsLogHarness = analyticsLogHarness;
  }

  public static void injectUserRoutePreferenceManager(HostActivity instance,
      UserRoutePreferenceManager userRoutePreferenceManager) {
    instance.userRoutePreferenceManager = userRoutePreferenceManager;
  }

  public static void injectAuthenticationManager(HostActivity instance,
      AuthenticationManager authenticationManager) {
    // No setter checks for an earlier value, so any guard against repeat injection has to sit in
    // the caller.
    instance.authenticationManager = authenticationManager;
  }

  public static void injectDataPrivacyConsentsManager(HostActivity instance,
      DataPrivacyConsentsManager dataPrivacyConsentsManager) {
    instance.dataPrivacyConsentsManager = dataPrivacyConsentsManager;
  }

  public static void injectBranchManager(HostActivity instance, BranchManager branchManager) {
    instance.branchManager = branchManager;
  }

  public static void injectAppsFlyerDeepLinkRouter(HostActivity instance,
      AppsFlyerDeepLinkRouter appsFlyerDeepLinkRouter) {
    instance.appsFlyerDeepLinkRouter = appsFlyerDeepLinkRouter;
  }

  public static void injectAppsFlyerManager(HostActivity instance,
      AppsFlyerManager appsFlyerManager) {
    instance.appsFlyerManager = appsFlyerManager;
  }

  public static void injectRecordTimer(HostActivity instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectPermissionsManager(HostActivity instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  /**
   * The parameter type is the FitnessSessionServiceSdk from the package named unnamed, the same
   * type that injectMembers casts to.
   */
  public static void injectFitnessSessionServiceSdk(HostActivity instance,
      FitnessSessionServiceSdk fitnessSessionServiceSdk) {
    instance.fitnessSessionServiceSdk = fitnessSessionServiceSdk;
  }

  public static void injectRolloutManager(HostActivity instance, RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectConfigurationManager(HostActivity instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  /**
   * The parameter and field are named logoutConsumer while the type is AuthConsumer, so any caller
   * outside injectMembers must pass an AuthConsumer.
   */
  public static void injectLogoutConsumer(HostActivity instance,
      AuthConsumer logoutConsumer) {
    instance.logoutConsumer = logoutConsumer;
  }

  public static void injectCoreAppDataConsumer(HostActivity instance,
      CoreAppDataConsumer coreAppDataConsumer) {
    instance.coreAppDataConsumer = coreAppDataConsumer;
  }

  /**
   * LocationDataEmitter is the type imported from the package named unnamed; the field on
   * HostActivity must have that type or one of its supertypes for the assignment to compile.
   */
  public static void injectLocationDataEmitter(HostActivity instance,
      LocationDataEmitter locationDataEmitter) {
    instance.locationDataEmitter = locationDataEmitter;
  }

  public static void injectAppNavigationController(HostActivity instance,
      AppNavigationController appNavigationController) {
    instance.appNavigationController = appNavigationController;
  }

  public static void injectNavigationActivityTracker(HostActivity instance,
      NavigationActivityTracker navigationActivityTracker) {
    // Last of the thirty-six setters; each setter here has exactly one matching call in
    // injectMembers.
    instance.navigationActivityTracker = navigationActivityTracker;
  }
}
