/*
 * Callback for the end of shoe processing, reporting success or an error.
 */
package unnamed;

public interface ShoeListener {
   void onShoeProcessed();

   void onError();
}
