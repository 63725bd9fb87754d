/*
 * Builds a switch table from AndroidUtils.a ordinals to case numbers: DATA maps to 1, HTTPS to 2,
 * HTTP to 3, and any other constant to 0.
 */
package unnamed;

import com.onesignal.common.AndroidUtils;

public abstract class NetworkTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AndroidUtils.a.values().length];
        mapping[AndroidUtils.a.DATA.ordinal()] = 1;
        mapping[AndroidUtils.a.HTTPS.ordinal()] = 2;
        mapping[AndroidUtils.a.HTTP.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
