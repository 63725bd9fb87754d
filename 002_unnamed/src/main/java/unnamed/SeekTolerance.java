/*
 * Holds two non-negative tolerances before and after a seek target. findClosestSyncTime uses the
 * window they form around the target to choose between two candidate times, saturating the window
 * edges instead of overflowing.
 */
package unnamed;

public final class SeekTolerance {
    public static final SeekTolerance ZERO = new SeekTolerance(0, 0);
    public final long toleranceAfterUs;
    public final long toleranceBeforeUs;

    static {
        new SeekTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
        new SeekTolerance(Long.MAX_VALUE, 0);
        new SeekTolerance(0, Long.MAX_VALUE);
    }

    public SeekTolerance(long j, long j2) {
        // Both tolerances must be zero or positive.
        ComposeLayoutNode.checkArgument(j >= 0);
        ComposeLayoutNode.checkArgument(j2 >= 0);
        this.toleranceBeforeUs = j;
        this.toleranceAfterUs = j2;
    }

    public final long findClosestSyncTime(long j, long j2, long j3) {
        long j4 = this.toleranceBeforeUs;
        long j5 = this.toleranceAfterUs;
        // Zero on both sides means an exact seek, so the target is returned even when neither
        // candidate equals it.
        if (j4 == 0 && j5 == 0) {
            return j;
        }
        int i = ArrayUtils.apiLevel;
        long j6 = j - j4;
        // saturate on overflow
        if (((j4 ^ j) & (j ^ j6)) < 0) {
            j6 = Long.MIN_VALUE;
        }
        long j7 = j + j5;
        if (((j5 ^ j7) & (j ^ j7)) < 0) {
            j7 = Long.MAX_VALUE;
        }
        boolean firstInRange = j6 <= j2 && j2 <= j7;
        boolean secondInRange = j6 <= j3 && j3 <= j7;
        // When both candidates lie in the window, the nearer one wins and a tie goes to j2. For
        // example, with target 100, window [50, 150], j2 = 90 and j3 = 105, the distances are 10
        // and 5, so 105 is returned.
        if (firstInRange && secondInRange) {
            if (Math.abs(j2 - j) > Math.abs(j3 - j)) {
                return j3;
            }
        } else if (!firstInRange) {
            if (secondInRange) {
                return j3;
            }
            // When neither candidate lies in the window, the window's lower bound is returned
            // rather than a candidate.
            return j6;
        }
        // Reached when j2 is in the window and either j3 is not, or j2 is no farther from the
        // target than j3.
        return j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekTolerance.class != obj.getClass()) {
            return false;
        }
        SeekTolerance seekTolerance = (SeekTolerance) obj;
        return this.toleranceBeforeUs == seekTolerance.toleranceBeforeUs && this.toleranceAfterUs == seekTolerance.toleranceAfterUs;
    }

    @Override
    public final int hashCode() {
        // Uses only the low 32 bits of each tolerance, which still gives equal objects equal
        // hashes.
        return (((int) this.toleranceBeforeUs) * 31) + ((int) this.toleranceAfterUs);
    }
}
