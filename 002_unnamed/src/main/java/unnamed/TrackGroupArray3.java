/*
 * Array of TrackSelectionOutput groups that is compared element by element and caches its hash
 * code.
 */
package unnamed;

import java.util.Arrays;

public final class TrackGroupArray3 {
    public final int length;
    public final TrackSelectionOutput[] groups;
    public int hashCodeCache;

    public TrackGroupArray3(TrackSelectionOutput... trackSelectionOutputArr) {
        this.groups = trackSelectionOutputArr;
        this.length = trackSelectionOutputArr.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroupArray3.class != obj.getClass()) {
            return false;
        }
        return Arrays.equals(this.groups, ((TrackGroupArray3) obj).groups);
    }

    @Override
    public final int hashCode() {
        // 0 means the hash has not been computed yet; a real hash of 0 is recomputed on every
        // call.
        int i = this.hashCodeCache;
        if (i != 0) {
            return i;
        }
        // Adds 527 to the array hash; for example, an empty array hashes to 1, so the result is
        // 528.
        int hashCode = Arrays.hashCode(this.groups) + 527;
        this.hashCodeCache = hashCode;
        return hashCode;
    }
}
