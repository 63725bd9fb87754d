/*
 * Three-int parcelable range that snapshots itself as a plain ParcelableIntRange with the same
 * key, start and end, and reports kind -4.
 */
package unnamed;

import android.os.Parcel;

public class ParcelableTriplet extends ParcelableIntRange implements SnapshotSource {
    public ParcelableTriplet(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    public ParcelableTriplet(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final PlaybackEvent snapshot() {
        return new ParcelableIntRange(this.key, this.start, this.end);
    }

    @Override
    public final byte getKind() {
        return (byte) -4;
    }
}
