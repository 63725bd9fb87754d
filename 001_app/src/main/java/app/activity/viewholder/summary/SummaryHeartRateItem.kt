package app.activity.viewholder.summary

/**
 * A summary row showing two stats, average and maximum heart rate (view type 2).
 */
class SummaryHeartRateItem(type: SummaryItemType) : SummaryItem(type) {
    override fun viewType() = 2
}
