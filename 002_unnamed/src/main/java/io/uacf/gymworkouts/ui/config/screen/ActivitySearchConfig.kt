package io.uacf.gymworkouts.ui.config.screen

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import kotlinx.parcelize.Parcelize

/**
 * @property searchMargin Left and right margins of the search text field.
 * @property searchHeight Height of the search text field.
 * @property searchBackgroundColor Resource id for the background color of the search layout.
 * @property showHeaderDivider Boolean indicating whether to show the top-level headers as dividers.
 * @param activityHeaderLayoutId Layout id of the activity row header layout.
 * @param activityRowLayoutId Layout id of the activity row item.
 * @property showActivityDivider Boolean indicating whether to show a divider between individual
 * activities.
 * @property clearButtonResourceId Drawable resource id of the clear button on the search view.
 * @property searchIconResourceId Drawable resource id of the magnifying glass search icon on the
 * search view.
 * @constructor Configuration object for the activity search screen.
 */
@Parcelize
data class ActivitySearchConfig(
	val searchMargin: Int?,
	val searchHeight: Int?,
	@ColorRes val searchBackgroundColor: Int?,
	val showHeaderDivider: Boolean?,
	@LayoutRes val activityHeaderLayoutId: Int,
	@LayoutRes val activityRowLayoutId: Int,
	val showActivityDivider: Boolean = false,
	@DrawableRes val clearButtonResourceId: Int?,
	@DrawableRes val searchIconResourceId: Int?
) : Parcelable {
	/**
	 * The empty companion still gives ActivitySearchConfig.Companion as a receiver for extension
	 * functions. All the nullable fields and the default for showActivityDivider are written to
	 * and restored from the Parcel by the generated Parcelable code.
	 */
	companion object
}
