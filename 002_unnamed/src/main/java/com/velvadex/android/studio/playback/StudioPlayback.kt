/*
 * Replays a recorded workout from an app asset path or a content Uri by feeding its messages into
 * the app's location, sensor, recording and studio components. startPlayback stores the source,
 * speed, start time and playback type, then builds a PlaybackTask that reads the stream through
 * PlaybackManager. The task posts messages through PlaybackCallback onto a Handler, whose callback
 * routes each one to playbackMessage, which dispatches by message code and checks the shouldPlay
 * flags. Pausing cancels and drops the task but keeps the handler, so a later resume builds a
 * fresh task from lastPlaybackInstruction. stopPlayback switches the location, atlas and GPS
 * status components out of playback mode and clears the session state.
 */
package com.velvadex.android.studio.playback

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Message

import androidx.annotation.VisibleForTesting

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.event.EventBus
import com.velvadex.android.event.type.GpsStatusEvent
import com.velvadex.android.event.type.StudioPlaybackEvent
import com.velvadex.android.record.RecordManager
import com.velvadex.android.sensor.gps.GpsStatusManager
import com.velvadex.android.sensor.gps.LocationProvider
import com.velvadex.core.coroutines.DispatcherProvider
import com.velvadex.core.di.scope.ForApplication
import com.ua.obvivia.org.apache.http.util.TextUtils

import io.uacf.studio.StudioManager
import io.uacf.studio.coordinator.StudioSystemCoordinator
import io.uacf.studio.data.DeviceDataEmitter
import io.uacf.studio.data.DeviceRscMeasurement
import io.uacf.studio.data.HeartRateDataEmitter
import io.uacf.studio.data.HeartRateDataMeasurement
import io.uacf.studio.device.atlas.AtlasProducer
import io.uacf.studio.playback.MockLocation
import io.uacf.studio.playback.PlaybackDataEmitter
import io.uacf.studio.sensor.gps.LocationAccuracyGrade

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import javax.inject.Inject
import javax.inject.Named

@ForApplication
class StudioPlayback @Inject constructor() : StudioPlaybackContract {
    @Named("AtlasProducer")
    @Inject
    lateinit var atlasProducer: AtlasProducer

    @VisibleForTesting
    var context: Context? = null

    @Inject
    lateinit var deviceDataEmitter: DeviceDataEmitter
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var gpsStatusManager: GpsStatusManager
    @Inject
    lateinit var heartRateDataEmitter: HeartRateDataEmitter

    @VisibleForTesting
    var lastPlaybackInstruction = 0

    @Inject
    lateinit var locationProvider: LocationProvider
    /**
     * Created with the first task and reused across pause and resume. Setting it to null in
     * stopPlayback makes shouldCancelPlayback return true.
     */
    private var playbackCallbackHandler: Handler? = null

    @Inject
    lateinit var playbackDataEmitter: PlaybackDataEmitter

    @VisibleForTesting
    var playbackFilePath: String? = null

    @VisibleForTesting
    private var playbackFileUri: Uri? = null

    @Inject
    lateinit var playbackManager: PlaybackManager

    @Inject
    lateinit var recordManager: RecordManager

    /**
     * While this is null no task can be built, so resumePlayback after stopPlayback does nothing.
     */
    @VisibleForTesting
    var speedType: String? = null

    @VisibleForTesting
    var startTimeType = 0

    @Inject
    lateinit var studioManager: StudioManager

    @Inject
    lateinit var studioSystemCoordinator: StudioSystemCoordinator

    @VisibleForTesting
    var task: PlaybackTask? = null

    /**
     * Written by setupPlaybackType; playbackMessage reads the GPS, atlas, heart rate and pedometer
     * flags to drop data messages of disabled kinds.
     */
    @VisibleForTesting
    var shouldPlayGps = true

    @VisibleForTesting
    var shouldPlayAtlas = true

    @VisibleForTesting
    var shouldPlayHeartRate = true

    @VisibleForTesting
    var shouldPlayPedometer = true

    @VisibleForTesting
    var shouldPlayBikePower = true

    /**
     * Starts a task only when speedType is set, no task exists and a stream opens, and returns
     * whether it started. For example, after pausePlayback the task is null, so a resume reopens
     * the source and passes in the current lastPlaybackInstruction.
     */
    private fun createAndExecuteNewPlaybackTask(shouldResetEnvironment: Boolean): Boolean {
        speedType?.let { speedType ->
            if (task == null) {
                // When both sources are set, the Uri is used and the asset path is ignored.
                val stream = if (playbackFileUri != null) {
                    getInputStreamFromUri(context, playbackFileUri!!)
                } else {
                    getInputStreamFromFile(context, playbackFilePath)
                }
                if (stream != null) {
                    // Only startPlayback passes true. Resumes and speed changes skip this step, so
                    // the GPS accuracy gathered so far is not reset midway.
                    if (shouldResetEnvironment) {
                        atlasProducer.setIsStudioPlayback(true)
                        gpsStatusManager.setIsStudioPlayback(true)
                        gpsStatusManager.resetCurrentGpsAccuracy()
                    }
                    if (playbackCallbackHandler == null) {
                        val playbackTaskCallbackHandler = PlaybackTaskCallbackHandler()
                        // The Handler is built without an explicit Looper, so messages are
                        // delivered on the looper of the thread that first started a task.
                        playbackCallbackHandler = Handler(playbackTaskCallbackHandler)
                    }
                    task = PlaybackTask(playbackManager, stream, speedType, startTimeType, PlaybackCallback(), lastPlaybackInstruction, dispatcherProvider)
                    task?.execute()

                    return true
                }
            }
        }
        return false
    }

