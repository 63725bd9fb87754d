/*
 * Turns a two-argument call into a re-run of ElevationsCard.runEffect, using the card data, index,
 * action and modifier captured at construction. The first argument is cast to Composer. The second
 * is cast to Integer and unboxed, but its value is not used. Whatever the variant byte, the same
 * call is made with the captured changed value after bit 0 is set and the result is passed through
 * UiUtils.interleaveBits; Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker2 implements Function2 {
    public final byte variant;
    public final ElevationsCardData data;
    public final int index;
    public final Function0 action;
    public final Modifier2 modifier;
    public final int changed;

    public ComposeInvoker2(ElevationsCardData data, int i, Function0 function0, Modifier2 modifier2, int i2, byte variant) {
        this.variant = variant;
        this.data = data;
        this.index = i;
        this.action = function0;
        this.modifier = modifier2;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                ElevationsCard.runEffect(this.data, this.index, this.action, this.modifier, (Composer) obj, UiUtils.interleaveBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ElevationsCard.runEffect(this.data, this.index, this.action, this.modifier, (Composer) obj, UiUtils.interleaveBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
