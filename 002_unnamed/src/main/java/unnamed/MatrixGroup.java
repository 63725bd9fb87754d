/*
 * Entity named "group" that stores the reference of the last matrix given to applyTransform,
 * replacing any earlier one without combining them.
 */
package unnamed;

import android.graphics.Matrix;

public class MatrixGroup extends BaseEntity implements MatrixTransform {

    public Matrix matrix;

    @Override
    public String getName() {
        return "group";
    }

    @Override
    public final void applyTransform(Matrix m) {
        this.matrix = m;
    }
}
