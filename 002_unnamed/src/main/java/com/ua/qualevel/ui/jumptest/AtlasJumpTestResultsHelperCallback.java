package com.ua.qualevel.ui.jumptest;

import androidx.annotation.Nullable;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

/**
 * Implement this callback to receive the previous jump test from the Jump Test Results helper.
 *
 */
public interface AtlasJumpTestResultsHelperCallback {
    /**
     * Called after an asynchronous fetch of the previous jump test. If
     * the {@code jumpTest} returned is null, this indicates a failure to fetch a previous
     * jump test.
     *
     * @param jumpTest Previous jump test.
     */
    void onPreviousJumpTestFetched(@Nullable JumpTest jumpTest);
}
