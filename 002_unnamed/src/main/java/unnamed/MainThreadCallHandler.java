package unnamed;

import android.os.Handler;

/**
 * The state of a mocked scan session that has no mocked device set up: nothing is found, and it
 * answers every call with false, so a scan does not start.
 */
public final class MainThreadCallHandler extends CallHandler {
    public Handler handler;

    @Override
    public final void handleCall(DeviceDiscoverySession bleScanner, ScanParameters scanSettings) {
    }
}
