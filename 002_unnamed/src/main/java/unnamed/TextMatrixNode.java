/*
 * List-holder node of type "text" that keeps the last matrix passed to applyTransform, replacing
 * any earlier one.
 */
package unnamed;

import android.graphics.Matrix;

public final class TextMatrixNode extends AbstractListHolder implements MatrixTransform {
    public Matrix matrix;

    @Override
    public final String getType() {
        return "text";
    }


    @Override
    public final void applyTransform(Matrix transform) {
        matrix = transform;
    }

}
