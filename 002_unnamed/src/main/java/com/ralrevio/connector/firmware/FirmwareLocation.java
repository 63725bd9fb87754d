/*
 * Names one of two firmware sides, A or B, with UNKNOWN for neither; opposite() swaps A and B and
 * keeps UNKNOWN unchanged.
 */
package com.ralrevio.connector.firmware;

public enum FirmwareLocation {

    A_SIDE,

    B_SIDE,

    UNKNOWN;

    public FirmwareLocation opposite() {
        switch (this) {
            case A_SIDE:
                return B_SIDE;
            case B_SIDE:
                return A_SIDE;
            case UNKNOWN:
                return UNKNOWN;
            default:
                throw new AssertionError("Unexpected enum constant " + this);
        }
    }

}
