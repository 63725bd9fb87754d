/*
 * Single shared tracker that records when a toggle last turned on. onToggle takes a new start date
 * only on an off-to-on change, and only if that date is later than the stored one. When
 * notifyOnChange is set, it then sends a copy of the date to each ad session in the registry.
 */
package unnamed;

import java.util.Collections;
import java.util.Date;

public final class EnabledStateTracker implements BooleanCallback {

    /**
     * Built in the static block with a fresh ProcessForegroundTracker as handler and a
     * MediaSourceFactory as source.
     */
    public static final EnabledStateTracker INSTANCE;

    public ProcessForegroundTracker handler;
    public Date enabledSince;
    public MediaSourceFactory source;
    public boolean enabled;
    public boolean notifyOnChange;

    static {
        ProcessForegroundTracker tracker = new ProcessForegroundTracker();
        EnabledStateTracker instance = new EnabledStateTracker();
        instance.source = new MediaSourceFactory((byte) 4);
        instance.handler = tracker;
        INSTANCE = instance;
    }

    @Override
    public final void onToggle(boolean enabled) {
        // Became enabled
        if (!this.enabled && enabled) {
            Date newEnabledSince = new Date();
            // Only move the start date forward.
            if(enabledSince == null || newEnabledSince.after(enabledSince)) {
                enabledSince = newEnabledSince;
                // Pass the new start date on to every registered session.
                if (notifyOnChange) {
                    for (Object item : Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.adSessions)) {
                        AdSession adSession = (AdSession) item;
                        // Each session gets its own clone, so a change made by one session does
                        // not alter enabledSince.
                        adSession.events.setEnabledSince(enabledSince != null ? (Date) enabledSince.clone() : null);
                    }
                }
            }
        }
        // Stored on every call, so a repeated true is not counted as a new enable.
        this.enabled = enabled;
    }
}
