/*
 * One BroadcastReceiver class serves several unrelated listeners. The kind byte fixed at
 * construction picks a branch in onReceive, and target holds the object that branch casts and
 * drives. Kinds 0 to 7 each expect a different target type, and every other kind, including 8,
 * treats target as a MessagingSyncTask. Kinds 5 and 6 turn the active network into an integer code
 * and report it, sometimes through a telephony display-info path instead. The messaging branch
 * pairs with registerConnectivityReceiver: once the device is connected, it starts a sync,
 * unregisters itself and drops target.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public final class TaskBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the onReceive branch; it is final, so one receiver instance never changes roles.
     */
    public final byte kind;
    /**
     * The object the selected branch acts on; its required type depends on kind, and a mismatch
     * fails with ClassCastException at the cast in onReceive. It is not final because the
     * messaging branch clears it.
     */
    public Object target;

    /**
     * General constructor: target must have the type the branch for kind casts to; for example,
     * kind 3 needs a StateTracker.
     */
    public TaskBroadcastReceiver(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 4, whose branch forwards airplane-mode and connectivity broadcasts to the
     * dispatcher's handler.
     */
    public TaskBroadcastReceiver(NetworkDispatcher dispatcher) {
        this.kind = 4;
        this.target = dispatcher;
    }

    /**
     * Kind 8 reaches the default branch; target stays null, so that branch ignores broadcasts
     * until target is assigned.
     */
    public TaskBroadcastReceiver() {
        this.kind = 8;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        byte kind = this.kind;
        // Starting code for kind 5: paths that never overwrite it, a connected network of type 1
        // or subtype 18, report 2.
        int networkType = 2;
        // Starting code for kind 6: a null ConnectivityManager, a SecurityException, or subtype 20
        // below SDK 29 all leave it at 0.
        int stateNetworkType = 0;
        switch (kind) {
            // Kind 0 ignores context and intent and only notifies the host.
            case 0:
                ((ReceiverHost) this.target).onBroadcastReceived();
                break;
            case 1:
                // isInitialStickyBroadcast is true for the sticky value replayed at registration,
                // so only later broadcasts update the receiver.
                if (!this.isInitialStickyBroadcast()) {
                    CapabilitiesReceiver receiver = (CapabilitiesReceiver) this.target;
                    // Builds capabilities from the intent with the receiver's stored attributes
                    // and routed device, both cast from untyped fields.
                    Capabilities capabilities = Capabilities.fromIntent(context, intent,
                            (CapabilityAttributes) receiver.attributes, (DeviceRoute) receiver.routedDevice);
                    receiver.onCapabilitiesChanged(capabilities);
                }
                break;
            case 2: {
                BleDeviceConnection connection = (BleDeviceConnection) this.target;
                // Bluetooth adapter switched off
                if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction()) && intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0) == 10) {
                    ConnectionTracker tracker = connection.connectionTracker;
                    int state;
                    // Reads the state while holding the tracker's monitor, then acts on the copy
                    // outside the lock.
                    synchronized (tracker) {
                        state = tracker.state;
                    }
                    // Only a non-zero tracker state leads to onConnectionStateChange(78, 0); with
                    // state 0 the connection is left alone.
                    if (state != 0) {
                        connection.onConnectionStateChange(78, 0);
                    }
                }
                break;
            }
            case 3: {
                StateTracker tracker = (StateTracker) this.target;
                // trackerType picks the broadcast set: 0 handles charging actions, 1 handles
                // battery-level actions, and any other value handles storage actions. Each set
                // maps a known action to TRUE or FALSE and ignores the rest.
                switch (tracker.trackerType) {
                    case 0: {
                        String action = intent.getAction();
                        // An intent without an action is neither logged nor applied; the other two
                        // tracker types check for this the same way.
                        if (action == null) {
                            break;
                        }
                        LogHelper.get().debug(ChargingTracker.TAG, "Received ".concat(action));
                        switch (action) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                tracker.setState(Boolean.FALSE);
                                break;
                            case "android.os.action.DISCHARGING":
                                tracker.setState(Boolean.FALSE);
                                break;
                            case "android.os.action.CHARGING":
                                tracker.setState(Boolean.TRUE);
                                break;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                tracker.setState(Boolean.TRUE);
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 1: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        LogHelper.get().debug(BatteryLevelTracker.TAG, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action != null) {
                            switch (action) {
                                case "android.intent.action.BATTERY_OKAY":
                                    tracker.setState(Boolean.TRUE);
                                    break;
                                case "android.intent.action.BATTERY_LOW":
                                    tracker.setState(Boolean.FALSE);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                    default: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        LogHelper.get().debug(StorageTracker.TAG, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action != null) {
                            switch (action) {
                                case "android.intent.action.DEVICE_STORAGE_LOW":
                                    tracker.setState(Boolean.FALSE);
                                    break;
                                case "android.intent.action.DEVICE_STORAGE_OK":
                                    tracker.setState(Boolean.TRUE);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
            case 4: {
                Handler handler = ((NetworkDispatcher) this.target).handler;
                // A null intent is ignored.
                if (intent != null) {
                    String action = intent.getAction();
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        // Without a state extra no message is sent; otherwise message 10 carries 1
                        // in arg1 when the extra is true and 0 when it is false.
                        if (intent.hasExtra("state")) {
                            handler.sendMessage(handler.obtainMessage(10, intent.getBooleanExtra("state", false) ? 1 : 0, 0));
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        StringBuilder builder = DispatchUtils.BUILDER;
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                        // The active NetworkInfo, which is null when no network is active, becomes
                        // the object of message 9, which the handler processes on its own thread.
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        handler.sendMessage(handler.obtainMessage(9, networkInfo));
                    }
                }
                break;
            }
            case 5: {
                NetworkTypeMonitor monitor = (NetworkTypeMonitor) this.target;
                // May be null; in that case control falls out of the inner block and the code ends
                // at 0.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Map the active network to a network type code
                resolved: {
                    // Leaving this inner block by break or by falling off its end reaches the
                    // assignment of 0 below; break resolved skips that assignment and keeps the
                    // value already set.
                    unknownType: {
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo;
                            try {
                                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException e) {
                                // Without permission to read network info the reported code is 0.
                                break unknownType;
                            }
                            // A missing or disconnected active network gives 1.
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                networkType = 1;
                                break resolved;
                            }
                            int type = activeNetworkInfo.getType();
                            // Type 1 keeps the initial 2; types 0, 4 and 5 go on to the subtype
                            // switch; type 6 gives 5, type 9 gives 7, and any other type gives 8.
                            if (type != 0) {
                                if (type == 1) {
                                    break resolved;
                                }
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            networkType = 8;
                                            break resolved;
                                        }
                                        networkType = 7;
                                        break resolved;
                                    }
                                    networkType = 5;
                                    break resolved;
                                }
                            }
                            // Subtypes 1 and 2 give 3, the long listed group gives 4, 13 gives 5,
                            // 18 keeps 2, and unlisted subtypes give 6. Example: type 0 with
                            // subtype 13 leaves the switch with 5.
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break resolved;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break resolved;
                                case 13:
                                    networkType = 5;
                                    break resolved;
                                case 18:
                                    break resolved;
                                case 20:
                                    // Subtype 20 gives 9 only from SDK 29 up. Below that, the
                                    // plain break leaves only the switch, runs off the end of
                                    // unknownType and ends at 0.
                                    if (PlatformInfo.SDK_INT >= 29) {
                                        networkType = 9;
                                        break resolved;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break resolved;
                            }
                        }
                    }
                    networkType = 0;
                }
                // Only code 5 on SDK 29 or later tries the telephony path. When that path
                // succeeds, the method returns without calling updateNetworkType here.
                if (networkType == 5) {
                    int sdkInt = PlatformInfo.SDK_INT;
                    if (sdkInt >= 29) {
                        try {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                            // A missing TelephonyManager throws NullPointerException here, and the
                            // RuntimeException catch then falls back to updateNetworkType(5).
                            Objects.requireNonNull(telephonyManager);
                            DisplayInfoListener listener = new DisplayInfoListener(monitor);
                            // Registering delivers the current state; the listener is removed right after.
                            if (sdkInt < 31) {
                                telephonyManager.listen(listener, 1);
                            } else {
                                telephonyManager.listen(listener, 1048576);
                            }
                            telephonyManager.listen(listener, 0);
                            return;
                        } catch (RuntimeException e) {}
                    }
                }
                // Reached for every code other than 5, for 5 below SDK 29, and when the telephony
                // path throws.
                monitor.updateNetworkType(networkType);
                break;
            }
            case 6: {
                NetworkStateMonitor stateMonitor = (NetworkStateMonitor) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Map the active network to a network type code
                stateResolved: {
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            break stateResolved;
                        }
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            int type = activeNetworkInfo.getType();
                            if (type != 0) {
                                if (type == 1) {
                                    stateNetworkType = 2;
                                    break stateResolved;
                                }
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            stateNetworkType = 8;
                                            break stateResolved;
                                        }
                                        stateNetworkType = 7;
                                        break stateResolved;
                                    }
                                    stateNetworkType = 5;
                                    break stateResolved;
                                }
                            }
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    stateNetworkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    stateNetworkType = 4;
                                    break;
                                case 13:
                                    stateNetworkType = 5;
                                    break;
                                case 18:
                                    stateNetworkType = 2;
                                    break;
                                case 20:
                                    if (PlatformVersion.SDK_INT >= 29) {
                                        stateNetworkType = 9;
                                    }
                                    break;
                                default:
                                    stateNetworkType = 6;
                                    break;
                            }
                        } else {
                            stateNetworkType = 1;
                        }
                    }
                }

                // From SDK 31, code 5 goes to DisplayInfoHelper.register and setNetworkType is not
                // called here; on older SDKs even 5 goes straight to setNetworkType. Kind 5 reads
                // PlatformInfo with threshold 29, while this branch reads PlatformVersion with
                // threshold 31.
                if (PlatformVersion.SDK_INT >= 31 && stateNetworkType == 5) {
                    DisplayInfoHelper.register(context, stateMonitor);
                } else {
                    stateMonitor.setNetworkType(stateNetworkType);
                }
                break;
            }
            case 7: {
                HandlerOwner owner = (HandlerOwner) this.target;
                ((Handler) owner.handler).post(new DispatchRunnable((byte) 11, owner));
                break;
            }
            default: {
                MessagingSyncTask syncTask = (MessagingSyncTask) this.target;
                // A null target, as left after an earlier successful pass, makes later broadcasts
                // do nothing. A disconnected device keeps the receiver registered to wait for the
                // next change.
                if (syncTask != null && syncTask.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }

                    MessagingSyncTask currentTask = (MessagingSyncTask) this.target;
                    FirebaseMessaging messaging = currentTask.messaging;
                    // Passes the task and 0L to FirebaseMessaging.b to start the sync.
                    FirebaseMessaging.b(currentTask, 0L);
                    ((MessagingSyncTask) this.target).messaging.b.unregisterReceiver(this);
                    // Clearing target releases the task, and any broadcast that still arrives
                    // stops at the null check above.
                    this.target = null;
                }
                break;
            }
        }

    }

    /**
     * Subscribes this receiver to connectivity-change broadcasts through messaging.b. target must
     * be a non-null MessagingSyncTask and kind must be outside 0 to 7, so broadcasts land in the
     * default branch of onReceive, which later unregisters the receiver.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }

        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        FirebaseMessaging messaging = ((MessagingSyncTask) this.target).messaging;
        messaging.b.registerReceiver(this, filter);
    }
}
