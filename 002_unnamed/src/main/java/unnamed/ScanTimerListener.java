/*
 * Reports one synthetic device from the mock scanner when a timer fires.
 */
package unnamed;

import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.ble.BleDevice;

class ScanTimerListener implements TimerListener {

    final MockBleScanner scanner;
    final ScanParameters parameters;

    public ScanTimerListener(MockBleScanner scanner, ScanParameters parameters) {
        this.scanner = scanner;
        this.parameters = parameters;
    }

    @Override
    public final void timerEventTriggered() {
        // The timer is stopped first. A device is then built and paired with the scanner's rssi,
        // and the result is reported with the stored filter to the stored listener.
        scanner.timer.stop();
        BleDevice device = scanner.createDevice();
        DiscoveryResult result = new DiscoveryResult(device, scanner.rssi);
        ScanParameters params = parameters;
        params.listener.onDeviceFound(result, params.filter);
    }
}
