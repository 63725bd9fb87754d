package unnamed

/**
 * A data table column whose value is cleared once it is written to a row.
 */
interface Resettable {
    fun reset()
}
