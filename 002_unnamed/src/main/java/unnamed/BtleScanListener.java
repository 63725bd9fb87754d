package unnamed;

import com.velvadex.android.sensor.btle.BtleDescriptor;

/**
 * Hears a Bluetooth LE scan of the sensor adapter: its start, each device it finds, and its end.
 */
public interface BtleScanListener {

    void scanStarted();

    void deviceDetected(BtleDescriptor device);

    void scanFinished();
}
