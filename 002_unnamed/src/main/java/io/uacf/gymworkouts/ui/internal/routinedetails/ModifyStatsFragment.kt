package io.uacf.gymworkouts.ui.internal.routinedetails

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfDistanceStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSpeedStatTarget
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import javax.inject.Inject
import unnamed.AppComponent
import unnamed.FieldName

/**
 * The MODIFY_STAT section of the routine details screen: which stats the selected exercise group
 * asks for. It starts from the stats the group's exercises target; each change is handed to the
 * view model, and Done writes the choice into the exercises and returns to the routine.
 */
class ModifyStatsFragment : ViewModelAppBarFragment<RoutineDetailsViewModel>() {

    @Inject
    lateinit var config: RoutineDetailsConfig

    private val statBoxes = mapOf(
        FieldName.REPETITIONS to R.id.stat_repetitions,
        FieldName.LOAD to R.id.stat_load,
        FieldName.ACTIVE_TIME to R.id.stat_active_time,
        FieldName.DISTANCE to R.id.stat_distance,
        FieldName.SPEED to R.id.stat_speed,
    )

    override fun getViewModelClass() = RoutineDetailsViewModel::class.java

    override fun getLayoutResId() = R.layout.modify_stats_fragment

    override fun injectComponent(appComponent: AppComponent) = appComponent.injectModifyStatsFragment(this)

    override fun trackScreenTime(screenTimeMillis: Long) {
        viewModel.getAnalytics().trackModifyStatsViewed(screenTimeMillis)
    }

    override fun applyButtonStyle(buttonStyle: UacfButtonStyle) {}

    override fun addMenuItems(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.routine_details_actions, menu)
    }

    /** The hosting activity's view model, which holds the routine being edited. */
    fun getRoutineViewModel(): RoutineDetailsViewModel = (requireActivity() as RoutineDetailsActivity).getRoutineViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val targeted = getRoutineViewModel().getSelectedSegmentGroup()?.getFlattenedSegments()
            ?.flatMap { it.statTargets.orEmpty() }
            ?.mapNotNull {
                when (it) {
                    is UacfRepetitionsStatTarget -> FieldName.REPETITIONS
                    is UacfLoadStatTarget -> FieldName.LOAD
                    is UacfActiveTimeStatTarget -> FieldName.ACTIVE_TIME
                    is UacfDistanceStatTarget -> FieldName.DISTANCE
                    is UacfSpeedStatTarget -> FieldName.SPEED
                    else -> null
                }
            }.orEmpty()
        statBoxes.forEach { (field, id) ->
            view.findViewById<CheckBox>(id).apply {
                isChecked = field in targeted
                setOnCheckedChangeListener { _, _ -> onStatsChanged(view) }
            }
        }
        getRoutineViewModel().setSelectedStatTargets(targeted.distinct())
    }

    private fun onStatsChanged(view: View) {
        getRoutineViewModel().setSelectedStatTargets(statBoxes.filter { view.findViewById<CheckBox>(it.value).isChecked }.keys.toList())
        activity?.invalidateOptionsMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.edit_text_fragment_done) {
            return false
        }
        val host = requireActivity() as RoutineDetailsActivity
        host.getRoutineViewModel().applyStatTargetsToSegments()
        host.getRoutineViewModel().clearSelectedSegmentGroupId()
        host.showSection(RoutineDetailsActivity.RoutineDetailsSection.ROUTINE_DETAILS)
        return true
    }

    companion object
}
