/*
 * Produces uniformly distributed ints and longs from one abstract source, nextBits, which
 * subclasses supply. Bounded draws use the bit count directly when the range is a power of two and
 * use rejection sampling otherwise. Loading the class also picks a PlatformRandom based on
 * AndroidSdkVersion2.sdkInt.
 */
package unnamed;

public abstract class AbstractRandom {

    public static final RandomCompanion Default = new RandomCompanion(null);
    public static final PlatformRandom platformImpl;

    public AbstractRandom() {}

    public abstract int nextBits(int bitCount);

    public int nextInt() {
        return nextBits(32);
    }

    /**
     * Delegates to nextInt(0, until), so until must be positive.
     */
    public int nextInt(int until) {
        return nextInt(0, until);
    }

    public int nextInt(int from, int until) {
        int iNextBits;
        int iNextInt;
        if (until <= from) {
            Checks.illegalArgument(ArraysUtil.rangeMessage(from, until));
            return 0;
        }
        // If the range overflows, as with from -2 and until Integer.MAX_VALUE, i is negative and
        // control falls to the loop at the end. A range of exactly 2^31, as with from
        // Integer.MIN_VALUE and until 0, wraps to Integer.MIN_VALUE, which passes the power-of-two
        // test.
        int i = until - from;
        if (i > 0 || i == Integer.MIN_VALUE) {
            if ((i & (-i)) == i) {
                // For i = 8, numberOfLeadingZeros is 28, so 3 bits are drawn, giving 0..7.
                iNextBits = nextBits(31 - Integer.numberOfLeadingZeros(i));
            } else {
                do {
                    iNextInt = nextInt() >>> 1;
                    // The draw is a non-negative 31-bit value. The sum overflows below zero only
                    // when the draw falls in the last, partial block of size i, and such draws are
                    // retried so that every result stays equally likely.
                    iNextBits = iNextInt % i;
                } while ((i - 1) + (iNextInt - iNextBits) < 0);
            }
            return from + iNextBits;
        }
        while (true) {
            int iNextInt2 = nextInt();
            if (from <= iNextInt2 && iNextInt2 < until) {
                return iNextInt2;
            }
        }
    }

    public long nextLong() {
        return (((long) nextInt()) << 32) + ((long) nextInt());
    }

    public long nextLong(long until) {
        int iNextBits;
        int i;
        long jNextLong;
        long jNextLong2;
        if (until <= 0) {
            Checks.illegalArgument(ArraysUtil.rangeMessage(0L, until));
            return 0L;
        }
        if (until > 0) {
            if ((until & (-until)) == until) {
                int i2 = (int) until;
                // A power of two has a single set bit. A nonzero low half means until is below
                // 2^32, and i3 == 1 means exactly 2^32. Otherwise, for until = 2^34, i3 is 4, so 2
                // high bits are joined to a full unsigned low word.
                int i3 = (int) (until >>> 32);
                if (i2 != 0) {
                    iNextBits = nextBits(31 - Integer.numberOfLeadingZeros(i2));
                } else if (i3 == 1) {
                    iNextBits = nextInt();
                } else {
                    return (((long) nextBits(31 - Integer.numberOfLeadingZeros(i3))) << 32) + (nextInt() & 4294967295L);
                }
                i = iNextBits;
                return i & 4294967295L;
            }
            do {
                jNextLong = nextLong() >>> 1;
                jNextLong2 = jNextLong % until;
            } while ((until - 1) + (jNextLong - jNextLong2) < 0);
            return jNextLong2;
        }
        while (true) {
            long jNextLong3 = nextLong();
            if (0 <= jNextLong3 && jNextLong3 < until) {
                return jNextLong3;
            }
        }
    }

    public AbstractRandom(int i) {}

    static {
        PlatformRandom companion;
        Integer sdkInt = AndroidSdkVersion2.sdkInt;
        // A null sdkInt selects DefaultPlatformRandom, as does level 34 or above.
        if (sdkInt != null && sdkInt.intValue() < 34) {
            companion = new RandomProvider();
        } else {
            companion = new DefaultPlatformRandom(0);
        }
        platformImpl = companion;
    }
}
