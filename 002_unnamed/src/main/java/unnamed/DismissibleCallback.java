/*
 * Node holding two dismiss settings and a callback; onDismiss forwards each event straight to the
 * callback, and the getters report the flags unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DismissibleCallback extends ModifierNode implements Dismissible {
    /**
     * Unlike dismissible this field is not final, so it can change after construction.
     */
    public boolean dismissOnClick;
    public final boolean dismissible;
    public Function1 callback;

    public DismissibleCallback(boolean dismissOnClick, boolean dismissible, Function1 callback) {
        this.dismissOnClick = dismissOnClick;
        this.dismissible = dismissible;
        this.callback = callback;
    }

    @Override
    public final boolean isDismissOnClick() {
        return dismissOnClick;
    }

    @Override
    public final void onDismiss(DismissEvent event) {
        this.callback.invoke(event);
    }

    @Override
    public final boolean isDismissible() {
        return dismissible;
    }
}
