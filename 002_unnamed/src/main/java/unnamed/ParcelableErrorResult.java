/*
 * Extends ParcelableError with an integer code. The code is written after the parent's fields and
 * read back in the same order. getErrorCode returns it, and getType reports 5.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelableErrorResult extends ParcelableError {
    public final int code;

    public ParcelableErrorResult(int kind, int detail, Throwable cause, int code) {
        // The parent takes cause before detail, so the arguments are reordered here.
        super(kind, cause, detail);
        this.code = code;
    }

    public ParcelableErrorResult(Parcel parcel) {
        super(parcel);
        this.code = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getErrorCode() {
        return this.code;
    }

    @Override
    public final byte getType() {
        return (byte) 5;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.code);
    }
}
