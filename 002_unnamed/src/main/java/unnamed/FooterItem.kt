package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * List section item for end of list footer/placeholder
 */
class FooterItem @JvmOverloads internal constructor(private val footerMode: FooterMode = FooterMode.END_OF_LIST) : AdapterItem() {

    /**
     * Bind data to the views
     * @param holder
     */
    override fun bind(holder: SectionedViewHolder) {
        val header = holder.itemView.findViewById<View>(R.id.whiteHeader)
        val footer = holder.itemView.findViewById<View>(R.id.footerView)
        // Footer heights are 50dp at the end, 24dp at the top and 12dp between sections.
        // BETWEEN_SECTIONS shows the header.
        when (footerMode) {
            FooterItem.FooterMode.END_OF_LIST -> {
                header.visibility = View.GONE
                // The height is changed only when layoutParams already exist. It is skipped when
                // they are null.
                footer.layoutParams?.height = DimensionConverter.dpToPx(50)
            }
            FooterItem.FooterMode.TOP_OF_LIST -> {
                header.visibility = View.GONE
                footer.layoutParams?.height = DimensionConverter.dpToPx(24)
            }
            FooterItem.FooterMode.BETWEEN_SECTIONS -> {
                header.visibility = View.VISIBLE
                footer.layoutParams?.height = DimensionConverter.dpToPx(12)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.layout_footer

    /**
     * Where the footer is placed in the list.
     */
    enum class FooterMode {
        /**
         * END_OF_LIST is the constructor default.
         */
        BETWEEN_SECTIONS, TOP_OF_LIST, END_OF_LIST
    }
}
