/*
 * Captures seventeen values at construction and, each time it is invoked with two arguments,
 * passes them all back to pdc.d together with the first argument cast to e02. The three
 * changedFlags values go through t75.M, the first with its lowest bit forced on, so repeated
 * invocations hand pdc.d the same inputs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    public final byte $alpha;
    public final nq4 $colors;
    public final sec $contentPadding;
    public final long $elevation;
    public final boolean $enabled;
    public final qr4 $shape;
    public final int $size;
    public final long $textStyle;
    public final j9c $title;
    public final boolean $visible;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final String this_AdBanner;
    public final bz7 this_apply;
    public final long this_apply$1;
    public final long this_invoke;

    public ComposableContent(String str, bz7 apply, long j, long j2, qr4 shape, nq4 colors, long j3, j9c title, long j4, int i, boolean z, int i2, int i3, sec contentPadding, int i4, int i5, int i6) {
        this.this_AdBanner = str;
        this.this_apply = apply;
        this.this_invoke = j;
        this.this_apply$1 = j2;
        this.$shape = shape;
        this.$colors = colors;
        this.$textStyle = j3;
        this.$title = title;
        this.$elevation = j4;
        // Narrowed to a byte, so values outside -128 to 127 wrap; 300 is stored as 44.
        this.$alpha = (byte) i;
        this.$enabled = z;
        this.$size = i2;
        // Any non-zero i3 is stored as true and handed back as 1, so an i3 of 5 comes back as 1.
        this.$visible = i3 != 0;
        this.$contentPadding = contentPadding;
        this.changedFlags = i4;
        this.changedFlags2 = i5;
        this.changedFlags3 = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        pdc.d(this.this_AdBanner, this.this_apply, this.this_invoke, this.this_apply$1, this.$shape, this.$colors, this.$textStyle, this.$title, this.$elevation, this.$alpha, this.$enabled, this.$size, this.$visible ? 1 : 0, this.$contentPadding, (e02) obj, t75.M(this.changedFlags | 1), t75.M(this.changedFlags2), this.changedFlags3);
        return Unit.a;
    }
}
