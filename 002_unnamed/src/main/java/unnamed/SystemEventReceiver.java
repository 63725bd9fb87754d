/*
 * Broadcast receiver whose kind, set at construction, picks one of three system events to handle.
 * Kind 0 resets the shared default zone after a time-zone change. Kind 1 tracks HDMI audio plug
 * state in RequestFactory.defaultLimit. Any other kind forwards screen off and screen on to
 * DeviceLockNotifier.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.TimeZone;

public final class SystemEventReceiver extends BroadcastReceiver {
    public final byte kind;

    public SystemEventReceiver(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // The time-zone extra appears only in log messages; the zone that is applied comes
                // from TimeZone.getDefault().
                String str = intent.getStringExtra("time-zone");
                try {
                    ZoneInfo forTimeZone = ZoneInfo.forTimeZone(TimeZone.getDefault());
                    SecurityManager securityManager = System.getSecurityManager();
                    if (securityManager != null) {
                        // When a security manager is installed and denies the permission, the
                        // SecurityException is not caught by the handler below.
                        securityManager.checkPermission(new DateTimeZonePermission("DateTimeZone.setDefault"));
                    }
                    if (forTimeZone != null) {
                        ZoneInfo.defaultZone.set(forTimeZone);
                        Log.d("joda-time-android", "TIMEZONE_CHANGED received, changed default timezone to \"" + str + "\"");
                        return;
                    }
                    // A null zone becomes an IllegalArgumentException so it takes the same logging
                    // path as an unrecognised zone.
                    throw new IllegalArgumentException("The datetime zone must not be null");
                } catch (IllegalArgumentException e) {
                    Log.e("joda-time-android", "Could not recognize timezone id \"" + str + "\"", e);
                    return;
                }
            case 1:
                if (intent.getAction() == "android.media.action.HDMI_AUDIO_PLUG") {
                    int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    // Plug state 0 sets the limit to 1 and state 1 sets it to 2. A missing extra
                    // reads as -1 and leaves the limit unchanged.
                    if (intExtra == 0) {
                        RequestFactory.defaultLimit = 1;
                        return;
                    } else if (intExtra == 1) {
                        RequestFactory.defaultLimit = 2;
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                DeviceLockNotifier notifier = DeviceLockNotifier.INSTANCE;
                // Screen off is reported as locked and screen on as unlocked, each passing the
                // notifier's current deviceSecured value. keyguardLocked is updated only after the
                // notification.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    notifier.notifyLockStateChanged(true, notifier.deviceSecured);
                    notifier.keyguardLocked = true;
                    return;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    notifier.notifyLockStateChanged(false, notifier.deviceSecured);
                    notifier.keyguardLocked = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
