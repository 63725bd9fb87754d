package unnamed

import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel2

/**
 * What a set row asks of the routine list: select one of its stats, or delete the set. [source]
 * tells a set listed from the routine (0) from one the user just added (1).
 */
internal class ActiveSetCallback(private val adapter: RoutineDetailsAdapter, val source: Int) {
    fun onStatSelected(holder: ActiveSetHolder, statIndex: Int) {
        val position = adapter.getPositionOf(holder)
        val row = adapter.getGroupAt(position).itemPositionIn(holder)
        adapter.applyActiveStat(
            RoutineDetailsViewModel2.SelectedStatData(holder.segment, holder.stats[statIndex], position, row, statIndex),
            true
        )
    }

    fun onDeleteSet(holder: ActiveSetHolder) {
        val group = (holder.segmentSection() as? ItemSection)?.getItem(0) as? RoutineGroupItem ?: return
        adapter.removeSet(group.group.id, SetItem(group.group.id, holder.segment))
    }
}
