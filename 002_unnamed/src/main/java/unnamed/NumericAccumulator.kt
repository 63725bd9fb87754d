/*
 * Sums numeric text into lastValue. assignLastValue goes through accumulate, so once a value is
 * stored, assigning adds to it instead of replacing it. reset clears the total.
 */
package unnamed

class NumericAccumulator(component: String, dataField: String) : DataTableColumn(component, dataField), FieldAccumulator {
    override fun assignLastValue(newValue: String) = accumulate(newValue)

    override fun accumulate(newValue: String) {
        try {
            val newDouble = newValue.toDouble()
            val current = lastValue?.toDouble()

            // Without a stored value the incoming text is kept as given
            if (current != null) {
                // Double.toString formats the sum, so "2" then "3" gives "5.0".
                lastValue = (current + newDouble).toString()
            } else {
                lastValue = newValue
            }
        } catch (e: NumberFormatException) {
            // If either the new or the stored text is not numeric, lastValue stays unchanged.
            Logger.error("Value is not numeric", e)
        }
    }

    override fun reset() {
        lastValue = null
    }
}
