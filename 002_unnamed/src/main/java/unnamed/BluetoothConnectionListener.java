package unnamed;

/**
 * Hears the phone's Bluetooth radio turn on and off.
 */
public interface BluetoothConnectionListener {

    void connectionChange(boolean connected);
}
