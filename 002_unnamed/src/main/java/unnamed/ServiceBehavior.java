package unnamed;

import android.bluetooth.BluetoothGattService;

import java.util.List;

/**
 * A mocked device's default service list: its services are the list it holds (none unless a
 * set-up put some in), and a discovery reports success.
 */
public final class ServiceBehavior extends ServiceBuilderBase {
    public List<BluetoothGattService> services;

    @Override
    public ServiceResult createState() {
        ServiceResult result = new ServiceResult();
        result.entries = services;
        return result;
    }

    @Override
    public void process(ServiceContext context, ServiceResult result) {
        if (result.metadata != null) {
            result.metadata.onServicesDiscovered(0);
        }
    }
}
