/*
 * A callback contract that receives a single double result through onResult.
 */
package unnamed;

public interface DoubleResultListener {
   void onResult(double value);
}
