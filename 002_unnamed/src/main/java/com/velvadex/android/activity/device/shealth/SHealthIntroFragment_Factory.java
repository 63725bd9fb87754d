/*
 * Creates SHealthIntroFragment objects with all eleven dependencies already set. create stores one
 * Provider2 per dependency. get() builds the fragment with its no-argument constructor, then pulls
 * a value from each provider, casts it and passes it to the static setters of
 * BaseFragment_MembersInjector and SHealthIntroFragment_MembersInjector. The steps in get() mirror
 * SHealthIntroFragment_MembersInjector.injectMembers one for one, so any dependency added to the
 * fragment has to be added in both places.
 */
package com.velvadex.android.activity.device.shealth;

import android.content.Context;

import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.sync.shealth.SHealthSyncManager;
import com.velvadex.android.sync.shealth.data.SHealthDataEmitter;
import com.velvadex.android.sync.shealth.process.SHealthReadExercisesProcess;

import unnamed.Factory;
import unnamed.Provider2;

public final class SHealthIntroFragment_Factory implements Factory {
  /**
   * Each value is cast in get(). A provider bound to the wrong type therefore throws
   * ClassCastException there instead of failing to compile. All eleven parameters share one type,
   * so swapping two arguments also compiles.
   */
  private final Provider2 appContextProvider;

  private final Provider2 analyticsProvider;

  private final Provider2 appConfigProvider;

  private final Provider2 syncDataEmitterProvider;

  private final Provider2 progressControllerProvider;

  private final Provider2 inboxBellMenuProvider;

  private final Provider2 sHealthSyncManagerProvider;

  private final Provider2 sHealthConnectManagerProvider;

  private final Provider2 sHealthReadProcessProvider;

  private final Provider2 dateTimeFormatProvider;

  private final Provider2 sHealthDataEmitterProvider;

  /**
   * The constructor is private, so instances come only from create. It stores providers and
   * resolves nothing.
   */
  private SHealthIntroFragment_Factory(Provider2 appContextProvider,
      Provider2 analyticsProvider, Provider2 appConfigProvider,
      Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 sHealthSyncManagerProvider,
      Provider2 sHealthConnectManagerProvider,
      Provider2 sHealthReadProcessProvider,
      Provider2 dateTimeFormatProvider,
      Provider2 sHealthDataEmitterProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.sHealthSyncManagerProvider = sHealthSyncManagerProvider;
    this.sHealthConnectManagerProvider = sHealthConnectManagerProvider;
    this.sHealthReadProcessProvider = sHealthReadProcessProvider;
    this.dateTimeFormatProvider = dateTimeFormatProvider;
    this.sHealthDataEmitterProvider = sHealthDataEmitterProvider;
  }

  @Override
  public SHealthIntroFragment get() {
    // The fragment exists before any dependency is requested. If a provider throws, the
    // half-filled instance is dropped and the exception leaves get().
    SHealthIntroFragment instance = newInstance();
    // The inherited BaseFragment fields are set first, in constructor-argument order, with one
    // get() call per provider.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // Reuses the public static setters of SHealthIntroFragment_MembersInjector without building an
    // injector. Those setters' names and parameter types must stay in step with these calls.
    SHealthIntroFragment_MembersInjector.injectSHealthSyncManager(instance, (SHealthSyncManager) sHealthSyncManagerProvider.get());
    SHealthIntroFragment_MembersInjector.injectSHealthConnectManager(instance, (SHealthConnectManager) sHealthConnectManagerProvider.get());
    SHealthIntroFragment_MembersInjector.injectSHealthReadProcess(instance, (SHealthReadExercisesProcess) sHealthReadProcessProvider.get());
    SHealthIntroFragment_MembersInjector.injectDateTimeFormat(instance, (DateTimeFormat) dateTimeFormatProvider.get());
    SHealthIntroFragment_MembersInjector.injectSHealthDataEmitter(instance, (SHealthDataEmitter) sHealthDataEmitterProvider.get());
    // Nothing is cached, so each get() returns a different fragment with its own provider values.
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static SHealthIntroFragment_Factory create(Provider2 appContextProvider,
      Provider2 analyticsProvider, Provider2 appConfigProvider,
      Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 sHealthSyncManagerProvider,
      Provider2 sHealthConnectManagerProvider,
      Provider2 sHealthReadProcessProvider,
      Provider2 dateTimeFormatProvider,
      Provider2 sHealthDataEmitterProvider) {
    return new SHealthIntroFragment_Factory(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, sHealthSyncManagerProvider, sHealthConnectManagerProvider, sHealthReadProcessProvider, dateTimeFormatProvider, sHealthDataEmitterProvider);
  }

  /**
   * Only constructs the object, so the returned fragment has every injected field unset. get()
   * fills them right after calling this.
   */
  public static SHealthIntroFragment newInstance() {
    return new SHealthIntroFragment();
  }
}
