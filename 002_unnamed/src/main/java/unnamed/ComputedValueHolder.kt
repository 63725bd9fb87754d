/*
 * ValueHolder that computes its value by calling the stored function with the given scope.
 */
package unnamed

data class ComputedValueHolder(val compute: (ComputeScope) -> Any?) : ValueHolder {
    override fun compute(locals: ComputeScope): Any? = compute.invoke(locals)
}
