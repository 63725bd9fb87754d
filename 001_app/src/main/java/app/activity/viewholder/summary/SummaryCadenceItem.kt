package app.activity.viewholder.summary

/**
 * A summary row showing a stat measured by a device, the cadence (view type 1).
 */
class SummaryCadenceItem(type: SummaryItemType) : SummaryItem(type) {
    override fun viewType() = 1
}
