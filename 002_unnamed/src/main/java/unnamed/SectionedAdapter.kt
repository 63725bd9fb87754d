package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of sections; the rows of the sections follow each other in
 * order. Each row's layout is its view type.
 */
open class SectionedAdapter : RecyclerView.Adapter<SectionedViewHolder>() {
    private val sectionList: MutableList<Section> = mutableListOf()

    fun clear() {
        sectionList.clear()
    }

    fun setSections(sections: List<Section>) {
        sectionList.clear()
        sections.forEach { attach(it) }
        sectionList.addAll(sections)
        notifyDataSetChanged()
    }

    fun updateSections(sections: List<Section>) = setSections(sections.toList())

    fun insertSection(index: Int, section: Section) {
        attach(section)
        sectionList.add(index, section)
        notifyItemRangeInserted(sectionStartPosition(section), section.itemCount)
    }

    fun removeSection(section: Section) {
        val start = sectionStartPosition(section)
        if (start < 0) return
        sectionList.remove(section)
        notifyItemRangeRemoved(start, section.itemCount)
    }

    /** The adapter position of the section's first row, or -1 when the section is not listed. */
    fun sectionStartPosition(section: Section): Int {
        var start = 0
        for (s in sectionList) {
            if (s === section) return start
            start += s.itemCount
        }
        return -1
    }

    /** The section that shows the row at [position]. */
    fun sectionAt(position: Int): Section {
        var start = 0
        for (s in sectionList) {
            if (position < start + s.itemCount) return s
            start += s.itemCount
        }
        throw IndexOutOfBoundsException("No row at $position of $itemCount")
    }

    fun sectionOf(item: AdapterItem): Section = sectionList.first { it.itemPositionIn(item) >= 0 }

    fun positionOf(item: AdapterItem): Int {
        val section = sectionOf(item)
        return sectionStartPosition(section) + section.itemPositionIn(item)
    }

    fun getItem(position: Int): AdapterItem {
        val section = sectionAt(position)
        return section.getItem(position - sectionStartPosition(section))
    }

    fun totalItemCount(): Int = itemCount

    /** Tells the list that [count] rows came in at [position] within [section]. */
    fun notifyItemsInserted(section: Section, position: Int, count: Int) {
        notifyItemRangeInserted(sectionStartPosition(section) + position, count)
    }

    override fun getItemCount(): Int = sectionList.sumOf { it.itemCount }

    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionedViewHolder =
        SectionedViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: SectionedViewHolder, position: Int) {
        val item = getItem(position)
        item.itemView = holder.itemView
        item.bind(holder)
    }

    private fun attach(section: Section) {
        if (section is ItemSection) section.adapter = this
    }
}
