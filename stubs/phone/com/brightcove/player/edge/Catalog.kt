// Stand-in for the Brightcove player SDK: the video catalog. It plays nothing from the maker's
// network: a video id names a stream under the catalog's base address, a setting
// (system property "brightcove.catalog.url", by default this machine).
package com.brightcove.player.edge

import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video

class Catalog(private val eventEmitter: EventEmitter, private val account: String, private val policy: String) {

    fun findVideoByID(videoId: String, listener: VideoListener) {
        if (videoId.isBlank()) {
            listener.onError("No video id")
            return
        }
        listener.onVideo(Video(videoId, baseUrl().trimEnd('/') + "/" + videoId))
    }

    /** Builds a catalog for an account; the policy key is kept as given. */
    class Builder(private val eventEmitter: EventEmitter, private val account: String) {
        private var policy = ""

        fun setPolicy(policy: String): Builder = apply { this.policy = policy }

        fun build(): Catalog = Catalog(eventEmitter, account, policy)
    }

    companion object {
        @JvmStatic
        fun baseUrl(): String = System.getProperty("brightcove.catalog.url", "http://localhost:8080/videos")
    }
}

abstract class VideoListener {
    abstract fun onVideo(video: Video)

    /** A listener that does not take the failure leaves it unanswered. */
    open fun onError(error: String) {}
}
