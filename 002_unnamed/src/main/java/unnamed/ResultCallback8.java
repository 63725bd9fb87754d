/*
 * Single-method callback that receives one double result value.
 */
package unnamed;

public interface ResultCallback8 {
  void onResult(double result);
}
