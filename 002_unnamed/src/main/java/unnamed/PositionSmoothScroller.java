/*
 * RecyclerView smooth scroller whose mode byte picks between two variants. Both use 100 divided by
 * densityDpi per pixel for speed; mode 0 also caps each scroll step at 100 ms and treats the
 * provider as an OffsetScrollHelper. When the target view is found, the provider's
 * calculateDistance gives x and y distances, the larger magnitude sets the deceleration time, and
 * a positive time is written into the action with the decelerate interpolator.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class PositionSmoothScroller extends SmoothScrollerBase {
  public final byte mode;
  public final ScrollTargetProvider helper;

  public PositionSmoothScroller(ScrollTargetProvider provider, Context context, byte mode) {
    super(context);
    this.mode = mode;
    this.helper = provider;
  }

  @Override
  public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
    switch(this.mode) {
      case 0:
        return 100.0F / (float)displayMetrics.densityDpi;
      default:
        return 100.0F / (float)displayMetrics.densityDpi;
    }
  }

  @Override
  public int calculateTimeForScrolling(int i) {
    switch(this.mode) {
      case 0:
        // Mode 0 never lets a scroll step take longer than 100 ms.
        return Math.min(100, super.calculateTimeForScrolling(i));
      default:
        return super.calculateTimeForScrolling(i);
    }
  }

  @Override
  public final void onTargetFound(View view, RecyclerViewState recyclerViewState, androidx.recyclerview.widget.l action) {
    switch(this.mode) {
      case 0:
        OffsetScrollHelper helper = (OffsetScrollHelper)this.helper;
        int[] helper2 = helper.calculateDistance(helper.recyclerView.getLayoutManager(), view);
        int i = helper2[0];
        int i2 = helper2[1];
        // Time comes from the larger absolute distance, so a move of 300 by -500 is timed for 500
        // pixels.
        int time = this.calculateTimeForDeceleration(Math.max(Math.abs(i), Math.abs(i2)));
        if (time > 0) {
          DecelerateInterpolator decelerateInterpolator = this.mDecelerateInterpolator;
          action.a = i;
          action.b = i2;
          action.c = time;
          action.e = decelerateInterpolator;
          action.f = true;
        }

        return;
      default:
        ScrollTargetProvider scrollTargetProvider = this.helper;
        // This branch does nothing when the provider has no RecyclerView attached.
        if (scrollTargetProvider.recyclerView != null) {
          int[] iArr = scrollTargetProvider.calculateDistance(scrollTargetProvider.recyclerView.getLayoutManager(), view);
          int n2 = iArr[0];
          int n3 = iArr[1];
          int calculateTimeForDeceleration = this.calculateTimeForDeceleration(Math.max(Math.abs(n2), Math.abs(n3)));
          if (calculateTimeForDeceleration > 0) {
            DecelerateInterpolator mDecelerateInterpolator = this.mDecelerateInterpolator;
            action.a = n2;
            action.b = n3;
            action.c = calculateTimeForDeceleration;
            action.e = mDecelerateInterpolator;
            action.f = true;
          }
        }
    }
  }
}
