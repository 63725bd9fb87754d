/*
 * Shows or hides the record screen's activity-type header as the recording pauses, resumes and
 * stops. The fragment sets the views through the chained setters and then calls register. register
 * subscribes to RecordEmitter on the main dispatcher and syncs the header at once. Each event goes
 * to setPausedState, which also asks RecordTimer whether a workout is recording. setVisible
 * changes the view only when its visibility actually changes, and only then tells the visibility
 * listener, so the caller can adjust the rest of the layout.
 */
package com.velvadex.android.record

import android.content.Context
import android.view.View
import android.widget.TextView
import com.velvadex.android.common.BaseController
import com.velvadex.android.common.SystemFeatures
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.stats.record.RecordStatsController
import com.ua.zenvenix.activitytype.ActivityType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.DispatcherProvider
import unnamed.collectIn

/**
 * The record screen's header: the workout's activity type, which the user taps to change it. It
 * is shown before a recording and while it is paused, and hidden while a recording runs.
 */
class RecordHeaderController @Inject constructor() : BaseController() {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper
    @Inject
    lateinit var recordStatsController: RecordStatsController
    @Inject
    lateinit var recordTimer: RecordTimer
    @Inject
    lateinit var systemFeatures: SystemFeatures
    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject
    lateinit var rolloutManager: RolloutManager
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider
    @Inject
    lateinit var recordEmitter: RecordEmitter

    /**
     * The header's root view; both visibility and the click listener apply to it.
     */
    private var view: View? = null
    private var headerTitle: TextView? = null
    private var chooseActivityLabel: TextView? = null
    private var onVisibilityChangedListener: ((Boolean) -> Unit)? = null
    private var scope: CoroutineScope? = null

    fun setView(view: View?): RecordHeaderController {
        this.view = view
        return this
    }

    fun setHeaderTitle(headerTitle: TextView?): RecordHeaderController {
        this.headerTitle = headerTitle
        return this
    }

    fun setChooseActivityLabel(chooseActivityLabel: TextView?): RecordHeaderController {
        this.chooseActivityLabel = chooseActivityLabel
        return this
    }

    fun setHeaderClickListener(listener: View.OnClickListener?): RecordHeaderController {
        // Applies to the view set at this moment, so setView must come first; with no view yet,
        // the listener is dropped.
        view?.setOnClickListener(listener)
        return this
    }

    fun setOnVisibilityChangedListener(listener: ((Boolean) -> Unit)?): RecordHeaderController {
        this.onVisibilityChangedListener = listener
        return this
    }

    /** Shows the activity type's name; without one, the label that asks to choose it. */
    fun setActivityType(activityType: ActivityType?): RecordHeaderController {
        // A null type clears the title and shows the choose label instead.
        headerTitle?.text = activityType?.name
        chooseActivityLabel?.visibility = if (activityType == null) View.VISIBLE else View.GONE
        return this
    }

    /** The header shows while paused or not recording, and hides while a recording runs. */
    fun setPausedState(isPaused: Boolean): RecordHeaderController {
        // Example: recording and not paused hides the header; paused, or no workout recording,
        // shows it.
        setVisible(isPaused || !recordTimer.isRecordingWorkout)
        return this
    }

    override fun register(): RecordHeaderController {
        val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)
        this.scope = scope
        recordEmitter.pauseEvent.collectIn(scope) { setPausedState(true) }
        recordEmitter.resumeEvent.collectIn(scope) { setPausedState(false) }
        // Passes the timer's paused flag, so after a stop the header follows whatever RecordTimer
        // reports at that moment.
        recordEmitter.stopResult.collectIn(scope) { setPausedState(recordTimer.isPaused) }
        // Matches the header to the timer right away instead of waiting for the next event.
        setPausedState(recordTimer.isPaused)
        return this
    }

    override fun unregister(): RecordHeaderController {
        scope?.cancel()
        scope = null
        return this
    }

    private fun setVisible(visible: Boolean) {
        // Without a view nothing changes and the listener is not called.
        val header = view ?: return
        val visibility = if (visible) View.VISIBLE else View.GONE
        // Repeated events for the same state stop here, so the listener hears each change once.
        if (header.visibility == visibility) return
        header.visibility = visibility
        onVisibilityChangedListener?.invoke(visible)
    }
}
