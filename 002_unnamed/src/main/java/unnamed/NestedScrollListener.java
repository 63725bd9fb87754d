/*
 * Extends `NestedScrollHost` with a nested-scroll callback that takes the target view, five ints
 * and an int array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener extends NestedScrollHost {
    void onNestedScroll(View view, int i, int i2, int i3, int i4, int i5, int[] iArr);
}
