/*
 * Drives playback of a recorded studio log. start stores the file location, speed, start-time type
 * and mode flags, then startPlayback opens the file from a content Uri or the app assets and
 * launches a PlaybackReadTask that feeds it to PlaybackManager. The reader posts timed Messages
 * through the inner PlaybackCallback onto a Handler, and handlePlaybackMessage routes each one by
 * its what code to the studio manager, the coordinators and the emitters. task,
 * currentPlaybackCallback and lastPlaybackInstruction are shared across these paths, so a restart
 * after setSpeedType resumes from the last index the reader reported. stop tears all of this down.
 */
package io.uacf.studio.playback

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Message
import io.uacf.studio.StudioManager
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AccuracyLevel
import unnamed.AtlasProducer
import unnamed.DeviceDataEmitter
import unnamed.DispatcherProvider
import unnamed.GpsStatusPayload
import unnamed.HeartRateFlowHolder
import unnamed.HeartRateDataMeasurement
import unnamed.Logger
import unnamed.PlaybackCallbackListener
import unnamed.PlaybackCoordinator
import unnamed.PlaybackDataEmitter
import unnamed.PlaybackState
import unnamed.RscData
import unnamed.StudioSystemCoordinator

/**
 * One instance holds the playback state, and its dependencies arrive by field injection, so they
 * are unset until the injector has run.
 */
@Singleton
class StudioPlayback @Inject constructor() {

    companion object {
        const val STUDIO_PLAYBACK_GPS_LOCATION_TYPE = "studio-playback-gps"
    }

    @Named("AtlasProducer")
    @Inject
    lateinit var atlasProducer: AtlasProducer
    @Inject
    lateinit var studioManager: StudioManager
    @Inject
    lateinit var studioSystemCoordinator: StudioSystemCoordinator
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider
    @Inject
    lateinit var playbackManager: PlaybackManager
    @Inject
    lateinit var playbackCoordinator: PlaybackCoordinator
    @Inject
    lateinit var playbackDataEmitter: PlaybackDataEmitter
    @Inject
    lateinit var deviceDataEmitter: DeviceDataEmitter
    @Inject
    lateinit var heartRateDataEmitter: HeartRateFlowHolder

    /**
     * Non-null while a read task exists; startPlayback refuses to launch another until cancelTask
     * or stop clears it.
     */
    private var task: PlaybackReadTask? = null
    private var context: Context? = null
    private var playbackFilePath: String? = null
    private var playbackFileUri: Uri? = null
    private var speedType: String? = null
    private var startTimeType: Int = 0
    private var playbackCallbackHandler: Handler? = null
    /**
     * The callback handed to the newest task; older callbacks compare themselves against it to
     * learn they have been superseded.
     */
    private var currentPlaybackCallback: PlaybackCallback? = null
    /**
     * Line index last reported by the reader through message 4369; it is passed as the starting
     * index to the next task and reset to zero by start and stop.
     */
    private var lastPlaybackInstruction = 0
    /**
     * Per-stream switches set from the playback mode in start; each one guards its sensor case in
     * handlePlaybackMessage.
     */
    private var shouldPlayGps: Boolean = true
    private var shouldPlayAtlas: Boolean = true
    private var shouldPlayHeartRate: Boolean = true
    private var shouldPlayPedometer: Boolean = true
    private var shouldPlayBikePower: Boolean = true

    /**
     * Changes speed mid-playback by cancelling the running task and starting a new one with false,
     * so atlas playback is not enabled again and reading continues from lastPlaybackInstruction
     * rather than from the top.
     */
    fun setSpeedType(speedType: String) {
        cancelTask()
        this.speedType = speedType
        startPlayback(false)
    }

