package unnamed;

import com.ua.dalnelia.Device;

/**
 * Tells the second-generation shoe pods by their advertised name: "UA FP..." or, while updating
 * firmware, "EM9304 Bootloader".
 */
public class HeartRateFilterPredicate {

    public boolean test(Device device) {
        String name = device.getName();
        return name != null && (name.startsWith("UA FP") || name.equals("EM9304 Bootloader"));
    }
}
