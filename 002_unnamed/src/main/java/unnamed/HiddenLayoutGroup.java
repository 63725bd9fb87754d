/*
 * A ViewGroup that is always measured at zero size, holds a single HiddenChildView, is tagged to
 * be hidden from the layout inspector, and swallows layout requests.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.milenex.android2.R;

import java.util.ArrayList;

public final class HiddenLayoutGroup extends ViewGroup {
    public final byte maxChildren;
    public final ArrayList childList;
    public final ArrayList selectedList;
    public final DataHolder animator;
    public int currentIndex;

    public HiddenLayoutGroup(Context context) {
        super(context);
        this.maxChildren = 5;
        this.childList = new ArrayList();
        this.selectedList = new ArrayList();
        this.animator = new DataHolder((byte) 4);
        // Lets the child draw outside this group's bounds, which are always 0 by 0.
        setClipChildren(false);
        HiddenChildView child = new HiddenChildView(context);
        addView(child);
        childList.add(child);
        selectedList.add(child);
        // Set to 1 once the first child has been added to both lists.
        currentIndex = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * This is a no-op, so layout requests reaching this group, including those its child passes
     * up, stop here and go no further up the view tree.
     */
    @Override
    public final void requestLayout() {
    }
}
