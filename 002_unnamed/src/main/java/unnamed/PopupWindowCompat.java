/*
 * Static wrappers that pass epicenter bounds and screen clipping straight to the matching
 * PopupWindow methods.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

abstract class PopupWindowHelper {
   public static void setPopupEpicenterBounds(PopupWindow window, Rect bounds) {
      window.setEpicenterBounds(bounds);
   }

   public static void setPopupClippedToScreen(PopupWindow window, boolean clipped) {
      window.setIsClippedToScreen(clipped);
   }
}
