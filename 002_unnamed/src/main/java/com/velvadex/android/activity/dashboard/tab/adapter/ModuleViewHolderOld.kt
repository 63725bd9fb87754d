package com.velvadex.android.activity.dashboard.tab.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.activity.dashboard.tab.dashboard.Module
import com.velvadex.android.ui.widget.VerticalProgressView

/**
 * A dashboard module's row: inflated from its layout, bound to the module's model (null while the
 * model is being fetched).
 */
abstract class ModuleViewHolderOld(parent: ViewGroup, layoutId: Int, protected val helper: ModuleViewHolderHelperOld) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    abstract fun onBind(model: Module?)

    /** One bar a day, side by side, in the colour given (0 keeps the bars' own). */
    protected fun bindBars(container: LinearLayout, bars: List<VerticalProgressView.BarData>?, color: Int) {
        container.removeAllViews()
        bars?.forEach { bar ->
            val view = VerticalProgressView(container.context)
            view.setStrokeColor(color)
            view.setData(bar)
            container.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
    }
}
