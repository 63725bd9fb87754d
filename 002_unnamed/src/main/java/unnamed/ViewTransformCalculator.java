/*
 * Computes a view's transform into window coordinates and writes it as a 4x4 matrix into a float
 * array. It reuses one Matrix and one location buffer across calls, so a single instance must not
 * be used by two threads at once.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewTransformCalculator {
   public final Matrix matrix = new Matrix();
   public final int[] location = new int[2];

   public void fillTransformValues(View view, float[] outTransform) {
      Matrix matrix = this.matrix;
      matrix.reset();
      View rootView = view;
      // The matrix now maps view-local coordinates to screen coordinates.
      view.transformMatrixToGlobal(matrix);

      // Walks up to the topmost ancestor that is a View.
      for (ViewParent parent = view.getParent(); parent instanceof View; parent = rootView.getParent()) {
         rootView = (View) parent;
      }

      int[] location = this.location;
      rootView.getLocationOnScreen(location);
      int viewX = location[0];
      int viewY = location[1];
      rootView.getLocationInWindow(location);
      // Shifts from screen to window coordinates by adding the window location minus the screen
      // location; e.g. a root on screen at (0,100) and in its window at (0,0) subtracts 100 from
      // y.
      matrix.postTranslate((float)(location[0] - viewX), (float)(location[1] - viewY));
      // outTransform must hold at least 16 floats; the first nine take the 3x3 values before they
      // are rearranged.
      matrix.getValues(outTransform);
      // Expand the 3x3 matrix into a column-major 4x4 matrix
      float m00 = outTransform[0];
      float m01 = outTransform[1];
      float m02 = outTransform[2];
      float m10 = outTransform[3];
      float m11 = outTransform[4];
      float m12 = outTransform[5];
      float m20 = outTransform[6];
      float m21 = outTransform[7];
      float m22 = outTransform[8];
      // The third 3x3 row and column fill the w slots while z stays identity; e.g. a pure
      // translation (tx,ty) lands in indices 12 and 13.
      outTransform[0] = m00;
      outTransform[1] = m10;
      outTransform[2] = 0.0F;
      outTransform[3] = m20;
      outTransform[4] = m01;
      outTransform[5] = m11;
      outTransform[6] = 0.0F;
      outTransform[7] = m21;
      outTransform[8] = 0.0F;
      outTransform[9] = 0.0F;
      outTransform[10] = 1.0F;
      outTransform[11] = 0.0F;
      outTransform[12] = m02;
      outTransform[13] = m12;
      outTransform[14] = 0.0F;
      outTransform[15] = m22;
   }
}
