/*
 * Pairs a data event's sources and timestamp with a list of data points, keeping sources in the
 * order added so that the first and last can be read. It is built either directly or from another
 * DataEvent. toString writes one comma-separated line: the timestamp, the filtered type tag, then
 * the last source.
 */
package unnamed

import io.uacf.studio.datapoint.base.DataPoint

class FilteredDataEvent(private var sources: MutableList<String>?, private var timestamp: Long, private var filteredDataPoints : List<DataPoint>) : DataEvent {
/**
 * Copies the sources and timestamp of another event, and the data points of a [StudioEvent]
 */
    constructor (eventInterface : DataEvent):this(eventInterface.getSources(), eventInterface.getTimestamp(), emptyList()){
        if(eventInterface is StudioEvent){
            filteredDataPoints = eventInterface.getData().values.toList()
        }
    }

    override fun getSources(): MutableList<String>? {
        return sources

    }
    override fun addSource(source: String) {
        // The source list is created on first add, so an event built with null sources stays null
        // until a source arrives.
        if (sources == null) {
            sources = mutableListOf<String>()
        }
        sources!!.add(source)
    }
    override fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }
    override fun getTimestamp(): Long {
        return timestamp
    }
    override fun getSource(): String {
        // Null and empty source lists both give an empty string here.
        return sources?.firstOrNull() ?: ""
    }
    fun getLastSource(): String? {
        return sources?.lastOrNull()
    }
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(timestamp)
        builder.append(",")
        builder.append(FILTERED_TYPE)
        builder.append(",")
        // With no source the line ends in a trailing comma, for example 1000,filtered,
        getLastSource()?.let { builder.append(it) }
        return builder.toString()
    }

    companion object {
        const val FILTERED_TYPE: String = "filtered"
    }
}
