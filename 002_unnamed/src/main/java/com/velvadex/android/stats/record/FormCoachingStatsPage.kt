package com.velvadex.android.stats.record

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.velvadex.android.R
import unnamed.StatListener
import unnamed.UiInteractionCallback

/**
 * The form coaching page of the record stats pager: the cadence gauge, then either two stats
 * (while recording) or the coaching tip (before the workout starts). Its items come in the order
 * RecordStatsController builds them: gauge, first stat, second stat, coaching tip.
 */
class FormCoachingStatsPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val cadenceGauge: CadenceGaugeCell
    private val statView1: RecordStatView
    private val statView2: RecordStatView
    private val coachingTip: CoachingTipCell

    init {
        orientation = VERTICAL
        inflate(context, R.layout.form_coaching_stats_page, this)
        cadenceGauge = findViewById(R.id.cadence_gauge)!!
        statView1 = findViewById(R.id.stat_view_1)!!
        statView2 = findViewById(R.id.stat_view_2)!!
        coachingTip = findViewById(R.id.coaching_tip)!!
    }

    fun setStatItems(items: List<RecordStatItem>, listener: StatListener?, interactionCallback: UiInteractionCallback?) {
        val views = listOf<RecordStatView>(cadenceGauge, statView1, statView2, coachingTip)
        for (index in items.indices) {
            if (index >= views.size) {
                break
            }
            val view = views[index]
            interactionCallback?.let { view.interactionCallback = it }
            view.position = index
            view.setListener(listener)
            items[index].statView = view
            items[index].start()
        }
    }

    /**
     * Called when the pager creates this page; the tip shows only before recording starts.
     */
    fun onCreate(isRecordingWorkout: Boolean) {
        showCoachingTip(!isRecordingWorkout)
    }

    fun showCoachingTip(show: Boolean) {
        coachingTip.visibility = if (show) View.VISIBLE else View.GONE
        statView1.visibility = if (show) View.GONE else View.VISIBLE
        statView2.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun hasCoachingTip(): Boolean {
        return coachingTip.visibility == View.VISIBLE && coachingTip.hasCoachingTip()
    }
}
