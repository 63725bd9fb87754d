/* Stand-in for the MyFitnessPal SDK's authorization scopes (see MyFitnessPal.java). */
package com.myfitnesspal.android.sdk;

public enum Scope {
    Diary("diary");

    private final String value;

    Scope(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
