/*
 * Runs one of three callbacks for a ViewFactoryHolder and its ComposeLayoutNode, chosen by kind.
 * Kind 0 attaches the holder to an owner and kind 1 lays it out. Any other kind lays it out after
 * a size change and re-sends window insets when the view's screen position or packed size has
 * changed.
 */
package unnamed

import androidx.compose.ui.node.Owner
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import androidx.core.view.ViewCompat

import kotlin.jvm.internal.Lambda

class ViewHolderAttachAction(
    val holder: ViewFactoryHolder,
    val layoutNode: ComposeLayoutNode,
    val kind: Byte
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.kind.toInt()) {
            0 -> {
                // AndroidView attach callback
                val owner = value as Owner

                // Registration happens only for a ComposeRootView owner. The holder and layout
                // node are recorded in both maps so that either can be looked up from the other.
                val androidComposeView = owner as? ComposeRootView
                if (androidComposeView != null) {
                    val holder = this.holder
                    val androidViewsHandler = androidComposeView.androidViewsHandler
                    androidViewsHandler.holderToLayoutNode.put(holder, layoutNode)
                    androidViewsHandler.addView(holder)
                    androidViewsHandler.layoutNodeToHolder.put(layoutNode, holder)
                    holder.setImportantForAccessibility(1)
                    ViewCompat.j(holder, AccessibilityNodeDelegate(androidComposeView, this.layoutNode, androidComposeView))
                }

                // The identity check keeps the view from being added to the holder a second time
                // when it is already the holder's child.
                if (this.holder.view.parent !== this.holder) {
                    this.holder.addView(this.holder.view)
                }
            }
            1 -> {
                // re-layout the holder
                ViewHelper.layoutHolder(this.holder, this.layoutNode)
            }
            else -> {
                // Layout callback: re-dispatch insets when the view moved or resized
                val packedSize = value as PackedSize

                ViewHelper.layoutHolder(this.holder, this.layoutNode)
                (this.holder.c as ComposeRootView).needsRelayout = true
                val holder = this.holder
                val location = holder.n
                // The first two entries of n are saved before getLocationOnScreen writes the new
                // position into the same array, so old and new positions can be compared.
                val previousX = location[0]
                val previousY = location[1]
                holder.view.getLocationOnScreen(location)
                val previousSize = holder.o
                val packed = packedSize.getPacked()
                holder.o = packed
                val insets = holder.p
                // Insets are re-sent only when p is non-null and the x position, y position or
                // packed size differs.
                if (insets != null && (previousX != location[0] || previousY != location[1] || !PackedSizes.isSame(previousSize, packed))) {
                    val windowInsets = holder.f(insets).toWindowInsets()
                    if (windowInsets != null) {
                        holder.view.dispatchApplyWindowInsets(windowInsets)
                    }
                }
            }
        }
    }
}
