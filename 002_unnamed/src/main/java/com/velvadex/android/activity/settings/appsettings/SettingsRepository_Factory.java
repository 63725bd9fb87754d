/*
 * Builds SettingsRepository objects from eleven providers held in fields, following the Dagger
 * Factory pattern. A caller gets a factory through create, which only stores the providers, so
 * nothing is resolved until get runs. Each get call asks ten of the providers for their current
 * values, casts them to the repository's parameter types and hands them to newInstance, which
 * always constructs a new SettingsRepository. The provider for DeleteAllCompletePendingWorkoutTask
 * is not resolved here. It is passed through as a Provider, so the repository decides when, and
 * how often, to ask it for a task.
 */
package com.velvadex.android.activity.settings.appsettings;

import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.dal.workouts.pending.DeleteAllCompletePendingWorkoutTask;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.record.finish.ChallengeInterstitialManager;
import com.velvadex.android.user.UserSettingsHelper;

import javax.inject.Provider;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.HeartRateZonesManager;
import unnamed.UserManager2;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
    /**
     * The fields are raw Providers, so their element types are checked only by the casts in get. A
     * provider that supplies the wrong type fails with ClassCastException when get runs, not when
     * the factory is built.
     */
    private final Provider dispatcherProvider;

    private final Provider voiceSettingsDataSourceProvider;

    private final Provider workoutDataSourceProvider;

    private final Provider pendingWorkoutManagerProvider;

    private final Provider userSettingsHelperProvider;

    private final Provider deviceManagerWrapperProvider;

    private final Provider userManagerProvider;

    private final Provider heartRateZonesManagerProvider;

    private final Provider exceptionHandlerProvider;

    private final Provider challengeInterstitialManagerProvider;

    /**
     * Kept as a Provider rather than resolved, so building a repository does not also build a
     * DeleteAllCompletePendingWorkoutTask.
     */
    private final Provider deleteAllPendingWorkoutsTaskProvider;

    /**
     * Private, so instances come only from create. Every parameter is a raw Provider, so swapping
     * two arguments here or in create still compiles and shows up only as a ClassCastException in
     * get.
     */
    private SettingsRepository_Factory(Provider dispatcherProvider,
            Provider voiceSettingsDataSourceProvider,
            Provider workoutDataSourceProvider,
            Provider pendingWorkoutManagerProvider,
            Provider userSettingsHelperProvider,
            Provider deviceManagerWrapperProvider,
            Provider userManagerProvider,
            Provider heartRateZonesManagerProvider,
            Provider exceptionHandlerProvider,
            Provider challengeInterstitialManagerProvider,
            Provider deleteAllPendingWorkoutsTaskProvider) {
        this.dispatcherProvider=dispatcherProvider;
        this.voiceSettingsDataSourceProvider=voiceSettingsDataSourceProvider;
        this.workoutDataSourceProvider=workoutDataSourceProvider;
        this.pendingWorkoutManagerProvider=pendingWorkoutManagerProvider;
        this.userSettingsHelperProvider=userSettingsHelperProvider;
        this.deviceManagerWrapperProvider=deviceManagerWrapperProvider;
        this.userManagerProvider=userManagerProvider;
        this.heartRateZonesManagerProvider=heartRateZonesManagerProvider;
        this.exceptionHandlerProvider=exceptionHandlerProvider;
        this.challengeInterstitialManagerProvider=challengeInterstitialManagerProvider;
        this.deleteAllPendingWorkoutsTaskProvider=deleteAllPendingWorkoutsTaskProvider;
    }

    /**
     * Resolves the providers in parameter order on each call. Whether those dependencies are
     * shared or fresh depends on the providers, but the SettingsRepository returned is always new.
     */
    @Override
    public SettingsRepository get() {
        return newInstance((DispatcherProvider) dispatcherProvider.get(), (VoiceSettingsDataSource) voiceSettingsDataSourceProvider.get(), (WorkoutDataSource) workoutDataSourceProvider.get(), (PendingWorkoutManager) pendingWorkoutManagerProvider.get(), (UserSettingsHelper) userSettingsHelperProvider.get(), (DeviceManagerWrapper) deviceManagerWrapperProvider.get(), (UserManager2) userManagerProvider.get(), (HeartRateZonesManager) heartRateZonesManagerProvider.get(), (UaExceptionHandler) exceptionHandlerProvider.get(), (ChallengeInterstitialManager) challengeInterstitialManagerProvider.get(), deleteAllPendingWorkoutsTaskProvider);
    }

    public static SettingsRepository_Factory create(Provider dispatcherProvider,
            Provider voiceSettingsDataSourceProvider,
            Provider workoutDataSourceProvider,
            Provider pendingWorkoutManagerProvider,
            Provider userSettingsHelperProvider,
            Provider deviceManagerWrapperProvider,
            Provider userManagerProvider,
            Provider heartRateZonesManagerProvider,
            Provider exceptionHandlerProvider,
            Provider challengeInterstitialManagerProvider,
            Provider deleteAllPendingWorkoutsTaskProvider) {
        return new SettingsRepository_Factory(dispatcherProvider, voiceSettingsDataSourceProvider, workoutDataSourceProvider, pendingWorkoutManagerProvider, userSettingsHelperProvider, deviceManagerWrapperProvider, userManagerProvider, heartRateZonesManagerProvider, exceptionHandlerProvider, challengeInterstitialManagerProvider, deleteAllPendingWorkoutsTaskProvider);
    }

    /**
     * A plain constructor call with no checks, so a null dependency reaches SettingsRepository
     * unchanged. It lets a caller build a repository from objects already in hand; only the task
     * still comes through a Provider.
     */
    public static SettingsRepository newInstance(DispatcherProvider dispatcher,
            VoiceSettingsDataSource voiceSettingsDataSource,
            WorkoutDataSource workoutDataSource, PendingWorkoutManager pendingWorkoutManager,
            UserSettingsHelper userSettingsHelper, DeviceManagerWrapper deviceManagerWrapper,
            UserManager2 userManager, HeartRateZonesManager heartRateZonesManager,
            UaExceptionHandler exceptionHandler,
            ChallengeInterstitialManager challengeInterstitialManager,
            Provider<DeleteAllCompletePendingWorkoutTask> deleteAllPendingWorkoutsTaskProvider) {
        return new SettingsRepository(dispatcher, voiceSettingsDataSource, workoutDataSource, pendingWorkoutManager, userSettingsHelper, deviceManagerWrapper, userManager, heartRateZonesManager, exceptionHandler, challengeInterstitialManager, deleteAllPendingWorkoutsTaskProvider);
    }
}
