/*
 * Writes a Bluetooth client characteristic configuration value. From a ServiceResult it takes the
 * client, the enabled flag and the descriptor UUID, then writes the standard enable-notification
 * or disable-notification bytes. The untyped entry point casts its argument and delegates, and
 * reserve does nothing.
 */
package unnamed;

import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

public class NotificationDescriptorWriter extends ServiceBuilderBase
{

    @Override
    public final void writeNotification(ServiceContext servicecontext, ServiceResult serviceresult)
    {
        GattClient client = serviceresult.client;
        boolean flag = serviceresult.enabled;
        UUID uuid = serviceresult.descriptorUuid;
        if(flag)
        {
            client.onCharacteristicWrite(uuid, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, 0);
            return;
        } else
        {
            client.onCharacteristicWrite(uuid, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, 0);
            return;
        }
    }

    @Override
    public final void reserve(int i)
    {
    }

    @Override
    public final void writeNotificationValue(ServiceContext servicecontext, Object obj)
    {
        // A non-ServiceResult argument raises ClassCastException here.
        writeNotification(servicecontext, (ServiceResult)obj);
    }
}
