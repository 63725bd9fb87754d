/*
 * Broadcasts recording-session events, such as countdown, pause/resume, stop, save, settings
 * changes and dialog actions, to any number of collectors through hot shared flows. Each event has
 * a private MutableSharedFlow written only by this class and a public read-only view that
 * consumers collect. Most senders launch a coroutine on a Main-bound scope and return at once,
 * while the suspend senders emit in the caller's own coroutine. None of the flows replays or
 * buffers, so an event sent while nobody is collecting is dropped, and a late collector never sees
 * earlier events.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.dal.settings.voice.CoachingSettings
import com.velvadex.android.dal.settings.voice.FeedbackSettings
import com.velvadex.android.dal.settings.voice.VoiceSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

class RecordEmitter constructor(
        dispatcherProvider: DispatcherProvider
) {

    /**
     * SupervisorJob stops one failed launch from cancelling the scope or the other pending emits.
     * Nothing here cancels the scope, so it lives as long as the instance.
     */
    private val scope: CoroutineScope =
            CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Every flow uses default settings with no replay and no extra buffer. emit therefore suspends
     * until all current collectors have taken the value, which means a slow collector holds up the
     * emitting coroutine.
     */
    private val mutableShowSpeed = MutableSharedFlow<Boolean>()
    val showSpeed = mutableShowSpeed.asSharedFlow()

    private val mutableRecordWorkoutStateChanged = MutableSharedFlow<Boolean>()
    val recordWorkoutStateChanged = mutableRecordWorkoutStateChanged.asSharedFlow()

    /**
     * Flows typed Any carry a fresh Any() purely as a signal. Collectors should react to the
     * arrival, not to the payload.
     */
    private val mutableHoldToFinishStarted = MutableSharedFlow<Any>()
    val holdToFinishStarted = mutableHoldToFinishStarted.asSharedFlow()

    private val mutableHoldToFinishEnded = MutableSharedFlow<Boolean>()
    val holdToFinishEnded = mutableHoldToFinishEnded.asSharedFlow()

    private val mutableRecordManagerPrepareTimeoutEvent = MutableSharedFlow<Any>()
    val recordManagerPrepareTimeout = mutableRecordManagerPrepareTimeoutEvent.asSharedFlow()

    /**
     * Stop success and stop failure share this one flow, so a collector tells them apart by the
     * StopResult value.
     */
    private val mutableStopResult = MutableSharedFlow<StopResult>()
    val stopResult = mutableStopResult.asSharedFlow()

    private val mutableRecordSavedEvent = MutableSharedFlow<Boolean>()
    val recordSaved = mutableRecordSavedEvent.asSharedFlow()

    private val mutableDiscardEvent = MutableSharedFlow<Any>()
    val discardEvent = mutableDiscardEvent.asSharedFlow()

    private val mutablePauseEvent = MutableSharedFlow<Any>()
    val pauseEvent = mutablePauseEvent.asSharedFlow()

    private val mutableResumeEvent = MutableSharedFlow<Any>()
    val resumeEvent = mutableResumeEvent.asSharedFlow()

    private val mutableCountdownTimeEvent = MutableSharedFlow<Long>()
    val countdownTimeEvent = mutableCountdownTimeEvent.asSharedFlow()

    private val mutableCountdownStatusEvent = MutableSharedFlow<CountdownStatus>()
    val countdownStatusEvent = mutableCountdownStatusEvent.asSharedFlow()

    private val mutableStatsViewChange = MutableSharedFlow<Boolean>()
    val statsViewChange = mutableStatsViewChange.asSharedFlow()

    private val mutablePreferSpeed = MutableSharedFlow<Any>()
    val preferSpeed = mutablePreferSpeed.asSharedFlow()

    private val mutableVoiceSettingsUpdated = MutableSharedFlow<VoiceSettings>()
    val voiceSettingsUpdated = mutableVoiceSettingsUpdated.asSharedFlow()

    private val mutableFeedbackSettingsUpdated = MutableSharedFlow<FeedbackSettings>()
    val feedbackSettingsUpdated = mutableFeedbackSettingsUpdated.asSharedFlow()

    private val mutableCoachingSettingsUpdated = MutableSharedFlow<CoachingSettings>()
    val coachingSettingsUpdated = mutableCoachingSettingsUpdated.asSharedFlow()

    private val mutableCoachingInsightUpdate = MutableSharedFlow<Any>()
    val coachingInsightUpdate = mutableCoachingInsightUpdate.asSharedFlow()

    private val mutableVoiceFeedbackUpdated = MutableSharedFlow<Any>()
    val voiceFeedbackUpdated = mutableVoiceFeedbackUpdated.asSharedFlow()

    private val mutableRecordDialogAction = MutableSharedFlow<DialogAction>()
    val recordingDialogAction = mutableRecordDialogAction.asSharedFlow()

    private val mutableDurationUpdated = MutableSharedFlow<Any>()
    val durationUpdated = mutableDurationUpdated.asSharedFlow()

    private val mutableMaxRecordTimeReached = MutableSharedFlow<Boolean>()
    val maxRecordTimeReached = mutableMaxRecordTimeReached.asSharedFlow()

    /**
     * Fire-and-forget: the method returns before delivery, so the caller cannot tell when a
     * collector gets the value, or whether any collector was there to get it.
     */
    fun sendCountdownEvent(countdownTime: Long) {
        scope.launch {
            mutableCountdownTimeEvent.emit(countdownTime)
        }
    }

    fun sendCountdownStatusEvent(countdownStatus: CountdownStatus) {
        scope.launch {
            mutableCountdownStatusEvent.emit(countdownStatus)
        }
    }

    fun sendPrepareTimeoutEvent() {
        scope.launch {
            mutableRecordManagerPrepareTimeoutEvent.emit(Any())
        }
    }

    /**
     * The flag is forwarded unchanged as the flow value, so collectors learn how the saved
     * recording was started.
     */
    fun sendRecordSavedEvent(isStartedByRemote: Boolean) {
        scope.launch {
            mutableRecordSavedEvent.emit(isStartedByRemote)
        }
    }

    /**
     * Paired with sendStopEventFailed; the two differ only in which StopResult they emit.
     */
    fun sendStopEvent() {
        scope.launch {
            mutableStopResult.emit(StopResult.Success)
        }
    }

    fun sendStopEventFailed() {
        scope.launch {
            mutableStopResult.emit(StopResult.Failure)
        }
    }

    fun sendDiscardEvent() {
        scope.launch {
            mutableDiscardEvent.emit(Any())
        }
    }

    /**
     * Unlike the launched senders, this suspends the caller until current collectors have taken
     * the pause signal. It also runs on the caller's dispatcher rather than on Main.
     */
    suspend fun sendPauseEvent() {
        mutablePauseEvent.emit(Any())
    }

    fun sendResumeEvent() {
        scope.launch {
            mutableResumeEvent.emit(Any())
        }
    }

    fun updateShowSpeed(showSpeed: Boolean) {
        scope.launch {
            mutableShowSpeed.emit(showSpeed)
        }
    }

    fun updatePreferSpeed() {
        scope.launch {
            mutablePreferSpeed.emit(Any())
        }
    }

    /**
     * The Boolean is forwarded as given, with no check against the previous state, so repeated
     * equal values are all emitted.
     */
    fun updateRecordWorkoutStateChanged(isPaused: Boolean) {
        scope.launch {
            mutableRecordWorkoutStateChanged.emit(isPaused)
        }
    }

    fun updateHoldToFinishStarted() {
        scope.launch {
            mutableHoldToFinishStarted.emit(Any())
        }
    }

    /**
     * Forwards the outcome of the hold gesture, letting one flow report both completed and
     * abandoned holds.
     */
    fun updateHoldToFinishEnded(isSuccessful: Boolean) {
        scope.launch {
            mutableHoldToFinishEnded.emit(isSuccessful)
        }
    }

    /**
     * Suspending like sendPauseEvent, so the caller waits for collectors and stays on its own
     * dispatcher.
     */
    suspend fun updateStatsViewChangeStarted(isExpanded: Boolean) {
        mutableStatsViewChange.emit(isExpanded)
    }

    /**
     * The settings object is passed through as is. This and the next two senders suspend the
     * caller rather than launching on Main.
     */
    suspend fun voiceSettingsUpdated(voiceSettings: VoiceSettings) {
        mutableVoiceSettingsUpdated.emit(voiceSettings)
    }

    suspend fun feedbackSettingsUpdated(feedbackSettings: FeedbackSettings) {
        mutableFeedbackSettingsUpdated.emit(feedbackSettings)
    }

    suspend fun coachingSettingsUpdated(coachingSettings: CoachingSettings) {
        mutableCoachingSettingsUpdated.emit(coachingSettings)
    }

    fun updateCoachingInsight() {
        scope.launch {
            mutableCoachingInsightUpdate.emit(Any())
        }
    }

    fun updateVoiceFeedback() {
        scope.launch {
            mutableVoiceFeedbackUpdated.emit(Any())
        }
    }

    /**
     * Each action is launched separately, so rapid calls all reach collectors that are active when
     * they emit.
     */
    fun updateDialogAction(dialogAction: DialogAction) {
        scope.launch {
            mutableRecordDialogAction.emit(dialogAction)
        }
    }

    fun durationUpdated() {
        scope.launch {
            mutableDurationUpdated.emit(Any())
        }
    }

    /**
     * Always emits true, so the Boolean adds nothing beyond the arrival of the event itself.
     */
    fun maxRecordTimeReached() {
        scope.launch {
            mutableMaxRecordTimeReached.emit(true)
        }
    }
}
