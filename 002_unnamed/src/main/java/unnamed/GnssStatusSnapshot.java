/*
 * Wraps an android GnssStatus so that two snapshots compare and hash by that status. The
 * constructor casts its Object argument, so anything other than a GnssStatus or null throws
 * ClassCastException there.
 */
package unnamed;

import android.location.GnssStatus;

public final class GnssStatusSnapshot
        extends StatusSnapshot {
    public final GnssStatus status;

    public GnssStatusSnapshot(Object statusObj) {
        GnssStatus gnssStatus = (GnssStatus) statusObj;
        this.status = gnssStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof GnssStatusSnapshot)) {
            return false;
        }

        return this.status.equals(
                ((GnssStatusSnapshot) obj).status);
    }

    @Override
    public final int hashCode() {
        return this.status.hashCode();
    }
}
