/*
 * Callback that receives the start of a countdown and its updates, each as milliseconds.
 */
package unnamed;

public interface CountDownListener {
  void onCountDownStarted(long millis);

  void onCountDownUpdate(long millis);
}
