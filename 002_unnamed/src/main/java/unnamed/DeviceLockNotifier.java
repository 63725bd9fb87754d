package unnamed;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

/**
 * Process-wide singleton; the stored flags start unlocked.
 */
public final class DeviceLockNotifier {
    public static final DeviceLockNotifier INSTANCE = new DeviceLockNotifier();

    public WeakReference stateView;
    public boolean keyguardLocked = false;
    public boolean deviceSecured = false;

    public final void notifyLockStateChanged(boolean isKeyguardLocked, boolean isDeviceSecured) {
        // Check if the overall lock state (is it secured/locked or not) differs from the stored
        // one. If so, notify all sessions.
        if ((isDeviceSecured || isKeyguardLocked) != (this.deviceSecured || this.keyguardLocked)) {
            // Update existing sessions with the new state
            Iterator it = Collections.unmodifiableCollection(AdSessionRegistry.instance.sessions).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else {
                    AdSession session = (AdSession) it.next();
                    SessionStatePublisher publisher = session.publisher;
                    // Sessions whose target has been garbage collected are skipped.
                    if (publisher.targetReference.get() != null) {
                        // Either flag counts as locked; only both false reads as unlocked.
                        String lockState = (isDeviceSecured || isKeyguardLocked) ? "locked" : "unlocked";
                        MultiFactory.instance.publishEvent(publisher.getTarget(), "setDeviceLockState", lockState);
                    }
                }
            }
        }
    }
}
