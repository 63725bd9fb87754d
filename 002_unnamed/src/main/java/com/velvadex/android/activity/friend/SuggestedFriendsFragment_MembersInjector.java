/*
 * Fills a SuggestedFriendsFragment's dependency fields from seven Dagger providers. create()
 * captures the providers. Each injectMembers call then resolves all seven with get(): the first
 * six go to the base-fragment injector for inherited fields, and the last, an ImageCache, is
 * assigned to the fragment's imageLoader field.
 */
package com.velvadex.android.activity.friend;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestedFriendsFragment_MembersInjector implements MembersInjector<SuggestedFriendsFragment> {
  /**
   * Untyped providers whose results are cast in injectMembers, so a mismatched binding shows up
   * there as a ClassCastException.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider imageLoaderProvider;

  /**
   * Reached only through create(). The seven providers are positional and all raw Provider, so a
   * misordered call compiles and only fails when a cast in injectMembers is reached.
   */
  private SuggestedFriendsFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider imageLoaderProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SuggestedFriendsFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider imageLoaderProvider) {
    return new SuggestedFriendsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SuggestedFriendsFragment instance) {
    // Every call invokes get() again on each provider. Whether the fragment receives shared or new
    // objects therefore depends on the providers' own scoping, not on this class.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectImageLoader(instance, (ImageCache) imageLoaderProvider.get());
  }

  /**
   * Static, so the imageLoader field can be set without an injector instance. The field must stay
   * visible within this package for the assignment to compile.
   */
  public static void injectImageLoader(SuggestedFriendsFragment instance, ImageCache imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
