/*
 * Static wrapper that hands a PointerIcon straight to View.setPointerIcon.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public abstract class PointerIconHelper {

    public static void setPointerIcon(View view, PointerIcon icon) {
        view.setPointerIcon(icon);
    }
}
