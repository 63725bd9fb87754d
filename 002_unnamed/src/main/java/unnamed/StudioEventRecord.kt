package unnamed

import java.util.Locale

/**
 * Control event: the action performed on a control and who initiated it.
 */
class StudioEventRecord : StudioEvent {
    val control: ControlAction
    val initiator: EventMetadata

    /**
     * Constructor used where only a single source is known.
     *
     * @param timestamp the timestamp.
     * @param source the source.
     * @param control the action performed on the control.
     * @param initiator the initiator of the action.
     */
    constructor(timestamp: Long, source: String, control: ControlAction, initiator: EventMetadata) : this(timestamp, mutableListOf(source), control, initiator)

    /**
     * @param timestamp the timestamp.
     * @param sources the sources.
     * @param control the action performed on the control.
     * @param initiator  the initiator of the action.
     */
    constructor(timestamp: Long = 0L, sources: MutableList<String>? = null, control: ControlAction, initiator: EventMetadata) : super(sources, timestamp) {
        this.control = control
        this.initiator = initiator
    }

    /**
     * Builds "timestamp,control,source,action,<control>,by,<initiator>". The source and its comma
     * are left out when there are no sources. Locale.ROOT keeps the lowercasing independent of the
     * device locale.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(getTimestamp())
        sb.append(",$CONTROL_EVENT_TYPE,")
        getSources()?.firstOrNull()?.let {
            sb.append(it)
            sb.append(",")
        }
        sb.append("$ACTION,")
        sb.append(control.name.lowercase(Locale.ROOT))
        sb.append(",$INITIATED_BY,")
        sb.append(initiator.name.lowercase(Locale.ROOT))

        return sb.toString()
    }

    companion object {
        const val CONTROL_EVENT_TYPE = "control"
        const val INITIATED_BY = "by"
        const val ACTION = "action"
    }
}
