/*
 * Creates a Matrix at class load and one per instance; none is kept.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class MatrixHelper {
    static {
        new Matrix();
    }

    public MatrixHelper() {
        new Matrix();
    }
}
