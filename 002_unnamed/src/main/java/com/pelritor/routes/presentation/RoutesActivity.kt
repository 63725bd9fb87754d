/*
 * Starts the routes screen in Compose, turning intent extras into the arguments of
 * RoutesComposable together with the injected navigator. The companion's createIntent builds such
 * an intent for picking a route for a workout being edited.
 */
package com.pelritor.routes.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.FeatureLogger
import unnamed.RouteMode
import unnamed.RoutesComposable

@AndroidEntryPoint
class RoutesActivity : Hilt_RoutesActivity() {
    @Inject
    lateinit var navigator: FeatureLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read initial navigation parameters from intent extras
        val startTab = intent.getStringExtra("start_tab") ?: "my"
        val routeDetailId = intent.getStringExtra("route_detail_id")
        val routeModeStr = intent.getStringExtra("route_mode")
        // The mode is matched on the exact enum name. A missing or unknown value falls back to
        // HOME.
        val routeMode = RouteMode.entries.find { it.name == routeModeStr } ?: RouteMode.HOME
        // Without the extra, the record option shows in every mode but WORKOUT_EDIT. An intent
        // from createIntent therefore hides it unless show_record is set.
        val showRecord = intent.getBooleanExtra("show_record", routeMode != RouteMode.WORKOUT_EDIT)

        setContent {
            RoutesComposable(
                navigator = navigator,
                startTab = startTab,
                routeDetailId = routeDetailId,
                routeMode = routeMode,
                showRecord = showRecord
            )
        }
    }

    companion object {
        /** Opens the routes screen to pick a route for the workout being edited. */
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, RoutesActivity::class.java).putExtra("route_mode", RouteMode.WORKOUT_EDIT.name)
    }
}
