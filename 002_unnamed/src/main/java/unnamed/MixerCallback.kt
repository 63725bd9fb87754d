package unnamed

/**
 * The studio's mixer, which hands a node's events to its children and records them on the tape.
 */
interface MixerCallback {
    suspend fun onProcess(event: StudioEvent, parent: NodeContainer)

    suspend fun setLastEvent(tracker: String, event: StudioEvent)
}
