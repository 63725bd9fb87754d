/*
 * Builds a lookup table from each AtlasEnvironmentConfigurationType constant's ordinal to a fixed
 * case number from 1 to 6, so that a switch can branch on these numbers rather than on raw
 * ordinals. The table is filled once, in the static initializer, when the class is first used.
 */
package unnamed;

abstract class AtlasEnvironmentConfigurationTypeSwitchMap {
    /**
     * The array is sized from values().length, so every constant has a slot. A slot that is never
     * assigned stays 0, and 0 matches none of the case numbers 1 to 6.
     */
    static final int[] $SwitchMap$com$ua$atlas$core$mock$AtlasEnvironmentConfigurationType = new int[AtlasEnvironmentConfigurationType.values().length];

    static {
        // Each assignment has its own try block. If one constant is absent at run time and throws
        // NoSuchFieldError, only that slot is left at 0 and the remaining slots are still filled.
        try {
            $SwitchMap$com$ua$atlas$core$mock$AtlasEnvironmentConfigurationType[AtlasEnvironmentConfigurationType.SCAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ua$atlas$core$mock$AtlasEnvironmentConfigurationType[AtlasEnvironmentConfigurationType.OOBE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ua$atlas$core$mock$AtlasEnvironmentConfigurationType[AtlasEnvironmentConfigurationType.FIRMWARE_HAPPY_PATH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ua$atlas$core$mock$AtlasEnvironmentConfigurationType[AtlasEnvironmentConfigurationType.WORKOUT_DOWNLOAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ua$atlas$core$mock$AtlasEnvironmentConfigurationType[AtlasEnvironmentConfigurationType.LIFETIME_STATS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ua$atlas$core$mock$AtlasEnvironmentConfigurationType[AtlasEnvironmentConfigurationType.TETHERED_LIFETIME_STATS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
