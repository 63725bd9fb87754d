package unnamed

import android.os.Message

/**
 * Where PlaybackManager posts the messages it reads from a studio log, each after its delay.
 */
interface PlaybackCallbackListener {
    fun sendEmptyMessageDelayed(message: Int, delay: Long)

    fun sendMessageDelayed(message: Message, delay: Long)

    /**
     * True once the playback that reads the log has been stopped or cancelled.
     */
    fun shouldCancelPlayback(): Boolean
}
