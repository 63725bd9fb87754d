/*
 * Maps each app flavor to a workout-collection theme, pairing a filter value with a subtitle
 * string resource.
 */
package com.velvadex.android.config

import androidx.annotation.StringRes
import com.velvadex.android.R

/**
 * WALKING and FITNESS share one subtitle resource, so they differ only by filterValue.
 */
enum class CollectionTheme(val filterValue: String, @StringRes val subtitleRes: Int) {

    RUNNING("running", R.string.workout_routines_subtitle_running),
    WALKING("walking", R.string.workout_routines_subtitle_walking_fitness),
    CYCLING("cycling", R.string.workout_routines_subtitle_cycling),
    FITNESS("fitness", R.string.workout_routines_subtitle_walking_fitness);

    companion object {

        /**
         * The when has no else branch, so adding an AppType forces a new branch here. HIKE shares
         * RUNNING: forFlavor(HIKE).filterValue is "running".
         */
        fun forFlavor(appType: AppConfig.AppType): CollectionTheme = when (appType) {
            AppConfig.AppType.RUN, AppConfig.AppType.HIKE -> RUNNING
            AppConfig.AppType.WALK -> WALKING
            AppConfig.AppType.RIDE -> CYCLING
            AppConfig.AppType.FITNESS -> FITNESS
        }
    }
}
