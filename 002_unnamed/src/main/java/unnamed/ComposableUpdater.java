/*
 * Captures every argument of a text field call so it can be replayed later as a two-argument
 * function that takes a Composer and an integer. When invoked, it recomputes the two change-flag
 * words and passes every stored value, plus the Composer it receives, to ColorConverter.textField,
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdater implements Function2 {
    public final SelectionState selectionState;
    public final Function1 onValueChange;
    public final Modifier2 modifier;
    public final TextStyleSpec style;
    public final BindingFailures errors;
    public final Function1 onFocusChange;
    public final EventEmitter2 emitter;
    public final ValueHolder holder;
    public final boolean enabled;
    public final int lines;
    public final boolean readOnly;
    public final KeyboardConfig imeOptions;
    public final FunctionHolder functions;
    public final boolean singleLine;
    public final Config2 config;
    public final int changed;
    public final int changedFlags;

    public ComposableUpdater(SelectionState selectionState, Function1 onValueChange, Modifier2 modifier, TextStyleSpec style, BindingFailures errors, Function1 onFocusChange, EventEmitter2 emitter, ValueHolder holder, boolean enabled, int lines, int readOnly, KeyboardConfig imeOptions, FunctionHolder functions, boolean singleLine, Config2 config, int changed, int changedFlags) {
        this.selectionState = selectionState;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.style = style;
        this.errors = errors;
        this.onFocusChange = onFocusChange;
        this.emitter = emitter;
        this.holder = holder;
        this.enabled = enabled;
        this.lines = lines;
        // The read-only flag arrives as an int and is stored as a boolean: any nonzero value
        // becomes true, and invoke turns it back into 1 or 0.
        this.readOnly = readOnly != 0;
        this.imeOptions = imeOptions;
        this.functions = functions;
        this.singleLine = singleLine;
        this.config = config;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed only for the cast and its value is discarded, but a null
        // or non-Integer argument still throws there. Bit 0 of the first flag word is forced on
        // before UiUtils.interleaveBits, so changed 4 goes in as 5; the second word gets no such
        // adjustment.
        int interleaveBits = UiUtils.interleaveBits(this.changed | 1);
        int interleaveBits2 = UiUtils.interleaveBits(this.changedFlags);
        ColorConverter.textField(this.selectionState, this.onValueChange, this.modifier, this.style, this.errors, this.onFocusChange, this.emitter, this.holder, this.enabled, this.lines, this.readOnly ? 1 : 0, this.imeOptions, this.functions, this.singleLine, this.config, composer, interleaveBits, interleaveBits2);
        return Unit.INSTANCE;
    }
}
