package com.ua.qualevel.ui.oobe;

/**
 * An enum representing the distinct error conditions that can occur during a
 * pairing exchange in the OOBE flow.
 */

public enum AtlasOobePairingErrorState {
    /**
     * Lowercased names of these constants are sent as analytics labels, so renaming them changes
     * the reported values.
     */
    MULTIPLE_SHOES_FOUND,
    WEAK_SIGNAL,
    NO_SHOES_FOUND
}
