/*
 * Callback contract for a device scan: start, stop and failure events, plus each discovered or
 * updated device result.
 */
package unnamed;

import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.ScanFailure;

public interface ScanListener {
    void onDeviceDiscovered(DiscoveryResult discoveryResult);

    void onDeviceUpdated(DiscoveryResult discoveryResult);

    void onScanFailed(ScanFailure scanFailure);

    void onScanStarted();

    void onScanStopped();
}
