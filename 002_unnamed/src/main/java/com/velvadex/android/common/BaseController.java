package com.velvadex.android.common;

/**
 * A part of a screen that starts its work when the screen shows it (register) and stops it when the
 * screen goes (unregister); each returns the controller itself. A controller with nothing to start
 * or stop keeps these.
 */
public abstract class BaseController {

    public BaseController register() {
        return this;
    }

    public BaseController unregister() {
        return this;
    }
}
