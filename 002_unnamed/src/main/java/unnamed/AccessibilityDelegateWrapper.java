/*
 * An accessibility delegate whose behavior is chosen by the kind byte, with target holding the
 * object each branch casts and reads. Kind 0 adds a dismiss action and handles it by calling a(3)
 * on the target. Kind 1 mirrors a checkable image button's flags, and kind 2 gives clock-face
 * entries traversal order, collection info and a click that becomes a touch on the clock hand.
 * Kind 3 reports the drawer class name and strips focus and two actions, and kind 4 places a
 * button within its toggle group. Any other kind labels a click action for a calendar holder.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.timepicker.ClockFaceView;
import com.google.android.material.timepicker.ClockHandView;
import com.milenex.android2.R;

import java.util.WeakHashMap;

public final class AccessibilityDelegateWrapper extends AccessibilityDelegateBase {
    /**
     * Selects the branch in each override: 0 through 4 have their own cases in some methods, and
     * any other value falls to each method's default branch.
     */
    public final byte kind;
    /**
     * The object the active branch casts to; its required type depends on kind, so a mismatched
     * pair throws ClassCastException at the first callback that casts it.
     */
    public final Object target;

    public AccessibilityDelegateWrapper(byte b, Object obj) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 3:
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                // Only event type 32 (window state changed) is intercepted; for it the method
                // returns true whether or not a drawer view is found, so the base delegate never
                // receives it.
                if (accessibilityEvent.getEventType() != 32) {
                    return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
                }
                accessibilityEvent.getText();
                View drawerView = drawerLayout.f();
                if (drawerView == null) {
                    return true;
                }
                int gravity = drawerLayout.i(drawerView);
                WeakHashMap weakHashMap = ViewCompat.a;
                Gravity.getAbsoluteGravity(gravity, drawerLayout.getLayoutDirection());
                return true;
            default:
                return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 1:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // The button's field a sets the event's checked state, the same value kind 1 puts
                // on the node info.
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).a);
                return;
            case 3:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper accessibilityNodeInfoWrapper) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoWrapper);
                // Adds the standard dismiss action id 1048576; performAccessibilityAction handles
                // that id for kind 0, so the two must stay in step.
                accessibilityNodeInfoWrapper.addActionById(1048576);
                accessibilityNodeInfoWrapper.node.setDismissable(true);
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoWrapper);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                // Field b drives checkable and field a drives checked, matching the event set in
                // onInitializeAccessibilityEvent.
                accessibilityNodeInfoWrapper.node.setCheckable(checkableImageButton.b);
                accessibilityNodeInfoWrapper.node.setChecked(checkableImageButton.a);
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoWrapper);
                // The view must carry an Integer tag under material_value_index; without it,
                // unboxing the null tag throws NullPointerException.
                int intValue = ((Integer) view.getTag(R.id.material_value_index)).intValue();
                // Entry 0 has no predecessor; for tag 3 the node is ordered after element 2 of the
                // clock face's list j.
                if (intValue > 0) {
                    View view2 = (View) ((ClockFaceView) obj).j.get(intValue - 1);
                    accessibilityNodeInfoWrapper.node.setTraversalAfter(view2);
                }
                // The tag value and the view's selected state feed the collection item info, so
                // screen readers can report the entry's position.
                accessibilityNodeInfoWrapper.setCollectionItemInfo(CollectionItemInfoFactory.obtain(0, 1, intValue, 1, view.isSelected()));
                // The click advertised here is carried out in performAccessibilityAction by
                // synthesizing a touch on the clock hand.
                accessibilityNodeInfoWrapper.node.setClickable(true);
                accessibilityNodeInfoWrapper.addAction(AccessibilityActionEntry.clickAction);
                return;
            case 3:
                int[] drawerStates = DrawerLayout.C;
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoWrapper);
                accessibilityNodeInfoWrapper.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoWrapper.node;
                // The drawer container itself takes no focus, and the two actions removed below
                // are not offered on it.
                accessibilityNodeInfo.setFocusable(false);
                accessibilityNodeInfo.setFocused(false);
                accessibilityNodeInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionEntry.firstAction.action);
                accessibilityNodeInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionEntry.secondAction.action);
                return;
            case 4:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoWrapper);
                ViewGroup toggleGroup = (MaterialButtonToggleGroup) obj;
                int i = MaterialButtonToggleGroup.q;
                boolean isButton = view instanceof MaterialButton;
                // Stays -1 when the view is not a MaterialButton or is not found among the
                // children.
                int buttonIndex = -1;
                if (isButton) {
                    // position among the visible buttons of the group
                    int visibleIndex = 0;
                    for (int i2 = 0; i2 < toggleGroup.getChildCount(); i2++) {
                        if (toggleGroup.getChildAt(i2) == view) {
                            buttonIndex = visibleIndex;
                            break;
                        }
                        // Only MaterialButton children that are not GONE (8) and come before the
                        // view are counted: for children [button, gone button, the view] the index
                        // is 1.
                        if (toggleGroup.getChildAt(i2) instanceof MaterialButton && toggleGroup.getChildAt(i2).getVisibility() != 8) {
                            visibleIndex++;
                        }
                    }
                }
                // The view is cast to MaterialButton for its checked state, so this branch
                // requires a button child.
                accessibilityNodeInfoWrapper.setCollectionItemInfo(CollectionItemInfoFactory.obtain(0, 1, buttonIndex, 1, ((MaterialButton) view).isChecked()));
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoWrapper);
                CalendarViewHolder calendarViewHolder = (CalendarViewHolder) obj;
                // A visible toggleView (0) gives the year-selection label, anything else the
                // day-selection label; the label is attached to the click action id 16.
                String string = calendarViewHolder.toggleView.getVisibility() == 0 ? calendarViewHolder.getString(R.string.mtrl_picker_toggle_to_year_selection) : calendarViewHolder.getString(R.string.mtrl_picker_toggle_to_day_selection);
                accessibilityNodeInfoWrapper.addAction(new AccessibilityActionEntry(16, string));
                return;
        }
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 3:
                int[] drawerStates = DrawerLayout.C;
                return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
            default:
                return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Handles the dismiss action added for kind 0 by calling a(3) on the target and
                // reports it as consumed.
                if (i == 1048576) {
                    ((com.google.android.material.snackbar.b) (com.google.android.material.snackbar.a) obj).a(3);
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 2:
                ClockFaceView clockFaceView = (ClockFaceView) obj;
                ClockHandView clockHandView = clockFaceView.f;
                Rect rect = clockFaceView.g;
                // A click (16) becomes a down then an up touch sharing one timestamp at the centre
                // of the view's hit rectangle, written into the clock face's reused rect g; a hit
                // rect from (10,20) to (50,60) touches at (30,40).
                if (i == 16) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    view.getHitRect(rect);
                    float centerX = rect.centerX();
                    float centerY = rect.centerY();
                    clockHandView.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, centerX, centerY, 0));
                    clockHandView.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, 1, centerX, centerY, 0));
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }

    /**
     * Fixes kind 3, so every drawer-specific branch above applies.
     */
    public AccessibilityDelegateWrapper(DrawerLayout drawerLayout) {
        this.kind = (byte) 3;
        this.target = drawerLayout;
        new Rect();
    }
}
