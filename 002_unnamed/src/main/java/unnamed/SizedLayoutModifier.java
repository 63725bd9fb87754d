/*
 * Measures by taking the frame at j from decoderOps and passing its offsetX and offsetY to
 * createWithDefaults, with a kind 9 DispatchingLambda bound to this node and that frame; isClipped
 * reports false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SizedLayoutModifier extends ModifierNode implements MeasurePolicy {
    public boolean isMeasureEnabled;
    public Function1 measureCallback;

    @Override
    public final MeasuredLayer measure(SizedContentFactory sizedContentFactory, DecoderOps decoderOps, long j) {
        LayoutItem layoutItems = decoderOps.getFrameAt(j);
        return SizedContentFactory.createWithDefaults(sizedContentFactory, layoutItems.offsetX, layoutItems.offsetY, new DispatchingLambda(this, layoutItems, (byte) 9));
    }


    @Override
    public final boolean isClipped() {
        return false;
    }
}
