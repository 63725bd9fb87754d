/*
 * Runs one of two no-argument actions on a ChatRenderer: type 0 draws its contents on drawCanvas
 * and drawLayer, and any other type invalidates the parent's layer.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ActionLambda2(
    private val owner: ChatRenderer,
    private val actionType: Byte
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (actionType.toInt()) {
            0 -> owner.drawContents(owner.drawCanvas!!, owner.drawLayer)
            else -> owner.parent?.invalidateLayer()
        }
    }
}
