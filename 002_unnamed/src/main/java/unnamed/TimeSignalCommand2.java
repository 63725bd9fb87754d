/*
 * Holds a parsed SCTE-35 time signal as a PTS time and a playback position, and writes both longs
 * to a Parcel. readTimeSignalTime decodes the splice time from section data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeSignalCommand2 extends ParsedMetadata {
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand2(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    /**
     * Reads one flag byte. When the time flag is set, the low bit of that byte and the next 32
     * bits form a 33-bit PTS, which is shifted by ptsAdjustment and wrapped to 33 bits.
     */
    public static long readTimeSignalTime(long ptsAdjustment, ByteArrayBuffer3 sectionData) {
        long sectionBits = sectionData.readUnsignedByte();
        if ((sectionBits & 0x80L) != 0L) { // time_specified_flag
            long ptsTime = (sectionBits & 0x01) << 32; // time contains MSB bit of the PTS.
            ptsTime |= sectionData.readUnsignedInt(); // Read PTS time.
            // For example, PTS 0x1FFFFFFF0 plus adjustment 0x20 gives 0x200000010, which the mask
            // wraps to 0x10.
            return (ptsTime + ptsAdjustment) & 0x1FFFFFFFFL; // Apply rollover to 33 bits
        } else {
            // Without the time flag, no further bytes are read and Long.MIN_VALUE + 1 is returned
            // to mark that no time was given.
            return -9223372036854775807L;
        }
    }

    public static final Parcelable.Creator<TimeSignalCommand2> CREATOR = new MetadataCreator((byte) 17);

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SCTE-35 TimeSignalCommand { ptsTime=");
        sb.append(this.ptsTime);
        sb.append(", playbackPositionUs= ");
        sb.append(this.playbackPositionUs);
        sb.append(" }");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes must match the order in which the creator reads the values
        // back.
        parcel.writeLong(this.ptsTime);
        parcel.writeLong(this.playbackPositionUs);
    }
}
