package unnamed

import android.content.Context
import android.content.Intent
import android.os.Looper
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlansRoutineDetailsActivity

/**
 * The intent that opens a routine by its id: the routine is fetched through the service (this
 * blocks) and cached for the screen, which is the plans screen for PLAN_ROUTINE_DETAILS and the
 * routine details screen otherwise; eventLogger picks the mode.
 */
class RoutineIntentFactory(
    private val fitnessSessionServiceSdk: FitnessSessionServiceSdk,
    private val routineId: String,
    private val isLoggedIn: Boolean,
    private val context: Context,
    uacfGymWorkoutsUiSdkCallback: GymWorkoutsUiSdkCallback,
    private val eventLogger: JsonPad,
    rolloutManager: GymWorkoutsRolloutManager,
) {
    fun createIntent(): Intent {
        val template = fitnessSessionServiceSdk.getFitnessSessionTemplate(routineId, CachePolicy.CACHE_ELSE_NETWORK)!!

        val builder = FitnessSessionTemplateBuilder().apply { applyTemplate(template, true) }
        RoutineDetailsCache.setServerVersionOfTemplate(RoutineDetailsWrapper(template))
        // Set at once on the main thread; posted when the fetch ran off it.
        val selection = BrandTemplateSelection(builder)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            RoutineDetailsCache.getFitnessSessionTemplateBuilder().value = selection
        } else {
            RoutineDetailsCache.getFitnessSessionTemplateBuilder().postValue(selection)
        }

        val mode = eventLogger(isLoggedIn)
        val screen = if (mode == RoutineEntryPoint.PLAN_ROUTINE_DETAILS) PlansRoutineDetailsActivity::class.java else RoutineDetailsActivity::class.java
        return Intent(context, screen).putExtra(RoutineDetailsActivity.KEY_ROUTINE_DETAILS_MODE, mode)
    }
}
