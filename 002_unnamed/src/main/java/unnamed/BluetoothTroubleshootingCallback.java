/*
 * Callback pair for leaving a Bluetooth troubleshooting flow or opening Bluetooth settings.
 */
package unnamed;

public interface BluetoothTroubleshootingCallback {
    void launchBluetoothSettings();

    void onExitTroubleshooting();
}
