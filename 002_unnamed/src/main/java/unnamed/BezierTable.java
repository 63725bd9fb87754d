/*
 * Precomputes a 101-entry lookup table of an easing curve and answers queries from it. The static
 * initializer fills SPLINE_TABLE once at class load. createCurveSegment then reads two
 * neighbouring entries to build a CurveSegment that holds an interpolated value and the local
 * slope.
 */
package unnamed;

public abstract class BezierTable {
    public static final float[] SPLINE_TABLE = new float[101];

    /**
     * Clamps the input to 0..1 and picks the table cell below it. For 0.257 the index is 25 and
     * the start is 0.25, and the slope is (SPLINE_TABLE[26] - SPLINE_TABLE[25]) / 0.01. An input
     * of 1 or more gives index 100, which skips the block, so the segment has value 1 and slope 0.
     */
    public static CurveSegment createCurveSegment(float f) {
        float slope = 0.0f;
        float value = 1.0f;
        float clamp = IntRangeFactory.clamp(f, 0.0f, 1.0f);
        int index = (int) (100.0f * clamp);
        if (index < 100) {
            float start = index / 100.0f;
            int next = index + 1;
            float[] table = BezierTable.SPLINE_TABLE;
            float startValue = table[index];
            slope = (table[next] - startValue) / ((next / 100.0f) - start);
            value = FragmentTransactions.lerp(clamp, start, slope, startValue);
        }
        return new CurveSegment(value, slope);
    }

    // Samples the curve at evenly spaced inputs, solving each by bisection.
    static {
        float[] inverseTable = new float[101];
        float secondLower = 0.0f;
        // The lower bounds are kept across outer iterations: the targets rise with i, so the
        // previous root is still below the next one and each search starts on a narrower interval.
        float firstLower = 0.0f;
        for (int i = 0; i < 100; i++) {
            float target = i / 100.0f;
            float firstUpper = 1.0f;
            float t;
            float oneMinusT;
            float weight;
            float cube;
            while (true) {
                t = ((firstUpper - firstLower) / 2.0f) + firstLower;
                oneMinusT = 1.0f - t;
                weight = 3.0f * t * oneMinusT;
                cube = t * t * t;
                // This is a cubic Bezier in Bernstein form with inner control values 0.175 and
                // 0.35. Bisection stops once it is within 1e-5 of the target.
                float estimate = (((0.35000002f * t) + (oneMinusT * 0.175f)) * weight) + cube;
                if (Math.abs(estimate - target) < 1.0E-5d) {
                    break;
                } else if (estimate > target) {
                    firstUpper = t;
                } else {
                    firstLower = t;
                }
            }
            // Evaluates the same t on a second cubic with control values 0.5 and 1, so the entry
            // maps the first curve's value onto the second curve's value.
            SPLINE_TABLE[i] = (((0.5f * oneMinusT) + t) * weight) + cube;
            float secondUpper = 1.0f;
            float s;
            float oneMinusS;
            float secondWeight;
            float secondCube;
            while (true) {
                s = ((secondUpper - secondLower) / 2.0f) + secondLower;
                oneMinusS = 1.0f - s;
                secondWeight = 3.0f * s * oneMinusS;
                secondCube = s * s * s;
                float estimate = (((0.5f * oneMinusS) + s) * secondWeight) + secondCube;
                if (Math.abs(estimate - target) < 1.0E-5d) {
                    break;
                } else if (estimate > target) {
                    secondUpper = s;
                } else {
                    secondLower = s;
                }
            }
            inverseTable[i] = (((0.35000002f * s) + (oneMinusS * 0.175f)) * secondWeight) + secondCube;
        }
        inverseTable[100] = 1.0f;
        // Set by hand because the loop stops at 99. createCurveSegment reads this entry as the
        // right neighbour of cell 99.
        SPLINE_TABLE[100] = 1.0f;
    }
}
