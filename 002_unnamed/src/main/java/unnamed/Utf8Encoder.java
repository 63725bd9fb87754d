/*
 * UTF-8 helpers. One encoder strategy is picked once at class load. The class also computes the
 * encoded byte length of a string, and checks and packs short multi-byte sequences at the end of a
 * byte array.
 */
package unnamed;

public abstract class Utf8Encoder {
    public static final UiUtils ENCODER_STRATEGY;

    static {
        // Utf8Processor with byte 1 is chosen only when both unsafe access flags hold and the
        // platform is not Android; otherwise byte 0 is used.
        if (UnsafeAccess.ARRAY_ACCESS && UnsafeAccess.MEMORY_ACCESS && !PlatformCheck.isAndroid()) {
            ENCODER_STRATEGY = new Utf8Processor((byte) 1);
        } else {
            ENCODER_STRATEGY = new Utf8Processor((byte) 0);
        }
    }

    public static int encodedUtf8Length(String str) {
        int length = str.length();
        int index = 0;
        while (index < length && str.charAt(index) < 128) {
            index++;
        }
        // Starts from one byte per char, and each branch below adds only the extra bytes. Example:
        // "aé€" starts at 3, gains 1 for é and 2 for €, and gives 6.
        int utf8Length = length;
        while (index < length) {
            char charAt = str.charAt(index);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 when c exceeds 127 and 0 otherwise, so each two-byte char
                // adds exactly one.
                utf8Length += (127 - charAt) >>> 31;
                index++;
                continue;
            }
            int totalLength = str.length();
            while (index < totalLength) {
                char charAt2 = str.charAt(index);
                if (charAt2 < 2048) {
                    utf8Length += (127 - charAt2) >>> 31;
                } else {
                    utf8Length += 2;
                    if ('\ud800' <= charAt2 && charAt2 <= 57343) {
                        // A surrogate that forms a valid pair yields a code point of at least
                        // 65536. The low half is then skipped, so the pair counts 2 + 2 = 4 bytes.
                        if (Character.codePointAt(str, index) < 65536) {
                            throw new UnpairedSurrogateException(index, totalLength);
                        }
                        index++;
                    }
                }
                index++;
            }
            break;
        }
        if (utf8Length >= length) {
            return utf8Length;
        }
        // the length overflowed an int
        BindingFailures.reportLengthOverflow(utf8Length + 4294967296L);
        return 0;
    }

    public static int threeByteCodePoint(int first, int second, int third) {
        if (first > -12 || second > -65 || third > -65) {
            return -1;
        }
        return (first ^ (second << 8)) ^ (third << 16);
    }

    /**
     * Requires index ≥ 1 and limit - index between 0 and 2. A larger gap reaches
     * IntentLogger.unreachable and returns 0.
     */
    public static int trailingCodePoint(byte[] bytes, int index, int limit) {
        byte b = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            if (b <= -12) {
                return b;
            }
            return -1;
        } else if (remaining != 1) {
            if (remaining != 2) {
                IntentLogger.unreachable();
                return 0;
            }
            return threeByteCodePoint(b, bytes[index], bytes[index + 1]);
        } else {
            return twoByteCodePoint(b, bytes[index]);
        }
    }

    public static int twoByteCodePoint(int first, int second) {
        if (first > -12 || second > -65) {
            return -1;
        }
        return first ^ (second << 8);
    }
}
