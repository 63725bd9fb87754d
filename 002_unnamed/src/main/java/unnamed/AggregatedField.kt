/*
 * Qualifies a data-table column by appending its aggregator, giving
 * component.dataField.aggregatorFunction, for example a.b.sum.
 */
package unnamed

internal class AggregatedField(
    component: String,
    dataField: String,
    private val aggregatorFunction: String
) : DataTableColumn(component, dataField) {

    override fun qualifiedName(): String = "$component.$dataField.$aggregatorFunction"
}
