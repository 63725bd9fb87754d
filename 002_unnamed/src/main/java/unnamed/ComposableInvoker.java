/*
 * Captures every argument of a UiUtils.InputField call so that the field can be drawn again later:
 * invoke takes a Composer, repeats the call with the stored values and returns Unit. It implements
 * Function2 so it can be passed wherever a two-argument callback is expected, and the second
 * argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final FieldOptions options;
    public final Function2 label;
    public final FieldTransformation transformation;
    public final BindingFailures bindingFailures;
    public final KeyboardActionsHolder keyboardActions;
    public final int maxLines;
    public final boolean singleLine;
    public final FieldStyle style;
    public final InteractionSourceHolder interactionSource;
    public final int changed;

    /**
     * singleLine arrives as an int and is stored as a boolean where any nonzero value means true;
     * invoke turns it back into 1 or 0, so a value such as 5 is passed on as 1.
     */
    public ComposableInvoker(String value, Function1 onValueChange, Modifier2 modifier, boolean enabled, FieldOptions options,
            Function2 label, FieldTransformation transformation, BindingFailures bindingFailures,
            KeyboardActionsHolder keyboardActions, int maxLines, int singleLine, FieldStyle style,
            InteractionSourceHolder interactionSource, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.options = options;
        this.label = label;
        this.transformation = transformation;
        this.bindingFailures = bindingFailures;
        this.keyboardActions = keyboardActions;
        this.maxLines = maxLines;
        this.singleLine = singleLine != 0;
        this.style = style;
        this.interactionSource = interactionSource;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        // Bit 0 of the stored changed flags is set before UiUtils.interleaveBits transforms them;
        // with changed = 4 the value passed in is 5.
        int flags = UiUtils.interleaveBits(this.changed | 1);
        UiUtils.InputField(this.value, this.onValueChange, this.modifier, this.enabled, this.options, this.label,
                this.transformation, this.bindingFailures, this.keyboardActions, this.maxLines, this.singleLine ? 1 : 0,
                this.style, this.interactionSource, currentComposer, flags);
        return Unit.INSTANCE;
    }
}
