/*
 * Models an ID3 "CTOC" table-of-contents frame: an element id, root and ordered flags, child
 * element ids and nested sub-frames, all fixed at construction. Instances travel through an
 * Android Parcel. writeToParcel writes the element id, two flag bytes, the string array, then a
 * count and each sub-frame. The Parcel constructor reads them back in exactly that order, so the
 * two must change together. Equality compares all five fields, while the hash uses only the flags
 * and the element id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterTocFrame extends Id3Frame {
    public static final Parcelable.Creator<ChapterTocFrame> CREATOR = new TypedParcelCreator((byte) 28);
    public final String[] childElementIds;
    public final String elementId;
    public final boolean isOrdered;
    public final boolean isRoot;
    public final Id3Frame[] subFrames;

    public ChapterTocFrame(String elementId, boolean isRoot, boolean isOrdered, String[] childElementIds, Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChapterTocFrame.class != obj.getClass()) {
            return false;
        }
        ChapterTocFrame chapterTocFrame = (ChapterTocFrame) obj;
        // Arrays.equals compares the arrays element by element, so two frames built from distinct
        // but equal arrays are equal.
        return this.isRoot == chapterTocFrame.isRoot && this.isOrdered == chapterTocFrame.isOrdered && ArrayUtils.areEqual(this.elementId, chapterTocFrame.elementId) && Arrays.equals(this.childElementIds, chapterTocFrame.childElementIds) && Arrays.equals(this.subFrames, chapterTocFrame.subFrames);
    }

    public final int hashCode() {
        // Seeded with 527 (17 * 31) and folded with 31. For example, isRoot true, isOrdered false
        // and a null elementId give ((527 + 1) * 31 + 0) * 31 = 507408. Leaving the arrays out
        // still keeps equal frames at equal hashes.
        int i = (((527 + (this.isRoot ? 1 : 0)) * 31) + (this.isOrdered ? 1 : 0)) * 31;
        String str = this.elementId;
        return i + (str != null ? str.hashCode() : 0);
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.elementId);
        parcel.writeByte(this.isRoot ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isOrdered ? (byte) 1 : (byte) 0);
        parcel.writeStringArray(this.childElementIds);
        Id3Frame[] frames = this.subFrames;
        // The count goes ahead of the sub-frames so the reading constructor knows how many
        // readParcelable calls to make.
        parcel.writeInt(frames.length);
        for (Id3Frame subFrame : frames) {
            parcel.writeParcelable(subFrame, 0);
        }
    }

    public ChapterTocFrame(Parcel parcel) {
        super("CTOC");
        String readString = parcel.readString();
        int i = ArrayUtils.LEVEL;
        this.elementId = readString;
        boolean ordered = true;
        this.isRoot = parcel.readByte() != 0;
        // Any non-zero byte reads back as true, which matches the 1/0 bytes written by
        // writeToParcel.
        this.isOrdered = parcel.readByte() == 0 ? false : ordered;
        this.childElementIds = parcel.createStringArray();
        int readInt = parcel.readInt();
        this.subFrames = new Id3Frame[readInt];
        for (int index = 0; index < readInt; index++) {
            // Id3Frame's class loader is handed to readParcelable to resolve each sub-frame's
            // concrete class.
            this.subFrames[index] = (Id3Frame) parcel.readParcelable(Id3Frame.class.getClassLoader());
        }
    }
}
