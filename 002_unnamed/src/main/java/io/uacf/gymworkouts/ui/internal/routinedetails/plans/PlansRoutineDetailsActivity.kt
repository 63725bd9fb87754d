/*
 * A screen that hosts a PlanRoutineDetailsFragment built from its launch intent. The fragment gets
 * the workout plan data, the routine entry mode and an optional extra bundle. The SDK injects
 * config through onSdkReady. Toolbar home runs a navigation hook and then the normal back
 * handling.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails.plans

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.PlansRoutineDetailsConfig
import io.uacf.gymworkouts.ui.sdk.WorkoutPlanData
import javax.inject.Inject
import unnamed.AppComponent
import unnamed.ExerciseVideoLauncherActivity
import unnamed.NavigationHelper
import unnamed.RoutineEntryPoint

internal class PlansRoutineDetailsActivity : ExerciseVideoLauncherActivity() {

    @Inject
    internal lateinit var config: PlansRoutineDetailsConfig

    /**
     * Dependency injection fills the lateinit config field here, and it must not be read before
     * this.
     */
    override fun onSdkReady(appComponent: AppComponent) = appComponent.injectPlansRoutineDetailsActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super<ExerciseVideoLauncherActivity>.onCreate(savedInstanceState)

        if (savedInstanceState == null) intent?.let {
            // Runs only on the first onCreate; after recreation the restored fragment is kept
            // in the container.
            supportFragmentManager.beginTransaction().add(
                R.id.content,
                PlanRoutineDetailsFragment.newInstance(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and above, the typed getter is used. Older releases use the
                        // untyped getter with a safe cast, which yields null for a value of
                        // another type.
                        it.getParcelableExtra(WORKOUT_PLAN_DATA, WorkoutPlanData::class.java)
                    } else {
                        it.getParcelableExtra<Parcelable>(WORKOUT_PLAN_DATA) as? WorkoutPlanData
                    },
                    it.getSerializableExtra("key_routine_details_mode") as RoutineEntryPoint,
                    intent.getBundleExtra("extra_data_key")
                ),
                PlanRoutineDetailsFragment::class.java.simpleName
            ).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The hook runs before back is dispatched, while the activity is still showing.
                NavigationHelper.beforeNavigateBack(this)
                onBackPressedDispatcher.onBackPressed()
                // It returns false even though the click was handled here.
                false
            }
            else -> false
        }
    }

    companion object {

        const val TAG = "PlansRoutineDetailsActivity"

        /**
         * This is the intent extra key that onCreate reads for the plan data, so senders must use
         * it.
         */
        const val WORKOUT_PLAN_DATA = "workoutPlanData"
    }
}
