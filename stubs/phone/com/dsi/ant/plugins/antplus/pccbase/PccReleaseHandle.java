package com.dsi.ant.plugins.antplus.pccbase;

import android.os.Handler;

/**
 * Stand-in for the ANT+ plugin service client: the handle of one access request. Closing it
 * cancels the request, so an answer still pending is not delivered.
 */
public class PccReleaseHandle<T extends AntPluginPcc> {

    private final Handler handler;

    private final Runnable answer;

    PccReleaseHandle(Handler handler, Runnable answer) {
        this.handler = handler;
        this.answer = answer;
    }

    public void close() {
        handler.removeCallbacks(answer);
    }
}
