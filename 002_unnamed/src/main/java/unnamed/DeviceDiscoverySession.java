/*
 * Implements the device scanner by packing each request into a ScanParameters object and passing
 * it, together with this session, to a CallHandler. Each call then returns that handler's
 * getCallResponse. Every instance starts with the same static MainThreadCallHandler, whose Handler
 * is bound to the main looper. The current listener is copied into each request, so a listener set
 * later does not reach requests already made.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ua.dalnelia.DeviceFilter;
import com.ua.dalnelia.DeviceScanCallback;
import com.ua.dalnelia.DeviceScanner;
import com.ua.dalnelia.ScanPower;

public final class DeviceDiscoverySession implements DeviceScanner {
    public static final MainThreadCallHandler handlerHolder;
    public DeviceScanCallback listener;
    /**
     * Per-instance and replaceable. It starts as the shared main-thread handler.
     */
    public CallHandler state;

    public DeviceDiscoverySession() {
        this.state = handlerHolder;
    }

    @Override
    public final boolean startScan(DeviceFilter deviceFilter) {
        // Fails with a NullPointerException if state has been set to null.
        this.state.getClass();
        ScanParameters scanParameters = new ScanParameters();
        // Type 3 requests a scan and the device manager's startScan uses type 1. stopScan leaves type
        // unset.
        scanParameters.type = 3;
        scanParameters.listener = this.listener;
        scanParameters.filter = deviceFilter;
        // handleCall comes first, then getCallResponse reads the result that the handler recorded
        // for this call, so the two calls must stay in this order.
        this.state.handleCall(this, scanParameters);
        return this.state.getCallResponse();
    }

    static {
        MainThreadCallHandler callHandler = new MainThreadCallHandler();
        // Handler on the main looper, so work handed to it can be posted to the UI thread.
        callHandler.handler = new Handler(Looper.getMainLooper());
        handlerHolder = callHandler;
    }

    /**
     * The scan the device manager starts: the scan power does not matter to a mocked scan.
     */
    @Override
    public final boolean startScan(DeviceFilter deviceFilter, ScanPower scanPower) {
        this.state.getClass();
        ScanParameters scanParameters = new ScanParameters();
        scanParameters.type = 1;
        scanParameters.filter = deviceFilter;
        scanParameters.listener = this.listener;
        this.state.handleCall(this, scanParameters);
        return this.state.getCallResponse();
    }

    @Override
    public final void setDeviceScanCallback(DeviceScanCallback deviceScanCallback) {
        this.listener = deviceScanCallback;
    }

    @Override
    public final boolean stopScan() {
        this.state.getClass();
        ScanParameters scanParameters = new ScanParameters();
        scanParameters.listener = this.listener;
        this.state.handleCall(this, scanParameters);
        return this.state.getCallResponse();
    }

    /**
     * No mocked device is connected before the hub connects it.
     */
    @Override
    public final void getConnectedDevices(DeviceFilter deviceFilter) {
    }
}
