package com.velvadex.android.activity.record;

/**
 * Told by the record controller when the route it was given is cleared, so the screen drops the
 * route from its arguments.
 */
public interface ClearRouteArgsListener {
    void onClear();
}
