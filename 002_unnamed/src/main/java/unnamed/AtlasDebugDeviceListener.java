/*
 * Callback contract for receiving an updated filtered device model together with an integer
 * argument.
 */
package unnamed;

public interface AtlasDebugDeviceListener {
    void onAtlasDebugDeviceModelUpdated(int i, AtlasFilteredDeviceModel atlasFilteredDeviceModel);
}
