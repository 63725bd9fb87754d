package unnamed

/**
 * A data table column that sums what it is given between rows, and is cleared after each row.
 */
interface FieldAccumulator : Resettable {
    fun accumulate(newValue: String)
}
