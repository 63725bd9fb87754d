/*
 * Sets up a canvas so a circular indicator can be drawn in its own unscaled unit space, then
 * derives the stroke width, corner arc length, amplitude, radius and progress that drawing reads.
 * The constructor creates the two paths, a PathMeasure bound to the outer path, and a matrix, and
 * subclasses build their paths in prepare. draw must run on an ArcDrawable, because it casts
 * itself and writes that type's fields. draw does not restore the canvas transform it applies.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.Build;

public abstract class CircularIndicatorDrawer
{
    public final Path path;
    public final Path innerPath;
    public final PathMeasure pathMeasure;
    public final ArcStyle config;
    public final Matrix matrix;
    
    public CircularIndicatorDrawer(final ArcStyle config) {
        this.path = new Path();
        this.innerPath = new Path();
        this.pathMeasure = new PathMeasure(this.path, false);
        this.config = config;
        this.matrix = new Matrix();
    }
    
    public abstract void prepare();
    
    public final void draw(final Canvas canvas, final Rect rect, final float fraction, final boolean showing, final boolean hiding) {
        this.config.validate();
        final ArcDrawable arcDrawable = (ArcDrawable)this;
        final float scaleX = rect.width() / (float)arcDrawable.getIntrinsicSize();
        final float scaleY = rect.height() / (float)arcDrawable.getIntrinsicSize();
        final ArcStyle config = arcDrawable.config;
        final float halfSize = config.indicatorSize / 2.0f + config.indicatorInset;
        // Moves the origin to the indicator's centre. For example, indicatorSize 40 and inset 4
        // give halfSize 24, and a 96 px rect with an intrinsic size of 48 gives scale 2, so the
        // centre lands 48 px in.
        canvas.translate(rect.left + scaleX * halfSize, rect.top + scaleY * halfSize);
        // Rotating by -90 degrees puts angle zero at the top instead of the right.
        canvas.rotate(-90.0f);
        canvas.scale(scaleX, scaleY);
        // A nonzero direction mirrors the y axis so arcs sweep the other way, and on API 29 a
        // further 0.1 degree rotation is added.
        if (config.indicatorDirection != 0) {
            canvas.scale(1.0f, -1.0f);
            if (Build.VERSION.SDK_INT == 29) {
                canvas.rotate(0.1f);
            }
        }
        final float negHalfSize = -halfSize;
        canvas.clipRect(negHalfSize, negHalfSize, halfSize, halfSize);
        arcDrawable.strokeWidth = config.trackThickness * fraction;
        int cornerRadius;
        if (config.useRelativeCornerRadius) {
            cornerRadius = (int)(config.trackThickness * config.cornerRadiusFraction);
        }
        else {
            cornerRadius = config.cornerRadius;
        }
        // The corner radius never exceeds half the track thickness, using integer division:
        // thickness 5 with radius 4 gives min(2, 4) = 2.
        final int clampedCornerRadius = Math.min(config.trackThickness / 2, cornerRadius);
        arcDrawable.arcLength = clampedCornerRadius * fraction;
        arcDrawable.amplitudeFactor = config.amplitude * fraction;
        final int indicatorSize = config.indicatorSize;
        final int trackThickness = config.trackThickness;
        // Radius of the track's centre line: size 40 and thickness 4 give 18. While showing or
        // hiding at fraction 0.5, the offset is (1 - 0.5) * 4 / 2 = 1, so the radius becomes 19 or
        // 17.
        arcDrawable.radius = (indicatorSize - trackThickness) / 2.0f;
        if (showing || hiding) {
            final float offset = (1.0f - fraction) * trackThickness / 2.0f;
            if ((showing && config.showBehavior == 2) || (hiding && config.hideBehavior == 1)) {
                arcDrawable.radius += offset;
            }
            else if ((showing && config.showBehavior == 1) || (hiding && config.hideBehavior == 2)) {
                arcDrawable.radius -= offset;
            }
        }
        // Only hide behaviour 3 ties progress to the fraction, and every other case draws the full
        // arc.
        if (hiding && config.hideBehavior == 3) {
            arcDrawable.progress = fraction;
        }
        else {
            arcDrawable.progress = 1.0f;
        }
    }
}
