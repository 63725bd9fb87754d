package com.ua.qualevel.control.jumptest;

/**
 * What a jump test's performance rests on, as kept in {@code JumpTest.getPerformanceDetail()}: no
 * baseline yet, a baseline but no trend, a trend, or a second test of the same day.
 */
public enum AtlasJumpTestPerformanceDetail {
    NO_BASELINE(1),
    NO_TREND(2),
    TREND(3),
    REPEATED_TEST(4);

    public final int value;

    AtlasJumpTestPerformanceDetail(int value) {
        this.value = value;
    }
}
