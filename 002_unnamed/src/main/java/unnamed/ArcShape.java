/*
 * Appends an elliptical arc to a path that is kept in transformed coordinates, using a fixed
 * bounding rectangle and start and sweep angles that callers may change after construction.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathTransform {
    public static final RectF tempRect = new RectF();

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void transformPath(Matrix matrix, Path path) {
        Matrix matrix2 = this.matrix;
        // The inherited matrix field is overwritten with the inverse as scratch, so the arc is
        // added in untransformed coordinates and the path is then mapped back.
        matrix.invert(matrix2);
        path.transform(matrix2);
        // tempRect is one static scratch rectangle shared by every instance.
        tempRect.set(this.left, this.top, this.right, this.bottom);
        path.arcTo(tempRect, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
