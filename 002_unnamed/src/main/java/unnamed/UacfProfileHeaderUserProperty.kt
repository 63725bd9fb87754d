package unnamed

import androidx.annotation.DrawableRes

/**
 * Pairs an icon drawable resource with display text. textColor and iconTint sit outside the
 * constructor, so data-class equality, hashCode and copy ignore them.
 */
internal data class UacfProfileHeaderUserProperty(
    @DrawableRes val iconDrawableResId: Int,
    val value: String
) {
    var textColor : Int? = null
    var iconTint : Int? = null
}
