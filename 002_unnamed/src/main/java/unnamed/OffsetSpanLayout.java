/*
 * Layout item whose measured size is fixed in the constructor from two ints; the kind byte doesn't
 * change that size or what measure returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OffsetSpanLayout extends LayoutItem {
    public final byte kind;

    public OffsetSpanLayout(byte b, int i, int i2) {
        this.kind = b;
        switch (b) {
            case 1:
                // The first int goes in the high 32 bits and the second, masked, in the low 32, so
                // (3, 5) packs to 0x0000000300000005 and a negative second value can't spill into
                // the high half.
                setMeasuredSize((i2 & 4294967295L) | (((long) i) << 32));
                break;
            case 2:
                setMeasuredSize((i2 & 4294967295L) | (((long) i) << 32));
                break;
            default:
                setMeasuredSize((i2 & 4294967295L) | (((long) i) << 32));
                break;
        }
    }

    private final void drawBackground(long j, float f, Function1 function1) {
    }

    private final void drawForeground(long j, float f, Function1 function1) {
    }

    private final void drawCursor(long j, float f, Function1 function1) {
    }

    @Override
    public final void placeAt(long j, float f, Function1 function1) {
        byte kind = this.kind;
    }

    @Override
    public final int measure(ListenerHolder listenerHolder) {
        switch (this.kind) {
            case 0:
                // Each kind returns Integer.MIN_VALUE.
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }
}
