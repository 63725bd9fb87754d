/*
 * Turns each DisplayOptions.Placement ordinal into a switch case number from 1 to 4, filled once
 * when the class loads.
 */
package unnamed;

public abstract class BannerPlacementSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by values().length, so every ordinal is a valid index, and any
        // placement not set below keeps 0.
        int[] mapping = new int[DisplayOptions.Placement.values().length];
        mapping[DisplayOptions.Placement.TOP_BANNER.ordinal()] = 1;
        mapping[DisplayOptions.Placement.BOTTOM_BANNER.ordinal()] = 2;
        mapping[DisplayOptions.Placement.CENTER_MODAL.ordinal()] = 3;
        mapping[DisplayOptions.Placement.FULL_SCREEN.ordinal()] = 4;
        $EnumSwitchMapping$0 = mapping;
    }
}
