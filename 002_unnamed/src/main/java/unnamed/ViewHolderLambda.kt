/*
 * Function over a ViewFactoryHolder whose branch is picked by kind: kind 0 detaches the holder
 * from its owner and clears its children, kind 1 stores the argument on the holder, and any other
 * kind forwards a MotionEvent.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.node.Owner
import androidx.compose.ui.viewinterop.ViewFactoryHolder

class ViewHolderLambda(
    @JvmField
    val holder: ViewFactoryHolder,
    @JvmField
    val kind: Byte
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (kind.toInt()) {
            0 -> {
                val owner = p1 as Owner
                (owner as? AndroidComposeView)?.let { owner ->
                    owner.androidViewsHandler.removeViewInLayout(holder)
                    // The holder-to-node entry is removed first, and the node it returns is the
                    // key removed from the reverse map, so both maps lose their entry together.
                    owner.androidViewsHandler.layoutNodeToHolder.remove(
                        owner.androidViewsHandler.holderToLayoutNode.remove(holder))
                    holder.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                }
                // Children are cleared even when the owner is not an AndroidComposeView.
                holder.removeAllViewsInLayout()
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                holder.q = p1 as (Any?) -> Unit
                return Unit
            }
            else -> {
                val event = p1 as MotionEvent
                return when (event.actionMasked) {
                    // Pointer actions go to dispatchTouchEvent; any other action, such as hover or
                    // scroll, goes to dispatchGenericMotionEvent, and that call's Boolean is
                    // returned.
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_MOVE,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_OUTSIDE,
                    MotionEvent.ACTION_POINTER_DOWN,
                    MotionEvent.ACTION_POINTER_UP -> holder.dispatchTouchEvent(event)
                    else -> holder.dispatchGenericMotionEvent(event)
                }
            }
        }
    }
}
