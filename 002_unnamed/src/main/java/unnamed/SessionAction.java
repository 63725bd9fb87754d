/*
 * Zero-argument action over a WorkoutHost, with behaviour chosen by a kind fixed at construction.
 * Kinds 0 and 4 resume the session and return Unit. Every other kind acts on the controls, the tap
 * handler registry or focus, and returns true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionAction implements Function0 {
    public final byte kind;
    public final WorkoutHost session;

    public SessionAction(WorkoutHost session, byte kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WorkoutHostActions.resume(this.session);
                return Unit.INSTANCE;
            case 1:
                this.session.controls.setLoading(true);
                return Boolean.valueOf(true);
            case 2:
                this.session.controls.setEnabled(true);
                return Boolean.valueOf(true);
            case 3:
                this.session.controls.show();
                return Boolean.valueOf(true);
            case 4:
                WorkoutHostActions.resume(this.session);
                return Unit.INSTANCE;
            case 5:
                this.session.controls.hide();
                return Boolean.valueOf(true);
            case 6:
                // Kind 6 removes, from the registry of the tap handler's owner, the entry keyed by
                // the session counter's current index.
                SessionActionHandler handler = this.session.textLayout.tapHandler;
                int state = this.session.counter.index;
                handler.owner.registry.remove(state);
                return Boolean.valueOf(true);
            default:
                // Any kind above 6 moves focus through the navigator's children when the text
                // layout is hidden. When the layout is visible, it fires an IME action only if a
                // clock object is set.
                TextLayoutHolder controller = this.session.textLayout;
                FocusNavigator focusNavigator = this.session.focusRequester;
                if (!controller.isVisible()) {
                    FocusNavigator.visitFocusChildren(focusNavigator);
                } else if (controller.clock != null) {
                    ((ImeActionListener) controller.clock).onImeAction();
                }
            return Boolean.valueOf(true);
        }
    }
}
