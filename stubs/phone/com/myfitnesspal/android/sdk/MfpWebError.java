/* Stand-in for the MyFitnessPal SDK's web (transport) error (see MyFitnessPal.java). */
package com.myfitnesspal.android.sdk;

public class MfpWebError extends Exception {
    public MfpWebError(String message, Throwable cause) {
        super(message, cause);
    }
}
