package unnamed

import io.uacf.gymworkouts.ui.config.ui.UacfAppBarStyle
import io.uacf.gymworkouts.ui.config.ui.UacfBackgroundStyle
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.config.ui.UacfEditTextCursorStyle

/** The app's look for the gym workouts screens' app bar: white, with black options and a shadow. */
object AppBarStyleProvider {
    fun getMmfAppBarStyle() = UacfAppBarStyle(appBarLayout = R.layout.gym_workouts_mfp_appbar_client_theme,
        isAppBarShadowEnabled = true, appBarColorId = R.color.white, optionsColorTint = R.color.black)
}

object BackgroundStyleProvider {
    fun getMmfBackgroundStyle() = UacfBackgroundStyle(backgroundColorId = R.color.white)
}

object ButtonStyleProvider {
    // The corner radius is a dimension resource: the exercise search reads it (getDimension) for its add button.
    fun getMmfButtonStyle() = UacfButtonStyle(backgroundColor = R.color.black, textColor = R.color.white,
        cornerRadius = R.dimen.gym_workouts_button_corner_radius, font = R.font.barlow_semi_bold)
}

object EditTextCursorStyleProvider {
    fun getMmfEditTextCursorStyle() = UacfEditTextCursorStyle()
}
