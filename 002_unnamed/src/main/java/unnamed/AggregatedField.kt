package unnamed

internal class AggregatedField(
    component: String,
    dataField: String,
    private val aggregatorFunction: String
) : ComponentFieldBinding2(component, dataField) {

    /**
     * For example, "sets", "reps" and "sum" give "sets.reps.sum".
     */
    override fun qualifiedName(): String = "$component.$dataField.$aggregatorFunction"
}
