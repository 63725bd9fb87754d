// Stand-in for the Brightcove player SDK: a video found in the catalog, with the address its
// stream plays from.
package com.brightcove.player.model

import java.net.URI

class Video(val id: String, val sourceUrl: String, val posterImage: URI? = null) {
    // Length in milliseconds; the stand-in's catalog reads no metadata, so it stays 0 unless set
    var duration: Int = 0

    // The still a list row shows for the video: here the poster image
    val thumbnail: URI? get() = posterImage
}