    /**
     * Returns false without side effects when no speed is set, when a task already exists, or when
     * no stream can be opened; a Uri takes precedence over the asset path.
     */
    fun startPlayback(startOrRestart: Boolean): Boolean {
        val localSpeedType = speedType ?: return false
        if (task != null) return false

        val localPlaybackFileUri = playbackFileUri
        val localContext = context

        // A content Uri is read through the context's ContentResolver; if opening fails, the error
        // is logged and the stream stays null.
        val inputStream: InputStream? = if (localPlaybackFileUri != null) {
            val contentResolver = localContext?.contentResolver
            var stream: InputStream? = null
            if (contentResolver != null) {
                try {
                    stream = contentResolver.openInputStream(localPlaybackFileUri)
                } catch (e: FileNotFoundException) {
                    Logger.error("Error: unable to open studio playback file: $localPlaybackFileUri", e)
                }
            }
            stream
        } else {
            // use bundled file path
            val localPlaybackFilePath = playbackFilePath
            if (localContext == null || localPlaybackFilePath == null || localPlaybackFilePath.isEmpty()) {
                null
            } else {
                val resources = localContext.resources
                val assets = resources?.assets
                if (assets != null) {
                    try {
                        assets.open(localPlaybackFilePath)
                    } catch (e: IOException) {
                        Logger.error("Error: unable to open studio playback file: $localPlaybackFilePath", e)
                        null
                    }
                } else {
                    Logger.error("Error: Cannot reach assets to get playback files. Dev context provided was not activity context.", null)
                    null
                }
            }
        }

        if (inputStream == null) {
            return false
        }

        // Only a fresh start enables atlas playback; a restart from setSpeedType leaves the
        // current setting as it is.
        if (startOrRestart) {
            atlasProducer.setPlaybackEnabled(true)
        }
        // The handler is created once and reused across restarts; Handler(Callback) binds it to
        // the Looper of the calling thread, so messages are handled on that thread.
        if (playbackCallbackHandler == null) {
            playbackCallbackHandler = Handler(MessageHandler())
        }
        // Each task gets a new callback, so the previous task's callback fails the identity check
        // in shouldCancelPlayback.
        val playbackCallback = PlaybackCallback()
        currentPlaybackCallback = playbackCallback
        val playbackFileTask = PlaybackReadTask(
            playbackManager,
            inputStream,
            localSpeedType,
            startTimeType,
            playbackCallback,
            lastPlaybackInstruction,
            dispatcherProvider
        )
        task = playbackFileTask
        playbackFileTask.execute()
        return true
    }

    fun getTask(): PlaybackReadTask? = task

    /**
     * Clears task but keeps the handler, context and settings, so startPlayback can launch again.
     */
    fun cancelTask() {
        task?.cancelTask()
        task = null
    }

    // Handles the messages posted through PlaybackCallback, keyed by their what code.
    internal fun handlePlaybackMessage(message: Message) {
        // Each case casts message.obj to the type the reader posted for that code. Codes 0 to 6
        // are control commands and have no guard, while each sensor code checks its shouldPlay
        // flag.
        when (message.what) {
            0 -> {
                studioSystemCoordinator.updateSystemTime(message.obj as Long)
            }
            2 -> {
                studioManager.pauseByUser()
            }
            3 -> {
                studioManager.resumeByUser()
            }
            5 -> {
                studioManager.pauseBySystem(true)
            }
            // Code 6 lifts the system pause and then ends playback, whereas code 4 stops without
            // touching the pause state.
            6 -> {
                studioManager.resumeBySystem(true)
                stop()
            }
            4 -> {
                stop()
            }
            1 -> {
                playbackCoordinator.updatePlaybackStatus(PlaybackState.START_COMMAND_RECEIVED)
            }
            4096 -> {
                if (shouldPlayGps) {
                    val location = message.obj as MockLocation
                    Logger.debug("Handle playback location message: $location")
                    playbackCoordinator.updatePlaybackLocation(location)
                }
            }
            4097 -> {
                if (shouldPlayGps) {
                    val gpsStatus = message.obj as GpsStatusPayload
                    Logger.debug("Handle playback location gps status message: $gpsStatus")
                    // The status goes out with the accuracy the coordinator currently holds,
                    // mapped to a level.
                    val lastKnownAccuracy = playbackCoordinator.currentGpsAccuracy
                    playbackDataEmitter.emitGpsStatus(gpsStatus, AccuracyLevel.fromAccuracy(lastKnownAccuracy), lastKnownAccuracy)
                }
            }
            12288 -> {
                if (shouldPlayAtlas) {
                    val atlasMessage = message.obj as RscData
                    Logger.debug("Handle playback atlas message: $atlasMessage")
                    deviceDataEmitter.updateRscData(atlasMessage)
                }
            }
            8192 -> {
                if (shouldPlayHeartRate) {
                    val heartRateSample = message.obj as HeartRateDataMeasurement
                    Logger.debug("Handle playback heart rate message: $heartRateSample")
                    // The holder takes measurements as a suspend call; the Handler's thread hands it on.
                    CoroutineScope(dispatcherProvider.default).launch {
                        heartRateDataEmitter.updateHeartRateDataMeasurement(heartRateSample.heartRate, heartRateSample.timestamp, heartRateSample.energyExpended, heartRateSample.typeId)
                    }
                }
            }
            16384 -> {
                if (shouldPlayPedometer) {
                    val stepCount = message.obj as Int
                    Logger.debug("Handle playback pedometer message: steps:$stepCount")
                    playbackDataEmitter.emitStepCount(stepCount)
                }
            }
            // Only records the reader's progress; nothing is emitted.
            4369 -> {
                lastPlaybackInstruction = message.obj as Int
                Logger.debug("Handle playback message index: $lastPlaybackInstruction")
            }
            else -> {
            }
        }
    }

