package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceManager;
import com.ua.dalnelia.DeviceTypeNotSupportedException;
import com.ua.dalnelia.ble.BleDevice;
import com.ua.dalnelia.ble.BleUtil;

import io.uacf.core.interfaces.UacfClientEventsCallback;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a {@link BaseDeviceManager}: callbacks run on the main thread, the scan's auto-stop on
 * its own scheduler, remembered devices in the device store, and a device no module builds is a
 * plain {@link BleDevice}.
 */
public class DeviceManagerBuilder {
    public final Context context;
    public Executor executor;
    public DeviceFactory fallbackFactory;
    public MenuActionHandler bleAdapter;
    public ArrayList<DeviceFactory> modules = new ArrayList<>();
    public ScheduledExecutorService scheduler;
    public DeviceStore deviceStore;
    public DeviceSdkDatabaseHelper dbHelper;
    public CacheStore cacheStore;
    public DeviceCallback connectionListener;
    public UacfServiceClientFactory uacfServiceClientFactory;
    public UacfClientEventsCallback uacfClientEventsCallback;
    public UacfClientEventsCallback analyticsCallback;

    public DeviceManagerBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.executor = mainHandler::post;
        this.bleAdapter = new MenuActionHandler(this.context);
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.dbHelper = new DeviceSdkDatabaseHelper(this.context);
        this.deviceStore = new DeviceStore(this.dbHelper);
        this.fallbackFactory = (type, address, name) -> {
            BluetoothAdapter adapter = BleUtil.getAdapter(this.context);
            if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
                return null;
            }
            try {
                return new BleDevice(adapter.getRemoteDevice(address));
            } catch (DeviceTypeNotSupportedException e) {
                return null;
            }
        };
    }

    public DeviceManagerBuilder setConnectionStateCallback(DeviceCallback callback) {
        this.connectionListener = callback;
        return this;
    }

    public DeviceManagerBuilder setUacfServiceClientFactory(UacfServiceClientFactory factory) {
        this.uacfServiceClientFactory = factory;
        return this;
    }

    public DeviceManagerBuilder setUacfClientEventsCallback(UacfClientEventsCallback callback) {
        this.uacfClientEventsCallback = callback;
        return this;
    }

    public DeviceManagerBuilder setAnalyticsCallback(UacfClientEventsCallback callback) {
        this.analyticsCallback = callback;
        return this;
    }

    /**
     * Adds a module: findDevice, and scans whose filter requires its class, build devices with it.
     */
    public DeviceManagerBuilder addDeviceWrapperFactory(DeviceFactory factory) {
        this.modules.add(factory);
        return this;
    }

    public BaseDeviceManager build() {
        return new BaseDeviceManager(this);
    }

    /**
     * Builds the manager and hands the events callback to the device library, through which its
     * screens report their analytics (the analytics callback when one is set).
     */
    public BaseDeviceManager buildSafe() {
        UacfClientEventsCallback callback = analyticsCallback != null ? analyticsCallback : uacfClientEventsCallback;
        if (callback != null) {
            DeviceManager.setUacfClientEventsCallback(callback);
        }
        return build();
    }
}
