/*
 * Makes both system bars transparent, leaves contrast enforcement on only for the navigation bar,
 * and then sets light or dark bar appearance through a controller chosen by API level.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarsStyler2 extends SystemBarsStyler {

  @Override
  public void applyStyle(
      SystemBarStyle statusBarStyle,
      SystemBarStyle navigationBarStyle,
      Window window,
      View view,
      boolean statusBarIsInverted,
      boolean navigationBarIsInverted) {
    // All four arguments are checked before the window is touched, so a null throws
    // NullPointerException and leaves the bars unchanged.
    if (statusBarStyle == null) {
      throw new NullPointerException();
    }
    if (navigationBarStyle == null) {
      throw new NullPointerException();
    }
    if (window == null) {
      throw new NullPointerException();
    }
    if (view == null) {
      throw new NullPointerException();
    }
    UiUtils.setLightStatusBars(window, false);
    window.setStatusBarColor(Color.TRANSPARENT);
    window.setNavigationBarColor(Color.TRANSPARENT);

    window.setStatusBarContrastEnforced(false);
    window.setNavigationBarContrastEnforced(true);

    final AppearanceControllers appearanceControllers = new AppearanceControllers(view);
    final AppearanceThresholds appearanceController;
    int sdkInt = Build.VERSION.SDK_INT;
    // API 35 and above, API 30 to 34, and anything older each get their own controller class.
    if (sdkInt >= 35) {
        appearanceController = new SystemBarsControllerApi35(window, appearanceControllers);
    } else if (sdkInt >= 30) {
        appearanceController = new SystemBarsController(window, appearanceControllers);
    } else {
        appearanceController = new SystemBarsControllerLegacy(window, appearanceControllers);
    }
    // An inverted flag turns the light appearance off: statusBarIsInverted true calls
    // setLightStatusBar(false).
    appearanceController.setLightStatusBar(!statusBarIsInverted);
    appearanceController.setLightNavigationBar(
        !navigationBarIsInverted);
  }
}
