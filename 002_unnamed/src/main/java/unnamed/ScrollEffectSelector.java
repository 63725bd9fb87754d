/*
 * Picks a scroll listener once, at construction: Api35ScrollFeedback on the view from API 35 on,
 * otherwise a SizeSpec of kind 24.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollEffectSelector {
   public final ScrollListener impl;

   public ScrollEffectSelector(NestedScrollView view) {
      super();
      if (Build.VERSION.SDK_INT >= 35) {
         this.impl = new Api35ScrollFeedback(view);
      } else {
         this.impl = new SizeSpec((byte)24);
      }
   }
}
