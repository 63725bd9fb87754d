/*
 * Content frame that sits inside a dialog object and routes input through it. Key events go first
 * to the dialog's v method and reach normal view dispatch only when v returns false. A down touch
 * that lands more than 5 pixels outside the frame is consumed after calling the dialog's t method
 * with B(0). Background resource ids are resolved through AuthValidator.getDrawable.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentFrameLayout extends ContentFrameLayout {
   public final androidx.appcompat.app.b dialog;

   public DialogContentFrameLayout(androidx.appcompat.app.b dialog, ThemedContextWrapper context) {
      super(context);
      this.dialog = dialog;
   }

   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      androidx.appcompat.app.b dialog = this.dialog;
      boolean handled;
      // Short-circuits: when the dialog's v method returns true, the superclass dispatch is never
      // called, and the event counts as handled.
      if(!dialog.v(event) && !super.dispatchKeyEvent(event)) {
         handled = false;
      } else {
         handled = true;
      }

      return handled;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      // Only action code 0 is checked, which is MotionEvent's initial down action, so moves and
      // ups inside a gesture always fall through.
      if(event.getAction() == 0) {
         int x = (int)event.getX();
         int y = (int)event.getY();
         // The 5-pixel slack still counts touches just past the edge as inside. On a 100x100
         // frame, x=104 is passed on, while x=106 or y=-6 is consumed.
         if(x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
            androidx.appcompat.app.b dialog = this.dialog;
            dialog.t(dialog.B(0), true);
            return true;
         }
      }

      return super.onInterceptTouchEvent(event);
   }

   @Override
   public final void setBackgroundResource(int resId) {
      this.setBackgroundDrawable(AuthValidator.getDrawable(this.getContext(), resId));
   }
}
