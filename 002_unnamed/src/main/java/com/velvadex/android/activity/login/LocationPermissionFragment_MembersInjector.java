/*
 * Fills a LocationPermissionFragment's injected fields from twelve providers held by the injector.
 * The private constructor is reached only through create, and injectMembers then calls get() on
 * the providers in a fixed order: six values go into inherited fields through
 * BaseFragment_MembersInjector, then the fragment's own fields are set through the static inject
 * methods below. The consent task provider is the exception; it is handed over whole, without a
 * get() call. The injector keeps no state beyond its final providers, so one instance can fill any
 * number of fragments.
 */
package com.velvadex.android.activity.login;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dataprivacy.GetUnacceptedConsentsStatusTask;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.NavigationEventBus;
import unnamed.Provider2;

public final class LocationPermissionFragment_MembersInjector
    implements MembersInjector<LocationPermissionFragment> {
  /**
   * The first six providers feed fields declared on the base fragment, in the same order as the
   * six BaseFragment_MembersInjector calls in injectMembers.
   */
  private final Provider2 appContextProvider;

  private final Provider2 analyticsProvider;

  private final Provider2 appConfigProvider;

  private final Provider2 syncDataEmitterProvider;

  private final Provider2 progressControllerProvider;

  private final Provider2 inboxBellMenuProvider;

  private final Provider2 permissionsManagerProvider;

  /**
   * A second AppConfig source: appConfigProvider fills the base fragment's appConfig, while this
   * one fills the fragment's own appConfig field through injectAppConfig.
   */
  private final Provider2 appConfigProvider2;

  private final Provider2 resProvider;

  /**
   * Likewise a second AnalyticsManager source, separate from analyticsProvider: this one feeds the
   * fragment's analyticsManager field, the other the inherited analytics field.
   */
  private final Provider2 analyticsManagerProvider;

  /**
   * Never called during injection, so filling a fragment creates no
   * GetUnacceptedConsentsStatusTask.
   */
  private final Provider2 getUnacceptedConsentsStatusTaskProvider;

  private final Provider2 navigationEventBusProvider;

  private LocationPermissionFragment_MembersInjector(
      Provider2 appContextProvider,
      Provider2 analyticsProvider,
      Provider2 appConfigProvider,
      Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 permissionsManagerProvider,
      Provider2 appConfigProvider2,
      Provider2 resProvider,
      Provider2 analyticsManagerProvider,
      Provider2 getUnacceptedConsentsStatusTaskProvider,
      Provider2 navigationEventBusProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.appConfigProvider2 = appConfigProvider2;
    this.resProvider = resProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getUnacceptedConsentsStatusTaskProvider = getUnacceptedConsentsStatusTaskProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
  }

  /**
   * Every parameter has the type Provider2, so a swapped argument still compiles; the order must
   * match the constructor, or injectMembers fails at a cast.
   */
  public static MembersInjector<LocationPermissionFragment> create(
      Provider2 appContextProvider,
      Provider2 analyticsProvider,
      Provider2 appConfigProvider,
      Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 permissionsManagerProvider,
      Provider2 appConfigProvider2,
      Provider2 resProvider,
      Provider2 analyticsManagerProvider,
      Provider2 getUnacceptedConsentsStatusTaskProvider,
      Provider2 navigationEventBusProvider) {
    return new LocationPermissionFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, permissionsManagerProvider, appConfigProvider2, resProvider, analyticsManagerProvider, getUnacceptedConsentsStatusTaskProvider, navigationEventBusProvider);
  }

  @Override
  public void injectMembers(LocationPermissionFragment instance) {
    // Each provider is asked once per call and its result cast to the field type; if a cast
    // throws, fields set by earlier lines stay set and later ones stay untouched.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // From here on the fields belong to LocationPermissionFragment itself rather than to its base
    // class.
    injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    injectAppConfig(instance, (AppConfig) appConfigProvider2.get());
    injectRes(instance, (Resources) resProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    // Passes the provider itself instead of a value, so any task is obtained later from the
    // fragment's side.
    injectGetUnacceptedConsentsStatusTaskProvider(instance, getUnacceptedConsentsStatusTaskProvider);
    injectNavigationEventBus(instance, (NavigationEventBus) navigationEventBusProvider.get());
  }

  /**
   * Each static inject method assigns one field with no check, so null is stored as null, and none
   * needs an injector instance.
   */
  public static void injectPermissionsManager(LocationPermissionFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectAppConfig(LocationPermissionFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectRes(LocationPermissionFragment instance, Resources res) {
    instance.res = res;
  }

  public static void injectAnalyticsManager(LocationPermissionFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectGetUnacceptedConsentsStatusTaskProvider(
      LocationPermissionFragment instance,
      Provider<GetUnacceptedConsentsStatusTask> getUnacceptedConsentsStatusTaskProvider) {
    instance.getUnacceptedConsentsStatusTaskProvider = getUnacceptedConsentsStatusTaskProvider;
  }

  public static void injectNavigationEventBus(LocationPermissionFragment instance,
      NavigationEventBus navigationEventBus) {
    instance.navigationEventBus = navigationEventBus;
  }
}
