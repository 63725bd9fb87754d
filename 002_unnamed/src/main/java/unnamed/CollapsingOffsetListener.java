/*
 * Reacts to an app bar's vertical offset by moving the children of a CollapsingToolbarLayout and
 * updating its two text helpers. The offset is stored on the layout. Each child in mode 1 or mode
 * 2 gets a new top-and-bottom offset. Both helpers then receive the same scale, fade, top and
 * expansion fraction, worked out from the layout's height, minimum height, top inset and scrim
 * trigger.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingOffsetListener implements OnOffsetChangedListener {

   public final CollapsingToolbarLayout toolbar;


   public CollapsingOffsetListener(CollapsingToolbarLayout toolbar) {
      this.toolbar = toolbar;
   }

   public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
      CollapsingToolbarLayout layout = this.toolbar;
      TextHelper secondHelper = layout.m;
      TextHelper firstHelper = layout.l;
      layout.B = verticalOffset;
      WindowInsetsCompat insets = layout.E;
      int insetTop;
      if(insets != null) {
         insetTop = insets.getSystemWindowInsetTop();
      } else {
         // Without window insets the top inset counts as zero.
         insetTop = 0;
      }

      int childCount = layout.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         View child = layout.getChildAt(index);
         CollapsingLayoutParams params = (CollapsingLayoutParams)child.getLayoutParams();
         ViewOffsetHelper offsetHelper = CollapsingToolbarLayout.b(child);
         int collapseMode = params.collapseMode;
         if(collapseMode != 1) {
            if(collapseMode == 2) {
               // Mode 2 scales the offset; for example, verticalOffset -100 with multiplier 0.5
               // gives an offset of 50.
               offsetHelper.setTopAndBottomOffset(Math.round(-verticalOffset * params.parallaxMultiplier));
            }
         } else {
            ViewOffsetHelper pinHelper = CollapsingToolbarLayout.b(child);
            FrameLayout.LayoutParams frameParams = (CollapsingLayoutParams)child.getLayoutParams();
            // Mode 1 passes -verticalOffset to clampInt with bounds 0 and the space left below the
            // child inside the layout.
            offsetHelper.setTopAndBottomOffset(ComposerSetters.clampInt(-verticalOffset, 0, layout.getHeight() - pinHelper.layoutTop - child.getHeight() - frameParams.bottomMargin));
         }
      }

      layout.d();
      // Invalidates only when layout.s is set and there is a positive top inset.
      if(layout.s != null && insetTop > 0) {
         layout.postInvalidateOnAnimation();
      }

      int height = layout.getHeight();
      // Example: height 300, minimum height 100 and inset 50 give a range of 150. verticalOffset
      // -75 then gives fraction 0.5 and currentTop 75. A zero range gives an infinite or NaN float
      // rather than an exception.
      int expandRange = height - layout.getMinimumHeight() - insetTop;
      int scrimRange = height - layout.getScrimVisibleHeightTrigger();
      int currentTop = layout.B + expandRange;
      float range = (float)expandRange;
      float offset = Math.abs(verticalOffset);
      float fraction = offset / range;
      float scrimFraction = (float)scrimRange / range;
      // The scrim ratio is capped at 1 before it becomes the helpers' scale.
      float scale = Math.min(1.0F, scrimFraction);
      firstHelper.scale = scale;
      firstHelper.fade = FragmentTransactions.lerp(1.0F, scale, 0.5F, scale);
      firstHelper.top = currentTop;
      firstHelper.setExpansionFraction(fraction);
      scale = Math.min(1.0F, scrimFraction);
      secondHelper.scale = scale;
      secondHelper.fade = FragmentTransactions.lerp(1.0F, scale, 0.5F, scale);
      secondHelper.top = currentTop;
      secondHelper.setExpansionFraction(fraction);
   }
}
