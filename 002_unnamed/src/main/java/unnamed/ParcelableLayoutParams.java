/*
 * Layout params that add grid placement data to the inherited recycler params and can be written
 * to a Parcel. The added data is row and column index and span, start and end weights, gravity,
 * aspect ratio and an expanded flag.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

public final class ParcelableLayoutParams extends RecyclerLayoutParams implements Parcelable {
    public ParcelableLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ParcelableLayoutParams(int width, int height) {
        super(width, height);
    }

    public float aspectRatio;

    public int columnSpan;

    public float endWeight;

    public boolean expanded;

    public int gravity;

    public int rowSpan;

    public float startWeight;

    public int columnIndex;

    public int rowIndex;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is the format. A reader must read the fields back in exactly this order,
        // so a new field has to go in at the same position on both sides.
        parcel.writeFloat(this.startWeight);
        parcel.writeFloat(this.endWeight);
        parcel.writeInt(this.gravity);
        parcel.writeFloat(this.aspectRatio);
        parcel.writeInt(this.rowIndex);
        parcel.writeInt(this.columnIndex);
        parcel.writeInt(this.rowSpan);
        parcel.writeInt(this.columnSpan);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        parcel.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        // The margins, height and width are inherited fields, written after the grid data.
        parcel.writeInt(this.bottomMargin);
        parcel.writeInt(this.leftMargin);
        parcel.writeInt(this.rightMargin);
        parcel.writeInt(this.topMargin);
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
    }

    /**
     * Parcels are read back through this ParcelCreator, which has to match the write order above.
     */
    public static final Parcelable.Creator<ParcelableLayoutParams> CREATOR = new ParcelCreator((byte) 22);
}
