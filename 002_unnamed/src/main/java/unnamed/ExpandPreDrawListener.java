/*
 * One-shot pre-draw listener on the anchor view. On the next pre-draw it unregisters itself. If
 * the behavior's field a equals the target state, it then calls the behavior's a method with the
 * component, the anchor, a value read from the component and false.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchor;
    public final int targetState;
    public final ExpandableComponent expandedComponent;

    public ExpandPreDrawListener(ExpandableBehavior behavior, View anchor, int targetState, ExpandableComponent expandedComponent
    ) {
        this.behavior = behavior;
        this.anchor = anchor;
        this.targetState = targetState;
        this.expandedComponent = expandedComponent;
    }

    @Override
    public final boolean onPreDraw() {
        View view = anchor;
        // Removing first keeps later frames from triggering this again.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.a == targetState) {
            ExpandableComponent expandableWidget = expandedComponent;
            // The component is cast to both View and FloatingActionButton, so it must be a
            // FloatingActionButton.
            behavior.a((View) expandableWidget, view, ((FloatingActionButton) expandableWidget).o.b, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
