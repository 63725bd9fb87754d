/*
 * Configures a window by writing its display-cutout layout mode into the window's attributes,
 * which changes how content meets screen cutouts.
 */
package unnamed;

import android.view.Window;

public final class CutoutWindowConfigurator extends SystemBarsStyler2 {

    @Override
    public void configure(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = 3;
    }
}
