/*
 * Builds the display strings for the coaching-tip card from CoachingInsightStorage and pushes them
 * to its bound CoachingTipCell. setupView does all the work: init calls it directly, and after
 * registerStatFlows it reruns on each coachingInsightUpdate emission, whose value it ignores. It
 * picks insight or empty-state strings and decides whether to animate by comparing workout ids.
 * All dependencies are field-injected, so init and registerStatFlows must run only after
 * injection.
 */
package com.velvadex.android.stats.record

import com.velvadex.android.R
import com.velvadex.android.activity.format.DateTimeFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.activity.format.PercentFormat
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.record.prefs.CoachingInsightStorage
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.collectLatestIn

class CoachingTipItem @Inject constructor() : RecordStatItem() {

    @Inject
    internal lateinit var coachingInsightStorage: CoachingInsightStorage

    @Inject
    internal lateinit var paceSpeedFormat: PaceSpeedFormat

    @Inject
    internal lateinit var dateFormat: DateTimeFormat

    @Inject
    internal lateinit var percentFormat: PercentFormat

    @Inject
    internal lateinit var recordEmitter: RecordEmitter

    var hasInsight = false
        private set
    var loadingInsight = false
        private set
    var shouldAnimateTransition = false
        private set

    var lastRunDateString = ""
        private set
    var lastRanStatsString = ""
        private set

    var titleString = ""
        private set
    var coachingTipString = ""
        private set
    var ctaString = ""
        private set

    /**
     * Workout id recorded by the previous setupView; it is used only to detect that storage now
     * describes a different insight.
     */
    private var lastInsightWorkoutId = ""

    override fun getLabel(): String = ""

    override fun registerStatFlows() {
        scope.launch {
            recordEmitter.coachingInsightUpdate.collectLatestIn(this) {
                setupView()
            }
        }
    }

    /**
     * Nothing is reset here; the strings stay until the next setupView rewrites them.
     */
    override fun clearStats() {
    }

    fun init() {
        setupView()
    }

    private fun setupView() {
        hasInsight = coachingInsightStorage.hasInsight()
        loadingInsight = coachingInsightStorage.loadingInsight
        // Example: previous id "a" and stored id "b" gives true, so the cell fades; a second call
        // with "b" gives false and the texts are set directly.
        shouldAnimateTransition = lastInsightWorkoutId != coachingInsightStorage.lastInsightWorkoutId
        lastInsightWorkoutId = coachingInsightStorage.lastInsightWorkoutId

        if (hasInsight) {
            val lastInsightDate = coachingInsightStorage.lastInsightDate
            val lastInsightPace = coachingInsightStorage.lastInsightPace
            val lastInsightPercentInRange = coachingInsightStorage.lastInsightPercentInRange.toDouble()

            titleString = res.getString(R.string.pre_workout_coaching_tip_title)
            ctaString = res.getString(R.string.coaching_tip_action)
            // The stored date is passed to Date(long), so it is read as epoch milliseconds.
            lastRunDateString = res.getString(R.string.last_run_date_label, dateFormat.formatDateByMonthDayYear(Date(lastInsightDate)))
            lastRanStatsString = res.getString(
                R.string.last_run_stats_label,
                paceSpeedFormat.formatPace(lastInsightPace, true, true),
                percentFormat.formatPercentNoDecimal(lastInsightPercentInRange.toFloat())
            )
            coachingTipString = coachingInsightStorage.lastInsightText
        } else {
            titleString = res.getString(R.string.pre_workout_coaching_tip_empty_state_title)
            coachingTipString = res.getString(R.string.coaching_tip_empty_state_text)
            ctaString = res.getString(R.string.coaching_tip_empty_state_action)
            // Blanked in the empty state so the cell does not keep a previous run's date and
            // stats.
            lastRunDateString = ""
            lastRanStatsString = ""
        }

        (statView as? CoachingTipCell)?.updateView(this)
        // The flag is true only while updateView runs, so later readers of the item always see
        // false.
        shouldAnimateTransition = false
    }
}
