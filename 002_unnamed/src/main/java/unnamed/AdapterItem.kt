package unnamed

import android.view.View

/**
 * One row of a [SectionedAdapter]; on its own it is a section of one row. The view type is the
 * row's layout (a row gives it as [layoutId] or [getLayoutResId]), and [itemView] is the view it
 * was last bound to.
 */
abstract class AdapterItem : Section() {
    private var section: ItemSection? = null
    lateinit var itemView: View

    override val itemCount: Int get() = 1

    override fun getItem(position: Int): AdapterItem = this

    open val layoutId: Int get() = getLayoutResId()

    open fun getLayoutResId(): Int = layoutId

    abstract fun bind(holder: SectionedViewHolder)

    fun attachToSection(section: ItemSection) {
        this.section = section
    }

    /** The group section this row belongs to, or null for a row that stands alone. */
    fun segmentSection(): Section? = section
}

fun List<AdapterItem>.sumItemCounts(): Int = sumOf { it.itemCount }
