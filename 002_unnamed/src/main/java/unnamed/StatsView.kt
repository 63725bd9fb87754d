/*
 * Base layout for a stats grid: construction inflates the subclass's layout into this view, finds
 * the stats list and title, and installs a six-span GridLayoutManager. layoutResId, setSpanLookup
 * and showDivider are called from the init block, before subclass property initializers run.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.ui.widget.GridDividerDecoration
import com.velvadex.android.ui.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A basic view to show a list of stats.
 */
abstract class StatsView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

    var root: View
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    open lateinit var items: List<StatItem>
    var layoutManager: GridLayoutManager
    var titleView: TextView
    var recyclerView: RecyclerView
    private var gridDividerDecoration: GridDividerDecoration

    abstract val statCount: Int

    abstract val layoutResId: Int

    init {
        root = View.inflate(context, layoutResId, this)
        recyclerView = findViewById(R.id.stats)
        titleView = findViewById(R.id.title)
        // 2 is View.OVER_SCROLL_NEVER.
        overScrollMode = 2
        layoutManager = GridLayoutManager(context, 6)
        // Runs after layoutManager is assigned, so subclasses can set its span lookup here.
        setSpanLookup()
        recyclerView.setLayoutManager(layoutManager)
        val drawable = ContextCompat.getDrawable(context, R.drawable.divider_grey)
        // The decoration is always built but only attached when showDivider returns true.
        gridDividerDecoration = GridDividerDecoration(drawable, 20, 15)
        if (showDivider()) {
            recyclerView.addItemDecoration(gridDividerDecoration)
        }
        recyclerView.setHasFixedSize(true)
    }

    abstract fun setSpanLookup()

    open fun showDivider(): Boolean = false

    companion object
}
