/*
 * The edits go through the hosting RoutineDetailsActivity's view model, reached by casting
 * requireActivity(); screen-time analytics go through the base's viewModel. Opening the view
 * snapshots the routine's edits, fills both fields from the current name and instructions, and
 * then reports each keystroke as a temporary value. Done is the only menu item handled: it saves
 * the changes and asks the activity for ROUTINE_DETAILS, which pops the back stack back to the
 * details fragment when that fragment is already there. Any host other than RoutineDetailsActivity
 * makes the casts throw ClassCastException.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import javax.inject.Inject
import unnamed.AppComponent
import unnamed.RoutineDetailsFocusListener

/**
 * The ROUTINE_INFO_VIEW section of the routine details screen: the routine's name and
 * instructions, edited in the hosting activity's view model and saved with Done.
 */
class RoutineInfoFragment : ViewModelAppBarFragment<RoutineDetailsViewModel>() {

    @Inject
    lateinit var config: RoutineDetailsConfig

    override fun getViewModelClass() = RoutineDetailsViewModel::class.java

    override fun getLayoutResId() = R.layout.routine_info_fragment

    override fun injectComponent(appComponent: AppComponent) = appComponent.injectRoutineInfoFragment(this)

    /**
     * The time this section was on screen is reported as a routine-info view.
     */
    override fun trackScreenTime(screenTimeMillis: Long) {
        viewModel.getAnalytics().trackRoutineInfoViewed(screenTimeMillis)
    }

    override fun applyButtonStyle(buttonStyle: UacfButtonStyle) {}

    /**
     * The Done item this menu adds is the one onOptionsItemSelected handles.
     */
    override fun addMenuItems(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.routine_details_actions, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val routine = routineViewModel()
        // The snapshot is taken before the fields are filled or listened to, so it holds the
        // routine as it stood when the section opened.
        routine.snapshotEdits()
        // setText runs before doAfterTextChanged is attached, so filling the field does not report
        // the loaded name back as an edit; the instructions field below follows the same order.
        view.findViewById<EditText>(R.id.routine_name_edit).apply {
            setText(routine.getRoutineName())
            // The focus listener gets 0 for the name field and 1 for the instructions field.
            onFocusChangeListener = RoutineDetailsFocusListener(this@RoutineInfoFragment, 0)
            doAfterTextChanged { routine.setRoutineNameTmp(it.toString()) }
        }
        view.findViewById<EditText>(R.id.routine_instructions_edit).apply {
            setText(routine.getRoutineInstructions())
            onFocusChangeListener = RoutineDetailsFocusListener(this@RoutineInfoFragment, 1)
            doAfterTextChanged { routine.setRoutineInstructionsTmp(it.toString()) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item returns false, leaving it to other handlers.
        if (item.itemId != R.id.edit_text_fragment_done) {
            return false
        }
        val host = requireActivity() as RoutineDetailsActivity
        host.getRoutineViewModel().saveRoutineChanges()
        host.showSection(RoutineDetailsActivity.RoutineDetailsSection.ROUTINE_DETAILS)
        return true
    }

    /**
     * Resolved on each call, and only valid while the fragment is attached, because
     * requireActivity() throws otherwise.
     */
    private fun routineViewModel() = (requireActivity() as RoutineDetailsActivity).getRoutineViewModel()

    companion object
}
