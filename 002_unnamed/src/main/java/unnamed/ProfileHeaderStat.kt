package unnamed

import androidx.annotation.DrawableRes

/**
 * One stat of the profile header's stats row: its text (an already formatted value) and its icon.
 */
class ProfileHeaderStat(
    val labelText: String,
    @DrawableRes val iconResId: Int,
)
