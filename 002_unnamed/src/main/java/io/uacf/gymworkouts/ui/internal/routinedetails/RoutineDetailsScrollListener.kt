package io.uacf.gymworkouts.ui.internal.routinedetails

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.SegmentItem

class RoutineDetailsScrollListener(private val fragment: RoutineDetailsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Only consider vertical scroll direction
        if (dy != 0) {

            // Positions 4 items beyond the completely visible range on each side
            var topView = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            topView -= 4
            var bottomView = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            bottomView += 4



            // The ±4 window must lie fully inside the adapter; near either end of the list nothing
            // is reset, so the first and last four rows keep their state.
            if (topView >= 0 && bottomView < fragment.detailsAdapter.itemCount) {
                val outOfViewPosition: Int = if (dy <= 0) {
                    // If non-positive dy, the scroll is moving towards the top of the list, so the item below leaves the view
                    bottomView
                } else {
                    // If positive dy, the scroll is moving towards the bottom of the list, so the item above leaves the view
                    topView
                }

                val itemAt = fragment.detailsAdapter.getItem(outOfViewPosition)
                if (itemAt is SegmentItem) {
                    val statDataList = itemAt.statDataList
                    if (statDataList != null && statDataList.isNotEmpty()) {
                        // Set the unit switch toggle of every stat to unselected state
                        for (stat in itemAt.statDataList!!) {
                            stat.isUnitSwitched = false
                        }
                        // The first stat stands for the whole segment; its group and segment ids
                        // identify what the adapter marks inactive.
                        val statData = itemAt.statDataList!![0]
                        fragment.detailsAdapter.markStatsInactive(statData.segmentGroupId, statData.segmentId)
                    }
                }
            }
        }
    }
}
