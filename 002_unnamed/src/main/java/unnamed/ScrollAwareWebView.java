/*
 * A WebView whose behaviour is fixed by the constructor used. The four-argument form sets variant
 * 0, which drops scroll-change callbacks. The two-argument form sets variant 1, which still runs
 * the WebView's own touch and click handling but reports false to callers.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class ScrollAwareWebView extends WebView {
   // 0: scroll callbacks are swallowed; 1: touches and clicks are handled but never reported as consumed
   public final byte variant;

   public ScrollAwareWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      variant = 0;
   }

   public ScrollAwareWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
      variant = 1;
   }

   private final void ignoreScroll(int l, int t, int oldl, int oldt) {}

   @Override
   public void onScrollChanged(int l, int t, int oldl, int oldt) {
      // Variant 1, and any other nonzero value, falls through to the normal WebView scroll
      // handling.
      switch (variant) {
         case 0:
            break;
         default:
            super.onScrollChanged(l, t, oldl, oldt);
            break;
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      switch (variant) {
         case 1:
            super.onTouchEvent(event);
            return false;
         default:
            // Variant 0 returns the WebView's own touch result unchanged, as does performClick
            // below.
            return super.onTouchEvent(event);
      }
   }

   @Override
   public boolean performClick() {
      switch (variant) {
         case 1:
            super.performClick();
            return false;
         default:
            return super.performClick();
      }
   }
}
