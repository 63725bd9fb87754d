/*
 * Works out the UTF-8 byte length of a String and packs the bytes left in an unfinished multi-byte
 * sequence into one int. A static field picks a NotificationFilterUtil variant based on platform
 * capabilities.
 */
package unnamed;

public abstract class Utf8Utils {
    public static final NotificationFilterUtil unsafeAccess;

    static {
        NotificationFilterUtil notificationFilterUtil;
        // Variant 1 needs unsafe access, little-endian memory and no platform block; otherwise
        // variant 0.
        if (MemoryUtil.hasUnsafe && MemoryUtil.isLittleEndian && !PlatformFlags.isUnsafeBlocked()) {
            notificationFilterUtil = new NotificationFilterUtil((byte) 1);
        } else {
            notificationFilterUtil = new NotificationFilterUtil((byte) 0);
        }
        unsafeAccess = notificationFilterUtil;
    }

    /**
     * Starts from one byte per char. It adds one more byte for each char from 128 to 2047 and two
     * more for each char of 2048 and up. A valid surrogate pair gets two extra bytes on its first
     * char and its second char is skipped, making four bytes in total. Example: "aé€" is 3 + 0 + 1
     * + 2 = 6 bytes.
     */
    public static int encodedUtf8Length(String string) {
        int length = string.length();
        int i = 0;
        // Skips the leading ASCII run, which costs nothing extra.
        while (i < length && string.charAt(i) < 128) {
            i++;
        }
        int i2 = length;
        int i3 = i2;
        while (true) {
            if (i >= length) {
                break;
            }
            char charAt = string.charAt(i);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 when c > 127 and 0 otherwise, so only two-byte chars add a
                // byte.
                i3 += (127 - charAt) >>> 31;
                i++;
            } else {
                int length2 = string.length();
                int i4 = 0;
                while (i < length2) {
                    char charAt2 = string.charAt(i);
                    if (charAt2 < 2048) {
                        i4 += (127 - charAt2) >>> 31;
                    } else {
                        i4 += 2;
                        if ('\ud800' <= charAt2 && charAt2 <= '\udfff') {
                            // A surrogate that does not form a supplementary code point is
                            // unpaired and throws, giving its index and the length.
                            if (Character.codePointAt(string, i) < 65536) {
                                throw new UnpairedSurrogateException2(i, length2);
                            }
                            i++;
                        }
                    }
                    i++;
                }
                i3 += i4;
            }
        }
        // If the total passed Integer.MAX_VALUE it wraps below length. Adding 2^32 reports the
        // true count, and 0 is returned.
        if (i3 < length) {
            BindingFailures.reportOverflow(i3 + 4294967296L);
            return 0;
        }
        return i3;
    }

    /**
     * Returns -1 if the lead byte is above -12 or the trailing byte is above -65. Otherwise the
     * lead goes in the low byte and the next byte is shifted up 8 bits.
     */
    public static int packTwoBytes(int i, int i2) {
        if (i > -12 || i2 > -65) {
            return -1;
        }
        return i ^ (i2 << 8);
    }

    /**
     * Same checks for three bytes; the third byte is shifted up 16 bits.
     */
    public static int packThreeBytes(int i, int i2, int i3) {
        if (i > -12 || i2 > -65 || i3 > -65) {
            return -1;
        }
        return (i ^ (i2 << 8)) ^ (i3 << 16);
    }

    /**
     * bArr[i - 1] is the lead byte and i2 - i is how many bytes follow it, 0 to 2. The lead is
     * packed alone or with those bytes through packTwoBytes or packThreeBytes. Any other count
     * calls IntentLogger.fail and returns 0.
     */
    public static int decodeUtf8Tail(byte[] bArr, int i, int i2) {
        byte b = bArr[i - 1];
        int i3 = i2 - i;
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 != 2) {
                    IntentLogger.fail();
                    return 0;
                }
                return packThreeBytes(b, bArr[i], bArr[i + 1]);
            }
            return packTwoBytes(b, bArr[i]);
        }
        if (b > -12) {
            return -1;
        }
        return b;
    }
}
