package com.ua.zenvenix;

/**
 * How a goal's threshold metric compares with its value; toString gives the API's name.
 */
public enum Operator {
    GREATER_THAN_EQUAL("gte");

    private final String value;

    Operator(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
