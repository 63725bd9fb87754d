/*
 * Wraps a view that also implements CollapsibleActionView inside a FrameLayout so it can serve as
 * an ActionViewListener, passing expand and collapse events straight to the wrapped view.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements ActionViewListener {
    public final CollapsibleActionView collapsibleView;

    /**
     * The cast throws ClassCastException unless the given view implements CollapsibleActionView,
     * and addView requires the view to have no parent yet.
     */
    public CollapsibleActionViewWrapper(View collapsibleActionView) {
        super(collapsibleActionView.getContext());
        this.collapsibleView = (CollapsibleActionView) collapsibleActionView;
        addView(collapsibleActionView);
    }

    @Override
    public final void onActionViewCollapsed() {
        this.collapsibleView.onActionViewCollapsed();
    }

    @Override
    public final void onActionViewExpanded() {
        this.collapsibleView.onActionViewExpanded();
    }
}
