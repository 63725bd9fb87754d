package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ua.dalnelia.DeviceFilter;

public final class DeviceDiscoverySession implements DeviceScanner {
    /**
     * All sessions share one handler bound to the main looper. It is created when the class is
     * initialized.
     */
    public static final MainThreadCallHandler handlerHolder;
    public BaseDeviceManager listener;
    public CallHandler state;

    public DeviceDiscoverySession() {
        this.state = handlerHolder;
    }

    @Override
    public final void startScan(DeviceFilter deviceFilter) {
        this.state.getClass();
        ScanParameters scanParameters = new ScanParameters();
        // Type 3 requests a scan and checkFilter uses type 1. hasActiveRequest leaves type unset.
        scanParameters.type = 3;
        scanParameters.listener = this.listener;
        scanParameters.filter = deviceFilter;
        this.state.handleCall(this, scanParameters);
    }

    static {
        MainThreadCallHandler callHandler = new MainThreadCallHandler();
        callHandler.handler = new Handler(Looper.getMainLooper());
        handlerHolder = callHandler;
    }

    @Override
    public final boolean checkFilter(DeviceFilter deviceFilter, int i, PreScanFilter preScanFilter) {
        this.state.getClass();
        ScanParameters scanParameters = new ScanParameters();
        scanParameters.type = 1;
        scanParameters.filter = deviceFilter;
        scanParameters.listener = this.listener;
        this.state.handleCall(this, scanParameters);
        // The answer is read from state after handleCall returns, not from handleCall itself.
        return this.state.getCallResponse();
    }

    @Override
    public final void setListener(BaseDeviceManager baseDeviceManager) {
        this.listener = baseDeviceManager;
    }

    @Override
    public final boolean hasActiveRequest() {
        this.state.getClass();
        ScanParameters scanParameters = new ScanParameters();
        scanParameters.listener = this.listener;
        this.state.handleCall(this, scanParameters);
        return this.state.getCallResponse();
    }
}
