/*
 * Navigation destination, also a FloatingWindow, that reads an optional label during inflation.
 * That label takes part in its equality and hashing.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet

class TextAttributeBinding(controller: ConnectionController) : NavDestination(controller), FloatingWindow {
    var label: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is TextAttributeBinding) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        return label == other.label
    }

    override fun onInflate(context: Context, set: AttributeSet) {
        super.onInflate(context, set)
        val attrs = context.resources.obtainAttributes(set, NavigationStyleable.destination)
        val string = attrs.getString(0)
        // A missing attribute leaves any label already set in place.
        if (string != null) {
            label = string
        }
        // The typed array must be recycled once read; its values cannot be used after this.
        attrs.recycle()
    }

    override fun hashCode(): Int {
        var hashCode = (super.hashCode() * 31)
        val str = label
        // A null label contributes zero, which stays consistent with equals, where two null labels
        // compare equal.
        return hashCode + (if ((str != null)) str.hashCode() else 0)
    }
}
