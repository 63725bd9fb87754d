/*
 * Holds a frame tagged "CHAP" with a chapter id, start and end times, start and end offsets, and
 * nested sub-frames, and moves it through an Android Parcel. writeToParcel writes the fields in a
 * fixed order and the Parcel constructor reads them back in that same order, so the two must
 * change together. equals compares every field, comparing sub-frames element by element with
 * Arrays.equals.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterFrame extends BaseFrame {
   public static final Parcelable.Creator<ChapterFrame> CREATOR = new FrameCreator((byte) 26);
   public final String chapterId;
   public final int startTime;
   public final int endTime;
   public final long startOffset;
   public final long endOffset;
   public final BaseFrame[] subFrames;

   public ChapterFrame(String chapterId, int startTime, int endTime, long startOffset, long endOffset, BaseFrame[] subFrames) {
      super("CHAP");
      this.chapterId = chapterId;
      this.startTime = startTime;
      this.endTime = endTime;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.subFrames = subFrames;
   }

   public ChapterFrame(Parcel parcel) {
      super("CHAP");
      String chapterId = parcel.readString();
      int sdkInt = Util.SDK_INT;
      this.chapterId = chapterId;
      this.startTime = parcel.readInt();
      this.endTime = parcel.readInt();
      this.startOffset = parcel.readLong();
      this.endOffset = parcel.readLong();
      // The sub-frame count comes before the frames; a negative count makes the array allocation
      // throw NegativeArraySizeException.
      int count = parcel.readInt();
      BaseFrame[] subFrames = new BaseFrame[count];
      this.subFrames = subFrames;

      for(int index = 0; index < count; ++index) {
         // BaseFrame's class loader is passed so the Parcel can resolve each sub-frame's concrete
         // class.
         subFrames[index] = (BaseFrame)parcel.readParcelable(BaseFrame.class.getClassLoader());
      }

   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && ChapterFrame.class == other.getClass()) {
         ChapterFrame frame = (ChapterFrame)other;
         return this.startTime == frame.startTime && this.endTime == frame.endTime && this.startOffset == frame.startOffset && this.endOffset == frame.endOffset && Util.areEqual(this.chapterId, frame.chapterId) && Arrays.equals(this.subFrames, frame.subFrames);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // 527 is 17 times 31, a common seed; casting the long offsets to int keeps only their low 32
      // bits, so offsets 1 and 4294967297 hash alike. Sub-frames are left out, which still keeps
      // equal frames hashing equal.
      int result = ((((527 + this.startTime) * 31 + this.endTime) * 31 + (int)this.startOffset) * 31 + (int)this.endOffset) * 31;
      String chapterId = this.chapterId;
      return result + (chapterId != null ? chapterId.hashCode() : 0);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.chapterId);
      parcel.writeInt(this.startTime);
      parcel.writeInt(this.endTime);
      parcel.writeLong(this.startOffset);
      parcel.writeLong(this.endOffset);
      BaseFrame[] subFrames = this.subFrames;
      parcel.writeInt(subFrames.length);
      int count = subFrames.length;

      for(int index = 0; index < count; ++index) {
         parcel.writeParcelable(subFrames[index], 0);
      }

   }
}