    private inner class PlaybackTaskCallbackHandler : Handler.Callback {
        /**
         * Returning false lets the Handler also run its own handleMessage after this routing.
         */
        override fun handleMessage(msg: Message): Boolean {
            playbackMessage(msg)
            return false
        }
    }

    @VisibleForTesting
    inner class PlaybackCallback : PlaybackManager.PlaybackCallback {
        override fun handlePlaybackMessage(msg: Message, delayMillis: Long) {
            playbackCallbackHandler?.sendMessageDelayed(msg, delayMillis)
        }

        override fun handleEmptyPlaybackMessage(what: Int, delayMillis: Long) {
            playbackCallbackHandler?.sendEmptyMessageDelayed(what, delayMillis)
        }

        override fun removeMessages() {
            playbackCallbackHandler?.removeCallbacksAndMessages(null)
        }

        /**
         * Returns true after stopPlayback (no handler), after pausePlayback (no task) or once the
         * current task reports cancellation.
         */
        override fun shouldCancelPlayback(): Boolean {
            val handlerExists = playbackCallbackHandler != null
            val currentTaskExists = task != null
            val isCurrentTaskCancelled = task?.isCancelled == true
            return !handlerExists || !currentTaskExists || isCurrentTaskCancelled
        }
    }

    @VisibleForTesting
    fun getInputStreamFromFile(context: Context?, filePath: String?): InputStream? {
        var stream: InputStream? = null
        if (context != null && !TextUtils.isEmpty(filePath)) {
            val assetManager = context.resources?.assets
            if (assetManager != null) {
                try {
                    stream = assetManager.open(filePath!!)
                } catch (e: IOException) {
                    MmfLogger.reportError(StudioPlayback::class.java, "Error: unable to open studio playback file: $filePath", e)
                }
            } else {
                MmfLogger.error(StudioPlayback::class.java, "Error: Cannot reach assets to get playback files. Dev context provided was not activity context.")
            }
        }
        return stream
    }

    @VisibleForTesting
    fun getInputStreamFromUri(context: Context?, fileUri: Uri): InputStream? {
        var stream: InputStream? = null
        try {
            stream = context?.contentResolver?.openInputStream(fileUri)
        } catch (e: FileNotFoundException) {
            MmfLogger.reportError(StudioPlayback::class.java, "Error: unable to open studio playback file: $fileUri", e)
        }

        return stream
    }

    /**
     * Rebuilds the task at the new speed. If the stream cannot be reopened, playback stays paused
     * and no event is posted.
     */
    override fun changeSpeed(speedType: String) {
        pausePlayback()
        this.speedType = speedType
        resumePlayback()
    }

    /**
     * Only the task is dropped; the source, speed, flags and handler stay so that resumePlayback
     * can build a new task.
     */
    override fun pausePlayback() {
        task?.cancelTask()
        task = null
    }

    override fun resumePlayback() {
        createAndExecuteNewPlaybackTask(false)
    }

    /**
     * Type 1 turns off atlas data only; 0 and every other value turn all kinds on.
     */
    fun setupPlaybackType(playbackType: Int) {
        when (playbackType) {
            0 -> {
                shouldPlayGps = true
                shouldPlayAtlas = true
                shouldPlayHeartRate = true
                shouldPlayPedometer = true
                shouldPlayBikePower = true
            }
            1 -> {
                shouldPlayGps = true
                shouldPlayAtlas = false
                shouldPlayHeartRate = true
                shouldPlayPedometer = true
                shouldPlayBikePower = true
            }
            else -> {
                shouldPlayGps = true
                shouldPlayAtlas = true
                shouldPlayHeartRate = true
                shouldPlayPedometer = true
                shouldPlayBikePower = true
            }
        }
    }

    /**
     * Resets the progress index to 0, so playback starts from the start time requested rather than
     * from a previous session. The event posted reports whether a task actually started.
     */
    override fun startPlayback(context: Context, playbackFilePath: String?, playbackFileUri: Uri?, speedType: String, studioPlaybackType: Int, studioPlaybackStartTime: Int) {
        this.context = context
        this.playbackFilePath = playbackFilePath
        this.playbackFileUri = playbackFileUri
        this.speedType = speedType
        startTimeType = studioPlaybackStartTime
        lastPlaybackInstruction = 0
        setupPlaybackType(studioPlaybackType)
        if (createAndExecuteNewPlaybackTask(true)) {
            eventBus.postAsync(StudioPlaybackEvent(StudioPlaybackEvent.PlaybackStatus.IS_STARTED))
        } else {
            eventBus.postAsync(StudioPlaybackEvent(StudioPlaybackEvent.PlaybackStatus.FAILED))
        }
    }

