/*
 * Edits the instructions text of the selected segment inside the routine details flow. Each
 * keystroke goes through InstructionsTextWatcher into the view model's temporary instructions and
 * invalidates the options menu, so onPrepareOptionsMenu re-enables Done only while
 * hasSegmentInstructionsChanged is true. Done saves the segment changes through the activity's
 * routine view model. Back either asks whether to discard the changes or, when nothing changed,
 * clears the selected segment group and saves the template. Both paths end by showing the
 * ROUTINE_DETAILS section of RoutineDetailsActivity.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import io.uacf.gymworkouts.ui.R.id as GymWorkoutsViewIds
import io.uacf.gymworkouts.ui.R.layout as GymWorkoutsLayoutIds
import io.uacf.gymworkouts.ui.R.menu as GymWorkoutsMenuIds
import io.uacf.gymworkouts.ui.R.string as StringIds
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import unnamed.AppComponent
import unnamed.BaseActivity
import unnamed.RoutineDetailsHost
import io.uacf.gymworkouts.ui.internal.util.applyStyles
import io.uacf.gymworkouts.ui.internal.util.configureDialogButtons

class ExerciseInstructionsFragment: RoutineDetailsPage() {

    companion object {
        /**
         * Argument key whose string value seeds the edit field in onCreateView.
         */
        private const val KEY_INSTRUCTIONS = "key_instructions"
    }

    /**
     * Assigned in onCreateView; reading it earlier through getInstructionsEdit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var instructionsEdit: EditText

    override fun getViewModelClass() = RoutineDetailsViewModel::class.java

    override fun injectComponent(component: AppComponent) {
        component.injectRoutineDetailsPage(this)
    }

    override fun addMenuItems(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(GymWorkoutsMenuIds.routine_details_actions, menu)
    }

    inner class InstructionsTextWatcher : TextWatcher {
        /**
         * Stores the draft text in the view model, then forces onPrepareOptionsMenu to run again
         * so the Done item's enabled state follows the edit.
         */
        override fun afterTextChanged(editable: Editable?) {
            viewModel.setSelectedSegmentInstructionsTmp(editable.toString())
            (context as? BaseActivity)?.invalidateOptionsMenu()
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun trackScreenTime(time: Long) {
        viewModel.getAnalytics().trackExerciseInstructionsViewed(time)
    }

    fun getInstructionsEdit(): EditText = instructionsEdit

    override fun onBackPressed(): Boolean {
        viewModel.getAnalytics().trackEditBackTapped()

        // If the context is not a RoutineDetailsHost, the press is still consumed, with no
        // navigation.
        val act = context as? RoutineDetailsHost ?: return true
        if (viewModel.hasSegmentInstructionsChanged()) {
            AlertDialog.Builder(context!!).apply {
                setTitle(getString(StringIds.discard_changes))
                setMessage(getString(StringIds.changes_will_not_be_saved))
                // Discarding takes the same steps as the unchanged path below: clear the selected
                // segment group, save the template, then return to routine details.
                setPositiveButton(getString(StringIds.discard)) { _, _ ->
                    (act as RoutineDetailsActivity).getRoutineViewModel().clearSelectedSegmentGroupId()
                    (act as RoutineDetailsActivity).getRoutineViewModel().saveTemplate()
                    (act as RoutineDetailsActivity).showSection(RoutineDetailsActivity.RoutineDetailsSection.ROUTINE_DETAILS)
                }
                setNegativeButton(getString(StringIds.cancel)) { dialog, _ -> dialog.dismiss() }
            }.create().apply {
                configureDialogButtons(this, styleProvider, null)
                show()
            }
        } else {
            (act as RoutineDetailsActivity).getRoutineViewModel().clearSelectedSegmentGroupId()
            (act as RoutineDetailsActivity).getRoutineViewModel().saveTemplate()
            (act as RoutineDetailsActivity).showSection(RoutineDetailsActivity.RoutineDetailsSection.ROUTINE_DETAILS)
        }

        // Returns true on every path, marking the back press as handled.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other menu items return false so they are left to other handlers.
        if (item.itemId != GymWorkoutsViewIds.edit_text_fragment_done) {
            return false
        }

        viewModel.getAnalytics().trackEditDoneTapped()

        val act = context as? RoutineDetailsHost
        // Without a host the tap is still reported as handled, but nothing is saved.
        if (act != null) {
            (act as RoutineDetailsActivity).getRoutineViewModel().saveSegmentChanges()
            (act as RoutineDetailsActivity).showSection(RoutineDetailsActivity.RoutineDetailsSection.ROUTINE_DETAILS)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(GymWorkoutsViewIds.edit_text_fragment_done)
        setMenuItemEnabled(item, viewModel.hasSegmentInstructionsChanged())
    }

    override fun getLayoutResId() = GymWorkoutsLayoutIds.exercise_instruction_fragment

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = super.onCreateView(inflater, group, bundle)

        setAppBarTitle(getString(StringIds.exercise_instruction_activity_title))

        instructionsEdit = view.findViewById(GymWorkoutsViewIds.instructions_edit)
        val textWatcher = InstructionsTextWatcher()
        instructionsEdit.addTextChangedListener(textWatcher)

        // The watcher is added before setText, so the argument text also reaches the view model
        // through afterTextChanged. With no arguments the field stays empty.
        arguments?.let { args ->
            val instructions = args.getString(KEY_INSTRUCTIONS)
            instructionsEdit.setText(instructions)
        }

        val instructionsTextStyle = styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_EXERCISE_INSTRUCTION)
        instructionsEdit.applyStyles(instructionsTextStyle)

        return view
    }

    /**
     * Left empty, so no button style is applied on this page.
     */
    override fun applyButtonStyle(style: UacfButtonStyle) { }
}
