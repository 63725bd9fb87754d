package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Builds the GATT service list for one Atlas protocol version; a discovery (process) fills it and
 * createState hands the same list to the result.
 */
public class AtlasServiceHandler extends ServiceBuilderBase {

    private List<BluetoothGattService> serviceList = new ArrayList<>();
    private int atlasVersion;

    public AtlasServiceHandler(int atlasVersion) {
        super();
        this.atlasVersion = atlasVersion;
    }

    @Override
    public final void process(ServiceContext serviceContext, ServiceResult serviceResult) {
        // Clearing first keeps repeated discoveries from adding duplicate services.
        serviceList.clear();

        serviceList.add(AtlasServiceFactory.createDeviceInfoService());
        serviceList.add(AtlasServiceFactory.createRunningSpeedService());
        serviceList.add(AtlasServiceFactory.createBatteryService());
        
        serviceList.add(AtlasServiceFactory.createControlService(atlasVersion));
        serviceList.add(AtlasServiceFactory.createDataService(atlasVersion));
        serviceList.add(AtlasServiceFactory.createStatusService(atlasVersion));

        BluetoothGattService workoutService;
        // Version 1 gets a second running speed service here; every other version gets the custom
        // control point service.
        if (atlasVersion == 1) {
            workoutService = AtlasServiceFactory.createRunningSpeedService();
        } else {
            // Custom service 0x9000 with a single notifiable control point characteristic 0x9001
            UUID controlPointUUID = UuidUtils.fromShortId(0x9001);
            // BluetoothGattCharacteristic permissions are PERMISSION_READ (1) and
            // PERMISSION_WRITE_ENCRYPTED (32).
            int permissions = BluetoothGattCharacteristic.PERMISSION_READ
                    | BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED;
            // Properties are PROPERTY_WRITE (8), PROPERTY_NOTIFY (16) and PROPERTY_READ (2).
            int properties = 8 | 16 | 2;
            BluetoothGattCharacteristic controlPoint = new BluetoothGattCharacteristic(controlPointUUID, properties, permissions);
            
            // This is the standard Client Characteristic Configuration descriptor, which a client
            // writes to turn on notifications.
            UUID descriptorUUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
            // Descriptor permissions are PERMISSION_WRITE (16) and PERMISSION_READ (1).
            int descPermissions = 16 | 1;
            controlPoint.addDescriptor(new BluetoothGattDescriptor(descriptorUUID, descPermissions));

            UUID serviceUUID = UuidUtils.fromShortId(0x9000);
            // Service type 0 is SERVICE_TYPE_PRIMARY.
            workoutService = new BluetoothGattService(serviceUUID, 0);
            workoutService.addCharacteristic(controlPoint);
        }
        serviceList.add(workoutService);

        // The listener is notified only after all seven services are in the list.
        if (serviceResult.metadata != null) {
            serviceResult.metadata.onServicesDiscovered(0);
        }
    }

    @Override
    public final ServiceResult createState() {
        ServiceResult result = new ServiceResult();
        // The result shares the live list, so a later discovery changes what this result holds.
        result.entries = serviceList;
        result.version = 8;
        return result;
    }

    @Override
    public final void processObject(ServiceContext serviceContext, Object obj) {
        process(serviceContext, (ServiceResult) obj);
    }

    @Override
    public final void onMemoryLevel(int i) {
        // No-op
    }
}
