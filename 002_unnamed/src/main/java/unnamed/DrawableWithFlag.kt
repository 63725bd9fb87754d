/*
 * Pairs a drawable with an enabled flag; two instances are equal only when both parts are equal,
 * and the hash combines both parts.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableWithFlag(
    val drawable: Drawable,
    val enabled: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableWithFlag && drawable == other.drawable && enabled == other.enabled
    }

    override fun hashCode(): Int {
        return drawable.hashCode() * 31 + enabled.hashCode()
    }
}
