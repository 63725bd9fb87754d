/*
 * Inflates a shared stats layout into this RelativeLayout and sets up its RecyclerView as a
 * vertical six-column grid, leaving span sizes and divider visibility to subclasses. Both
 * setSpanLookup and showDivider run inside init, before any subclass property initializer, so
 * their overrides must not read subclass state. The divider decoration is always created, but the
 * line toggles only change what is drawn when showDivider returned true.
 */
package com.velvadex.android.stats

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.ui.widget.GridDividerDecoration
import com.velvadex.android.ui.widget.TextView

abstract class StatsView constructor(context: Context, shouldShowStats: Boolean = false, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    protected open lateinit var items: List<StatItem>
    var recyclerView: RecyclerView

    protected var titleView: TextView
    protected var secondaryTitleView: TextView

    protected var layoutManager: GridLayoutManager
    private var gridDividerDecoration: GridDividerDecoration

    private val layoutResId: Int
        get() = R.layout.stats_view

    init {
        inflate(context, layoutResId, this)
        recyclerView = findViewById(R.id.stats)
        titleView = findViewById(R.id.title)
        secondaryTitleView = findViewById(R.id.secondary_title)

        overScrollMode = View.OVER_SCROLL_NEVER

        // There are six spans per row, so a span lookup that gives each cell 2 spans lays out
        // three cells per row.
        layoutManager = GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false)

        // This runs before the manager is attached, so the first layout pass already uses the
        // subclass span sizes.
        setSpanLookup()

        recyclerView.layoutManager = layoutManager

        //add divider if needed
        val gridDrawable = ContextCompat.getDrawable(context, R.drawable.divider_grey)
        gridDividerDecoration = GridDividerDecoration(gridDrawable, 20, 15)

        if (showDivider()) {
            recyclerView.addItemDecoration(gridDividerDecoration)
        }
        recyclerView.setHasFixedSize(true)
    }

    abstract fun getStatCount(): Int

    protected abstract fun setSpanLookup()

    protected open fun showDivider(): Boolean {
        return false
    }


    /**
     * Invalidating the decorations makes the grid recompute the divider offsets and redraw after
     * the change.
     */
    fun showHorizontalLines(show: Boolean) {
        gridDividerDecoration.showHorizontalLines(show)
        recyclerView.invalidateItemDecorations()
    }

    fun showVerticalLines(show: Boolean) {
        gridDividerDecoration.showVerticalLines(show)
        recyclerView.invalidateItemDecorations()
    }

    companion object {
        const val STAT_ITEM_HEIGHT = 110
    }

}
