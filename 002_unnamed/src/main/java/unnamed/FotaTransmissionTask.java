/*
 * Runs the firmware transmission step. start checks the image, the connection and the FOTA
 * feature, sizes progress, then sends patches one at a time through a shared chunk sender. Each
 * patch starts in sendCurrentPatch with a key checksum write. advanceOrFinish moves to the next
 * patch, or calls onStepCompleted after the last one. Failures go through failTransmission or
 * handleErrorCode, which detach the sender and this callback and report onStepFailed to the
 * manager, sometimes only after a control-point write. Progress is posted through the manager's
 * callback executor, and any connection status other than 2 aborts the transfer.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.exception.DeviceCallbackException;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class FotaTransmissionTask extends ScheduledTimer implements DeviceCallback {
    /**
     * Manager that receives progress, completion and failure. It is set in start.
     */
    public FotaManager device;
    public Executor executor2;
    /**
     * Segments taken from the firmware image. patchList then points at the same list and is the
     * one iterated and indexed.
     */
    public List patches;
    public List patchList;
    /**
     * Index into patchList of the patch being sent. It is reset to 0 in start and advanced only by
     * advanceOrFinish.
     */
    public int patchIndex;
    /**
     * Chunk sender that is reused by a later start if still set. Finishing and failing both clear
     * it after detaching its completionListener.
     */
    public FotaChunkSender transmitter;
    public FotaFeature fotaFeature;
    /**
     * Percent per progress unit, computed in start from the patch count and the 16-byte packet
     * count.
     */
    public float progressScale;
    public DeviceConnection connection;

    /**
     * Validation order matters: the image type is checked first, then the connection, then the
     * feature, then the patch list, each with its own failure code.
     */
    @Override
    public final void start(FotaManager fotaManager, FirmwareImage firmwareImage, Executor executor) {
        // Only images that carry segments can be sent. Any other image fails with code -1 before
        // any field is set.
        if (!(firmwareImage instanceof SegmentSizeTracker)) {
            CategoryLogger.error(Arrays.asList(LogCategory.ATLAS, LogCategory.FIRMWARE), "csc", "Invalid Firmware for transmission");
            fotaManager.onStepFailed(this, -1, "Invalid Firmware for transmission");
            return;
        }
        this.patches = ((SegmentSizeTracker) firmwareImage).segments;
        this.patchIndex = 0;
        this.device = fotaManager;
        this.executor2 = executor;
        this.connection = fotaManager.connection;
        // The callback is added before the feature lookup so a disconnect during setup is seen. It
        // is removed again if the feature is missing.
        if (this.connection != null && ((BleDeviceConnection) this.connection).isConnected()) {
            ((BleDeviceConnection) this.connection).addCallback(this);
            this.fotaFeature = (FotaFeature) ((BleDeviceConnection) this.connection).getHandler(FotaFeature.class);
            if (this.fotaFeature == null) {
                CategoryLogger.error(Arrays.asList(LogCategory.ATLAS, LogCategory.FIRMWARE), "csc", "Need Fota Feature for transmission");
                ((BleDeviceConnection) this.connection).removeCallback(this);
                fotaManager.onStepFailed(this, -5, "Need Fota Feature for transmission");
                return;
            } else {
                // Keeps an existing sender. Otherwise it creates one with this task as listener
                // and the start executor.
                FotaChunkSender fotaChunkSender = this.transmitter;
                if (fotaChunkSender == null) {
                    fotaChunkSender = new FotaChunkSender(this.fotaFeature, this, this.executor2);
                    this.transmitter = fotaChunkSender;
                }
                this.transmitter = fotaChunkSender;
                this.patchList = this.patches;
                // A null list maps to code 15 and an empty list to code 7. Both go through
                // failTransmission, which needs transmitter to be non-null, as it is by this
                // point.
                if (this.patchList == null) {
                    failTransmission(15, "Firmware contains invalid emp");
                    return;
                } else if (this.patchList.isEmpty()) {
                    failTransmission(7, "Upload list empty");
                    return;
                } else {
                    // Sums the data length of every payload in every patch.
                    int i = 0;
                    Iterator it = this.patchList.iterator();
                    while (it.hasNext()) {
                        Iterator it2 = ((SignatureContainer) it.next()).payloads.iterator();
                        while (it2.hasNext()) {
                            i += ((BinaryPayload) it2.next()).getData().length;
                        }
                    }
                    // number of 16-byte packets, rounded up
                    int i2 = i / 16;
                    if (i % 16 != 0) {
                        i2++;
                    }
                    // Each patch counts 7 units plus one per packet. For example, 2 patches with
                    // 40 bytes in total give 3 packets, so 14 + 3 = 17 units and a scale of about
                    // 5.88.
                    this.progressScale = 100.0f / ((this.patchList.size() * 7) + i2);
                    sendCurrentPatch();
                    return;
                }
            }
        }
        // Reached when connection is null or not connected, and reported with code -4.
        CategoryLogger.error(Arrays.asList(LogCategory.ATLAS, LogCategory.FIRMWARE), "csc", "Device Not Connected for transmission");
        fotaManager.onStepFailed(this, -4, "Device Not Connected for transmission");
    }

    /**
     * Logs the error, detaches the sender and this callback, then reports the failure. When
     * disconnected or without a feature, onStepFailed is called directly; otherwise control point
     * value 2 is written first.
     */
    public final void failTransmission(int i, String str) {
        Object[] objArr = {LogCategory.ATLAS, LogCategory.FIRMWARE};
        CategoryLogger.error(Arrays.asList(objArr), "csc", "Fota Failed Error: ".concat(str));
        // transmitter must be non-null here. Its completionListener is cleared before the
        // reference is dropped.
        this.transmitter.completionListener = null;
        this.transmitter = null;
        if (this.connection != null) {
            ((BleDeviceConnection) this.connection).removeCallback(this);
            if (!((BleDeviceConnection) this.connection).isConnected() || this.fotaFeature == null) {
                // errorCodeOf converts the internal code into the value handed to onStepFailed.
                this.device.onStepFailed(this, StringUtils.errorCodeOf(i), str);
                return;
            }
            // RangeState bundles this task, the code and the message. It is handed to the
            // control-point callback wrapper with kind 5, and this path makes no onStepFailed call
            // itself.
            RangeState errorState = new RangeState(this, i, str);
            this.fotaFeature.writeControlPoint(2, null, new ControlPointCallbackWrapper(this.fotaFeature, errorState, (byte) 5));
            return;
        }
        // With no connection there is no callback to remove, so the failure is reported directly.
        CategoryLogger.error(Arrays.asList(objArr), "csc", "Transmission Step - Connection is null: disableFotaAndErrorOut");
        this.device.onStepFailed(this, StringUtils.errorCodeOf(i), str);
    }

    /**
     * With 3 patches, the calls made at index 0 and 1 send patches 1 and 2. The call at index 2
     * detaches the callback and sender and calls onStepCompleted.
     */
    public final void advanceOrFinish() {
        int i = this.patchIndex + 1;
        this.patchIndex = i;
        if (i < this.patchList.size()) {
            sendCurrentPatch();
            return;
        }
        ((BleDeviceConnection) this.connection).removeCallback(this);
        this.transmitter.completionListener = null;
        this.transmitter = null;
        this.device.onStepCompleted(this);
    }

    /**
     * Feature discovery is ignored, because the feature is looked up once in start.
     */
    @Override
    public final void onFeaturesDiscovered(DeviceConnection deviceConnection, DeviceCallbackException deviceException) {
    }

    /**
     * Weights a percentage by patch number and progressScale, then truncates. For example,
     * patchIndex 0, percent 3 and scale 5.88 give 17.64, which becomes 17.
     */
    public final void reportProgress(int progressPercent) {
        float currentPatchProgressFactor = (this.patchIndex + 1) * progressPercent * this.progressScale;
        FotaManager fotaManager = this.device;
        int weightedProgress = (int) currentPatchProgressFactor;
        // The manager's lock is held while a ProgressRunnable is queued on its callback executor.
        synchronized (fotaManager.lock) {
            fotaManager.callbackExecutor.execute(new ProgressRunnable(fotaManager, weightedProgress, this));
        }
    }

    @Override
    public final void onStatusChanged(DeviceConnection deviceConnection, int newStatus, DeviceCallbackException exception) {
        // Any status other than 2 counts as a disconnect. The callback is removed and the
        // connection is shut down before the sender is cancelled.
        if (newStatus != 2) {
            BleDeviceConnection bleDeviceConnection = (BleDeviceConnection) deviceConnection;
            bleDeviceConnection.removeCallback(this);
            bleDeviceConnection.shutdown();
            CategoryLogger.error(Arrays.asList(LogCategory.ATLAS, LogCategory.FIRMWARE), "csc", "Fota Failed Error: Device Disconnected during transmission");
            FotaChunkSender fotaChunkSender = this.transmitter;
            if (fotaChunkSender != null) {
                // Under the sender's lock, marks it cancelled and clears its listener and feed. A
                // SelectorRunnable of kind 16 is then queued on its executor, and onStepFailed
                // with -4 follows.
                synchronized (fotaChunkSender.lock) {
                    fotaChunkSender.cancelled = true;
                    fotaChunkSender.transferListener = null;
                    fotaChunkSender.feed = null;
                }
                fotaChunkSender.callbackExecutor.execute(new SelectorRunnable((byte) 16, fotaChunkSender));
            }
            this.device.onStepFailed(this, -4, "Device Disconnected during transmission");
        }
    }

    @Override
    public final String getName() {
        return "TransmissionName";
    }

    /**
     * Maps a device error byte back to an internal code by scanning valuesOf(53) for the first
     * code whose errorCodeOf equals the byte. Each known code gets a fixed message.
     */
    public final void handleErrorCode(byte b) {
        int i = 1;
        int i2 = 0;
        for (int i3 : StringUtils.valuesOf(53)) {
            if (StringUtils.errorCodeOf(i3) == b) {
                i2 = i3;
                break;
            }
        }
        // A byte with no match keeps code 1 and the text "Error Unknown", so failTransmission
        // never gets code 0.
        if (i2 != 0) {
            i = i2;
        }
        String str = "Error Unknown";
        if (i2 != 0) {
            switch (i2) {
                // Code 1 keeps the default "Error Unknown" text.
                case 1:
                    break;
                case 2:
                    str = "Data was Invalid";
                    break;
                case 3:
                    str = "Fota Process Was Cancelled";
                    break;
                case 4:
                    str = "Fota was already enabled";
                    break;
                case 5:
                    str = "Fota Action timed out";
                    break;
                case 6:
                    str = "Fota connection timed out";
                    break;
                case 7:
                    str = "Fota had no files to update";
                    break;
                case 8:
                    str = "Firmware version is invalid";
                    break;
                case 9:
                    str = "Ble info feature not found";
                    break;
                case 10:
                    str = "Error with communication during Fota";
                    break;
                case 11:
                    str = "Fota feature was not found";
                    break;
                case 12:
                    str = "Device unexpectedly disconnected";
                    break;
                case 13:
                    str = "Firmware Container invalid";
                    break;
                case 14:
                    str = "Firmware EMP invalid";
                    break;
                case 15:
                    str = "Firmware Invalid";
                    break;
                case 16:
                    str = "No Error";
                    break;
                case 17:
                    str = "The action was denied due to the security settings of the profile.";
                    break;
                case 18:
                    str = "A write operation has failed.";
                    break;
                case 19:
                    str = "An invalid container ID was provided.";
                    break;
                case 20:
                    str = "An invalid container page was given for a query command.";
                    break;
                case 21:
                    str = "A container may only be uploaded with a command list.";
                    break;
                case 22:
                    str = "The digest for the container does not match.";
                    break;
                case 23:
                    str = "The key for the container is not valid.";
                    break;
                case 24:
                    str = "The signature for the container is not valid.";
                    break;
                case 25:
                    str = "The memory control operation is not valid.";
                    break;
                case 26:
                    str = "The destination memory is full and can’t hold the container.";
                    break;
                case 27:
                    str = "Unexpected packet address. The address given to the packet characteristic is not correct.";
                    break;
                case 28:
                    str = "The packet characteristic was written to without packet data.";
                    break;
                case 29:
                    str = "A command list was expected.";
                    break;
                case 30:
                    str = "A command list contains a container that is a command list.";
                    break;
                case 31:
                    str = "A critical error has occurred.";
                    break;
                case 32:
                    str = "The provided command list is not valid.";
                    break;
                case 33:
                    str = "A command in the list is unknown.";
                    break;
                case 34:
                    str = "A container to be found or invalidated by a command was not found.";
                    break;
                case 35:
                    str = "The requested amount of free RAM is not available.";
                    break;
                case 36:
                    str = "The requested amount of free IRAM1 is not available.";
                    break;
                case 37:
                    str = "The requested amount of free OTP is not available.";
                    break;
                case 38:
                    str = "An IRAM1 container can’t be uploaded due to an allocation error.";
                    break;
                case 39:
                    str = "An OTP container can’t be uploaded due to an allocation error.";
                    break;
                case 40:
                    str = "An IRAM1 container can’t be uploaded due to an invalid combination of patches.";
                    break;
                case 41:
                    str = "An OTP container can’t be uploaded due to an invalid combination of patches.";
                    break;
                case 42:
                    str = "A code container being uploaded wants to allocate RAM that is not available.";
                    break;
                case 43:
                    str = "Check no container command failed. An unwanted container is present.";
                    break;
                case 44:
                    str = "Patch data has been received and more is needed to complete the patching process.";
                    break;
                case 45:
                    str = "The CRC32 check of the sequence number and/or data failed.";
                    break;
                case 46:
                    str = "CRC calculation of the container has failed.";
                    break;
                case 47:
                    str = "The code patch is unable allocate the requested number of RAM bytes. The patch has been partially written into the destination memory.";
                    break;
                case 48:
                    str = "The container does not conform to the required format. The destination memory is not altered.";
                    break;
                case 49:
                    str = "A free location could not be found in the desired memory to store the container. The destination memory is not altered.";
                    break;
                case 50:
                    str = "A write to the desired memory has failed. The container is partially written into the destination memory and is corrupt.";
                    break;
                case 51:
                    str = "The patching system saw an incorrect order of vendor commands or sequence numbers.";
                    break;
                case 52:
                    str = "An OTP patch may not be uploaded if patches are present in IRAM.";
                    break;
                case 53:
                    str = "An unknown error has occurred during the upload process. The destination memory may or may not be corrupt.";
                    break;
                default:
                    throw null;
            }
        }
        // Matched and unmatched bytes alike end in failTransmission with the chosen code and text.
        failTransmission(i, str);
    }

    /**
     * Starts one patch. It makes the patch the sender's transfer listener and its signature the
     * feed, logs it, then writes the key checksum to the FOTA key checksum characteristic with the
     * sender as callback.
     */
    public final void sendCurrentPatch() {
        SignatureContainer signatureContainer = (SignatureContainer) this.patchList.get(this.patchIndex);
        FotaChunkSender fotaChunkSender = this.transmitter;
        FotaFeature feature = fotaChunkSender.feature;
        // A null entry goes to Checks.failArgument, and nothing is sent for it.
        if (signatureContainer == null) {
            Checks.failArgument("EMP cannot be null");
            return;
        }
        // The listener and feed are assigned before writeValue is issued with this sender as its
        // callback.
        fotaChunkSender.transferListener = signatureContainer;
        List logCategories = Arrays.asList(LogCategory.ATLAS, LogCategory.FIRMWARE);
        CategoryLogger.info(logCategories, "lr3", FragmentTransactions.concat("Patch ", signatureContainer.id, ", being transmitted to device ", feature.deviceName));
        fotaChunkSender.feed = signatureContainer.signature;
        CategoryLogger.info(logCategories, "lr3", "Transmitting Signature Container: \n");
        CategoryLogger.info(logCategories, "lr3", fotaChunkSender.feed.toString());
        byte[] checksum = fotaChunkSender.feed.keyChecksum;
        feature.writeValue(FotaCharacteristic.ATLAS_V2_FOTA_KEY_CHECKSUM.uuid, checksum, "Key Checksum", fotaChunkSender);
    }
}
