/*
 * A drawable item that shows its drawable as the icon and its painter as the action. Equality and
 * hashing cover all seven constructor values.
 */
package unnamed

import android.graphics.drawable.Drawable

class ImageContent2(
    private val drawable: Drawable,
    private val painter: ItemAction,
    private val alignment: ContentAlignment,
    private val colorFilter: ImageColorFilter?,
    private val contentDescription: String?,
    private val autoMirror: Boolean,
    private val useIntrinsicSize: Boolean
) : DrawableItem() {

    override val icon: Drawable
        get() = drawable

    override val action: ItemAction
        get() = painter

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageContent2) {
            return false
        }
        return drawable == other.drawable &&
            painter == other.painter &&
            alignment === other.alignment &&
            colorFilter == other.colorFilter &&
            contentDescription == other.contentDescription &&
            autoMirror == other.autoMirror &&
            useIntrinsicSize == other.useIntrinsicSize
    }

    /**
     * Folds the fields in the same order as equals, using the usual multiplier of 31. A null
     * colorFilter or contentDescription adds 0.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + autoMirror.hashCode()
        result = 31 * result + useIntrinsicSize.hashCode()
        return result
    }
}
