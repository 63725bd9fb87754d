package com.velvadex.android.dataconsumer.consumers

import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectLatestIn

/**
 * Bridges each RecordEmitter flow to the registered listeners; every listener is cast to
 * RecordDataEventListener, so registering any other type throws ClassCastException on the first
 * event.
 */
class RecordConsumer(
    dispatcherProvider: DispatcherProvider,
    private val recordEmitter: RecordEmitter,
) : DataConsumer<RecordDataEventListener>(dispatcherProvider) {

    /**
     * Each flow is collected with collectLatestIn in scope, so a new value can cancel the previous
     * delivery if it is still suspended; the calls here are plain, so each loop runs to
     * completion.
     */
    override fun setupListeners() {
        // The showSpeed value is delivered as onRecordStartedEvent, so a change here reaches
        // listeners as a start event.
        recordEmitter.showSpeed.collectLatestIn(scope) { started ->
            listeners.forEach { (it as RecordDataEventListener).onRecordStartedEvent(started) }
        }
        recordEmitter.recordWorkoutStateChanged.collectLatestIn(scope) { changed ->
            listeners.forEach { (it as RecordDataEventListener).onRecordWorkoutStateChangedEvent(changed) }
        }
        // Flows whose value is ignored still notify once per emission, so the emitter decides how
        // often these fire.
        recordEmitter.holdToFinishStarted.collectLatestIn(scope) {
            listeners.forEach { (it as RecordDataEventListener).onRecordHoldToFinishStarted() }
        }
        recordEmitter.holdToFinishEnded.collectLatestIn(scope) { ended ->
            listeners.forEach {
                (it as RecordDataEventListener).onRecordHoldToFinishEnded(ended)
            }
        }
        // Only StopResult.Success notifies listeners; every other result is dropped without a
        // callback.
        recordEmitter.stopResult.collectLatestIn(scope) { result ->
            when (result) {
                is StopResult.Success ->
                    listeners.forEach { (it as RecordDataEventListener).onRecordStoppedEvent() }
                else -> Unit
            }
        }
        recordEmitter.recordManagerPrepareTimeout.collectLatestIn(scope) {
            listeners.forEach { (it as RecordDataEventListener).onRecordManagerPrepareTimeout() }
        }
        recordEmitter.recordSaved.collectLatestIn(scope) { saved ->
            listeners.forEach { (it as RecordDataEventListener).onRecordSavedEvent(saved) }
        }
        recordEmitter.discardEvent.collectLatestIn(scope) {
            listeners.forEach { (it as RecordDataEventListener).onRecordDiscardEvent() }
        }
        recordEmitter.pauseEvent.collectLatestIn(scope) {
            listeners.forEach { (it as RecordDataEventListener).onRecordPausedEvent() }
        }
        recordEmitter.resumeEvent.collectLatestIn(scope) {
            listeners.forEach { (it as RecordDataEventListener).onRecordResumedEvent() }
        }
        recordEmitter.statsViewChange.collectLatestIn(scope) { statsViewStarted ->
            listeners.forEach {
                (it as RecordDataEventListener).onRecordStatsViewStarted(statsViewStarted)
            }
        }
        recordEmitter.preferSpeed.collectLatestIn(scope) {
            listeners.forEach { (it as RecordDataEventListener).onPreferSpeedEvent() }
        }
        recordEmitter.voiceSettingsUpdated.collectLatestIn(scope) { settings ->
            listeners.forEach { (it as RecordDataEventListener).onVoiceSettingsUpdate(settings) }
        }
        recordEmitter.feedbackSettingsUpdated.collectLatestIn(scope) { settings ->
            listeners.forEach { (it as RecordDataEventListener).onFeedbackSettingsUpdated(settings) }
        }
        recordEmitter.coachingSettingsUpdated.collectLatestIn(scope) { settings ->
            listeners.forEach { (it as RecordDataEventListener).onCoachingSettingsUpdated(settings) }
        }
        // onDurationUpdated carries no value; listeners read the current duration themselves.
        recordEmitter.durationUpdated.collectLatestIn(scope) {
            listeners.forEach { (it as RecordDataEventListener).onDurationUpdated() }
        }
    }
}
