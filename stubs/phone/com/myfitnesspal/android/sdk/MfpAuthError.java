/* Stand-in for the MyFitnessPal SDK's authorization error (see MyFitnessPal.java). */
package com.myfitnesspal.android.sdk;

public class MfpAuthError extends Exception {
    public MfpAuthError(String message) {
        super(message);
    }
}
