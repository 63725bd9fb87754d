package com.samsung.android.sdk.healthdata;

import android.content.Context;

/**
 * Stand-in for the Samsung Health data SDK (no registry serves it): the SDK talks to the Samsung
 * Health app, which only a phone that has it installed runs. Initializing it needs nothing here;
 * a HealthDataStore's connection always fails as "not installed", so the app takes its
 * "no Samsung Health" path.
 */
public class HealthDataService {
    public void initialize(Context context) {
    }
}
