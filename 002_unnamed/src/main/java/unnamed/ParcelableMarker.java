/*
 * NumberBase subclass that adds an enabled flag and a level and reports type code -3. It parcels
 * the flag and level after the superclass fields.
 */
package unnamed;

import android.os.Parcel;

public class ParcelableMarker extends NumberBase {

    public final boolean enabled;
    public final int level;

    public ParcelableMarker(int val, boolean enabled, int level) {
        super(val, (byte) 1);
        this.enabled = enabled;
        this.level = level;
    }

    public ParcelableMarker(Parcel in) {
        super(in, (byte) 1);
        // Reads in the same order writeToParcel writes: superclass data, then the flag byte, then
        // the level; any nonzero byte means enabled.
        this.enabled = in.readByte() != 0;
        this.level = in.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final byte getTypeCode() {
        return -3;
    }

    @Override
    public final void prepare() { }

    @Override
    public final int getLevel() {
        return this.level;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeByte(enabled ? (byte) 1 : 0);
        out.writeInt(this.level);
    }
}
