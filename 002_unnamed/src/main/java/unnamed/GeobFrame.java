/*
 * Value object holding a MIME type, filename, description and byte payload, tagged with the id
 * "GEOB" through the superclass. It round-trips through an Android Parcel, so writeToParcel and
 * the Parcel constructor must handle the same four fields in the same order. Equality and hashing
 * cover exactly those four fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class GeobFrame extends MetadataFrame {
    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: three strings, then the byte array.
     * The id is never stored, because both constructors pass it to the superclass.
     */
    public GeobFrame(Parcel parcel) {
        super("GEOB");
        String readMimeType = parcel.readString();
        int sdkInt = ArrayUtils.SDK_INT;
        mimeType = readMimeType;
        filename = parcel.readString();
        description = parcel.readString();
        data = parcel.createByteArray();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares getClass rather than using instanceof. Below, Arrays.equals compares data by
        // content and treats two null arrays as equal.
        if (obj == null || (getClass()) != obj.getClass()) {
            return false;
        } else {
            obj = (GeobFrame)obj;
            return ArrayUtils.areEqual(mimeType, ((GeobFrame) (obj)).mimeType) && ArrayUtils.areEqual(filename, ((GeobFrame) (obj)).filename) && ArrayUtils.areEqual(description, ((GeobFrame) (obj)).description) && Arrays.equals(data, ((GeobFrame) (obj)).data);
        }
    }

    @Override
    public final int hashCode() {
        int mimeTypeHash = mimeType != null ? mimeType.hashCode() : 0;
        int filenameHash = filename != null ? filename.hashCode() : 0;
        int descriptionHash = description != null ? description.hashCode() : 0;
        int dataHash = Arrays.hashCode(data);
        // 527 is 17 * 31. A null string adds 0, and so does a null array through Arrays.hashCode.
        return (((527 + mimeTypeHash) * 31 + filenameHash) * 31 + descriptionHash) * 31 + dataHash;
    }

    @Override
    public final String toString() {
        String s = id;
        String s1 = mimeType;
        String s2 = filename;
        String s3 = description;
        // The capacity hint starts at 36 and folds in the id and the three strings.
        int length = FragmentTransactions.addLength(36, s);
        int length1 = FragmentTransactions.addLength(length, s1);
        int length2 = FragmentTransactions.addLength(length1, s2);
        int length3 = FragmentTransactions.addLength(length2, s3);
        return StringBuilders.appendAndBuild(new StringBuilder(length3).append(s).append(": mimeType=").append(s1).append(", filename="), s2,
                ", description=", s3);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mimeType);
        parcel.writeString(filename);
        parcel.writeString(description);
        parcel.writeByteArray(data);
    }

    public static final Parcelable.Creator<GeobFrame> CREATOR = new ParcelCreator((byte)28);

}
