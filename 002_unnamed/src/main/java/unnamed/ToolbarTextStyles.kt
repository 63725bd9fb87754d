/*
 * Holds fixed toolbar text styles that all share the bold condensed font and the default text
 * size. Only the MMF pair is exposed through getters: the collapsed style is black and the
 * expanded one transparent. Each getter returns the same stored instance on every call.
 */
package unnamed

import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import unnamed.R.color as ColorRes
import unnamed.R.font as FontRes

object ToolbarTextStyles {

    val mmfToolbarStyle: UacfTextStyle
        get() = MMF_TOOLBAR
    val mmfExpandedToolbarStyle: UacfTextStyle
        get() = MMF_EXPANDED_TOOLBAR

    //region MMF
    private val MMF_TOOLBAR = UacfTextStyle(
        fontResId = FontRes.barlow_condensed_bold,
        textColor = ColorRes.black,
        sizeInPixels = UiSdkDefaults.defaultTextSize()
    )

    /**
     * A transparent text colour hides the title while the toolbar is expanded.
     */
    private val MMF_EXPANDED_TOOLBAR = UacfTextStyle(
        fontResId = FontRes.barlow_condensed_bold,
        textColor = ColorRes.transparent,
        sizeInPixels = UiSdkDefaults.defaultTextSize()
    )
    //endregion

    //region MFP
    private val MFP_TOOLBAR = UacfTextStyle(
        fontResId = FontRes.barlow_condensed_bold,
        textColor = ColorRes.white,
        sizeInPixels = UiSdkDefaults.defaultTextSize()
    )

    private val MFP_EXPANDED_TOOLBAR = UacfTextStyle(
        fontResId = FontRes.barlow_condensed_bold,
        textColor = ColorRes.transparent,
        sizeInPixels = UiSdkDefaults.defaultTextSize()
    )
    //endregion
}
