/*
 * Path step that adds a straight line to (lastX, lastY) given in the coordinate space before
 * matrix is applied.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class MatrixPathLine extends PathTransform {
    public float lastX;
    public float lastY;

    @Override
    public final void transformPath(Matrix matrix, Path path) {
        Matrix matrix2 = this.matrix;
        // The inverse goes into the inherited matrix field. The path is mapped back, the line is
        // added, and the path is then mapped forward again.
        matrix.invert(matrix2);
        path.transform(matrix2);
        path.lineTo(this.lastX, this.lastY);
        path.transform(matrix);
    }
}
