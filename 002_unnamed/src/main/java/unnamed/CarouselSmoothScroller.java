/*
 * Smooth scroller whose behavior is picked by a mode byte fixed at construction: each override
 * switches on mode and either returns its own value or defers to BaseSmoothScroller. Mode 0 gives
 * no scroll vector and zero horizontal and vertical distances, mode 1 centers one span within
 * another, mode 2 uses a constant scroll time, and mode 3 derives speed from screen density.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends BaseSmoothScroller {
    public final byte mode;

    public CarouselSmoothScroller(Context context, byte b) {
        super(context);
        this.mode = b;
    }

    /**
     * The layout manager argument is not stored; this constructor always selects mode 0.
     */
    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.mode = (byte) 0;
    }

    @Override
    public int calculateDtToFit(int i, int i2, int i3, int i4, int i5) {
        switch (this.mode) {
            case 1:
                // Midpoint of i3..i4 minus midpoint of i..i2; e.g. i=10, i2=30, i3=0, i4=100 gives
                // 50 - 20 = 30. Halves use integer division, so odd lengths round toward zero.
                return ((i4 - i3) / 2) + i3 - (((i2 - i) / 2) + i);
            default:
                return super.calculateDtToFit(i, i2, i3, i4, i5);
        }
    }

    @Override
    public int calculateDxToMakeVisible(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 3:
                // e.g. densityDpi 400 gives 0.25, so a denser screen yields a smaller value.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public int calculateTimeForScrolling(int i) {
        switch (this.mode) {
            case 2:
                // Ignores the distance i and returns the same 50 for every scroll.
                return 50;
            default:
                return super.calculateTimeForScrolling(i);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }
}
