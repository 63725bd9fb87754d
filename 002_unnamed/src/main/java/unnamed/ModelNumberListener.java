/*
 * Callback that receives a model number string together with the ReadResult of reading it.
 */
package unnamed;

public interface ModelNumberListener {
    void onModelNumberRead(String modelNumber, ReadResult result);
}
