/*
 * Accessibility delegate that makes the view it is attached to report itself to accessibility
 * services as a button.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ButtonAccessibilityDelegate extends View.AccessibilityDelegate {
   public final byte variant;

   public ButtonAccessibilityDelegate(byte variant) {
      this.variant = variant;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
      byte variant = this.variant;
      // These calls throw NullPointerException if view or info is null, before the node is
      // touched.
      view.getClass();
      info.getClass();
      // Every variant fills the node with the default data first and then sets the class name to
      // android.widget.Button.
      switch (variant) {
         case 0:
            super.onInitializeAccessibilityNodeInfo(view, info);
            info.setClassName("android.widget.Button");
            break;
         case 1:
            super.onInitializeAccessibilityNodeInfo(view, info);
            info.setClassName("android.widget.Button");
            break;
         default:
            super.onInitializeAccessibilityNodeInfo(view, info);
            info.setClassName("android.widget.Button");
      }
   }
}
