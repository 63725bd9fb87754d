/*
 * Contract for applying a transformation to a supplied Matrix.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixTransform {
    void applyTransform(Matrix matrix);
}
