/*
 * Lays out up to five RecordStatViews in this ConstraintLayout to suit how many RecordStatItems it
 * is given, then binds each item to its view. setStatItems drives everything. setUpRows first
 * restores every view, row and the guideline to their inflated state, then hides views, sets text
 * sizes and moves the guideline for the count. addItemsToView then links item i to the i-th view
 * with position i and starts it. The listener is stored on its own and handed to views only while
 * binding.
 */
package com.velvadex.android.stats.record

import android.content.Context
import android.util.DisplayMetrics
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.velvadex.android.R
import com.velvadex.android.record.isRecordLandscapeLayout
import unnamed.RecordStatListener
import unnamed.g82

class MainRecordStatsPage(context: Context) : ConstraintLayout(context) {
    private lateinit var statView1: RecordStatView
    private lateinit var statView2: RecordStatView
    private lateinit var statView3: RecordStatView
    private lateinit var statView4: RecordStatView
    private lateinit var statView5: RecordStatView
    private lateinit var statRow1: LinearLayoutCompat
    private lateinit var statRow2: LinearLayoutCompat
    private lateinit var guideline: Guideline
    private var listener: RecordStatListener? = null
    private var items: MutableList<RecordStatItem> = mutableListOf()
    /**
     * Guide percent read from the inflated layout. setUpRows restores it on every update, because
     * several branches set it to 0.
     */
    private var initialGuidelinePercent = 0f

    init {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.main_stats_page, this)
        statView1 = findViewById(R.id.stat_view_1)
        statView2 = findViewById(R.id.stat_view_2)
        statView3 = findViewById(R.id.stat_view_3)
        statView4 = findViewById(R.id.stat_view_4)
        statView5 = findViewById(R.id.stat_view_5)
        statRow1 = findViewById(R.id.stat_row_1)
        statRow2 = findViewById(R.id.stat_row_2)
        guideline = findViewById(R.id.guideline)
        initialGuidelinePercent = (guideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent
        items = mutableListOf()
    }

    fun setStatItems(items: List<RecordStatItem>) {
        // Replaces the earlier items. updateView then lays out for the new count.
        this.items.clear()
        this.items.addAll(items)
        updateView()
    }

    /**
     * Only stored here. Views receive it while items are bound, so a listener set after
     * setStatItems reaches them only on the next setStatItems call.
     */
    fun setListener(listener: RecordStatListener?) {
        this.listener = listener
    }

    private fun updateView() {
        setUpRows()
        addItemsToView()
    }

    /**
     * Starts by undoing whatever the previous call hid or moved, because the branches only hide
     * views or zero the guideline and never restore them. Without this, going from 2 items to 5
     * would leave statView3 and statRow2 gone.
     */
    private fun setUpRows() {
        statRow1.visibility = VISIBLE
        statRow2.visibility = VISIBLE
        statView3.visibility = VISIBLE
        statView5.visibility = VISIBLE
        guideline.setGuidelinePercent(initialGuidelinePercent)
        // Medium text goes to statView1 for 1 to 3 items and for five or more. Four items use
        // small text for all four views. Example: 3 items gives statView1 medium text, statView2
        // and statView3 small text, and statRow2 gone.
        when (items.size) {
            1 -> {
                adjustTextSizeForStatView(statView1, true)
                statRow1.visibility = GONE
                statRow2.visibility = GONE
                expandWhenThereIsTwoChildrenVisible()
            }
            2 -> {
                adjustTextSizeForStatView(statView1, true)
                adjustTextSizeForStatView(statView2, true)
                statView3.visibility = GONE
                statRow2.visibility = GONE
                expandWhenThereIsTwoChildrenVisible()
            }
            3 -> {
                adjustTextSizeForStatView(statView1, true)
                adjustTextSizeForStatView(statView2, false)
                adjustTextSizeForStatView(statView3, false)
                statRow2.visibility = GONE
            }
            4 -> {
                adjustTextSizeForStatView(statView1, false)
                adjustTextSizeForStatView(statView2, false)
                adjustTextSizeForStatView(statView3, false)
                adjustTextSizeForStatView(statView4, false)
                statRow2.visibility = VISIBLE
                statView5.visibility = GONE
            }
            else -> {
                adjustTextSizeForStatView(statView1, true)
                adjustTextSizeForStatView(statView2, false)
                adjustTextSizeForStatView(statView3, false)
                adjustTextSizeForStatView(statView4, false)
                adjustTextSizeForStatView(statView5, false)
                statRow1.visibility = VISIBLE
                statRow2.visibility = VISIBLE
                packChildrenViewsOnSmallerScreens()
            }
        }
        // Runs after the when, so in landscape the guideline ends at 0 whatever the count,
        // overriding the restored initial percent.
        if (resources.isRecordLandscapeLayout) guideline.setGuidelinePercent(0.0f)
        invalidate()
    }

