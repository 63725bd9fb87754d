/*
 * Captures the arguments of one divider call and replays the call when invoked with a Composer,
 * setting bit 0 of the forwarded flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamForwardingLambda implements Function2 {
    public final Modifier2 content;
    public final float minWidth;
    public final long state;
    public final short forwardedFlags;
    public final byte coordinatesType;

    public ParamForwardingLambda(Modifier2 modifier2, float f, long j, int i, int i2) {
        this.content = modifier2;
        this.minWidth = f;
        this.state = j;
        // Narrowed to short, so only the low 16 bits survive: 70000 becomes 4464. In invoke, the
        // short widens back with sign extension before | 1 is applied.
        this.forwardedFlags = (short) i;
        this.coordinatesType = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeLayoutNode.divider(this.content, this.minWidth, this.state, (Composer) obj, ChangedFlags.update(this.forwardedFlags | 1), this.coordinatesType);
        return Unit.INSTANCE;
    }
}
