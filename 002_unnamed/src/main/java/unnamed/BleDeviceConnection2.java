/*
 * Extends the base device connection with Atlas command features when the given set contains every
 * command AtlasCommandHandler lists as supported. Registration builds one command handler and
 * attaches six features to it, and the typed getters find features by class in the shared features
 * list. createFeatures starts from the base list, drops a distance reset feature and adds GATT
 * callbacks bound to this connection.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ua.dalnelia.ble.BleDevice;

import java.util.ArrayList;
import java.util.HashSet;

public final class BleDeviceConnection2 extends DeviceFeatureLookup {
    @Override
    public final void registerFeatures(HashSet hashSet) {
        // Base features are registered first, and the Atlas ones below are appended after them to
        // the inherited features list.
        super.registerFeatures(hashSet);
        AtlasCommandHandler commandHandler;
        // The handler is built only when every required command is present; otherwise registration
        // adds nothing beyond the base set.
        if (hashSet.containsAll(AtlasCommandHandler.supportedCommands)) {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            commandHandler = new AtlasCommandHandler();
            commandHandler.device = this.device;
            // The dispatcher gets a Handler on the main looper, this connection and the handler it
            // serves.
            commandHandler.dispatcher = new CommandResponseHandler(handler, this, commandHandler);
        } else {
            commandHandler = null;
        }
        if (commandHandler != null) {
            // All six features added below share this one command handler instance.
            DataRequestHandler dataRequestHandler = new DataRequestHandler();
            dataRequestHandler.transport = commandHandler;
            ArrayList features = this.features;
            features.add(dataRequestHandler);
            ContextCallbackImpl contextCallbackImpl = new ContextCallbackImpl();
            contextCallbackImpl.connection = this;
            contextCallbackImpl.commandHandler = commandHandler;
            features.add(contextCallbackImpl);
            features.add(new ControlChannel(commandHandler));
            DescriptorHandler descriptorHandler = new DescriptorHandler();
            descriptorHandler.commandHandler = commandHandler;
            features.add(descriptorHandler);
            ItemListHolder itemListHolder = new ItemListHolder();
            itemListHolder.items = commandHandler;
            features.add(itemListHolder);
            StaticListProvider staticListProvider = new StaticListProvider();
            staticListProvider.source = commandHandler;
            features.add(staticListProvider);
        }
    }

    @Override
    public final AtlasLogDownloader getContextCallback() {
        return (AtlasLogDownloader) getFeature(ContextCallbackImpl.class);
    }

    @Override
    public final ControlChannel getControlChannel() {
        return (ControlChannel) getFeature(ControlChannel.class);
    }

    @Override
    public final DisplayFeature getDisplayFeature() {
        return (DisplayFeature) getFeature(DisplayFeature.class);
    }

    @Override
    public final SensorFeature getSensorFeature() {
        // Sensor lookups resolve to the DescriptorHandler registered above, cast to SensorFeature.
        return (SensorFeature) getFeature(DescriptorHandler.class);
    }

    @Override
    public final ArrayList createFeatures(HashSet hashSet) {
        ArrayList arrayList = super.createFeatures(hashSet);
        // Drop the inherited distance reset feature, if present
        for (ItemListProvider provider : (ArrayList<ItemListProvider>) arrayList) {
            if (provider instanceof DistanceResetFeature) {
                // Breaking right after the removal keeps the for-each from advancing over a
                // modified list, which would throw ConcurrentModificationException; only the first
                // match is removed.
                arrayList.remove(provider);
                break;
            }
        }
        // GATT callbacks go after the base features, with their characteristic handler pointing
        // back at the same callbacks object.
        GattCallbacks gattCallbacks = new GattCallbacks(this, this.device);
        gattCallbacks.marker = new EmptySlotMarker((byte) 15);
        gattCallbacks.characteristicHandler = new CharacteristicCallbackHandler((byte) 0, gattCallbacks);
        gattCallbacks.connection = this;
        arrayList.add(gattCallbacks);
        return arrayList;
    }

    public BleDeviceConnection2(BleDevice bleDevice, Context context, Scheduler scheduler, DeviceCallback deviceCallback, ConnectionPolicy connectionPolicy, Logger logger) {
        super(bleDevice, context, scheduler, deviceCallback, connectionPolicy, logger);
    }
}
