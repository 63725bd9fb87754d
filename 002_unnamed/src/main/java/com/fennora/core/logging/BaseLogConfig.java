package com.fennora.core.logging;

/**
 * What Ln needs to know: whether debug lines are written, and the tag they go under.
 */
public class BaseLogConfig {
    private final boolean debuggable;
    private final String tag;

    public BaseLogConfig(boolean debuggable, String tag) {
        this.debuggable = debuggable;
        this.tag = tag;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public String getTag() {
        return tag;
    }
}
