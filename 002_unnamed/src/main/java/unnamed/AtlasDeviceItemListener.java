/*
 * A listener that hears a click on an item, given as one int.
 */
package unnamed;

public interface AtlasDeviceItemListener {
    void onClick(int i);
}
