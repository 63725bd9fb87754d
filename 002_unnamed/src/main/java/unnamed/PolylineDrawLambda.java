/*
 * Captures the arguments of one capped-line draw so it can be invoked again with a new composer.
 * invoke requires non-null points and change value. It then forwards the stored points, color,
 * caps, width, zIndex and joint type to drawCappedLineContent.
 */
package unnamed;

import com.google.android.gms.maps.model.ButtCap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PolylineDrawLambda implements Function2 {
    public final List points;
    public final List patterns;
    public final float width;
    public final float zIndex;
    public final long color;
    public final int changedFlags;
    public final ButtCap endCap;
    public final MapListener jointType;
    public final int changedFlags2;
    public final ButtCap startCap;

    public PolylineDrawLambda(List points, List patterns, long color, ButtCap startCap, ButtCap endCap, float width, float zIndex, MapListener jointType, int changedFlags, int changedFlags2) {
        this.points = points;
        this.patterns = patterns;
        this.color = color;
        this.startCap = startCap;
        this.endCap = endCap;
        this.width = width;
        this.zIndex = zIndex;
        this.jointType = jointType;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        this.points.getClass();
        // Only the first flag word gets bit 0 set before interleaveBits, while the second is
        // converted as stored; stored values 0 and 0, for example, go in as 1 and 0.
        int a = UiUtils.interleaveBits(this.changedFlags | 1);
        int b = UiUtils.interleaveBits(this.changedFlags2);
        ResultUtils.drawCappedLineContent(this.points, this.color, this.startCap, this.endCap, this.width, this.zIndex, this.jointType, composer2, a, b);
        return Unit.INSTANCE;
    }
}
