/*
 * A singleton-like error state: every instance equals every other one. The hash and the text both
 * come from the cannot_update_consents_at_this_time string resource id.
 */
package unnamed;

import com.milenex.android2.R;

public final class PrivacySettingsState extends SealedEventBase {
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof PrivacySettingsState;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(R.string.cannot_update_consents_at_this_time);
    }

    @Override
    public String toString() {
        // Gives "Error(messageResId=<id>)" built from that resource id.
        return LongHashBuilder.format(R.string.cannot_update_consents_at_this_time, "Error(messageResId=", ")");
    }
}
