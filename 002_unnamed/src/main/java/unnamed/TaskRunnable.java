/*
 * One Runnable that branches on a mode byte to run one of many unrelated tasks. Each task reads
 * its inputs from the untyped target, payload and secondary fields and casts them to the types
 * that mode expects. A caller picks a constructor and fills the mode and the three slots, then
 * posts or executes the runnable. run() checks no types, so slots that don't match the mode fail
 * with ClassCastException. The modes cover FOTA firmware steps over BLE, loading a Branch config
 * file, toggling WorkManager constraint proxies, an app-bar fling animation that reposts itself,
 * and several one-call forwards.
 */
package unnamed;


import com.ua.logging.tags.UaLogTags;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.material.appbar.AppBarLayout;
import com.ua.dalnelia.Device;

import io.branch.referral.Branch;
import io.branch.referral.PrefHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import zendesk.classic.messaging.TypingEventDispatcher;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 14 each have a case, and every other value,
     * including negatives, takes the default codec branch.
     */
    public final byte mode;
    public Object target;
    public Object payload;
    public Object secondary;

    public TaskRunnable(byte mode) {
        this.mode = mode;
    }

    public TaskRunnable(
            final Object target,
            final Object payload,
            final Object secondary,
            final byte mode
    ) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.secondary = secondary;
    }

    /**
     * Stores the same slots as the constructor above, but takes its arguments in a different
     * order.
     */
    public TaskRunnable(
            final byte mode,
            final Object payload,
            final Object secondary,
            final Object target,
            final boolean unused
    ) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.secondary = secondary;
    }

    /**
     * Builds the mode-1 task for a finished segment write. The sender goes in target, the UUID of
     * the written characteristic in payload, and the write error in secondary.
     */
    public TaskRunnable(
            SegmentSender sender,
            UUID serviceId,
            byte[] data,
            DateTimeError error
    ) {
        mode = 1;
        target = sender;
        payload = serviceId;
        secondary = error;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                var step = ((FotaStepCallback) target).step;
                // The first byte of the payload is the FOTA mode the device reported. A null
                // payload yields -1, which falls to the unknown-mode branch below.
                byte mode = payload != null
                        ? ((byte[]) payload)[0]
                        : -1;
                var error = (Exception) secondary;

                // The step is marked complete before branching, so both the error path and the
                // success paths end it.
                step.markComplete();
                // On error the connection's cache is refreshed, a reconnect is queued and the
                // connection is shut down, and only then is the step failed with code -6.
                if (error != null) {
                    ((BleDeviceConnection) step.features).requestCacheRefresh();
                    ((BleDeviceConnection) step.features).queueConnect();
                    ((BleDeviceConnection) step.features).shutdown();
                    step.fail("Exception Occurred: " + error.getMessage(), error, -6);
                } else switch (mode) {
                    // Reported mode 1: sends command 2 with a mode-5 FotaCommandCallback.
                    case 1:
                        var feature = step.fotaFeature;
                        feature.sendCommand(2, null, new FotaCommandCallback(feature, step, (byte) 5));
                        break;
                    case 2:
                        // Reported mode 2: enables indications on the MACP characteristic by
                        // writing its client config descriptor. The listener is a mode-0
                        // FotaStepCallback, so the response returns to this case. If the step
                        // isn't ready or the characteristic is missing, nothing is sent, although
                        // the step is already marked complete.
                        if (step.isReady()) {
                            var feature2 = step.fotaFeature;
                            var characteristic = feature2.findCharacteristic(FotaCharacteristic.ATLAS_V2_FOTA_MACP.uuid);
                            if (characteristic != null) {
                                var cccdDescriptor = characteristic.getDescriptor(GattUuids.CLIENT_CONFIG_DESCRIPTOR);
                                cccdDescriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                                var listener = new FotaStepCallback(feature2, step, (byte) 0);
                                var notificationRequest = new NotificationRequest();
                                notificationRequest.uuid = characteristic.getUuid();
                                notificationRequest.readable = true;
                                notificationRequest.gattDescriptor = cccdDescriptor;
                                notificationRequest.listener = listener;
                                notificationRequest.handle = 30000;
                                var management = feature2.connection;
                                management.enqueue(notificationRequest);
                            }
                        }
                        break;
                    default:
                        ((BleDeviceConnection) step.features).requestCacheRefresh();
                        ((BleDeviceConnection) step.features).queueConnect();
                        ((BleDeviceConnection) step.features).shutdown();
                        // Any other reported mode, including -1 for a null payload, tears down the
                        // connection the same way and fails with -5.
                        step.fail("Unknown Fota Mode Reported", null, -5);
                        break;
                }
                break;
            }
            case 1: {
                // Nothing happens when the sender has no sink or the sink is cancelled.
                var sender = ((SegmentSender) target).sink;
                if (sender != null) {
                    var segmentId = (UUID) payload;
                    var error = (Exception) secondary;
                    var feature = sender.feature;
                    if (!sender.isCancelled()) {
                        var bluetoothTag = UaLogTags.BLUETOOTH;
                        var firmwareTag = UaLogTags.FIRMWARE;
                        var atlasTag = UaLogTags.ATLAS;
                        if (error == null) {
                            FotaCharacteristic segment = null;
                            // A linear search maps the written UUID back to its
                            // FotaCharacteristic. The payload is expected to be one of those
                            // UUIDs.
                            for (var candidate : FotaCharacteristic.values()) {
                                if (candidate.uuid.equals(segmentId)) {
                                    segment = candidate;
                                    break;
                                }
                            }

                            // Progress counts each successful write before the next write is
                            // issued.
                            sender.completionListener.onProgress(++sender.pendingCount);
                            // The ordinal of the segment just written chooses the next write, so
                            // the writes form a chain. Ordinals 4 through 9 write digest A, digest
                            // B and signatures A to D in turn, each passing the sender along.
                            // Ordinal 10 starts the data chunks.
                            switch (segment.ordinal()) {
                                case 4:
                                    // getClass() throws NullPointerException early if the feature
                                    // is null.
                                    feature.getClass();
                                    feature.writeSegment(FotaCharacteristic.ATLAS_V2_FOTA_DIGEST_A.uuid, sender.feed.digestA, "Digest A", sender);
                                    break;
                                case 5:
                                    feature.getClass();
                                    feature.writeSegment(FotaCharacteristic.ATLAS_V2_FOTA_DIGEST_B.uuid, sender.feed.digestB, "Digest B", sender);
                                    break;
                                case 6:
                                    feature.getClass();
                                    feature.writeSegment(FotaCharacteristic.ATLAS_V2_FOTA_SIGNATURE_A.uuid, sender.feed.signatureA, "Signature A", sender);
                                    break;
                                case 7:
                                    feature.getClass();
                                    feature.writeSegment(FotaCharacteristic.ATLAS_V2_FOTA_SIGNATURE_B.uuid, sender.feed.signatureB, "Signature B", sender);
                                    break;
                                case 8:
                                    feature.getClass();
                                    feature.writeSegment(FotaCharacteristic.ATLAS_V2_FOTA_SIGNATURE_C.uuid, sender.feed.signatureC, "Signature C", sender);
                                    break;
                                case 9:
                                    feature.getClass();
                                    feature.writeSegment(FotaCharacteristic.ATLAS_V2_FOTA_SIGNATURE_D.uuid, sender.feed.signatureD, "Signature D", sender);
                                    break;
                                case 10: {
                                    // Each chunk in turn is wrapped as the sender's buffer and
                                    // sent. The buffer is replaced every pass, so each
                                    // sendNextChunk call sees only its own chunk.
                                    var it = sender.transferListener.chunks.iterator();
                                    while (it.hasNext()) {
                                        var chunk = (DataChunk) it.next();
                                        sender.buffer = ByteBuffer.wrap(chunk.getData());
                                        sender.sendNextChunk();
                                    }
                                    break;
                                }
                                default:
                                    // Other ordinals only log a warning. Progress has already been
                                    // counted for them.
                                    Logger3.warn(Arrays.asList(atlasTag, firmwareTag, bluetoothTag), "lr3", "Unexpected Segment written");
                            }
                        } else {
                            Logger3.error(Arrays.asList(atlasTag, firmwareTag, bluetoothTag), "lr3", error, "Error Writing Segment");
                            // A failed write reports code -6 to the completion listener, and no
                            // further segment is written.
                            sender.completionListener.onFailed((byte) -6);
                        }
                    }
                }
                break;
            }
            case 2: {
                // Reads the JSON file at the payload path and joins its lines with no separators,
                // then applies the parsed object to the Branch instance. A missing file, a read
                // error or bad JSON is only logged, and no config is applied.
                try {
                    var lines = new StringBuilder();
                    var path = (String) payload;
                    var inputFile = new File(path);
                    var reader = new FileReader(inputFile);
                    var bufferedReader = new BufferedReader(reader);
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        lines.append(line);
                    }

                    bufferedReader.close();
                    var obj = new JSONObject(lines.toString().trim());
                    if (TextUtils.isEmpty(obj.toString())) {
                        throw new FileNotFoundException();
                    }

                    var context = (Context) target;
                    BranchConfigLoader.applyConfig(obj, (Branch) secondary, context);
                } catch (FileNotFoundException e) {
                    PrefHelper.Debug(e.getMessage());
                } catch (IOException e) {
                    PrefHelper.Debug(e.getMessage());
                } catch (JSONException e) {
                    PrefHelper.Debug(e.getMessage());
                }
                break;
            }
            case 3: {
                // Reads four proxy flags from the intent, each defaulting to false, and enables or
                // disables the matching constraint-proxy component.
                var receiver = (BroadcastReceiver.PendingResult) target;
                var context = (Context) secondary;
                var intent = (Intent) payload;
                try {
                    var batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    var batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    var storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    var networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    var message = new StringBuilder("Updating proxies: (")
                            .append("BatteryNotLowProxy (").append(batteryNotLow).append("), ")
                            .append("BatteryChargingProxy (").append(batteryCharging).append("), ")
                            .append("StorageNotLowProxy (").append(storageNotLow).append("), ")
                            .append("NetworkStateProxy (").append(networkState).append("), ")
                            .toString();
                    WorkLogger.get().debug(ConstraintProxyUpdateReceiver.TAG, message);
                    PackageComponents.setComponentEnabled(context, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLow);
                    PackageComponents.setComponentEnabled(context, ConstraintProxy.BatteryChargingProxy.class, batteryCharging);
                    PackageComponents.setComponentEnabled(context, ConstraintProxy.StorageNotLowProxy.class, storageNotLow);
                    PackageComponents.setComponentEnabled(context, ConstraintProxy.NetworkStateProxy.class, networkState);
                } finally {
                    // finish() runs in finally, so the pending broadcast result is completed even
                    // if a component toggle throws.
                    receiver.finish();
                }
                break;
            }
            // For a device that is already connected, reports status 2 to the callback at once. A
            // null callback is only logged.
            case 4: {
                var listener = (StatusCallback) payload;
                if (listener != null) {
                    Logger3.info("%s already connected, calling callback", ((Device) secondary).name);
                    listener.onStatusChanged((BleDeviceConnection) target, 2, null);
                } else {
                    Logger3.debug("Callback is null, cannot notify for onStatusChanged");
                }
                break;
            }
            case 5: {
                var fotaManager = (FotaManager) target;
                // The step index is advanced before the listener hears of the step. The current
                // step then runs with the firmware image and the executor.
                fotaManager.stepIndex++;
                fotaManager.listener.onStepStarted(fotaManager.currentStep.getName());
                fotaManager.currentStep.execute(fotaManager, (FirmwareImage) payload, (Executor) secondary);
                break;
            }
            case 6: {
                // One frame of a fling. While the scroller is still running, the header is moved
                // to the scroller's current Y and this runnable reposts itself for the next frame.
                // Once it stops, the header snaps to a child, and the lifted state is updated if
                // lift-on-scroll is set. A null child or scroller ends the loop.
                var parent = (CoordinatorLayout) payload;
                var behavior = (FlingHeaderBehavior) target;
                var child = (View) secondary;
                if (child != null) {
                    var scroller = behavior.scroller;
                    if (scroller != null) {
                        if (scroller.computeScrollOffset()) {
                            behavior.setHeaderOffset(parent, child, behavior.scroller.getCurrY());
                            child.postOnAnimation(this);
                        } else {
                            ((AppBarLayout.BaseBehavior) behavior).snapToChildIfNeeded(parent, (AppBarLayout) child);
                            var appBar = (AppBarLayout) child;
                            if (appBar.liftOnScroll) {
                                appBar.setLiftedState(appBar.shouldLift(AppBarLayout.BaseBehavior.findFirstScrollingChild(parent)));
                            }
                        }
                    }
                }
                break;
            }
            // Reports the future's Boolean result to the listener with the work id. Interruption
            // or an execution failure is reported as success = true.
            case 8: {
                boolean success;
                try {
                    success = ((Boolean) ((ResultFuture) target).get()).booleanValue();
                } catch (InterruptedException | ExecutionException e) {
                    success = true;
                }
                ((WorkExecutionListener) payload).onExecuted((WorkGenerationalId) secondary, success);
                break;
            }
            // Runs the callable on the current thread, and any exception leaves the result null.
            // The result and callback are then posted to the handler, so delivery happens on that
            // handler's thread.
            case 9: {
                Object result = null;
                try {
                    result = ((BackgroundCallable) payload).call();
                } catch (Exception e) {
                }
                var callback = (ResultCallback) secondary;
                ((Handler) target).post(new ResultDelivery(callback, result, (byte) 28));
                break;
            }
            case 7: {
                ((ServiceProcessor) payload).processObject((ServiceContext) target, (ServiceResult) secondary);
                break;
            }
            // Timeout path. The action is marked complete and cancelled before the connection
            // cancels it. Command 2 is then sent with a mode-5 callback, and the manager is told
            // the step failed with -11.
            case 10: {
                var step = (FotaAction) target;
                step.markComplete();
                step.cancelled = true;
                ((BleDeviceConnection) step.deviceHandle).cancelAction(step);
                FotaFeature fotaFeature = (FotaFeature) payload;
                fotaFeature.sendCommand(2, null, new FotaCommandCallback(fotaFeature, step, (byte) 5));
                ((FotaManager) secondary).onStepFailed(step, -11, "Action Timed Out");
                break;
            }
            case 11: {
                var indicator = (ScrollingPagerIndicator) target;
                // The item count is reset to -1 before the indicator is attached again to the
                // pager with the listener.
                indicator.itemCount = -1;
                indicator.attachToPager(payload, (PageChangeListener) secondary);
                break;
            }
            case 12: {
                ((WorkScheduler) payload).handler.handle((WorkTask) secondary, (LifecycleDispatcher) target);
                break;
            }
            case 13: {
                var sendButtonStateListener = (MessagingEventListener) payload;
                // Emits a typing_stopped event stamped with the current time, then clears the
                // dispatcher's typing flag.
                sendButtonStateListener.onEvent(new TypingEvent("typing_stopped", new Date()));
                ((TypingEventDispatcher) target).typing = false;
                break;
            }
            case 14: {
                CodecSession.runLocked((CodecSession) payload, (Mutex) secondary, (LockedBlock) target);
                break;
            }
            // Reached by every mode outside 0 to 14.
            default: {
                CodecSession.runWithCodec((CodecSession) payload, (CodecInfo) secondary, (CodecCallback) target);
                break;
            }
        }
    }
}
