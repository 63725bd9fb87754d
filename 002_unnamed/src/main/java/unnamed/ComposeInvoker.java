/*
 * Restart lambda that, given a Composer and an ignored int, calls ErrorRetryView again with the
 * captured label, click handler, modifier and flag values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier2 modifier;
    public final int changedBits;
    public final byte defaultBits;


    public ComposeInvoker(String label, Function0 onClick, Modifier2 modifier,
                             int changedBits, int defaultBits) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
        // Narrowed to a byte, so values above 127 wrap; for example 200 is stored as -56.
        this.defaultBits = (byte) defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        AppHelpers.ErrorRetryView(this.label, this.onClick, this.modifier, composer,
                UiUtils.interleaveBits(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
