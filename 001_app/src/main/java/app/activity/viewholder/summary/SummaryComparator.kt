package app.activity.viewholder.summary

/**
 * Orders the summary rows as SummaryItemType lists them.
 */
class SummaryComparator : Comparator<SummaryItem> {
    override fun compare(first: SummaryItem, second: SummaryItem) = first.type.compareTo(second.type)
}
