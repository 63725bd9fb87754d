package com.velvadex.android.map.data

/** The map's padding in pixels, as MapDataEmitter.updateMapPadding hands it to the map's listeners. */
data class MapPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)
