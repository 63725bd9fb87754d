// Stand-in for the Brightcove player SDK: the event bus between a video view and its listeners.
// Listeners registered for a type are called, in order, with each event emitted under it.
package com.brightcove.player.event

class EventEmitter {
    private val listeners = LinkedHashMap<String, MutableList<EventListener>>()

    fun on(type: String, listener: EventListener) {
        listeners.getOrPut(type) { mutableListOf() }.add(listener)
    }

    fun emit(type: String, properties: Map<String, Any> = emptyMap()) {
        val event = Event(type, properties)
        listeners[type]?.toList()?.forEach { it.processEvent(event) }
    }
}

fun interface EventListener {
    fun processEvent(event: Event)
}

class Event(val type: String, val properties: Map<String, Any>) {
    fun getIntegerProperty(key: String): Int = (properties[key] as? Number)?.toInt() ?: 0
}

/**
 * The event types of the stand-in: commands sent to the video view, and what it reports back.
 */
object EventType {
    const val SEEK_TO = "seekTo"
    const val SET_VOLUME = "setVolume"
    const val DID_PLAY = "didPlay"
    const val DID_PAUSE = "didPause"
    const val PROGRESS = "progress"
    const val BUFFERED_UPDATE = "bufferedUpdate"
    const val COMPLETED = "completed"
    const val ERROR = "error"

    const val PLAYHEAD_POSITION = "playheadPosition"
    const val PERCENT_COMPLETE = "percentComplete"
    const val VOLUME = "volume"
}
