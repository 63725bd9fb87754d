package app.activity.viewholder.summary

/**
 * A summary row showing one stat (view type 0).
 */
open class SummaryItem(val type: SummaryItemType) {
    open fun viewType() = 0
}
