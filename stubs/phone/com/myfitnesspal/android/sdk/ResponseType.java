/* Stand-in for the MyFitnessPal SDK's authorization response types (see MyFitnessPal.java). */
package com.myfitnesspal.android.sdk;

public enum ResponseType {
    Token("token");

    private final String value;

    ResponseType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
