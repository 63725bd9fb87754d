/*
 * Slides a view past one edge of its parent, chosen by the edge byte: 0 moves it down, 1 moves it
 * left and any other value moves it right. computeOffset returns the distance to move, which is
 * the view's measured size on that axis plus the margin on that side. animateItem starts a
 * translation by that distance on the matching axis.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class EdgeSlide extends SharedUtils {
    public final byte edge;

    public EdgeSlide(byte b) {
        this.edge = b;
    }

    @Override // unnamed.SharedUtils
    public final int computeOffset(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        int measuredWidth;
        int measuredWidth2;
        int i = this.edge;
        switch (i) {
            case 0:
                // Example: a measured height of 120 with a bottom margin of 16 gives 136.
                return view.getMeasuredHeight() + marginLayoutParams.bottomMargin;
            case 1:
                measuredWidth = view.getMeasuredWidth();
                measuredWidth2 = marginLayoutParams.leftMargin;
                break;
            default:
                measuredWidth = view.getMeasuredWidth();
                measuredWidth2 = marginLayoutParams.rightMargin;
                break;
        }
        return measuredWidth + measuredWidth2;
    }

    @Override // unnamed.SharedUtils
    public final int getItemCount() {
        int i = this.edge;
        // Edge 0 gives 1, edge 1 gives 2 and any other edge gives 0.
        return (i != 0) ? (i != 1) ? 0 : 2 : 1;
    }

    @Override // unnamed.SharedUtils
    public final ViewPropertyAnimator animateItem(int i, View view) {
        switch (this.edge) {
            case 0:
                return view.animate().translationY(i);
            case 1:
                // Negated so that a positive offset moves the view to the left.
                return view.animate().translationX(-i);
            default:
                return view.animate().translationX(i);
        }
    }
}
