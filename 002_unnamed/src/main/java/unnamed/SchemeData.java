/*
 * Parcelable record of a DRM scheme entry: UUID, optional license server URL, MIME type and
 * payload bytes. Equality covers all four fields, and the hash is computed lazily and cached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.UUID;

public final class SchemeData implements Parcelable {
    public static final Parcelable.Creator<SchemeData> CREATOR = new ParcelCreator((byte) 15);
    public final byte[] data;
    public int hashCodeCache;
    public final String licenseServerUrl;
    public final String mimeType;
    public final UUID uuid;

    public SchemeData(UUID uuid, String str, String str2, byte[] bArr) {
        // uuid and mimeType are null-checked here; licenseServerUrl and data may be null.
        uuid.getClass();
        this.uuid = uuid;
        this.licenseServerUrl = str;
        str2.getClass();
        this.mimeType = str2;
        this.data = bArr;
    }

    public final boolean matches(UUID uuid) {
        // The ANY UUID acts as a wildcard that matches any query; otherwise a null argument throws
        // NullPointerException.
        return DrmUuids.ANY.equals(this.uuid) || uuid.equals(this.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        UUID uuid = this.uuid;
        // The UUID is written as two longs, most significant first, matching the read order in the
        // Parcel constructor.
        parcel.writeLong(uuid.getMostSignificantBits());
        parcel.writeLong(uuid.getLeastSignificantBits());
        parcel.writeString(this.licenseServerUrl);
        parcel.writeString(this.mimeType);
        parcel.writeByteArray(this.data);
    }

    public SchemeData(Parcel parcel) {
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.licenseServerUrl = parcel.readString();
        String readString = parcel.readString();
        int i = ArrayUtils.SDK_INT;
        this.mimeType = readString;
        this.data = parcel.createByteArray();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        SchemeData schemeData = (SchemeData) obj;
        return ArrayUtils.areEqual(this.licenseServerUrl, schemeData.licenseServerUrl) && ArrayUtils.areEqual(this.mimeType, schemeData.mimeType) && ArrayUtils.areEqual(this.uuid, schemeData.uuid) && Arrays.equals(this.data, schemeData.data);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCodeCache;
        // 0 marks "not yet computed", so a value that hashes to 0 is recomputed on every call; a
        // race between threads only recomputes the same value.
        if (i == 0) {
            int hashCode = this.uuid.hashCode() * 31;
            String str = this.licenseServerUrl;
            // A null URL contributes 0, as does null data through Arrays.hashCode.
            int combined = HashCombiner.combine((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.mimeType) + Arrays.hashCode(this.data);
            this.hashCodeCache = combined;
            return combined;
        }
        return i;
    }
}
