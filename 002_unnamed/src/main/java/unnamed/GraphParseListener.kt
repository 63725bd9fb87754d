package unnamed

import com.velvadex.android.graphs.line.LineGraphData

/**
 * Told by LineGraphHelper.requestGraphData when a graph's data is built: the graph's series, or
 * null when the workout has no data for that graph.
 */
interface GraphParseListener {
    fun onGraphParsingFinished(lineGraphData: List<LineGraphData>?)
}
