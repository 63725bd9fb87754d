/*
 * Fills the eleven dependency fields of an existing SHealthIntroFragment under Dagger's
 * MembersInjector contract. create keeps one Provider2 per dependency without calling any of them.
 * injectMembers resolves each one, casts it and passes it on. The six inherited BaseFragment
 * fields are set through BaseFragment_MembersInjector before the five SHealth fields are set
 * through this class's static setters. Those static setters are also called by
 * SHealthIntroFragment_Factory.get(), which repeats the same sequence on a fragment it has just
 * constructed.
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

import dagger.MembersInjector;

import unnamed.Provider2;

public final class SHealthIntroFragment_MembersInjector implements MembersInjector<SHealthIntroFragment> {
  /**
   * The fields are stored in constructor order. Every parameter has the same type, so an argument
   * swapped in create still compiles and only surfaces as a ClassCastException when injectMembers
   * runs.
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
   * The constructor is private, so create is the only entry point. It stores the providers and
   * calls none of them.
   */
  private SHealthIntroFragment_MembersInjector(Provider2 appContextProvider,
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

  /**
   * Returns the injector as a MembersInjector so callers depend only on injectMembers.
   */
  public static MembersInjector<SHealthIntroFragment> create(
      Provider2 appContextProvider, Provider2 analyticsProvider,
      Provider2 appConfigProvider, Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 sHealthSyncManagerProvider,
      Provider2 sHealthConnectManagerProvider,
      Provider2 sHealthReadProcessProvider,
      Provider2 dateTimeFormatProvider,
      Provider2 sHealthDataEmitterProvider) {
    return new SHealthIntroFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, sHealthSyncManagerProvider, sHealthConnectManagerProvider, sHealthReadProcessProvider, dateTimeFormatProvider, sHealthDataEmitterProvider);
  }

  @Override
  public void injectMembers(SHealthIntroFragment instance) {
    // Each provider's get() runs exactly once per call, in this order. Whether the fragment shares
    // an object with other fragments depends on the provider's binding.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // The SHealth fields are set after the inherited ones. This runs on an instance that already
    // exists, so a second injectMembers call replaces every field with newly provided values.
    SHealthIntroFragment_MembersInjector.injectSHealthSyncManager(instance, (SHealthSyncManager) sHealthSyncManagerProvider.get());
    SHealthIntroFragment_MembersInjector.injectSHealthConnectManager(instance, (SHealthConnectManager) sHealthConnectManagerProvider.get());
    SHealthIntroFragment_MembersInjector.injectSHealthReadProcess(instance, (SHealthReadExercisesProcess) sHealthReadProcessProvider.get());
    SHealthIntroFragment_MembersInjector.injectDateTimeFormat(instance, (DateTimeFormat) dateTimeFormatProvider.get());
    SHealthIntroFragment_MembersInjector.injectSHealthDataEmitter(instance, (SHealthDataEmitter) sHealthDataEmitterProvider.get());
  }

  /**
   * Writes the field directly, with no null check. Because the setter is public and static,
   * SHealthIntroFragment_Factory can call it without an injector. Because it assigns from another
   * class, SHealthIntroFragment must keep the field non-private.
   */
  public static void injectSHealthSyncManager(SHealthIntroFragment instance,
      SHealthSyncManager sHealthSyncManager) {
    instance.sHealthSyncManager = sHealthSyncManager;
  }

  public static void injectSHealthConnectManager(SHealthIntroFragment instance,
      SHealthConnectManager sHealthConnectManager) {
    instance.sHealthConnectManager = sHealthConnectManager;
  }

  /**
   * The field is named sHealthReadProcess but holds an SHealthReadExercisesProcess, matching the
   * provider field's name and not the type's name.
   */
  public static void injectSHealthReadProcess(SHealthIntroFragment instance,
      SHealthReadExercisesProcess sHealthReadProcess) {
    instance.sHealthReadProcess = sHealthReadProcess;
  }

  public static void injectDateTimeFormat(SHealthIntroFragment instance,
      DateTimeFormat dateTimeFormat) {
    instance.dateTimeFormat = dateTimeFormat;
  }

  /**
   * This is the last setter used by injectMembers and by SHealthIntroFragment_Factory.get(), and
   * it overwrites any earlier value.
   */
  public static void injectSHealthDataEmitter(SHealthIntroFragment instance,
      SHealthDataEmitter sHealthDataEmitter) {
    instance.sHealthDataEmitter = sHealthDataEmitter;
  }
}
