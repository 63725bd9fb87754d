/*
 * Drag-helper callback for a side sheet. It allows capture only of the view p references, clamps
 * horizontal movement between a.z() and a.y(), and keeps vertical position fixed. As the sheet
 * moves it passes the parent's layout params and the child's edges to a.o0 and reapplies them. On
 * release it settles the sheet into state 3 or 5 from velocity and position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SideSheetDragCallback extends ViewDragCallback {
  public final SideSheetBehavior behavior;

  public SideSheetDragCallback(SideSheetBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final void onViewDragStateChanged(int state) {
    // A drag state of 1 is forwarded only when the behavior's g flag is set; other drag states are
    // ignored.
    if (state == 1) {
      SideSheetBehavior behavior = this.behavior;
      if (behavior.g) {
        behavior.setStateInternal(1);
      }
    }
  }

  @Override
  public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
    SideSheetBehavior behavior = this.behavior;
    Reference parentRef = behavior.q;
    View currentParent;
    if (parentRef != null) {
      currentParent = (View) parentRef.get();
    } else {
      currentParent = null;
    }
    if (currentParent != null) {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) currentParent.getLayoutParams();
      if (layoutParams != null) {
        behavior.a.o0(layoutParams, changedView.getLeft(), changedView.getRight());
        currentParent.setLayoutParams(layoutParams);
      }
    }
    Set callbacks = behavior.v;
    if (!callbacks.isEmpty()) {
      behavior.a.h(left);
      Iterator iterator = callbacks.iterator();
      if (iterator.hasNext()) {
        throw IntHashing.castFailure(iterator);
      }
    }
  }

  @Override
  public final void onViewReleased(View releasedChild, float xvel, float yvel) {
    SideSheetBehavior behavior = this.behavior;
    // Target stays 3 when a.N holds. Otherwise it becomes 5 when b0 and then R or Q holds, when
    // the fling is mainly horizontal but b0 fails, or when it is not mainly horizontal and the
    // left edge is at least as close to v() as to u(). Example: xvel 0, left 100, u 0, v 300
    // compares 100 with 200 and keeps 3.
    boolean stateLeftSided = behavior.a.N(xvel);
    int targetState = 3;
    if (!stateLeftSided) {
      if (behavior.a.b0(releasedChild, xvel)) {
        if (behavior.a.R(xvel, yvel) || behavior.a.Q(releasedChild)) {
          targetState = 5;
        }
      } else if (xvel == 0.0F || !(Math.abs(xvel) > Math.abs(yvel))) {
        int currentLeft = releasedChild.getLeft();
        if (Math.abs(currentLeft - behavior.a.u()) >= Math.abs(currentLeft - behavior.a.v())) {
          targetState = 5;
        }
      } else {
        targetState = 5;
      }
    }
    behavior.b(releasedChild, targetState, true);
  }

  @Override
  public final boolean tryCaptureView(View child, int pointerId) {
    SideSheetBehavior behavior = this.behavior;
    // Capture is refused while h equals 1 and for any view other than the one p references.
    if (behavior.h != 1) {
      Reference viewRef = behavior.p;
      if (viewRef != null && viewRef.get() == child) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int clampViewPositionHorizontal(View child, int left, int dx) {
    SideSheetBehavior behavior = this.behavior;
    return ComposerSetters.coerceIn(left, behavior.a.z(), behavior.a.y());
  }

  @Override
  public final int clampViewPositionVertical(View child, int top, int dy) {
    // Returning the current top blocks any vertical movement.
    return child.getTop();
  }

  @Override
  public final int getViewHorizontalDragRange(View child) {
    SideSheetBehavior behavior = this.behavior;
    // Drag range is the sum of the l and o fields.
    return behavior.l + behavior.o;
  }
}
