package com.ua.qualevel.common;

/**
 * Log messages shared by the Atlas classes.
 */
public enum Message {
    EXCEPTION_OCCURRED("An exception occurred");

    private final String text;

    Message(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
