package unnamed

/**
 * A run of rows in a [SectionedAdapter]: a single item, or a header with the items below it.
 */
abstract class Section {
    abstract val itemCount: Int

    abstract fun getItem(position: Int): AdapterItem

    /** The row of [item] within this section, or -1 when it is not one of its rows. */
    fun itemPositionIn(item: AdapterItem): Int = (0 until itemCount).firstOrNull { getItem(it) === item } ?: -1
}
