/*
 * Final step of a firmware update: it reconnects to the device, writes the current time, reads
 * back the firmware revision string and then reports completion to the FotaManager. The session
 * calls resetConnection first, which refreshes the device entry and opens a new connection with
 * this object as its callback. That connection drives onStatusChanged, whose connected case leads
 * to onWriteDateTime and then onFirmwareRevisionRead. The session, connection and timer fields are
 * shared across these callbacks, and each exit path removes this callback before calling
 * completeStep or failStep.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;


import com.ua.logging.tags.UaLogTags;
import com.ua.dalnelia.Device;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class FirmwareCompletionStep implements FotaStep, DeviceCallback, DateTimeWriteListener, ManufacturerNameListener, ModelNumberListener, SerialNumberListener, HardwareRevisionReadCallback, FirmwareReadCallback, SoftwareRevisionListener {

    public FotaManager session;
    public DeviceConnection connection;
    /**
     * Guards the waits after connecting and after writing the time; onStatusChanged creates it
     * when it is still null.
     */
    public PacketTimer timer;

    /**
     * Logs the message, detaches this callback from the connection if there is one, and hands the
     * code and message to the session as this step's failure.
     */
    public final void fail(int code, String message) {
        Logger3.warn(StringFormatter.join("pw1", " ", message));
        DeviceConnection connection = this.connection;
        if (connection != null) {
            ((BleDeviceConnection) connection).removeCallback(this);
        }
        session.failStep(this, code, message);
    }

    @Override
    public final String getName() {
        return "Completion Step";
    }

    @Override
    public final void onFeaturesDiscovered(final DeviceConnection connection2, final ConnectionResult featureDiscoveryResult) {
    }

    /**
     * Any revision result ends the step: the timer stops, the new revision is logged, this
     * callback is detached and the session marks the step complete; readerResult is not examined.
     */
    @Override
    public final void onFirmwareRevisionRead(final String revision, final ReadResult readerResult) {
        this.timer.stop();
        Logger3.infoTagged(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.BLUETOOTH), "pw1", "Firmware Revision is now ".concat(revision));
        if (this.timer == null) {
            this.timer = new PacketTimer();
        }
        this.timer.stop();
        if (this.connection != null) {
            ((BleDeviceConnection) this.connection).removeCallback(this);
        }
        this.session.completeStep(this);
    }

    /**
     * The other device-information reads are ignored; only the firmware revision read ends the
     * step.
     */
    @Override
    public final void onHardwareRevisionRead(final String revision, final ReadResult readerResult) {
    }

    @Override
    public final void onManufacturerNameRead(final String name, final ReadResult readerResult) {
    }

    @Override
    public final void onModelNumberRead(final String number, final ReadResult readerResult) {
    }

    @Override
    public final void onSerialNumberRead(final String serial, final ReadResult readerResult) {
    }

    @Override
    public final void onSoftwareRevisionRead(final String revision, final ReadResult readerResult) {
    }

    @Override
    public final void onStatusChanged(final DeviceConnection connection2, final int connectionStatus, final ConnectionResult connectionStatusReason) {
        // Status 0 counts as a disconnect and fails the step with code -4; status 1 is only logged
        // while the link retries.
        if (connectionStatus == 0) {
            fail(-4, "Device Disconnected");
            return;
        }
        if (connectionStatus == 1) {
            Logger3.infoTagged(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.CONNECTION), "pw1", "Attempting to reconnect the device. This may be due to a 133 error");
        } else if (connectionStatus == 2) {
            if (this.timer == null) {
                this.timer = new PacketTimer();
            }
            this.timer.start(30000L, new TaggedDelegate((byte) 11, this));
            // A connection that is not a FeatureProvider gets no time write and no completion
            // here, so the step is left waiting on the running timer.
            if (connection2 instanceof FeatureProvider) {
                DateTimeFeature dateTimeFeature = (DateTimeFeature) ((DeviceFeatureLookup) ((FeatureProvider) connection2)).getFeature(DateTimeFeature.class);
                if (dateTimeFeature != null) {
                    // The current time is sent as whole seconds cast to int; for example,
                    // 12,345,678 ms becomes 12,345. The reply arrives in onWriteDateTime.
                    dateTimeFeature.writeDateTime((int) (System.currentTimeMillis() / 1000L), this);
                } else {
                    Logger3.warnTagged(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.BLUETOOTH), "pw1", "No Date Time Feature to  write");
                    // Without a date-time feature there is no reply to wait for, so the step stops
                    // the timer and completes at once.
                    PacketTimer c = this.timer;
                    if (c == null) {
                        c = new PacketTimer();
                        this.timer = c;
                    }
                    c.stop();
                    if (this.connection != null) {
                        ((BleDeviceConnection) this.connection).removeCallback(this);
                    }
                    this.session.completeStep(this);
                }
            }
            ((BleDeviceConnection) connection2).settings.options = ConnectionOptions.DEFAULT;
        }
    }

    /**
     * Runs whether or not the write failed: an error is only logged, and the step goes on to read
     * the firmware revision string under a new 10000 ms timer.
     */
    @Override
    public final void onWriteDateTime(Exception e) {
        if (e == null) {
            Logger3.infoTagged(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.BLUETOOTH), "pw1", "Date Time Written");
        } else {
            Logger3.errorTagged(Arrays.asList(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.BLUETOOTH), "pw1", e, "Failed to write date time.");
        }
        DeviceInformationFeature informationFeature = (DeviceInformationFeature) ((DeviceFeatureLookup) ((FeatureProvider) this.connection)).getFeature(DeviceInformationFeature.class);
        this.timer.start(10000L, new TaggedDelegate2((byte) 14, this));
        DeviceInfoReader infoReader = (DeviceInfoReader) informationFeature;
        infoReader.getClass();
        ControlPointCallbackWrapper controlPointCallbackWrapper = new ControlPointCallbackWrapper(infoReader, this, (byte) 16);
        // The read request targets the firmware revision string characteristic with a 3000 ms
        // value, wraps this step as its callback, and is queued on the reader's connection.
        WorkoutStateRequest workoutStateRequest = WorkoutStateRequest.create(ControlPointType.FIRMWARE_REVISION_STRING.uuid, 3000L, controlPointCallbackWrapper, 2);
        infoReader.connection.enqueue(workoutStateRequest);
    }

    /**
     * Called by the session before the step runs. It stores the session, requests a cache refresh
     * and reconnect on the current connection, re-resolves the device, and replaces the session's
     * connection with a fresh one that uses this step as its callback.
     */
    @Override
    public final void resetConnection(FotaManager session, FirmwareImage firmwareImage, Executor executor) {
        this.session = session;
        Logger3.debug("%s resetConnection", "xt4");
        DeviceConnection currentConnection = session.connection;
        Device refreshedDevice = null;
        DeviceConnection newConnection = null;
        // With no current connection, nothing is reset and this.connection becomes null.
        if (currentConnection != null) {
            ((BleDeviceConnection) currentConnection).requestCacheRefresh();
            ((BleDeviceConnection) session.connection).queueConnect();
            Device device = ((BleDeviceConnection) session.connection).device;
            String address = device.address;
            BaseDeviceManager manager = session.deviceManager;
            ConcurrentHashMap knownDevices = manager.knownDevices;
            // A null or empty address skips the lookup, and an address missing from knownDevices
            // keeps the old device. Only a device found again by type, address and name replaces
            // the map entry, and it carries over the old details.
            if (address != null && !address.isEmpty()) {
                Device knownDevice = (Device) knownDevices.get(address);
                if (knownDevice == null) {
                    Logger3.warn("%s refreshDevice %s is not a known device", "w93", address);
                } else {
                    String knownAddress = knownDevice.address;
                    String knownName = knownDevice.name;
                    refreshedDevice = manager.findDevice(knownDevice.type, knownAddress, knownName);
                    if (refreshedDevice != null) {
                        refreshedDevice.details = knownDevice.details;
                    }
                    if (refreshedDevice != null) {
                        knownDevices.put(address, refreshedDevice);
                    }
                }
            } else {
                Logger3.warn("%s refreshDevice address is null", "w93");
            }
            // Falls back to the device taken from the old connection when no refreshed device was
            // found.
            if (refreshedDevice == null) {
                Logger3.warn("%s resetConnection refreshedDevice is null", "xt4");
            } else {
                device = refreshedDevice;
            }
            ((BleDeviceConnection) session.connection).shutdown();
            ConnectionOptions options = new ConnectionOptions(5, 5);
            if ((session.connection = session.deviceManager.connect(device, options, this, 0L)) == null) {
                Logger3.warn("FotaManager: connection is null after reset");
            }
            newConnection = session.connection;
        } else {
            Logger3.warn("%s resetConnection connection is null", "xt4");
        }
        this.connection = newConnection;
    }
}
