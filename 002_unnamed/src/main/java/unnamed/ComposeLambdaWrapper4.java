/*
 * Stores the values a composable call needs and replays that call through FlowFactory.render when
 * invoked with a Composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper4 implements Function2 {
    public final long leadingValue;
    public final String text;
    public final long trailingValue;
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of changedFlags is forced on before interleaveBits converts it. The
        // result becomes render's last argument.
        int iApply = UiUtils.interleaveBits(this.changedFlags | 1);
        FlowFactory.render(this.leadingValue, this.text, this.trailingValue, composer, iApply);
        return Unit.INSTANCE;
    }

    public ComposeLambdaWrapper4(int changedFlags, String text, long leadingValue, long trailingValue) {
        this.leadingValue = leadingValue;
        this.text = text;
        this.trailingValue = trailingValue;
        this.changedFlags = changedFlags;
    }

}
