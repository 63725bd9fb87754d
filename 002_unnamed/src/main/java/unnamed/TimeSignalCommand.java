package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeSignalCommand extends TimeCommand {

  public static final Parcelable.Creator<TimeSignalCommand> CREATOR = new MultiTypeCreator((byte) 16);

  /**
   * Presentation time, in microseconds.
   */
  public final long ptsTimeUs;
  /**
   * Value that needs to be added to the pts_time to get the time in the presentation timebase, in
   * microseconds.
   */
  public final long ptsAdjustmentUs;

  public TimeSignalCommand(long ptsTimeUs, long ptsAdjustmentUs) {
    this.ptsTimeUs = ptsTimeUs;
    this.ptsAdjustmentUs = ptsAdjustmentUs;
  }

  public static long parseSpliceTime(long ptsAdjustmentUs, ParsableBitArray sectionData) {
    long firstByte = sectionData.readUnsignedByte();
    // The high bit of the first byte flags a present time; its lowest bit becomes bit 32 of the
    // value. For example, 0x1ffffffff plus an adjustment of 1 wraps to 0.
    if ((0x80L & firstByte) != 0L) {
      // 33-bit time value, adjusted and wrapped to 33 bits.
      return 0x1ffffffffL & ((firstByte & 1L) << 32 | sectionData.readUnsignedInt()) + ptsAdjustmentUs;
    }
    // Without the flag the result is Long.MIN_VALUE + 1, not a time.
    return -9223372036854775807L;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Fields are written time first, then adjustment; reading must use the same order.
    parcel.writeLong(this.ptsTimeUs);
    parcel.writeLong(this.ptsAdjustmentUs);
  }
}
