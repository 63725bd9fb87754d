/*
 * Callback that receives an int position paired with any value.
 */
package unnamed;

public interface IndexedCallback {
    public void onIndexedEvent(int index, Object value);
}
