/*
 * Extends BaseLayoutParams with six per-child fields that this class only stores. Its three
 * constructors pass a size, XML attributes or another LayoutParams straight to the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayoutParams extends BaseLayoutParams {
    public boolean pinned;
    public int spanCount;
    public int extraSize;
    public boolean resizable;
    public boolean edgeAligned;
    public boolean open;

    public FlexLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlexLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * No constructor sets the added fields, so they start false or 0 even when copying another
     * LayoutParams.
     */
    public FlexLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
