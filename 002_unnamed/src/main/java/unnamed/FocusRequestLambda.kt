/*
 * Handles a focus request for a platform view hosted inside compose, with the behaviour chosen by
 * kind. Kind 0 moves platform focus into the interop view when that view lacks focus. It turns the
 * event code into a direction, maps the bounds of the focused compose node into the interop view's
 * screen frame, and asks the view to take focus. If the view refuses, the event flag is set. Any
 * other kind only looks up the interop view and discards it.
 */
package unnamed

import android.graphics.Rect

class FocusRequestLambda(
    @JvmField val node: InteropFocusNode,
    @JvmField val kind: Byte,
) : (IntFlagHolder) -> Unit {
    override fun invoke(event: IntFlagHolder) {
        when (kind.toInt()) {
            0 -> {
                val interopView = node.findInteropView()
                // Nothing happens when the view or one of its descendants already has focus, so
                // the event flag stays unchanged.
                if (!interopView.isFocused && !interopView.hasFocus()) {
                    val focusTransactionManager =
                        (node.requireOwner() as ComposeOwnerView).focusOwner
                    val composeView = node.viewOf()
                    val direction = FocusUtils.keyCode(event.code)
                    val composeLocation = IntArray(2)
                    composeView.getLocationOnScreen(composeLocation)
                    val viewLocation = IntArray(2)
                    interopView.getLocationOnScreen(viewLocation)

                    val focusedNode =
                        (focusTransactionManager as FocusOwnerState).focusTarget.findFocusedNode()
                    // With no focused compose node, the rect passed to the focus request is null.
                    val focusedBounds = if (focusedNode != null) focusedNode.focusBounds() else null
                    // Bounds moved from the compose view's screen position to the interop view's.
                    val focusedRect = if (focusedBounds != null) {
                        // For example, left 10 in a compose view at screen x 100, over an interop
                        // view at x 40, becomes 10 + 100 - 40 = 70.
                        Rect(
                            focusedBounds.left.toInt() + composeLocation[0] - viewLocation[0],
                            focusedBounds.top.toInt() + composeLocation[1] - viewLocation[1],
                            focusedBounds.right.toInt() + composeLocation[0] - viewLocation[0],
                            focusedBounds.bottom.toInt() + composeLocation[1] - viewLocation[1]
                        )
                    } else {
                        null
                    }
                    if (
                        !FocusUtils.requestInteropFocus(
                            interopView,
                            direction,
                            focusedRect
                        )
                    ) {
                        // A refused request is recorded on the event through flagged.
                        event.flagged = true
                    }
                }
            }

            else -> {
                node.findInteropView()
            }
        }
    }
}
