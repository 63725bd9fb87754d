/*
 * A callback that reads the element at index from an IndexedNode, stores it in holder.value and
 * returns it.
 */
package unnamed

class FieldCaptureLambda(
    val holder: FilterTheme,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val valueAt = (o as IndexedNode).checkAt(index)
        holder.value = valueAt
        return valueAt
    }
}
