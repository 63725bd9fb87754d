package com.ua.qualevel.control.jumptest;

/**
 * The result code of a jump test, as kept in {@code JumpTest.getResult()}.
 */
public enum AtlasJumpTestResult {
    VALID(0),
    INVALID_TOO_FEW_JUMPS(1),
    INVALID_INCORRECT_PROTOCOL(2),
    INVALID_USER_DISCARDED(3);

    public final int value;

    AtlasJumpTestResult(int value) {
        this.value = value;
    }
}
