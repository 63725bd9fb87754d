/*
 * Dagger members injector that fills the six @Inject fields of RemoteControllerService from
 * providers. injectMembers resolves each provider once per call and hands the result to a matching
 * static setter, which writes the field directly; this works because the fields are
 * package-private and both classes share a package. The static setters let a component inject
 * single fields without building an injector, and create is the entry point for wiring up the
 * providers.
 */
package com.velvadex.android.remote;

import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.record.RecordTimer;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RemoteControllerService_MembersInjector implements MembersInjector<RemoteControllerService> {
  /**
   * One provider per injected field of the service; each is queried on every injectMembers call,
   * so whether instances are shared depends on each provider's scope.
   */
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<RecordTimer> mRecordTimerProvider;

  private final Provider<RemoteManager> mRemoteManagerProvider;

  private final Provider<PendingWorkoutManager> mPendingWorkoutManagerProvider;

  private final Provider<AppConfig> mAppConfigProvider;

  private final Provider<UserManager> mUserManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public RemoteControllerService_MembersInjector(Provider<EventBus> mEventBusProvider,
      Provider<RecordTimer> mRecordTimerProvider,
      Provider<RemoteManager> mRemoteManagerProvider,
      Provider<PendingWorkoutManager> mPendingWorkoutManagerProvider,
      Provider<AppConfig> mAppConfigProvider, Provider<UserManager> mUserManagerProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mRecordTimerProvider = mRecordTimerProvider;
    this.mRemoteManagerProvider = mRemoteManagerProvider;
    this.mPendingWorkoutManagerProvider = mPendingWorkoutManagerProvider;
    this.mAppConfigProvider = mAppConfigProvider;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  /**
   * Each setter only assigns a field, so the order of these calls has no visible effect; all six
   * fields are set before this method returns.
   */
  @Override
  public void injectMembers(RemoteControllerService instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMRecordTimer(instance, mRecordTimerProvider.get());
    injectMRemoteManager(instance, mRemoteManagerProvider.get());
    injectMPendingWorkoutManager(instance, mPendingWorkoutManagerProvider.get());
    injectMAppConfig(instance, mAppConfigProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
  }

  /**
   * Plain wrapper around the constructor that performs no checks, so a null provider surfaces only
   * when injectMembers calls get on it.
   */
  public static MembersInjector<RemoteControllerService> create(
      Provider<EventBus> mEventBusProvider, Provider<RecordTimer> mRecordTimerProvider,
      Provider<RemoteManager> mRemoteManagerProvider,
      Provider<PendingWorkoutManager> mPendingWorkoutManagerProvider,
      Provider<AppConfig> mAppConfigProvider, Provider<UserManager> mUserManagerProvider) {
    return new RemoteControllerService_MembersInjector(mEventBusProvider, mRecordTimerProvider,
        mRemoteManagerProvider, mPendingWorkoutManagerProvider, mAppConfigProvider,
        mUserManagerProvider);
  }

  /**
   * The annotation records the fully qualified field that each setter writes; the setter assigns
   * without a null check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.velvadex.android.remote.RemoteControllerService.mEventBus")
  public static void injectMEventBus(RemoteControllerService instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  @InjectedFieldSignature("com.velvadex.android.remote.RemoteControllerService.mRecordTimer")
  public static void injectMRecordTimer(RemoteControllerService instance,
      RecordTimer mRecordTimer) {
    instance.mRecordTimer = mRecordTimer;
  }

  @InjectedFieldSignature("com.velvadex.android.remote.RemoteControllerService.mRemoteManager")
  public static void injectMRemoteManager(RemoteControllerService instance,
      RemoteManager mRemoteManager) {
    instance.mRemoteManager = mRemoteManager;
  }

  @InjectedFieldSignature("com.velvadex.android.remote.RemoteControllerService.mPendingWorkoutManager")
  public static void injectMPendingWorkoutManager(RemoteControllerService instance,
      PendingWorkoutManager mPendingWorkoutManager) {
    instance.mPendingWorkoutManager = mPendingWorkoutManager;
  }

  @InjectedFieldSignature("com.velvadex.android.remote.RemoteControllerService.mAppConfig")
  public static void injectMAppConfig(RemoteControllerService instance, AppConfig mAppConfig) {
    instance.mAppConfig = mAppConfig;
  }

  @InjectedFieldSignature("com.velvadex.android.remote.RemoteControllerService.mUserManager")
  public static void injectMUserManager(RemoteControllerService instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }
}
