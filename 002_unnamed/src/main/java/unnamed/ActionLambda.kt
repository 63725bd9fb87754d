/*
 * Dispatches a no-argument call to the host: kind 1 runs the secondary action, and every other
 * kind runs the primary.
 */
package unnamed

class ActionLambda(
    @JvmField val target: ActionHost,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> target.primaryAction()
            1 -> target.secondaryAction()
            else -> target.primaryAction()
        }
    }
}
