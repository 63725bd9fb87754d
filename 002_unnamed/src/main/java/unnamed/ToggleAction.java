/*
 * Wraps an action so that a menu-expanded flag is settled first. Tag 0 treats a tap as
 * close-or-act, so an open menu is only closed. Other tags always close the menu and then run the
 * action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final byte tag;
    public final Function0 $action;
    public final ScrollStateHolder $menuExpanded;

    public ToggleAction(Function0 function0, ScrollStateHolder scrollStateHolder, byte b) {
        this.tag = b;
        this.$action = function0;
        this.$menuExpanded = scrollStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                // With the menu open the action is skipped entirely; a second tap, once the flag
                // reads false, runs it.
                if (((Boolean) this.$menuExpanded.getValue()).booleanValue()) {
                    this.$menuExpanded.setValue(Boolean.FALSE);
                } else {
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // The flag is set to false before the action runs, so the action sees the menu
                // already closed.
                this.$menuExpanded.setValue(Boolean.FALSE);
                this.$action.invoke();
                return Unit.INSTANCE;
            default:
                this.$menuExpanded.setValue(Boolean.FALSE);
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }
}
