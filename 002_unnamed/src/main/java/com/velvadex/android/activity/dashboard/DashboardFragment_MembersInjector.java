/*
 * Fills a DashboardFragment's injected fields from eight providers. injectMembers takes one value
 * from each provider and casts it to the field's type. Six of the values go to
 * BaseFragment_MembersInjector's static setters for base-class fields, and two go to this class's
 * own setters. The constructor is private, so instances come only from create; the static setters
 * can also be called alone to set a single field.
 */
package com.velvadex.android.activity.dashboard;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
   /**
    * Providers are untyped, so each value is cast on use; a provider of the wrong type fails with
    * ClassCastException inside injectMembers, not at create.
    */
   private final Provider appContextProvider;
   /**
    * Supplies an AnalyticsManager for the base-class field, while analyticsManagerProvider below
    * supplies the fragment's own field of the same type.
    */
   private final Provider analyticsProvider;
   private final Provider appConfigProvider;
   private final Provider syncDataEmitterProvider;
   private final Provider progressControllerProvider;
   private final Provider inboxBellMenuProvider;
   private final Provider analyticsManagerProvider;
   private final Provider rolloutManagerProvider;

   private DashboardFragment_MembersInjector(Provider appContextProvider, Provider analyticsProvider, Provider appConfigProvider, Provider syncDataEmitterProvider, Provider progressControllerProvider, Provider inboxBellMenuProvider, Provider analyticsManagerProvider, Provider rolloutManagerProvider) {
      this.appContextProvider = appContextProvider;
      this.analyticsProvider = analyticsProvider;
      this.appConfigProvider = appConfigProvider;
      this.syncDataEmitterProvider = syncDataEmitterProvider;
      this.progressControllerProvider = progressControllerProvider;
      this.inboxBellMenuProvider = inboxBellMenuProvider;
      this.analyticsManagerProvider = analyticsManagerProvider;
      this.rolloutManagerProvider = rolloutManagerProvider;
   }

   /**
    * Arguments are matched by position and all have the same raw type, so swapping two still
    * compiles but puts values in the wrong fields or fails a cast later.
    */
   public static MembersInjector<DashboardFragment> create(Provider appContextProvider, Provider analyticsProvider, Provider appConfigProvider, Provider syncDataEmitterProvider, Provider progressControllerProvider, Provider inboxBellMenuProvider, Provider analyticsManagerProvider, Provider rolloutManagerProvider) {
      return new DashboardFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, analyticsManagerProvider, rolloutManagerProvider);
   }

   /**
    * Assigns the field directly, so the field must be visible from this package; a null argument
    * is stored as is.
    */
   public static void injectAnalyticsManager(DashboardFragment instance, AnalyticsManager analyticsManager) {
      instance.analyticsManager = analyticsManager;
   }

   /**
    * Same direct assignment as injectAnalyticsManager, for the rollout manager field.
    */
   public static void injectRolloutManager(DashboardFragment instance, RolloutManager rolloutManager) {
      instance.rolloutManager = rolloutManager;
   }

   @Override
   public void injectMembers(DashboardFragment instance) {
      // Base-class fields are set first, then the fragment's own two. Each provider's get is
      // called once per injection, so an unscoped binding gives each fragment its own object.
      BaseFragment_MembersInjector.injectAppContext(instance, (Context)this.appContextProvider.get());
      BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager)this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig)this.appConfigProvider.get());
      BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter)this.syncDataEmitterProvider.get());
      BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController)this.progressControllerProvider.get());
      BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu)this.inboxBellMenuProvider.get());
      injectAnalyticsManager(instance, (AnalyticsManager)this.analyticsManagerProvider.get());
      injectRolloutManager(instance, (RolloutManager)this.rolloutManagerProvider.get());
   }
}
