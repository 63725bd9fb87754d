/*
 * Checks Bluetooth addresses. normalizeAddress turns a bare 12-character hex string into
 * colon-separated pairs and upper-cases any 17-character result. isValid passes that result to the
 * platform BluetoothAdapter check and returns false for null.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;

import java.util.Locale;

public final class BluetoothAddressValidator implements AddressValidator {
    public static String normalizeAddress(String address) {
        // Fails with NullPointerException on a null address before any work is done.
        address.getClass();
        String formatted;
        // A 12-character input such as aabbccddeeff becomes aa:bb:cc:dd:ee:ff; input of any other
        // length passes through unchanged.
        if (address.length() == 12) {
            String oneSubstring = address.substring(0, 2);
            String twoSubstring = address.substring(2, 4);
            String threeSubstring = address.substring(4, 6);
            String fourSubstring = address.substring(6, 8);
            String fiveSubstring = address.substring(8, 10);
            String sixSubstring = address.substring(10, 12);

            StringBuilder builder = HashCombiner.concatToBuilder(oneSubstring, ":", twoSubstring, ":", threeSubstring);
            StringFormatter.appendAll(builder, ":", fourSubstring, ":", fiveSubstring);
            formatted = StringUtils.appendPairAndBuild(builder, ":", sixSubstring);
        } else {
            formatted = address;
        }

        // Only a result with the colon-separated length is upper-cased.
        if (formatted.length() == 17) {
            String address2 = formatted.toUpperCase(Locale.ROOT);
            address2.getClass();
            return address2;
        }

        return formatted;
    }

    @Override
    public final boolean isValid(String address) {
        // Null is rejected here because normalizeAddress would throw on it.
        if (address != null) {
            return BluetoothAdapter.checkBluetoothAddress(normalizeAddress(address));
        }
        return false;
    }
}
