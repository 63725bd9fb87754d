package unnamed;

import com.google.android.gms.maps.model.ButtCap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a polyline from stored point and style values when invoked with a Composer. The Integer
 * second argument is unboxed, and a null value there throws, but it is otherwise unused. The
 * result is always Unit.
 */
public final class PolylineRenderer implements Function2 {
    public final List points;
    public final long seed;
    public final short joinType;
    public final float strokeWidth;
    public final float strokeAlpha;
    public final byte capType;
    public final short dashOffset;

    public PolylineRenderer(List points, long seed, ButtCap startCap, ButtCap endCap, float strokeWidth, float strokeAlpha, StrokePattern pattern, int joinType, int capType, int dashOffset) {
        this.points = points;
        this.seed = seed;
        this.strokeWidth = strokeWidth;
        this.strokeAlpha = strokeAlpha;
        // The narrowing casts wrap values outside the target range; for example, a joinType of
        // 70000 is stored as 4464.
        this.joinType = (short) joinType;
        this.capType = (byte) capType;
        this.dashOffset = (short) dashOffset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        this.points.getClass();
        // The stored joinType has bit 0 forced on before interleaveBits, while capType is passed
        // through as stored.
        ResultUtils.renderPolyline(this.points, this.seed, this.strokeWidth, this.strokeAlpha, composer, UiUtils.interleaveBits(this.joinType | 1), UiUtils.interleaveBits(this.capType), this.dashOffset);
        return Unit.INSTANCE;
    }
}
