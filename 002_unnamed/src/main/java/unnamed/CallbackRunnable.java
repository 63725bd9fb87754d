/*
 * Wraps one of many deferred callbacks as a Runnable. kind picks the branch in run(), and data,
 * payload and status carry that branch's arguments. Their types differ per kind and are cast
 * without checks, so a mismatched pairing throws ClassCastException only when run() executes. Most
 * kinds take the callback out of a ControlPointCallbackWrapper in payload and turn a GATT status
 * plus raw bytes or a string into a typed result. The others forward to a TextView,
 * BottomSheetBehavior, navigation callback, swipe helper, scan handler, result receiver or
 * foreground service.
 */
package unnamed;

import com.ua.dalnelia.exception.DeviceCallbackException;


import com.ua.logging.tags.UaLogTags;
import android.app.Notification;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

// Deferred callback whose behaviour is selected by kind.
public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0–15 reaches the default branch.
     */
    public final byte kind;
    /**
     * Untyped first argument: a TextView, raw bytes, a string, a Bundle, a latch, a receiver or a
     * Notification, depending on kind.
     */
    public final Object data;
    /**
     * Int argument whose role depends on kind: a GATT status in the device branches, a typeface
     * style in kind 0, and the first argument to the handler call in the rest.
     */
    public final int status;
    public final Object payload;

    /**
     * Stores o1 in data and o2 in payload.
     */
    public CallbackRunnable(Object o1, Object o2, int i, byte b) {
        this.kind = b;
        this.data = o1;
        this.payload = o2;
        this.status = i;
    }

    /**
     * Same parameter shape as the first constructor, but with the arguments reversed: o1 goes to
     * payload and o2 to data. The boolean only selects this overload.
     */
    public CallbackRunnable(Object o1, Object o2, int i, byte b, boolean flag) {
        this.kind = b;
        this.payload = o1;
        this.data = o2;
        this.status = i;
    }

    /**
     * Stores o1 in payload and o2 in data, with status between them in the parameter list.
     */
    public CallbackRunnable(Object o1, int i, Object o2, byte b) {
        this.kind = b;
        this.payload = o1;
        this.status = i;
        this.data = o2;
    }

    /**
     * Fixes kind to 14 and stores the latch in data and the request in payload, which is the
     * layout case 14 reads.
     */
    public CallbackRunnable(ScanResultHandler handler, CountDownLatch latch, int status, ScanRequest request) {
        this.kind = 14;
        this.data = latch;
        this.status = status;
        this.payload = request;
    }

    /**
     * Copies the fields into locals and runs exactly one branch. Case 13 may post this same
     * instance again, so run() can execute more than once for one object.
     */
    @Override
    public final void run() {
        byte kind = this.kind;
        // Loop counter used only by the swipe branch.
        int index = 0;
        Object data = this.data;
        int status = this.status;
        Object payload = this.payload;
        switch(kind) {
            // Applies payload as the typeface and status as the style.
            case 0: {
                ((TextView)data).setTypeface(((Typeface)payload), status);
                return;
            }
            case 1: {
                CalibrationCallback calibrationCallback = (CalibrationCallback)(((ControlPointCallbackWrapper)payload)).callback;
                // Only status 0 decodes the byte; any other status reports -1.0 together with a
                // DeviceCallbackException that carries the status.
                if(status == 0) {
                    // The byte is read unsigned, so rawValue is always in the range 0–255.
                    int rawValue = ((byte[])data)[0] & 0xFF;
                    int flags = CommonUtils.DEFAULT_FLAGS;
                    // Worked values: raw 100 gives 100/4 + 75 = 100, then /100 = 1.0; raw 0 gives
                    // 0.75; raw 255 gives 1.3875.
                    double factor = ((double)rawValue) / 4.0 + 75.0;
                    factor /= 100.0;
                    Logger3.log(MessageBuilder.statusWithValue(status, rawValue, "Calibration Read -> Status: ", " Raw Value: ", " Converted Value: ")
                        .append(factor).toString());
                    // A null error marks success; callers tell the two outcomes apart by this
                    // argument as well as by the value.
                    calibrationCallback.onCalibrationFactorRead(factor, null);
                }
                else {
                    String prefix = "Calibration Read -> Status: ";
                    String suffix = " Failed to read";
                    String failMessage = LongHashBuilder.statusMessage(status, prefix, suffix);
                    Logger3.log(failMessage);
                    DeviceCallbackException readError = new DeviceCallbackException("Unable to read calibration factor", status);
                    calibrationCallback.onCalibrationFactorRead(-1.0, readError);
                }

                return;
            }
            case 2: {
                FotaWriteCallback writeCallback = (FotaWriteCallback)(((ControlPointCallbackWrapper)payload)).callback;
                Object written = data;
                // Every log line in this branch uses this same tag list.
                List tags = Arrays.asList(new UaLogTags[]{UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.BLUETOOTH});
                if(status == 0) {
                    byte[] packet = ((byte[])written);
                    FotaTransfer transfer = ((FotaSession)writeCallback.session).transfer;
                    // Once the transfer is finished, late write confirmations are ignored, so the
                    // counter and progress stop moving.
                    if(!transfer.isFinished()) {
                        ++transfer.packetsWritten;
                        transfer.progress.update(transfer.packetsWritten);
                        // Reads the first four bytes of the packet as a little-endian int for the
                        // log, so the packet must hold at least four bytes.
                        ByteBuffer buffer = ByteBuffer.wrap(packet);
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        String offset = String.valueOf(buffer.getInt());
                        Logger3.debug(tags, "lr3", ("Packet Written offset: " + offset));
                        // Each confirmed write triggers the next one, so the upload moves forward
                        // one packet per successful callback.
                        transfer.writeNextPacket();
                    }
                }
                else {
                    String errorCode = String.valueOf(status);
                    Logger3.error(tags, "lr3", ("Packet Write Failed Error: " + errorCode));
                    FotaTransfer failedTransfer = ((FotaSession)writeCallback.session).transfer;
                    if(!failedTransfer.isFinished()) {
                        // On a failed write, the branch asks the device for a detailed error code
                        // through a read routed back to a callback that holds the transfer.
                        ConfigurationCallbackWrapper errorCallback = new ConfigurationCallbackWrapper(((byte)25), failedTransfer);
                        GattClient gattClient = failedTransfer.gattClient;
                        // Throws NullPointerException here if the transfer has no GATT client.
                        gattClient.getClass();
                        BluetoothGattCharacteristic characteristic = gattClient.findCharacteristic(GattUuid.ATLAS_V2_FOTA_DETAILED_ERROR.uuid);
                        // If the device lacks the detailed-error characteristic, nothing is queued
                        // and no further callback follows the failure.
                        if(characteristic != null) {
                            ControlPointCallbackWrapper readCallback = new ControlPointCallbackWrapper(gattClient, errorCallback, ((byte)3));
                            GattOperation operation = GattOperation.create(characteristic.getUuid(), 20_000L, readCallback, 2);
                            gattClient.operationQueue.enqueue(operation);
                        }
                    }
                }

                return;
            }
            case 3: {
                ConfigurationCallbackWrapper listener = (ConfigurationCallbackWrapper)(((ControlPointCallbackWrapper)payload).callback);
                byte[] detailedError = (byte[])data;
                // Null data becomes error code -1 with a GattException whose message includes the
                // status; otherwise only the first byte is reported.
                if(detailedError == null) {
                    String msg = "Error on readDetailedError: returned null data. Status: " + status;
                    listener.onDetailedErrorRead(((byte)-1), new GattException(msg));
                }
                else {
                    listener.onDetailedErrorRead(detailedError[0], null);
                }

                return;
            }
            case 4: {
                WorkoutStateCallback stateCallback = (WorkoutStateCallback)(((ControlPointCallbackWrapper)payload).callback);
                DeviceWorkoutMode mode = DeviceWorkoutMode.UNKNOWN;
                Object state = WorkoutState.UNKNOWN;
                // Any non-zero status reports UNKNOWN for both state and mode, plus an exception.
                if(status != 0) {
                    ArrayList readers = WorkoutStateReader.instances;
                    String msg = HashCombiner.appendStatus(status, "- readWorkoutStates: failed with status ", new StringBuilder("tg0"));
                    GattException exception = new GattException(msg);
                    stateCallback.onWorkoutStateRead(((WorkoutState)state), mode, exception);
                }
                else {
                    byte[] stateBytes = (byte[])data;
                    int flags = CommonUtils.DEFAULT_FLAGS;
                    // Null or empty data leaves both state and mode as UNKNOWN but still reports
                    // success with a null exception.
                    if(stateBytes != null && stateBytes.length >= 1) {
                        // Low nibble holds the workout state.
                        int lowMask = 0x0F;
                        // Example: byte 0x21 has low nibble 1, giving ACTIVE. Values 2 and 4–15
                        // match no case and stay UNKNOWN.
                        switch(((byte)(((byte)(stateBytes[0] & lowMask))))) {
                            case 0: {
                                state = WorkoutState.INACTIVE;
                                break;
                            }
                            case 1: {
                                state = WorkoutState.ACTIVE;
                                break;
                            }
                            case 3: {
                                state = WorkoutState.JUMPTEST;
                            }
                        }
                    }

                    if(stateBytes != null && stateBytes.length >= 1) {
                        // High nibble holds the device mode.
                        int highBits = (byte)stateBytes[0] & -16;
                        // The shift is signed. For 0x21 the high bits give 0x20 >> 4 = 2, which is
                        // RSC_MODE_ENABLED. For 0x81 the masked value is -128 and shifts to -8, so
                        // the mode stays UNKNOWN. Any high nibble of 6 or more stays UNKNOWN.
                        switch((((byte)(((byte)(((byte)highBits) >> 4)))))) {
                            case 0: {
                                mode = DeviceWorkoutMode.DISABLED;
                                break;
                            }
                            case 1: {
                                mode = DeviceWorkoutMode.ACTIVITY_MODE_ENABLED;
                                break;
                            }
                            case 2: {
                                mode = DeviceWorkoutMode.RSC_MODE_ENABLED;
                                break;
                            }
                            case 3: {
                                mode = DeviceWorkoutMode.ARMED;
                                break;
                            }
                            case 4: {
                                mode = DeviceWorkoutMode.STARTED;
                                break;
                            }
                            case 5: {
                                mode = DeviceWorkoutMode.STOP_SEQUENCE_STARTED;
                            }
                        }
                    }

                    // Reached with a null exception even when one or both fields stayed UNKNOWN.
                    stateCallback.onWorkoutStateRead(((WorkoutState)state), mode, null);
                }

                return;
            }
            // Passes the view and status to the behaviour along with false.
            case 5: {
                ((BottomSheetBehavior)payload).g(((View)data), status, false);
                return;
            }
            // Hands status and the Bundle to the navigation callback held in payload.
            case 6: {
                ((NavigationCallbackHolder)payload).callback.onNavigationEvent(status, ((Bundle)data));
                return;
            }
            // Kinds 7–12 share one shape: data is the string that was read and status is wrapped
            // in a ReadResult.
            case 7: {
                ((ManufacturerNameCallback)(((ControlPointCallbackWrapper)payload).callback)).onManufacturerNameRead(((String)data), new ReadResult(status));
                return;
            }
            case 8: {
                ((ModelNumberListener)(((ControlPointCallbackWrapper)payload).callback)).onModelNumberRead(((String)data), new ReadResult(status));
                return;
            }
            case 9: {
                ((SerialNumberCallback)(((ControlPointCallbackWrapper)payload).callback)).onSerialNumberRead(((String)data), new ReadResult(status));
                return;
            }
            case 10: {
                ((HardwareRevisionReadCallback)(((ControlPointCallbackWrapper)payload).callback)).onHardwareRevisionRead(((String)data), new ReadResult(status));
                return;
            }
            case 11: {
                ((SoftwareRevisionCallback)(((ControlPointCallbackWrapper)payload).callback)).onSoftwareRevisionRead(((String)data), new ReadResult(status));
                return;
            }
            case 12: {
                ((FirmwareReadCallback)(((ControlPointCallbackWrapper)payload).callback)).onFirmwareRevisionRead(((String)data), new ReadResult(status));
                return;
            }
            case 13: {
                SwipeRecoverAnimation animation = (SwipeRecoverAnimation)data;
                RecyclerView.ViewHolder viewHolder = animation.viewHolder;
                RecyclerView recyclerView = ((SwipeTouchHelper)payload).recyclerView;
                // The swipe is dropped unless the list is still attached, the animation is not
                // pending cleanup, and the holder still has an adapter position (-1 means none).
                if(recyclerView != null && recyclerView.isAttachedToWindow() && !animation.pendingCleanup && viewHolder.getAbsoluteAdapterPosition() != -1) {
                    RecyclerView.ItemAnimator itemAnimator = ((SwipeTouchHelper)payload).recyclerView.getItemAnimator();
                    // While the item animator runs, this runnable re-posts itself to the
                    // RecyclerView and checks again later.
                    if(itemAnimator != null && itemAnimator.isRunning(null)) {
                        ((SwipeTouchHelper)payload).recyclerView.post(this);
                        return;
                    }

                    ArrayList recoverAnimations = ((SwipeTouchHelper)payload).recoverAnimations;
                    int count = recoverAnimations.size();
                    // Report the swipe only once no recover animation is still running; otherwise retry later.
                    while(true) {
                        if(index >= count) {
                            ((SwipeTouchHelper)payload).callback.onSwiped(viewHolder, status);
                            return;
                        }

                        if(!((SwipeRecoverAnimation)recoverAnimations.get(index)).ended) {
                            break;
                        }

                        ++index;
                    }

                    ((SwipeTouchHelper)payload).recyclerView.post(this);
                }

                return;
            }
            // Hands the latch, status and request to the static scan-result handler.
            case 14: {
                ScanResultHandler.onScanResult(((CountDownLatch)data), status, ((ScanRequest)payload));
                return;
            }
            // Here data is the receiver and payload is the Intent.
            case 15: {
                ((ResultReceiverCallback)data).deliverResult(status, ((Intent)payload));
                return;
            }
            // Catches every kind not listed above and posts the Notification in data with status
            // as the first argument.
            default: {
                ((SystemForegroundService)payload).e.notify(status, ((Notification)data));
            }
        }
    }
}