    /**
     * Cancels the task before the recording is stopped and playback mode is switched off on each
     * component. The handler queue is emptied and the handler dropped last, so
     * shouldCancelPlayback returns true from then on.
     */
    override fun stopPlayback() {
        task?.cancelTask()
        task = null
        recordManager.stopRecording()
        locationProvider.setIsStudioPlayback(false)
        atlasProducer.setIsStudioPlayback(false)
        gpsStatusManager.setIsStudioPlayback(false)
        gpsStatusManager.resetCurrentGpsAccuracy()
        context = null
        playbackFilePath = null
        speedType = null
        lastPlaybackInstruction = 0
        playbackCallbackHandler?.removeCallbacksAndMessages(null)
        playbackCallbackHandler = null
        eventBus.postAsync(StudioPlaybackEvent(StudioPlaybackEvent.PlaybackStatus.IS_FINISHED))
    }

    @VisibleForTesting
    fun playbackMessage(msg: Message) {
        // Codes 0 to 6 control system time, recording and pause state. 4369 reports progress, and
        // 4096 and higher carry data that the shouldPlay flags gate. msg.obj is cast to the type
        // its code implies, so a mismatched payload throws. For example, code 6 resumes by system
        // and then calls stopPlayback, which posts IS_FINISHED.
        when (msg.what) {
            0 -> studioSystemCoordinator.updateSystemTime(msg.obj as Long)
            1 -> {
                // The location provider is switched into playback mode before recording starts.
                // This is the only place it is switched on; stopPlayback switches it off.
                locationProvider.setIsStudioPlayback(true)
                recordManager.startRecording(true, true)
            }
            2 -> studioManager.onPauseByUser()
            3 -> studioManager.onResumeByUser()
            4 -> stopPlayback()
            5 -> studioManager.onPauseBySystem(true)
            6 -> {
                studioManager.onResumeBySystem(true)
                stopPlayback()
            }
            4369 -> {
                lastPlaybackInstruction = msg.obj as Int
                MmfLogger.info(PlaybackTaskCallbackHandler::class.java, "Handle playback message index: $lastPlaybackInstruction")
            }
            4096 -> if (shouldPlayGps) updateLocation(msg.obj as MockLocation)
            4097 -> if (shouldPlayGps) updateLocationGpsStatus(msg.obj as GpsStatusEvent)
            12288 -> if (shouldPlayAtlas) updateAtlas(msg.obj as DeviceRscMeasurement)
            8192 -> if (shouldPlayHeartRate) updateHeartRate(msg.obj as HeartRateDataMeasurement)
            16384 -> if (shouldPlayPedometer) updateSteps(msg.obj as Int)
            else -> {}
        }
    }

    @VisibleForTesting
    fun updateLocation(update: MockLocation) {
        MmfLogger.info(StudioPlayback::class.java, "Handle playback location message: $update")
        locationProvider.update(update)
    }

    @VisibleForTesting
    fun updateLocationGpsStatus(update: GpsStatusEvent) {
        MmfLogger.info(StudioPlayback::class.java, "Handle playback location gps status message: $update")
        // Whatever grade and accuracy the event carries are replaced with the GPS status manager's
        // current accuracy before it is posted.
        val accuracyMetersFromGpsAccuracyManager = gpsStatusManager.getCurrentGpsAccuracy()
        update.grade = LocationAccuracyGrade.gradeForAccuracy(accuracyMetersFromGpsAccuracyManager)
        update.accuracy = accuracyMetersFromGpsAccuracyManager
        eventBus.post(update)
    }

    @VisibleForTesting
    fun updateAtlas(rscData: DeviceRscMeasurement) {
        MmfLogger.info(StudioPlayback::class.java, "Handle playback atlas message: $rscData")
        deviceDataEmitter.updateRscData(rscData)
    }

    @VisibleForTesting
    fun updateHeartRate(update: HeartRateDataMeasurement) {
        MmfLogger.info(StudioPlayback::class.java, "Handle playback heart rate message: $update")
        // Unpacks the measurement into the separate values that the emitter takes.
        heartRateDataEmitter.updateHeartRateDataMeasurement(update.heartRate, update.timestamp, update.energyExpended, update.typeId)
    }

    @VisibleForTesting
    private fun updateSteps(steps: Int) {
        MmfLogger.info(StudioPlayback::class.java, "Handle playback pedometer message: steps:$steps")
        playbackDataEmitter.updatePlaybackSteps(steps)
    }

    companion object {
        const val STUDIO_PLAYBACK_GPS_LOCATION_TYPE = "studio-playback-gps"
    }
}
