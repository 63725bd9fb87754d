package unnamed

import java.util.Locale

/**
 * Control event: the action performed on a control and who initiated it.
 */
class StudioEventRecord : DataEvent {
    private var timestamp: Long = 0L
    /**
     * Null until a source is given. addSource creates the list on first use.
     */
    private var sources: MutableList<String>? = null
    val control: StudioEvent
    val initiator: EventMetadata

    /**
     * Constructor used where only a single source is known.
     *
     * @param timestamp the timestamp.
     * @param source the source.
     * @param control the action performed on the control.
     * @param initiator the initiator of the action.
     */
    constructor(timestamp: Long, source: String, control: StudioEvent, initiator: EventMetadata) : this(timestamp, mutableListOf(source), control, initiator)

    /**
     * @param timestamp the timestamp.
     * @param sources the sources.
     * @param control the action performed on the control.
     * @param initiator  the initiator of the action.
     */
    constructor(timestamp: Long = 0L, sources: MutableList<String>? = null, control: StudioEvent, initiator: EventMetadata) {
        this.timestamp = timestamp
        this.sources = sources
        this.control = control
        this.initiator = initiator
    }

    /**
     * Returns an empty string when there are no sources, never null.
     */
    override fun firstSource(): String {
        return sources?.firstOrNull().orEmpty()
    }

    override fun getTimestamp(): Long {
        return timestamp
    }

    override fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    /**
     * Creates the list on the first call, so sources is non-null from then on.
     */
    override fun addSource(s: String) {
      sources = if (sources != null) {
          sources
      } else {
          mutableListOf<String>()
      }
        sources!!.add(s)
    }

    /**
     * Returns the same list held here, or null if no source was ever given.
     */
    override fun getSources(): List<String>? {
        return sources
    }

    /**
     * Returns null when there are no sources, unlike firstSource.
     */
    fun getLastSource(): String? {
        return sources?.lastOrNull()
    }

    /**
     * Builds "timestamp,control,source,action,<control>,by,<initiator>". The source and its comma
     * are left out when there are no sources. Locale.ROOT keeps the lowercasing independent of the
     * device locale.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(timestamp)
        sb.append(",$CONTROL_EVENT_TYPE,")
        sources?.firstOrNull()?.let {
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
