/*
 * Binds the gym-workouts SDK interfaces to their app implementations; each provider returns its
 * injected argument unchanged as the interface type. No provider is scoped, so whether callers
 * share one instance depends only on how each implementation type itself is bound.
 */
package com.velvadex.android.config.module

import com.velvadex.android.gymworkouts.sdk.CurrentUserPreferences
import com.velvadex.android.gymworkouts.sdk.GymWorkoutSdkAnalyticsBridge
import com.velvadex.android.gymworkouts.sdk.GymWorkoutsUiSdkCallbackImpl
import com.velvadex.android.gymworkouts.sdk.GymWorkoutsUserProviderImpl
import com.velvadex.android.gymworkouts.sdk.RolloutManagerBridge
import dagger.Module
import dagger.Provides
import unnamed.AnalyticsBridge
import unnamed.GymWorkoutsUiSdkCallback
import unnamed.GymWorkoutsRolloutManager
import unnamed.UserPreferences
import unnamed.UserProvider

@Module
class GymWorkoutsSdkModule {

    /**
     * The parameter is named rolloutManagerImpl, but its type is RolloutManagerBridge, and that
     * bridge is what gets bound.
     */
    @Provides
    fun provideRolloutManager(rolloutManagerImpl: RolloutManagerBridge): GymWorkoutsRolloutManager = rolloutManagerImpl

    @Provides
    fun provideGymWorkoutsUserProvider(userProviderImpl: GymWorkoutsUserProviderImpl): UserProvider =
        userProviderImpl

    @Provides
    fun provideUiSdkCallback(callbackImpl: GymWorkoutsUiSdkCallbackImpl): GymWorkoutsUiSdkCallback = callbackImpl

    @Provides
    fun provideAnalyticsBridge(bridgeImpl: GymWorkoutSdkAnalyticsBridge): AnalyticsBridge = bridgeImpl

    @Provides
    fun provideCurrentUserPreferences(preferencesImpl: CurrentUserPreferences): UserPreferences = preferencesImpl

}
