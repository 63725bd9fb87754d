package com.velvadex.android.stats.record

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ua.dalnelia.ui.UiCircularPageIndicator
import com.velvadex.android.R
import com.velvadex.android.map.data.MapDataEmitter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import unnamed.PageChangeListener
import unnamed.PageListener
import unnamed.StatListener
import unnamed.ToggleListener
import unnamed.UiInteractionCallback

/**
 * The record screen's stats panel. Its pager holds the stat pages (the form coaching page) first
 * and the page of the chosen stats last; the dots below follow the pager. Collapsed, the stats
 * page shows its first row only; expanded, it shows every chosen stat. The expand button asks the
 * stats action callback to switch the view; while locked the expand button is hidden.
 */
class RecordStatsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The pager of the collapsed panel. Its adapter is set when the panel is built, so it never
     * reads null.
     */
    class StatsPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
        override fun getAdapter(): PagerAdapter = super.getAdapter()!!
    }

    val compactRecordStatsView: StatsPager
    val pagerIndicatorView: UiCircularPageIndicator
    val expandButton: View?

    var isExpanded: Boolean = false
        private set
    var isLocked: Boolean = false
        private set

    var formCoachingStatsView: FormCoachingStatsPage? = null
        private set

    private var statItems: List<RecordStatItem> = emptyList()
    private var statPages: List<List<RecordStatItem>> = emptyList()

    private var statsActionCallback: ToggleListener? = null
    private var statListener: StatListener? = null
    private var statPageListener: PageListener? = null
    private var statPageChangedListener: PageChangeListener? = null
    private var interactionCallback: UiInteractionCallback? = null

    private val adapter = StatsPagerAdapter()

    init {
        inflate(context, R.layout.record_stats_panel, this)
        compactRecordStatsView = findViewById(R.id.compact_stats_pager)!!
        pagerIndicatorView = findViewById(R.id.pager_indicator)!!
        expandButton = findViewById(R.id.expand_button)
        compactRecordStatsView.setAdapter(adapter)
        compactRecordStatsView.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                statPageChangedListener?.onPageChanged()
                statPageListener?.onPageChanged()
            }
        })
        expandButton?.setOnClickListener { expandStatsView() }
    }

    /** True while the pager shows stat pages besides the page of chosen stats. */
    val isPaged: Boolean
        get() = statPages.isNotEmpty()

    val isShowingFormCoachingStatPage: Boolean
        get() = compactRecordStatsView.currentItem < statPages.size

    val currentStatPageIndex: Int
        get() = compactRecordStatsView.currentItem

    fun setStatsActionCallback(statsActionCallback: ToggleListener?) {
        this.statsActionCallback = statsActionCallback
    }

    fun setStatListener(statListener: StatListener?) {
        this.statListener = statListener
    }

    fun setStatPageListener(statPageListener: PageListener?) {
        this.statPageListener = statPageListener
    }

    fun setStatPageChangedListener(statPageChangedListener: PageChangeListener?) {
        this.statPageChangedListener = statPageChangedListener
    }

    fun setOnPagerTouchListener(listener: View.OnTouchListener?) {
        compactRecordStatsView.setOnTouchListener(listener)
    }

    fun setInteractionCallback(interactionCallback: UiInteractionCallback?) {
        this.interactionCallback = interactionCallback
    }

    fun setStatItems(items: List<RecordStatItem>) {
        setStatItems(items, emptyList())
    }

    fun setStatItems(items: List<RecordStatItem>, pages: List<List<RecordStatItem>>) {
        statItems = items
        statPages = pages
        formCoachingStatsView = null
        adapter.notifyDataSetChanged()
        pagerIndicatorView.setUiPageViewController(
            compactRecordStatsView,
            R.drawable.selected_whats_new_page_dot,
            R.drawable.unselected_whats_new_page_dot
        )
        pagerIndicatorView.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE
    }

    fun setCurrentStatPage(index: Int) {
        compactRecordStatsView.currentItem = index
    }

    fun navigateToFirstStatPage() {
        compactRecordStatsView.setCurrentItem(0, true)
    }

    /**
     * Asks the stats action callback to show the expanded stats, as the expand button does.
     */
    fun expandStatsView() {
        statsActionCallback?.onSwitchViewClicked(true)
    }

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        adapter.notifyDataSetChanged()
    }

    fun lockExpanded(locked: Boolean) {
        isLocked = locked
        expandButton?.visibility = if (locked) View.GONE else View.VISIBLE
    }

    /** Recording started: the form coaching page swaps its coaching tip for its stats. */
    fun onRecordStart() {
        formCoachingStatsView?.showCoachingTip(false)
    }

    /** Redraws every bound cell from its item. */
    fun updateView() {
        for (item in statItems) {
            val view = item.statView
            view?.updateView(item)
        }
        for (page in statPages) {
            for (item in page) {
                item.statView?.updateView(item)
            }
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        fun mapDataEmitter(): MapDataEmitter
    }

    /**
     * Pads the record map so that nothing it centres on lies under this panel: the top padding is
     * the panel's height plus the default padding.
     */
    suspend fun setMapPadding(leftMargin: Int, defaultPadding: Int) {
        EntryPointAccessors.fromApplication(context.applicationContext, Dependencies::class.java)
            .mapDataEmitter()
            .updateMapPadding(leftMargin, height + defaultPadding, defaultPadding, defaultPadding)
    }

    private fun bind(item: RecordStatItem, view: RecordStatView, position: Int) {
        interactionCallback?.let { view.interactionCallback = it }
        view.position = position
        view.setListener(statListener)
        item.statView = view
        item.start()
    }

    private fun buildStatsPage(container: ViewGroup): View {
        val page = LinearLayout(container.context)
        page.orientation = LinearLayout.VERTICAL
        // Collapsed, only the first row of stats is shown.
        val shown = if (isExpanded) statItems.size else minOf(COMPACT_STAT_COUNT, statItems.size)
        var row: LinearLayout? = null
        for (index in 0 until shown) {
            if (index % STATS_PER_ROW == 0) {
                row = LinearLayout(container.context)
                row.orientation = LinearLayout.HORIZONTAL
                page.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            val cell = RecordStatView(container.context)
            row!!.addView(cell, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            bind(statItems[index], cell, index)
        }
        return page
    }

    inner class StatsPagerAdapter : PagerAdapter() {

        override fun getCount(): Int = statPages.size + 1

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        // Pages are rebuilt on each data change, so the pager never keeps a stale cell.
        override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View = if (position < statPages.size) {
                val page = FormCoachingStatsPage(container.context)
                page.setStatItems(statPages[position], statListener, interactionCallback)
                formCoachingStatsView = page
                statPageListener?.onPageCreated(page)
                page
            } else {
                buildStatsPage(container)
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (`object` === formCoachingStatsView) {
                formCoachingStatsView = null
            }
            container.removeView(`object` as View)
        }
    }

    private companion object {
        const val STATS_PER_ROW = 2
        const val COMPACT_STAT_COUNT = 2
    }
}
