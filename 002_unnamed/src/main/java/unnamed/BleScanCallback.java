/*
 * Forwards each Android BLE scan result to a ScanResultHandler as the device, the raw scan record
 * bytes and the RSSI.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

public final class BleScanCallback extends ScanCallback
{

    public final ScanResultHandler scanListener;


    public BleScanCallback( final ScanResultHandler scanListener )
    {
        this.scanListener = scanListener;
    }


    @Override
    public final void onScanResult( final int callbackType, final ScanResult result )
    {
        byte[] bytes;
        BluetoothDevice dev = result.getDevice();
        // A result with no scan record is logged and still forwarded, with null bytes, so the
        // handler must accept null.
        if( result.getScanRecord() == null )
        {
            Logger3.d( "p3b".concat( ": getScanRecord() is null" ) );
            bytes = null;
        }
        else
        {
            bytes = result.getScanRecord().getBytes();
        }
        Integer rssi = result.getRssi();
        // The fourth argument is always null from this callback.
        scanListener.handleScanResult( dev, bytes, rssi, null );
    }
}
