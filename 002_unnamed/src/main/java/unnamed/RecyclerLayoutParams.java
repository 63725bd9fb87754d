/*
 * Margin layout params that also carry a decoration insets rectangle, a dirty flag, a consumed
 * flag and a view holder reference. Every constructor starts with empty insets, marked dirty and
 * not consumed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets;
    public boolean insetsDirty;
    public boolean consumed;
    public androidx.recyclerview.widget.o viewHolder;

    public RecyclerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.consumed = false;
    }

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.consumed = false;
    }

    public RecyclerLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.consumed = false;
    }

    public RecyclerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.consumed = false;
    }

    public RecyclerLayoutParams(RecyclerLayoutParams source) {
        // The cast selects the plain LayoutParams super constructor, so only width and height are
        // copied. Margins, insets, flags and viewHolder are not copied.
        super((ViewGroup.LayoutParams) source);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.consumed = false;
    }

}
