package com.velvadex.android.stats.record

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.velvadex.android.R
import com.velvadex.android.ui.widget.TextView
import unnamed.StatItem
import unnamed.StatListener
import unnamed.UiInteractionCallback

/**
 * One cell of the record screen's stats: shows its item's value and label, and reports clicks
 * and long clicks to its listener. position is the cell's index among the shown stats.
 */
open class RecordStatView : FrameLayout {

    var item: RecordStatItem? = null

    var position: Int = 0

    lateinit var interactionCallback: UiInteractionCallback

    private var listener: StatListener? = null

    private var valueView: TextView? = null
    private var labelView: TextView? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    open fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.record_stats_view, this)
        valueView = findViewById(R.id.statValue)
        labelView = findViewById(R.id.statLabel)
    }

    fun setListener(listener: StatListener?) {
        this.listener = listener
        setOnClickListener { this.listener?.onClick() }
        setOnLongClickListener {
            this.listener?.onLongClick(this)
            this.listener != null
        }
    }

    fun setValueTextSize(size: Float) {
        valueView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    open fun updateView(item: StatItem) {
        valueView?.text = item.value
        labelView?.text = item.getLabel()
        labelView?.setCompoundDrawablesWithIntrinsicBounds(item.iconResId, 0, 0, 0)
    }
}