    /**
     * Entry point for a session: stores the parameters, resets the resume index so reading starts
     * at the top, picks the stream flags, and reports PLAYBACK_STARTED or FAILED depending on
     * whether startPlayback launched a task.
     */
    fun start(context: Context,
              playbackFilePath: String?,
              playbackFileUri: Uri?,
              speedType: String,
              playbackMode: Int,
              startTimeType: Int) {
        this.context = context
        this.playbackFilePath = playbackFilePath
        this.playbackFileUri = playbackFileUri
        this.speedType = speedType
        this.startTimeType = startTimeType
        lastPlaybackInstruction = 0
        // Mode 1 mutes only the atlas stream; mode 0 and any other value play every stream.
        when (playbackMode) {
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
        if (startPlayback(true)) {
            playbackDataEmitter.emitPlaybackStatus(PlaybackState.PLAYBACK_STARTED)
        } else {
            playbackDataEmitter.emitPlaybackStatus(PlaybackState.FAILED)
        }
    }

    /**
     * Also called from handlePlaybackMessage on codes 4 and 6. Removing the queued messages and
     * dropping the handler makes every callback's shouldCancelPlayback return true and turns later
     * posts into no-ops.
     */
    fun stop() {
        task?.cancelTask()
        task = null
        playbackCoordinator.updatePlaybackStatus(PlaybackState.STOPPED)
        atlasProducer.setPlaybackEnabled(false)
        context = null
        playbackFilePath = null
        speedType = null
        lastPlaybackInstruction = 0

        playbackCallbackHandler?.removeCallbacksAndMessages(null)
        playbackCallbackHandler = null
        playbackDataEmitter.emitPlaybackStatus(PlaybackState.STOPPED)
    }

    /**
     * The bridge the reader uses to post timed messages; each post goes through the current
     * handler and is silently dropped once stop has nulled it.
     */
    inner class PlaybackCallback : PlaybackCallbackListener {
        override fun sendEmptyMessageDelayed(message: Int, delay: Long) {
            playbackCallbackHandler?.sendEmptyMessageDelayed(message, delay)
        }

        override fun sendMessageDelayed(message: Message, delay: Long) {
            playbackCallbackHandler?.sendMessageDelayed(message, delay)
        }

        /**
         * Playback ends once the handler is gone, no task exists, the task was cancelled, or a
         * newer task has replaced the one this callback belongs to.
         */
        override fun shouldCancelPlayback(): Boolean {
            // task is read once so that the null check and the isCancelled check see the same
            // instance.
            val currentTask = task
            return playbackCallbackHandler == null || currentTask == null || currentTask.isCancelled ||
                currentPlaybackCallback !== this
        }

        fun handler(): Handler? = playbackCallbackHandler
    }

    /**
     * Routes every message to handlePlaybackMessage; returning false lets the Handler also run its
     * own handleMessage, which does nothing for a plain Handler.
     */
    internal inner class MessageHandler : Handler.Callback {
        override fun handleMessage(message: Message): Boolean {
            handlePlaybackMessage(message)
            return false
        }
    }

}
