/*
 * Groups the values for starting the gym workouts UI SDK: an optional app ID, the Android Context,
 * user and session services, two callbacks, styling, preferences and rollout settings. Only appId
 * is nullable, although configs may map a screen type to a null Parcelable. As a data class, its
 * equality and copy cover all ten properties.
 */
package unnamed

import android.content.Context
import android.os.Parcelable
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider

/**
 * Parameters for initializing the gym workouts UI SDK.
 */
data class SdkInitParams(
    val appId: UacfAppId?,
    val context: Context,
    val userProvider: UserProvider,
    val fitnessSessionServiceSdk: FitnessSessionServiceSdk,
    val uacfClientEventsCallback: AnalyticsBridge,
    val uacfGymWorkoutsUiSdkCallback: GymWorkoutsUiSdkCallback,
    val styleProvider: UacfStyleProvider,
    val configs: Map<GymWorkoutsLauncher.ScreenType, Parcelable?>,
    val gymWorkoutsCurrentUserPreferences: UserPreferences,
    val gymWorkoutsRolloutManager: GymWorkoutsRolloutManager,
) {
    /**
     * The printed name, UacfGymWorkoutsUiSdkInitParams, differs from the class name. Every
     * property, including the Context, is written into the string.
     */
    override fun toString(): String =
        "UacfGymWorkoutsUiSdkInitParams(appId=$appId, context=$context, userProvider=$userProvider, " +
            "fitnessSessionServiceSdk=$fitnessSessionServiceSdk, " +
            "uacfClientEventsCallback=$uacfClientEventsCallback, " +
            "uacfGymWorkoutsUiSdkCallback=$uacfGymWorkoutsUiSdkCallback, styleProvider=$styleProvider, " +
            "configs=$configs, gymWorkoutsCurrentUserPreferences=$gymWorkoutsCurrentUserPreferences, " +
            "gymWorkoutsRolloutManager=$gymWorkoutsRolloutManager)"
}
