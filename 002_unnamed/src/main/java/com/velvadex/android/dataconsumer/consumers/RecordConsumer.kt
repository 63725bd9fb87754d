/*
 * Forwards record-related events to listeners: each flow exposed by the RecordEmitter is collected
 * in the consumer's scope, and each value it delivers becomes one callback on every listener in
 * the inherited listeners collection. Nothing is forwarded until setupListeners has run and
 * started these sixteen collections.
 */
package com.velvadex.android.dataconsumer.consumers

import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectLatestIn

/**
 * Bridges each RecordEmitter flow to the registered listeners.
 */
class RecordConsumer(
    dispatcherProvider: DispatcherProvider,
    private val recordEmitter: RecordEmitter,
) : DataConsumer<RecordDataEventListener>(dispatcherProvider) {

    /**
     * All subscriptions share the one inherited scope, and each turns one emitter flow into one
     * listener callback.
     */
    override fun setupListeners() {
        // The showSpeed value is passed as-is to onRecordStartedEvent, so listeners receive it
        // under that event name.
        recordEmitter.showSpeed.collectLatestIn(scope) { started ->
            listeners.forEach { it.onRecordStartedEvent(started) }
        }
        recordEmitter.recordWorkoutStateChanged.collectLatestIn(scope) { changed ->
            listeners.forEach { it.onRecordWorkoutStateChangedEvent(changed) }
        }
        // The emitted value is not passed on here or in the other parameterless callbacks; only
        // the fact that the flow emitted reaches listeners.
        recordEmitter.holdToFinishStarted.collectLatestIn(scope) {
            listeners.forEach { it.onRecordHoldToFinishStarted() }
        }
        recordEmitter.holdToFinishEnded.collectLatestIn(scope) { ended ->
            listeners.forEach {
                it.onRecordHoldToFinishEnded(ended)
            }
        }
        // Only a StopResult.Success triggers onRecordStoppedEvent; any other result is ignored, so
        // listeners hear nothing about unsuccessful stops.
        recordEmitter.stopResult.collectLatestIn(scope) { result ->
            when (result) {
                is StopResult.Success ->
                    listeners.forEach { it.onRecordStoppedEvent() }
                else -> Unit
            }
        }
        recordEmitter.recordManagerPrepareTimeout.collectLatestIn(scope) {
            listeners.forEach { it.onRecordManagerPrepareTimeout() }
        }
        recordEmitter.recordSaved.collectLatestIn(scope) { saved ->
            listeners.forEach { it.onRecordSavedEvent(saved) }
        }
        recordEmitter.discardEvent.collectLatestIn(scope) {
            listeners.forEach { it.onRecordDiscardEvent() }
        }
        recordEmitter.pauseEvent.collectLatestIn(scope) {
            listeners.forEach { it.onRecordPausedEvent() }
        }
        recordEmitter.resumeEvent.collectLatestIn(scope) {
            listeners.forEach { it.onRecordResumedEvent() }
        }
        recordEmitter.statsViewChange.collectLatestIn(scope) { statsViewStarted ->
            listeners.forEach {
                it.onRecordStatsViewStarted(statsViewStarted)
            }
        }
        recordEmitter.preferSpeed.collectLatestIn(scope) {
            listeners.forEach { it.onPreferSpeedEvent() }
        }
        // Each of the three settings flows hands its settings object unchanged to the matching
        // listener callback.
        recordEmitter.voiceSettingsUpdated.collectLatestIn(scope) { settings ->
            listeners.forEach { it.onVoiceSettingsUpdate(settings) }
        }
        recordEmitter.feedbackSettingsUpdated.collectLatestIn(scope) { settings ->
            listeners.forEach { it.onFeedbackSettingsUpdated(settings) }
        }
        recordEmitter.coachingSettingsUpdated.collectLatestIn(scope) { settings ->
            listeners.forEach { it.onCoachingSettingsUpdated(settings) }
        }
        // This is the last subscription; a new emitter flow needs its own collection in this
        // method, or listeners never see it.
        recordEmitter.durationUpdated.collectLatestIn(scope) {
            listeners.forEach { it.onDurationUpdated() }
        }
    }
}
