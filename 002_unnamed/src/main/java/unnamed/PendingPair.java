/*
 * Holds a discovery session and a device config as two mutable fields.
 */
package unnamed;

public final class PendingPair {
    public DeviceConfig second;
    public DeviceDiscoverySession first;
}
