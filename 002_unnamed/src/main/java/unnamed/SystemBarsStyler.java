/*
 * Gives an activity's system bars an edge-to-edge style: a fully transparent status bar and a
 * translucent navigation scrim. One checker decides from the resources whether each bar uses light
 * styling. A styler chosen by API level then applies both styles and configures the window, with
 * applyStyle called before configure. The two scrim colors are computed once when the class loads.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import kotlin.jvm.functions.Function1;

public abstract class SystemBarsStyler {

    public static final int scrimColorLight;
    public static final int scrimColorDark;

    public static void applySystemBarStyle(ComponentActivity activity) {

        // The one checker is shared by both styles and both light flags, so the two bars are
        // always judged the same way.
        final Function1 lightModeChecker = TaskDispatchLambda.KIND_4;

        SystemBarsStyler2 styler;
        final SystemBarStyle statusStyle = new SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, lightModeChecker);
        final SystemBarStyle navStyle = new SystemBarStyle(scrimColorLight, scrimColorDark, lightModeChecker);
        final View contentView = activity.getWindow().getDecorView();
        final boolean isLightStatus = (Boolean) lightModeChecker.invoke(contentView.getResources());
        final boolean isLightNav = (Boolean) lightModeChecker.invoke(contentView.getResources());

        // From API 30 (R) upward, CutoutWindowConfigurator is used. It is assignable to
        // SystemBarsStyler2, so both paths share the same two calls.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            styler = new CutoutWindowConfigurator();
        } else {
            styler = new SystemBarsStyler2();
        }
        styler.applyStyle(statusStyle, navStyle, activity.getWindow(), contentView, isLightStatus, isLightNav);
        styler.configure(activity.getWindow());
    }


    static {
        int alphaFull = 255;
        int alphaScrim = 128;
        int alphaScrimLight = 230;

        // The light scrim is white at alpha 230 of 255, about 90 percent opaque. The dark scrim is
        // gray 0x1B (27) per channel at alpha 128, about 50 percent.
        scrimColorLight = Color.argb(alphaScrimLight, alphaFull, alphaFull, alphaFull);
        scrimColorDark = Color.argb(alphaScrim, 0x1B, 0x1B, 0x1B);
    }

}
