package unnamed;

public interface OffsetCalculator {
    OffsetCalculatorDefaults defaults = OffsetCalculatorDefaults.INSTANCE;

    default float computeOffset(float offset, float delta, float limit) {
        float end = delta + offset;
        // already fully inside, or larger than the limit on both sides
        if (offset >= 0.0F && end <= limit || offset < 0.0F && end > limit) {
            return 0.0F;
        }
        float abs = Math.abs(offset);
        float overflow = end - limit;
        // Returns whichever of offset and overflow is smaller in magnitude. For example, offset
        // -10, delta 50 and limit 80 give an overflow of -40, so -10 is returned.
        if (abs < Math.abs(overflow)) {
            return offset;
        }
        return overflow;
    }
}
