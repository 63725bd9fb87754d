/*
 * Holds a column's component and data field, joins them as component.dataField, and remembers the
 * last assigned value.
 */
package unnamed

abstract class DataTableColumn(
    val component: String,
    val dataField: String
) {
    var lastValue: String? = null
    open fun qualifiedName(): String {
        return "$component.$dataField"
    }

    open fun assignLastValue(newValue: String) {
        lastValue = newValue
    }
}
