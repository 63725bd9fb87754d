package com.ua.qualevel.control.jumptest;

/**
 * How a jump test's score stands against the user's baseline, as kept in
 * {@code JumpTest.getPerformance()}; 0 means none was given.
 */
public enum AtlasJumpTestPerformance {
    BELOW(1),
    NORMAL(2),
    ABOVE(3);

    public final int value;

    AtlasJumpTestPerformance(int value) {
        this.value = value;
    }
}
