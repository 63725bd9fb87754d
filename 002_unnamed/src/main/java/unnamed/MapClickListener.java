/*
 * Callback invoked with no arguments when the map itself is clicked.
 */
package unnamed;

public interface MapClickListener {

   public abstract void onMapClicked();
}
