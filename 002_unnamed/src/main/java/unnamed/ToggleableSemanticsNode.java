/*
 * Holds a checked flag and a change callback for a toggle control and describes the control to
 * semantics. The constructor hands AutoPauseController a ToggleCallback built from the initial
 * values. applySemantics publishes the toggle state, role, autofill value and click action, using
 * the current checked flag.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import kotlin.jvm.functions.Function1;

public final class ToggleableSemanticsNode extends AutoPauseController {
    public boolean checked;
    public Function1 onCheckedChange;
    public final TaggedFunction toggleSemantics;

    public ToggleableSemanticsNode(boolean checked,
                                   EventEmitter2 dispatcher,
                                   boolean enabled,
                                   InteractionSource interactionSource,
                                   Function1 onCheckedChange) {
        super(dispatcher, null, false, enabled, null, interactionSource,
                new ToggleCallback(onCheckedChange, checked, (byte) 2));
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.toggleSemantics = new TaggedFunction((byte) 12, this);
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        // The toggle state and the autofill toggle value both read checked at call time, so they
        // follow later changes to that field.
        ToggleState toggleState = checked ? ToggleState.On : ToggleState.Off;
        SemanticsUtils.setState(receiver, toggleState);

        Mode twoMode = TagCodec.twoMode;
        SemanticsPropertyKey roleKey = SemanticsProperties.ROLE;
        KProperty[] properties = SemanticsUtils.delegatedProperties;
        KProperty role = properties[9];
        receiver.set(roleKey, twoMode);

        AutofillWrapper autofillValue = new AutofillWrapper(AutofillValue.forToggle(checked));
        SemanticsPropertyKey autofillKey = SemanticsProperties.AUTOFILL_VALUE;
        KProperty autofill = properties[10];
        receiver.set(autofillKey, autofillValue);

        // The click action receives the receiver and tag 0; what a click does is decided inside
        // ToggleClickAction.
        ToggleClickAction clickAction = new ToggleClickAction(receiver, (byte) 0);
        SemanticsUtils.addClickAction(receiver, clickAction);
    }
}
