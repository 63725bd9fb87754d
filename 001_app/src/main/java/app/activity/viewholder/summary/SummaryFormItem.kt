package app.activity.viewholder.summary

/**
 * A section divider of the summary (view type 3).
 */
class SummaryFormItem(type: SummaryItemType) : SummaryItem(type) {
    override fun viewType() = 3
}
