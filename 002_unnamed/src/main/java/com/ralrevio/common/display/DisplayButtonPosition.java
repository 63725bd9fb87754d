/*
 * Names six display buttons, each paired with a single-bit mask, except FRONT, whose mask 0 sets
 * no bit.
 */
package com.ralrevio.common.display;

public enum DisplayButtonPosition {

	 NORTH_WEST(2), NORTH_EAST(1), SOUTH_WEST(8), SOUTH_EAST(4), SCREEN(16), FRONT(0);

    public static final DisplayButtonPosition[] VALUES = DisplayButtonPosition.values();

    private final int mask;
    
    DisplayButtonPosition(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }

}
