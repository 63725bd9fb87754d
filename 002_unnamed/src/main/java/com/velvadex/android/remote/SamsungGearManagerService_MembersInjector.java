/*
 * Writes each of six dependencies directly into the matching field of a SamsungGearManagerService
 * instance, using one static method per field. Because these are plain field assignments, the
 * service's fields must stay visible to this class. The methods do no checks, so any value the
 * caller passes is stored as given, null included.
 */
package com.velvadex.android.remote;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.record.RecordTimer;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.InjectedFieldSignature;

/**
 * Fills the injected fields of SamsungGearManagerService, which the application graph calls as the service is
 * created (BaseService.ApplicationComponent).
 */
public final class SamsungGearManagerService_MembersInjector {

  /**
   * The private constructor leaves only the static methods to be used; no instance is ever made.
   */
  private SamsungGearManagerService_MembersInjector() {
  }

  /**
   * Each annotation records the fully qualified field its method assigns, so it has to change
   * along with a renamed field.
   */
  @InjectedFieldSignature("com.velvadex.android.remote.SamsungGearManagerService.mContext")
  public static void injectMContext(SamsungGearManagerService instance, Context mContext) {
    instance.mContext = mContext;
  }

  @InjectedFieldSignature("com.velvadex.android.remote.SamsungGearManagerService.mEventBus")
  public static void injectMEventBus(SamsungGearManagerService instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  @InjectedFieldSignature("com.velvadex.android.remote.SamsungGearManagerService.mRecordTimer")
  public static void injectMRecordTimer(SamsungGearManagerService instance, RecordTimer mRecordTimer) {
    instance.mRecordTimer = mRecordTimer;
  }

  @InjectedFieldSignature("com.velvadex.android.remote.SamsungGearManagerService.mRemoteManager")
  public static void injectMRemoteManager(SamsungGearManagerService instance, RemoteManager mRemoteManager) {
    instance.mRemoteManager = mRemoteManager;
  }

  @InjectedFieldSignature("com.velvadex.android.remote.SamsungGearManagerService.mAnalytics")
  public static void injectMAnalytics(SamsungGearManagerService instance, AnalyticsManager mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  @InjectedFieldSignature("com.velvadex.android.remote.SamsungGearManagerService.mUserManager")
  public static void injectMUserManager(SamsungGearManagerService instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }
}
