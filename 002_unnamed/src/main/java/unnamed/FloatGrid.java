/*
 * Copyable grid of float coefficients addressed by row and column, also exposing deltas.
 */
package unnamed;

public interface FloatGrid extends Copyable {
   float getCoefficient(int row, int column);

   void setCoefficient(float value, int row, int column);

   float getDelta(int row, int column);
}
