/*
 * Immutable value pairing a capture frame rate with a temporal layer count, passed across Parcel
 * boundaries and compared by value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CaptureFrameRateInfo implements Entry {
    public static final Parcelable.Creator<CaptureFrameRateInfo> CREATOR = new TypedParcelableCreator((byte) 0);
    public final float captureFrameRate;
    public final int temporalLayerCount;

    public CaptureFrameRateInfo(float f, int i) {
        this.captureFrameRate = f;
        this.temporalLayerCount = i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field order here, float then int, must match the Parcel constructor below, or the values
        // are read back shifted.
        parcel.writeFloat(this.captureFrameRate);
        parcel.writeInt(this.temporalLayerCount);
    }

    public CaptureFrameRateInfo(Parcel parcel) {
        this.captureFrameRate = parcel.readFloat();
        this.temporalLayerCount = parcel.readInt();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CaptureFrameRateInfo.class == obj.getClass()) {
            CaptureFrameRateInfo captureFrameRateInfo = (CaptureFrameRateInfo) obj;
            // Floats are compared with ==, so a NaN rate never equals another instance, only
            // itself through the identity check above.
            if (this.captureFrameRate == captureFrameRateInfo.captureFrameRate && this.temporalLayerCount == captureFrameRateInfo.temporalLayerCount) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 17*31 = 527, then folds in the rate hash and adds the layer count.
        return ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31) + this.temporalLayerCount;
    }

    @Override
    public final String toString() {
        // Produces text such as "smta: captureFrameRate=30.0, svcTemporalLayerCount=2".
        float f = this.captureFrameRate;
        int i = this.temporalLayerCount;
        StringBuilder sb = new StringBuilder(73);
        sb.append("smta: captureFrameRate=");
        sb.append(f);
        sb.append(", svcTemporalLayerCount=");
        sb.append(i);
        return sb.toString();
    }
}
