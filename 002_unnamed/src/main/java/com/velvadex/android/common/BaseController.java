package com.velvadex.android.common;

/**
 * A part of a screen that starts its work when the screen shows it (register) and stops it when the
 * screen goes (unregister); each returns the controller itself. A controller with nothing to start
 * or stop keeps these (and reset, which clears what it keeps).
 */
public abstract class BaseController {

    public BaseController register() {
        return this;
    }

    public BaseController unregister() {
        return this;
    }

    /**
     * Clears what the controller keeps of the screen's state; returns the controller itself.
     */
    public BaseController reset() {
        return this;
    }
}