    private fun expandWhenThereIsTwoChildrenVisible() {
        guideline.setGuidelinePercent(0.0f)
    }

    /**
     * Only screens at or below DENSITY_XHIGH (320 dpi) change here. A 320 dpi device gets the
     * guideline at 0 and the rebuilt constraints, while a 480 dpi device keeps whatever setUpRows
     * set.
     */
    private fun packChildrenViewsOnSmallerScreens() {
        if (context.resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            guideline.setGuidelinePercent(0.0f)
            val constraintSet = g82()
            constraintSet.e(this)
            // chain the first stat view and both rows vertically
            constraintSet.g(statView1.id, 3, 0, 3)
            constraintSet.g(statView1.id, 4, statRow1.id, 3)
            constraintSet.g(statRow1.id, 3, statView1.id, 4)
            constraintSet.g(statRow1.id, 4, statRow2.id, 3)
            constraintSet.g(statRow2.id, 3, statRow1.id, 4)
            constraintSet.g(statRow2.id, 4, 0, 4)
            // pack the chain
            constraintSet.j(statView1.id).e.W = 2
            constraintSet.b(this)
        }
    }

    /**
     * useMediumSize picks record_stat_medium_text, otherwise record_stat_small_text. Each is read
     * in pixels on every call.
     */
    private fun adjustTextSizeForStatView(statView: RecordStatView, useMediumSize: Boolean) {
        if (useMediumSize)
            statView.setValueTextSize(resources.getDimension(R.dimen.record_stat_medium_text))
        else
            statView.setValueTextSize(resources.getDimension(R.dimen.record_stat_small_text))
    }

    /**
     * Binds the first min(size, 5) items. Items past the fifth are never bound or started, and an
     * empty list binds nothing.
     */
    private fun addItemsToView() {
        val size = items.size
        if (size > 4) {
            setLinkStatItemToView(items[0], statView1, 0)
            setLinkStatItemToView(items[1], statView2, 1)
            setLinkStatItemToView(items[2], statView3, 2)
            setLinkStatItemToView(items[3], statView4, 3)
            setLinkStatItemToView(items[4], statView5, 4)
        } else if (size == 4) {
            setLinkStatItemToView(items[0], statView1, 0)
            setLinkStatItemToView(items[1], statView2, 1)
            setLinkStatItemToView(items[2], statView3, 2)
            setLinkStatItemToView(items[3], statView4, 3)
        } else if (size == 3) {
            setLinkStatItemToView(items[0], statView1, 0)
            setLinkStatItemToView(items[1], statView2, 1)
            setLinkStatItemToView(items[2], statView3, 2)
        } else if (size == 2) {
            setLinkStatItemToView(items[0], statView1, 0)
            setLinkStatItemToView(items[1], statView2, 1)
        } else if (size == 1) {
            setLinkStatItemToView(items[0], statView1, 0)
        }
    }

    /**
     * Setting item.statView triggers the item's setter, which points view.item back at the item
     * and calls view.updateView. Then the position and current listener are set, and start
     * registers the item's flows unless it already has.
     */
    private fun setLinkStatItemToView(item: RecordStatItem, view: RecordStatView, position: Int) {
        item.statView = view
        view.position = position
        view.setListener(listener)
        item.start()
    }
}
