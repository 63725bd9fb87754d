/*
 * Callback that receives a manufacturer name string together with the ReadResult of that read.
 */
package unnamed;

public interface ManufacturerNameListener {
    void onManufacturerNameRead(String manufacturerName, ReadResult status);
}
