/*
 * Computes the visible window height as the display height minus the visible frame's top and minus
 * any part of the frame that reaches past the bottom of the display.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

public final class WindowHeightHelper {
   public static final WindowHeightHelper instance = new WindowHeightHelper();

   public final int getVisibleHeight(Window window) {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      int screenHeight = displayMetrics.heightPixels;

      Rect frame = new Rect();
      window.getDecorView().getWindowVisibleDisplayFrame(frame);

      int topY = frame.top;
      // For example, display height 2000, frame top 80 and bottom 2100 give an overshoot of 100
      // and a result of 2000 - 180 = 1820; with bottom 2000 the result is 1920.
      int statusBarHeight = frame.bottom > screenHeight ? frame.bottom - screenHeight : 0;

      return (screenHeight - (topY + statusBarHeight));
   }
}
