/*
 * A DrawableModel that pairs a drawable with an enabled flag and a badge style.
 */
package unnamed

import android.graphics.drawable.Drawable

data class DrawableItem2(
    val drawable: Drawable,
    val enabled: Boolean,
    val badge: BadgeStyle
) : DrawableModel()
