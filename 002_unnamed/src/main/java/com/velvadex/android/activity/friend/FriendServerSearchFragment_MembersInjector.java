/*
 * Fills the dependency fields of a FriendServerSearchFragment from twelve Dagger providers.
 * create() stores the providers once. Each injectMembers call then resolves them in the order they
 * are declared. The first six go to the base-fragment injector for inherited fields, and the rest
 * are assigned to the fragment's own fields through the public static inject methods. The adapter
 * dependency is the one exception: its provider is stored on the fragment without calling get(),
 * so no adapter is built during injection.
 */
package com.velvadex.android.activity.friend;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.FriendshipManager;
import unnamed.UserManager2;

public final class FriendServerSearchFragment_MembersInjector implements MembersInjector<FriendServerSearchFragment> {
  /**
   * Raw, untyped providers. Their type is checked only by the casts in injectMembers, so a
   * provider of the wrong type fails there with a ClassCastException, not when the injector is
   * created.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider userManagerProvider;

  private final Provider friendshipManagerProvider;

  private final Provider immProvider;

  private final Provider exceptionHandlerProvider;

  private final Provider friendSearchAdapterProvider;

  private final Provider analyticsManagerProvider;

  /**
   * Private, so instances come only from create(). All twelve parameters are raw Provider and
   * positional, so swapping two still compiles. For example, swapping analyticsProvider and
   * analyticsManagerProvider would still cast cleanly to AnalyticsManager and would simply cross
   * the two fields.
   */
  private FriendServerSearchFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider userManagerProvider,
      Provider friendshipManagerProvider,
      Provider immProvider, Provider exceptionHandlerProvider,
      Provider friendSearchAdapterProvider,
      Provider analyticsManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.userManagerProvider = userManagerProvider;
    this.friendshipManagerProvider = friendshipManagerProvider;
    this.immProvider = immProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.friendSearchAdapterProvider = friendSearchAdapterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<FriendServerSearchFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider userManagerProvider,
      Provider friendshipManagerProvider, Provider immProvider,
      Provider exceptionHandlerProvider,
      Provider friendSearchAdapterProvider,
      Provider analyticsManagerProvider) {
    return new FriendServerSearchFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, userManagerProvider, friendshipManagerProvider, immProvider, exceptionHandlerProvider, friendSearchAdapterProvider, analyticsManagerProvider
        );
  }

  @Override
  public void injectMembers(FriendServerSearchFragment instance) {
    // The six inherited fields belong to the base fragment, so they are set through
    // BaseFragment_MembersInjector. These calls run before the fragment's own fields are assigned.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    // analyticsProvider feeds the inherited analytics field, while analyticsManagerProvider,
    // resolved separately below, feeds this fragment's analyticsManager field. Whether both yield
    // the same object depends on how AnalyticsManager is bound.
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectFriendshipManager(instance, (FriendshipManager) friendshipManagerProvider.get());
    injectImm(instance, (InputMethodManager) immProvider.get());
    injectExceptionHandler(instance, (UaExceptionHandler) exceptionHandlerProvider.get());
    // The provider itself is stored, not a get() result, so the fragment decides when and how
    // often to obtain a FriendSearchAdapter.
    injectFriendSearchAdapterProvider(instance, friendSearchAdapterProvider);
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
  }

  /**
   * The static setters assign fragment fields directly, so those fields must stay visible within
   * this package. A caller can also set a single field without building the whole injector.
   */
  public static void injectUserManager(FriendServerSearchFragment instance,
      UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectFriendshipManager(FriendServerSearchFragment instance,
      FriendshipManager friendshipManager) {
    instance.friendshipManager = friendshipManager;
  }

  public static void injectImm(FriendServerSearchFragment instance, InputMethodManager imm) {
    instance.imm = imm;
  }

  public static void injectExceptionHandler(FriendServerSearchFragment instance,
      UaExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  public static void injectFriendSearchAdapterProvider(FriendServerSearchFragment instance,
      Provider<FriendSearchAdapter> friendSearchAdapterProvider) {
    instance.friendSearchAdapterProvider = friendSearchAdapterProvider;
  }

  public static void injectAnalyticsManager(FriendServerSearchFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
