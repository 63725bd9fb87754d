/*
 * Accepts an address only if it is six uppercase hexadecimal characters, or an 11-character fixed
 * prefix followed by six such characters; null and anything else fail.
 */
package unnamed;

public final class FootpodSerialValidator implements AddressValidator {
    @Override
    public boolean isValid(String address) {
        if (address != null) {
            char[] chars = address.toCharArray();
            if (address.length() < 6) {
                return false;
            }
            if (address.length() == 6) {
                return !hasInvalidHexChar(chars, 0);
            } else if (address.startsWith("UA Footpod ") && address.length() == 17 && address.charAt(10) == ' ') {
                return !hasInvalidHexChar(chars, 11);
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Scans from startIndex to the end and returns true at the first character outside 0-9 and
     * A-F, so a lowercase 'a' fails; an empty range returns false.
     */
    public static boolean hasInvalidHexChar(char[] chars, int startIndex) {
        for (int i = startIndex; i < chars.length; i++) {
            char c = chars[i];
            if ((c < '0' || c > '9') && (c < 'A' || c > 'F')) {
                return true;
            }
        }
        return false;
    }
}
