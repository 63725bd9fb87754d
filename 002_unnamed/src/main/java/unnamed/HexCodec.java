/*
 * Builds hexadecimal lookup tables once at class load and formats ints as fixed-width eight-digit
 * hex. encodedLower maps each byte value to its two lowercase digits packed into one int.
 * decodedLong maps a character code to its digit value. toHex takes its letter case and code path
 * from HexOptions.DEFAULT.
 */
package unnamed;

public abstract class HexCodec {
    public static final int[] encodedLower;
    public static final long[] decodedLong;

    static {
        int[] lower = new int[256];
        int upperIndex = 0;
        for (int b = 0; b < 256; b++) {
            int high = "0123456789abcdef".charAt(b >> 4) << 8;
            // The high digit sits in bits 8 to 15 and the low digit in bits 0 to 7, so byte 0x1f
            // becomes ('1' << 8) | 'f', which is 0x3166.
            lower[b] = "0123456789abcdef".charAt(b & 0xf) | high;
        }
        encodedLower = lower;
        int[] encodedUpper = new int[256];
        for (int b = 0; b < 256; b++) {
            int high = "0123456789ABCDEF".charAt(b >> 4) << 8;
            encodedUpper[b] = "0123456789ABCDEF".charAt(b & 0xf) | high;
        }
        int[] decodedInt = new int[256];
        for (int b = 0; b < 256; b++) {
            decodedInt[b] = -1;
        }
        for (int digit = 0; digit < "0123456789abcdef".length(); digit++) {
            decodedInt["0123456789abcdef".charAt(digit)] = digit;
        }
        for (int digit = 0; digit < "0123456789ABCDEF".length(); digit++) {
            decodedInt["0123456789ABCDEF".charAt(digit)] = digit;
        }
        long[] decoded = new long[256];
        for (int b = 0; b < 256; b++) {
            // Every character code starts at -1, so any code that is not a hex digit decodes to
            // -1. Lowercase and uppercase digits both map to 0 through 15, and only codes below
            // 256 are covered.
            decoded[b] = -1L;
        }
        for (int digit = 0; digit < "0123456789abcdef".length(); digit++) {
            decoded["0123456789abcdef".charAt(digit)] = digit;
        }
        int upperDigit = 0;
        while (upperIndex < "0123456789ABCDEF".length()) {
            decoded["0123456789ABCDEF".charAt(upperIndex)] = upperDigit;
            upperIndex++;
            upperDigit++;
        }
        decodedLong = decoded;
    }

    public static String toHex(int value) {
        HexOptions options = HexOptions.DEFAULT;
        String alphabet = options.upperCase ? "0123456789ABCDEF" : "0123456789abcdef";
        int startOffset = 0;
        // Both paths emit all eight nibbles with leading zeros. With the lowercase alphabet, 255
        // gives "000000ff" and -1 gives "ffffffff".
        if (options.layout.unrolled) {
            char[] definiteChars = new char[8];

            char c = alphabet.charAt((value >> 28) & 0xF);
            definiteChars[0] = c;
            c = alphabet.charAt((value >> 24) & 0xF);
            definiteChars[1] = c;
            c = alphabet.charAt((value >> 20) & 0xF);
            definiteChars[2] = c;
            c = alphabet.charAt((value >> 16) & 0xF);
            definiteChars[3] = c;
            c = alphabet.charAt((value >> 12) & 0xF);
            definiteChars[4] = c;
            c = alphabet.charAt((value >> 8) & 0xF);
            definiteChars[5] = c;
            c = alphabet.charAt((value >> 4) & 0xF);
            definiteChars[6] = c;
            c = alphabet.charAt(value & 0xF);
            definiteChars[7] = c;
            return new String(definiteChars);
        }

        long hexnibbles = value;
        int length = 0;
        char[] chars = new char[8];
        for(int i = 0; i < 8; i++) {
            // The shift 32 - 4 * length - 4 runs 28, 24, down to 0, taking nibbles from most to
            // least significant. The int is sign-extended, but only its low 32 bits are read.
            int idx = (int)((hexnibbles >> (32 - 4 * length - 4)) & 0xFL);
            char c = alphabet.charAt(idx);
            chars[i] = c;
            length++;
        }

        // length always reaches 8 in the loop, so the full array becomes the string.
        return length == chars.length
            ? new String(chars)
            : new String(chars, startOffset, length);
    }

}
