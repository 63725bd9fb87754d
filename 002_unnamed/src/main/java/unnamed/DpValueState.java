/*
 * Modifier node that holds a packed size and reports each change to onChange.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DpValueState extends ModifierNode implements SizeChangedListener {
    public long value;
    public Function1 onChange;

    @Override
    public final boolean shouldAutoInvalidate() {
        return true;
    }

    @Override
    public final void setValue(long value) {
        // onChange sees the new value before the field is updated, and an equal value triggers
        // nothing.
        if (!PackedSize.areEqual(this.value, value)) {
            this.onChange.invoke(new PackedSize(value));
            this.value = value;
        }
    }
}
