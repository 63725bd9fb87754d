/*
 * Collects flow into a MutableStateSetter on state, passing 1 when kind is 0 and 3 for any other
 * kind.
 */
package unnamed

class CollectFlowLambda(private val flow: Flow2, private val state: MutableStateHolder, private val kind: Byte) {

    suspend operator fun invoke() {
        if (kind == 0.toByte()) {
            flow.collect (MutableStateSetter ( state, 1 ))
        } else {
            flow.collect (MutableStateSetter ( state, 3 ))
        }

    }
}
