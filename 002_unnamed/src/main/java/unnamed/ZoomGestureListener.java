/*
 * Gesture callbacks for the zoomable view rzb. A double tap either records tap and view state
 * through rzb helpers or requests a zoom at the tapped point. A fling above the distance and speed
 * limits starts an eased pan animation, and a single tap becomes a click.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final Context context;
   public final rzb zoomView;

   public ZoomGestureListener(rzb zoomView, Context context) {
      this.zoomView = zoomView;
      this.context = context;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      rzb view = this.zoomView;
      boolean handled;
      if(rzb.m(view) && rzb.h(view) && rzb.l(view) != null) {
         rzb.z(view, this.context);
         if(rzb.f(view)) {
            rzb.x(view, new PointF(event.getX(), event.getY()));
            rzb.y(view, new PointF(rzb.l(view).x, rzb.l(view).y));
            rzb.w(view, rzb.j(view));
            rzb.o(view);
            rzb.p(view);
            rzb.r(view);
            rzb.t(view, view.k0(rzb.k(view)));
            rzb.v(view, new PointF(event.getX(), event.getY()));
            rzb.u(view, new PointF(rzb.g(view).x, rzb.g(view).y));
            rzb.s(view);
            // After recording state through the rzb helpers, this branch reports the double tap as
            // unhandled.
            handled = false;
         } else {
            view.I(view.k0(new PointF(event.getX(), event.getY())), new PointF(event.getX(), event.getY()));
            handled = true;
         }
      } else {
         // onDoubleTapEvent is not overridden here, so the base listener's false is returned.
         handled = this.onDoubleTapEvent(event);
      }

      return handled;
   }

   @Override
   public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      boolean panEnabled = rzb.e(this.zoomView);
      boolean handled = false;
      if(panEnabled) {
         rzb view = this.zoomView;
         // A fling counts only when either axis moved over 50 pixels, either velocity exceeds 500,
         // and rzb.c is false.
         if(rzb.h(view) && rzb.l(view) != null && start != null && end != null && (Math.abs(start.getX() - end.getX()) > 50.0F || Math.abs(start.getY() - end.getY()) > 50.0F) && (Math.abs(velocityX) > 500.0F || Math.abs(velocityY) > 500.0F) && !rzb.c(view)) {
            // The end point adds a quarter of the velocity, so x 100 with velocityX 800 becomes
            // 300.
            PointF translated = new PointF(rzb.l(view).x + velocityX * 0.25F, rzb.l(view).y + 0.25F * velocityY);
            // Converts to a center point: width 1000, translated x 300 and an rzb.j value of 2
            // give (500 - 300) / 2 = 100.
            float centerX = ((float)(view.getWidth() / 2) - translated.x) / rzb.j(view);
            float centerY = ((float)(view.getHeight() / 2) - translated.y) / rzb.j(view);
            AnimationRequest animation = new AnimationRequest(view, new PointF(centerX, centerY));
            // The animation starts only when rzb.B() contains 1; otherwise Checks.fail runs and,
            // if it returns, false is returned.
            if(rzb.B().contains(Integer.valueOf(1))) {
               animation.easing = 1;
               animation.interruptible = false;
               animation.origin = 3;
               animation.start();
               handled = true;
            } else {
               Checks.fail("Unknown easing type: 1");
            }

            return handled;
         }
      }

      return super.onFling(start, end, velocityX, velocityY);
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      this.zoomView.performClick();
      // Every confirmed single tap performs a click and is consumed.
      return true;
   }
}
