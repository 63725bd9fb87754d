package unnamed

import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle

object ToolbarTextStyles {

    /**
     * Collapsed toolbar text uses black on the MMF theme.
     */
    val mmfToolbarStyle: UacfTextStyle
        get() = MMF_TOOLBAR
    val mmfExpandedToolbarStyle: UacfTextStyle
        get() = MMF_EXPANDED_TOOLBAR

    //region MMF
    private val MMF_TOOLBAR = UacfTextStyle(
        textFont = FontRes.barlow_condensed_bold,
        textColor = ColorRes.black,
        textSize = UiSdkDefaults.defaultTextSize()
    )

    /**
     * Transparent text hides the title while the toolbar is expanded.
     */
    private val MMF_EXPANDED_TOOLBAR = UacfTextStyle(
        textFont = FontRes.barlow_condensed_bold,
        textColor = ColorRes.transparent,
        textSize = UiSdkDefaults.defaultTextSize()
    )
    //endregion

    //region MFP
    private val MFP_TOOLBAR = UacfTextStyle(
        textFont = FontRes.barlow_condensed_bold,
        textColor = ColorRes.white,
        textSize = UiSdkDefaults.defaultTextSize()
    )

    private val MFP_EXPANDED_TOOLBAR = UacfTextStyle(
        textFont = FontRes.barlow_condensed_bold,
        textColor = ColorRes.transparent,
        textSize = UiSdkDefaults.defaultTextSize()
    )
    //endregion
}
