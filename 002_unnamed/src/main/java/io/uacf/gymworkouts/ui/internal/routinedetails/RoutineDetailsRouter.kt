/*
 * Builds and launches intents for the routine details screens. It chooses
 * PlansRoutineDetailsActivity for the brand routine entry point and RoutineDetailsActivity for
 * every other one. The entry point always travels as the key_routine_details_mode extra.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlansRoutineDetailsActivity
import javax.inject.Inject
import unnamed.InjectorHolder
import unnamed.GymWorkoutsRolloutManager
import unnamed.RoutineEntryPoint
import unnamed.SdkComponentBuilder

class RoutineDetailsRouter(private val context: Context) {

    init {
        // Registers the SDK component before injecting this router's dependencies
        val sdkComponent = SdkComponentBuilder(0).build()
        InjectorHolder.sdkComponent = sdkComponent
        // rolloutManager is filled here, so it is ready before any method of the router runs.
        InjectorHolder.getGymWorkoutsComponent().injectRoutineDetailsRouter(this)
    }

    @Inject
    lateinit var rolloutManager: GymWorkoutsRolloutManager

    fun launchRoutineDetails(entryPoint: RoutineEntryPoint) {
        context.startActivity(createIntent(entryPoint))
    }

    fun createIntent(entryPoint: RoutineEntryPoint, extras: Bundle? = null): Intent {
        return if (entryPoint == RoutineEntryPoint.BRAND_ROUTINE_DETAILS) {
            Intent(context, PlansRoutineDetailsActivity::class.java).apply {
                putExtra("key_routine_details_mode", entryPoint)
                putExtra("workoutPlanData", null as Parcelable?)
                putExtra("extra_data_key", extras)
            }
        } else {
            Intent(context, RoutineDetailsActivity::class.java).apply {
                putExtra("key_routine_details_mode", entryPoint)
                // Unlike the brand branch, which always adds extra_data_key even when it is null,
                // this branch adds it only when extras is given.
                extras?.let {
                    putExtra("extra_data_key", extras)
                }
            }
        }
    }
}
