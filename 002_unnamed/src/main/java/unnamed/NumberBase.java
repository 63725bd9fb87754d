/*
 * Adapts ParcelRecord's int and long getters by type: type 0 derives its int values from the long
 * ones, clamping above Integer.MAX_VALUE, and type 1 derives its long values from the int ones.
 */
package unnamed;

import android.os.Parcel;

public abstract class NumberBase extends ParcelRecord {
    public final byte type;

    public NumberBase(Parcel source, byte b) {
        super(source);
        this.type = b;
    }

    public NumberBase(int i, byte b) {
        super(i);
        this.type = b;
        // Type 1 starts with flag false, every other type with flag true.
        switch (b) {
            case 1:
                this.flag = false;
                return;
            default:
                this.flag = true;
                return;
        }
    }

    @Override
    public int getIntPrimary() {
        switch (this.type) {
            case 0:
                // Only the upper bound is clamped: 3000000000 gives 2147483647, while an in-range
                // value is cast directly.
                return getLongPrimary() > 2147483647L ? Integer.MAX_VALUE : (int) getLongPrimary();
            default:
                return super.getIntPrimary();
        }
    }

    @Override
    public int getIntSecondary() {
        switch (this.type) {
            case 0:
                return getLongSecondary() > 2147483647L ? Integer.MAX_VALUE : (int) getLongSecondary();
            default:
                return super.getIntSecondary();
        }
    }

    @Override
    public long getLongPrimary() {
        switch (this.type) {
            case 1:
                // Widens the int value; this cannot loop, because getIntPrimary falls through to
                // the superclass for type 1.
                return getIntPrimary();
            default:
                return super.getLongPrimary();
        }
    }

    @Override
    public long getLongSecondary() {
        switch (this.type) {
            case 1:
                return getIntSecondary();
            default:
                return super.getLongSecondary();
        }
    }
}
