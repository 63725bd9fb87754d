package com.samsung.android.sdk.healthdata;

/**
 * Stand-in (see HealthDataService): why a HealthDataStore could not connect.
 */
public class HealthConnectionErrorResult {
    public static final int PLATFORM_NOT_INSTALLED = 2;

    private final int errorCode;

    public HealthConnectionErrorResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
