/*
 * Adapts five different row or button composables to one two-argument function. The constructors
 * store a kind byte, a target, an argument, a dismissable flag and a callback. invoke switches on
 * the kind, casts the target and argument to the types that branch expects, and calls the matching
 * composable with the first argument as the composer. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import com.ua.zenvenix.route.Route;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    /**
     * Selects the branch in invoke. The two typed constructors set 0 and 1, while 2, 3 and any
     * other value can only come from the general constructor. Every value outside 0 to 3 falls to
     * the default branch.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;
    public final boolean dismissable;
    public final Function0 callback;

    /**
     * Performs no type checks, so a target or argument that does not match the chosen kind fails
     * with a ClassCastException only when invoke runs.
     */
    public ActionInvoker(Object obj, boolean z, Function0 function0, Object obj2, int i, byte b) {
        this.kind = b;
        this.target = obj;
        this.dismissable = z;
        this.callback = function0;
        this.argument = obj2;
    }

    public ActionInvoker(String target, Function0 callback, UiModifier argument, boolean dismissable, int i) {
        this.kind = 0;
        this.target = target;
        this.callback = callback;
        this.argument = argument;
        this.dismissable = dismissable;
    }

    public ActionInvoker(Route target, UiModifier argument, boolean dismissable, Function0 callback, int i) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
        this.dismissable = dismissable;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    String str = (String) target;
                    UiModifier modifier = (UiModifier) argument;
                    ComposerHandle composer = (ComposerHandle) obj;
                    ((Integer) obj2).getClass();
                    int i = UiUtils.updateChangedFlags(1);
                    SecondaryButtonKt.SecondaryButton(str, callback, modifier, this.dismissable, composer, i);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Route route = (Route) target;
                    UiModifier modifier = (UiModifier) argument;
                    ComposerHandle composer = (ComposerHandle) obj;
                    ((Integer) obj2).getClass();
                    // Uses 49 where every other branch passes 1, so the flags computed for route
                    // rows differ from the rest.
                    int i = UiUtils.updateChangedFlags(49);
                    SerializationErrors.RouteRow(route, modifier, this.dismissable, callback, composer, i);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SettingItem settingItem = (SettingItem) target;
                    UiModifier modifier = (UiModifier) argument;
                    ComposerHandle composer = (ComposerHandle) obj;
                    ((Integer) obj2).getClass();
                    int i = UiUtils.updateChangedFlags(1);
                    SettingsComposables.SettingRow(settingItem, this.dismissable, callback, modifier, composer, i);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    DialogState dialogState = (DialogState) target;
                    // Unlike the other branches, the argument here is a Function0 rather than a
                    // UiModifier, and it is passed alongside the callback.
                    Function0 function = (Function0) argument;
                    ComposerHandle composer = (ComposerHandle) obj;
                    ((Integer) obj2).getClass();
                    int i = UiUtils.updateChangedFlags(1);
                    NodeUtils.ConfirmationRow(dialogState, this.dismissable, callback, function, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    NavigationEvent2 navigationEvent = (NavigationEvent2) target;
                    UiModifier modifier = (UiModifier) argument;
                    ComposerHandle composer = (ComposerHandle) obj;
                    ((Integer) obj2).getClass();
                    int i = UiUtils.updateChangedFlags(1);
                    StreamCopier.OptionRow(navigationEvent, this.dismissable, callback, modifier, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }
}
