/*
 * Layout parameters for a child of a coordinator layout. On top of margins, they carry gravity,
 * anchor, keyline and inset-edge settings and an attached LayoutBehavior. The XML constructor
 * reads these from styled attributes, turns a behavior class name into an instance with
 * CoordinatorLayout.parseBehavior, and attaches it. setBehavior swaps behaviors, detaching the old
 * one before attaching the new one. Per-pass state, such as anchor views, the scratch rect,
 * blocked-interaction flags and inset offsets, sits in public fields that the owning layout reads
 * and writes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorLayoutParams2 extends ViewGroup.MarginLayoutParams {
    public int gravity = 0;
    public int anchorGravity = 0;
    public int keyline = -1;
    public int anchorId = -1;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public int insetOffsetX;
    public int insetOffsetY;
    public View anchorView;
    public View dependentView;
    public boolean behaviorResolved = false;
    public Object behaviorState;
    public final Rect tempRect = new Rect();
    public boolean didBlockNonTouchInteraction;
    public boolean didBlockTouchInteraction;
    public boolean insetApplied;
    public LayoutBehavior behavior;
    public boolean dependsOnAnchor;

    public CoordinatorLayoutParams2() {
        // Both -2 values are WRAP_CONTENT, for width and height.
        super(-2, -2);
    }

    public CoordinatorLayoutParams2(CoordinatorLayoutParams2 p) {
        super(p);
    }

    public CoordinatorLayoutParams2(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams2(ViewGroup.LayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams2(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.COORDINATOR_LAYOUT_LAYOUT);
        // Each index is a position in the styleable array, not an attribute id. The defaults mean
        // none: -1 for anchorId is no anchor and -1 for keyline is no keyline.
        gravity = a.getInteger(0, 0);
        anchorId = a.getResourceId(1, -1);
        anchorGravity = a.getInteger(2, 0);
        keyline = a.getInteger(6, -1);
        insetEdge = a.getInt(5, 0);
        dodgeInsetEdges = a.getInt(4, 0);
        // behaviorResolved becomes true whenever the behavior attribute is present, even when
        // parsing yields null.
        behaviorResolved = a.hasValue(3);

        if (behaviorResolved) {
            behavior = CoordinatorLayout.parseBehavior(context, attrs, a.getString(3));
        }

        // The TypedArray is recycled before the behavior callback, so the callback cannot read
        // from it.
        a.recycle();

        if (behavior != null) {
            behavior.onAttachedToLayoutParams(this);
        }
    }

    /**
     * 0 reports the touch flag, 1 the non-touch flag, and any other value returns false.
     */
    public boolean didBlockInteraction(int which) {
        if (which == 0) {
            return didBlockTouchInteraction;
        } else if (which != 1) {
            return false;
        }
        return didBlockNonTouchInteraction;
    }

    public void setBehavior(LayoutBehavior behavior) {
        // The comparison is by reference, so passing the current behavior again changes nothing
        // and keeps behaviorState.
        if (this.behavior != behavior) {
            if (this.behavior != null) {
                this.behavior.onDetachedFromLayoutParams();
            }
            this.behavior = behavior;
            // Saved state belongs to the old behavior, so it is dropped before the new one is
            // attached.
            behaviorState = null;
            behaviorResolved = true;

            if (behavior != null) {
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }
}
