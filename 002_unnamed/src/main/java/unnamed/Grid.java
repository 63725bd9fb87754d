/*
 * Two-dimensional double grid addressed by row and column, with weights.
 */
package unnamed;

public interface Grid extends GridBase {
   double getValue(int row, int column);

   double getWeight(int row, int column);

   void setValue(int row, int column, double value);
}
