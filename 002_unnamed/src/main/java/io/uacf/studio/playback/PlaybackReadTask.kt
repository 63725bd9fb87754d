/*
 * Reads a studio playback log on a worker coroutine by wrapping the given stream in a
 * BufferedReader and handing it to PlaybackManager.playLogFile, together with the speed, the
 * start-time type, the callback and the starting line index. The reader is closed whether
 * playLogFile returns or throws. On cancellation the task resets the manager's timestamps, clears
 * messages queued on the callback's Handler and closes the stream.
 */
package io.uacf.studio.playback

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import unnamed.Logger
import unnamed.PlaybackCallbackListener

class PlaybackReadTask @JvmOverloads constructor(
        private val playbackManager: PlaybackManager,
        private var inputStream: InputStream?,
        private val speedType: String,
        private val startTimeType: Int,
        private val playbackCallback: PlaybackCallbackListener,
        private val requestedLineIndex: Int = 0,
        dispatcherProvider: DispatcherProvider
) : BaseWorkTask<Void?, Void?>(dispatcherProvider) {

    /**
     * Returns only after playLogFile does; a failure to close is swallowed so it cannot hide an
     * exception thrown by playLogFile.
     */
    override suspend fun doWork(input: Void?): Void? {
        Logger.debug("Reading Studio Playback File")
        // The stream is closed when reading finishes, and also in onCancelled.
        val inputReader = BufferedReader(InputStreamReader(inputStream))
        try {
            playbackManager.playLogFile(inputReader,
                    playbackCallback,
                    speedType,
                    startTimeType,
                    requestedLineIndex)
        } finally {
            try {
                inputReader.close()
            } catch (ignored: IOException) {
            }
        }
        return null
    }

    /**
     * Expects the callback to be a StudioPlayback.PlaybackCallback, since it casts to reach its
     * Handler; clearing that Handler drops samples the reader had already scheduled.
     */
    override fun onCancelled() {
        playbackManager.resetTimestamps()
        (playbackCallback as StudioPlayback.PlaybackCallback).handler()?.removeCallbacksAndMessages(null)

        // close the stream
        inputStream?.let {
            try {
                it.close()
            } catch (ignored: IOException) {
            }
        }

        // Nulling the field makes a repeated cancel skip the close.
        inputStream = null
    }

    override val mainDispatcher: CoroutineDispatcher get() = dispatcherProvider.default
    override val taskDispatcher: CoroutineDispatcher get() = dispatcherProvider.default
}
