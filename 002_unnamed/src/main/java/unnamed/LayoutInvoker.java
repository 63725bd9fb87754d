/*
 * Binds a Modifier2, a scale and a timestamp into a two-argument callable that, given a Composer,
 * draws through one of two DrawComposables routines chosen by the mode byte.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutInvoker implements Function2 {
    public final byte mode;
    public final Modifier2 target;
    public final float scale;
    public final long timestamp;

    /**
     * The int parameter is not stored, so only mode, target, scale and timestamp are kept.
     */
    public LayoutInvoker(Modifier2 modifier2, float f, long timestamp, int i, byte b) {
        this.mode = b;
        this.target = modifier2;
        this.scale = f;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 0 passes interleaveBits(55) and every other mode passes interleaveBits(1).
                // The incoming Integer is discarded in both branches.
                int i = UiUtils.interleaveBits(55);
                DrawComposables.drawWithScale(this.target, this.scale, this.timestamp, composer, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = UiUtils.interleaveBits(1);
                DrawComposables.drawWithTimestamp(this.target, this.scale, this.timestamp, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
