/*
 * Draws debug lines over a RecyclerView whose layout manager is a CarouselLayoutManager, after the
 * items themselves have been drawn. For each entry in debugItems, onDrawOver resets the colour of
 * the shared debugPaint, reads edge positions through the CarouselEdgeHelper held in the layout
 * manager's field b, and draws one line. When e() on the layout manager returns true the line is
 * vertical at x = 0; otherwise it is horizontal at y = 0. The helper's orientation decides whether
 * padding trims the ends of the line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.milenex.android2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An {@link RecyclerView.ItemDecoration} that extracts debug information from the {@link CarouselLayoutManager} to instruct drawing debug
 * visualizations. */
public final class CarouselDebugDecoration extends ItemDecorationBase {
  /**
   * The constructor values are only defaults: onDrawOver resets the stroke width on every call and
   * the colour for every item.
   */
  public final Paint debugPaint = new Paint();
  public final List debugItems = Collections.unmodifiableList(new ArrayList());

  public CarouselDebugDecoration() {
    debugPaint.setStrokeWidth(5f);
    debugPaint.setColor(Color.MAGENTA);
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerState state) {
    super.onDrawOver(c, parent, state);

    // getDimension returns pixels, and this width replaces the 5-pixel default.
    float keylineWidth = parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
    debugPaint.setStrokeWidth(keylineWidth);

    for (DebugKeyline item : (List<DebugKeyline>) debugItems) {
      // Blend magenta towards blue with a ratio of 0.
      float inverseRatio = 1.0F - 0.0F;
      // With ratio 0 each channel is BLUE times 0 plus MAGENTA times 1, giving alpha 255, red 255,
      // green 0 and blue 255, which is opaque magenta.
      float alpha = Color.alpha(Color.BLUE) * 0.0F + Color.alpha(Color.MAGENTA) * inverseRatio;
      float red = Color.red(Color.BLUE) * 0.0F + Color.red(Color.MAGENTA) * inverseRatio;
      float green = Color.green(Color.BLUE) * 0.0F + Color.green(Color.MAGENTA) * inverseRatio;
      float blue = Color.blue(Color.BLUE) * 0.0F + Color.blue(Color.MAGENTA) * inverseRatio;
      debugPaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
      if (((CarouselLayoutManager) parent.getLayoutManager()).e()) {
        CarouselEdgeHelper topHelper = ((CarouselLayoutManager) parent.getLayoutManager()).b;
        int top;
        // Orientation 0 starts the line at y = 0; any other orientation starts it below the top
        // padding.
        switch (topHelper.orientation) {
          case 0:
            top = 0;
            break;
          default:
            top = topHelper.layoutManager.getPaddingTop();
            break;
        }
        CarouselEdgeHelper bottomHelper = ((CarouselLayoutManager) parent.getLayoutManager()).b;
        int bottom;
        // Orientation 0 runs the line to the full height; other orientations stop above the bottom
        // padding, e.g. height 800 and padding 16 end the line at 784.
        switch (bottomHelper.orientation) {
          case 0:
            bottom = bottomHelper.layoutManager.getHeight();
            break;
          default:
            {
              androidx.recyclerview.widget.i layoutManager = bottomHelper.layoutManager;
              bottom = layoutManager.getHeight() - layoutManager.getPaddingBottom();
              break;
            }
        }
        c.drawLine(0, top, 0, bottom, debugPaint);
      } else {
        CarouselEdgeHelper leftHelper = ((CarouselLayoutManager) parent.getLayoutManager()).b;
        int left;
        // Orientation 0 starts after the left padding and ends before the right padding; other
        // orientations span the full width from 0.
        switch (leftHelper.orientation) {
          case 0:
            left = leftHelper.layoutManager.getPaddingLeft();
            break;
          default:
            left = 0;
            break;
        }
        CarouselEdgeHelper rightHelper = ((CarouselLayoutManager) parent.getLayoutManager()).b;
        int right;
        switch (rightHelper.orientation) {
          case 0:
            {
              androidx.recyclerview.widget.i layoutManager = rightHelper.layoutManager;
              right = layoutManager.getWidth() - layoutManager.getPaddingRight();
              break;
            }
          default:
            right = rightHelper.layoutManager.getWidth();
            break;
        }
        c.drawLine(left, 0, right, 0, debugPaint);
      }
    }
  }
}
