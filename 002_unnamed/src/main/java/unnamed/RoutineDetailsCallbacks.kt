/*
 * Reacts to list events from the routine details screen by acting on the fragment's adapter and
 * its active set.
 */
package unnamed

import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment

class RoutineDetailsCallbacks(private val fragment: RoutineDetailsFragment) :
    RoutineDetailsListener {
    override fun onItemToggled() {
        val theAdapter = fragment.detailsAdapter

        val active = theAdapter.findActiveSetHolder() ?: return

        // flips the unit of the active set's stat and redraws its row
        active.rowData?.statData?.let {
            it.isUnitSwitched = !it.isUnitSwitched
        }

        // The adapter position is the section's start plus the row's index within it. For example,
        // a start of 4 and an index of 2 refresh row 6.
        val section = theAdapter.findSection(active)
        val sectionIndex = theAdapter.findSection(active).indexIn(active)
        val fullpostion = theAdapter.positionOf(section) + sectionIndex
        theAdapter.notifyItemChanged(fullpostion)
    }

    override fun onEditingEnded() {
        val activeSection = fragment.detailsAdapter
        activeSection.finishActiveSet()

        // The keyboard is hidden only when finishing leaves no active set holder.
        if (activeSection.findActiveSetHolder() == null) {
            fragment.keyboard.hide()
        }
    }
}
