/*
 * Plays two roles chosen by the type byte. parse reads profile and level bits from a BitReader and
 * returns a holder of type 1 whose label is a codec string. decode, as a WorkoutVisitor, reads one
 * byte of stride data and reports it to the visitor. toString shows the label in angle brackets
 * only for type 3.
 */
package unnamed;


import com.ua.logging.tags.UaLogTags;
import com.velvadex.android.device.atlas.v2.AtlasV2WorkoutVisitor;

import java.util.List;

public final class CodecStringParser implements WorkoutVisitor {

    public final byte type;
    public final String label;

    public CodecStringParser(String str, byte type) {
        this.type = type;
        this.label = str;
    }

    // Reads the profile and level bits and builds the matching codec string.
    public static CodecStringParser parse(BitReader bitReader) {
        // Profile is the top seven bits of the first byte; level takes that byte's low bit as bit
        // 5 above the top five bits of the next byte, e.g. 0x0A then 0x30 give profile 5 and level
        // 6.
        bitReader.skipBytes(2);
        int firstByte = bitReader.readUnsignedByte();
        int profile = firstByte >> 1;
        int level = ((bitReader.readUnsignedByte() >> 3) & 0x1f) | ((firstByte & 1) << 5);
        String str = "dvhe";
        // Profiles 4, 5 and 7 keep dvhe, 8 gives hev1, 9 gives avc3, and any other profile returns
        // null.
        if (profile != 4 && profile != 5 && profile != 7) {
            if (profile == 8) {
                str = "hev1";
            } else if (profile != 9) {
                return null;
            } else {
                str = "avc3";
            }
        }
        String str2 = ".";
        // A level under 10 gets a leading zero, so the example above builds dvhe.05.06.
        if (level < 10) {
            str2 = ".0";
        }
        String codecs = new StringBuilder(str2.length() + str.length() + 24).append(str).append(".0").append(profile).append(str2).append(level).toString();
        return new CodecStringParser(codecs, (byte) 1);
    }

    @Override
    public final void decode(byte[] data, int index, AtlasV2WorkoutVisitor atlasV2WorkoutVisitor, int total, byte step) {
        int stepSize;
        // An empty array is shorter than size() of 1, so the error is logged and the visitor is
        // not called.
        if (data.length < size()) {
            List listOf = kotlin.collections.c.listOf(UaLogTags.VALIDATION);
            Logger3.logError(listOf, this.label, "invalid time series size", new Object[0]);
            return;
        }
        // A step of zero falls back to 15.
        if (step == 0) {
            stepSize = 15;
        } else {
            // Only the low four bits count, so a step of 0x13 gives 3.
            stepSize = step & 15;
        }
        // Position is (index+1)*stepSize capped at total, e.g. index 2, step 15, total 40 gives
        // min(45, 40) = 40; the value is data[0]'s low nibble.
        int min = Math.min((index + 1) * stepSize, total);
        atlasV2WorkoutVisitor.onReadStridesTimeSeries(min, data[0] & 15);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 3:
                return StringBuilderHelper.appendWithSuffix(new StringBuilder("<"), this.label, '>');
            default:
                return super.toString();
        }
    }

    /**
     * Type 0, with the class's simple name as the label used in the validation log.
     */
    public CodecStringParser() {
        this.type = 0;
        this.label = CodecStringParser.class.getSimpleName();
    }
}
