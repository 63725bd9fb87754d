package unnamed

/**
 * Position of a segment in the routine being edited, published when segments are inserted or added.
 */
data class IndexValue(val index: Int)
