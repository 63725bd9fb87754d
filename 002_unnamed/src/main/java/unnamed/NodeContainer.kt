package unnamed

/**
 * A place in the studio graph: holds its children and passes the events of its node to the mixer.
 */
abstract class NodeContainer {
    val children = mutableListOf<NodeRef>()

    private var mixer: MixerCallback? = null

    fun attachMixer(mixer: MixerCallback) {
        this.mixer = mixer
    }

    fun addChild(child: NodeRef) {
        children.add(child)
    }

    fun hasProcessor(processor: TrackerBase): Boolean {
        return children.any { (it.node as? ProcessorCallback)?.processor == processor }
    }

    fun hasMonitor(monitor: MonitorSource): Boolean {
        return children.any { (it.node as? MonitorNode)?.monitor == monitor }
    }

    suspend fun record(nodeId: String?, event: StudioEvent) {
        nodeId?.let { mixer?.setLastEvent(it, event) }
    }

    /**
     * The node's id joins the event's sources; a studio event is then recorded as the node's last
     * event and handed to the children, while a filtered event ends the chain here.
     */
    suspend fun dispatch(nodeId: String?, event: DataEvent) {
        nodeId?.let { event.addSource(it) }
        if (event !is StudioEvent) {
            return
        }
        val mixer = mixer ?: return
        nodeId?.let { mixer.setLastEvent(it, event) }
        mixer.onProcess(event, this)
    }
}
