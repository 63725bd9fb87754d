/*
 * Plain data holder for one BLE attribute: its UUID, handle, value bytes, access flags, descriptor
 * and listener.
 */
package unnamed;

import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

public abstract class BleAttribute {
  public UUID uuid;
  public short handle;
  public byte[] value;

  public boolean readable;
  public boolean writable;

  public BluetoothGattDescriptor gattDescriptor;
  public BleListener listener;
}
