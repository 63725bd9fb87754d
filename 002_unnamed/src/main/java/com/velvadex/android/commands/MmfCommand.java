/*
 * Base for commands built from a key-value map. Each subclass reads its parameters from the
 * protected data map given at construction, does its work in execute against an Activity, and
 * reports whether it runs asynchronously. The string constants are the keys and values shared with
 * callers, such as the action identifier, the listener and the status-map entries. Progress is
 * reported through MmfCommandListener.updateStatus with one of the UpdateAction values plus a
 * status map.
 */
package com.velvadex.android.commands;

import android.app.Activity;

import java.util.Map;

public abstract class MmfCommand {
    public static final String COMMAND_IDENTIFIER = "__actionIdentifier__";
    public static final String COMMAND_LISTENER = "__commandListener__";
    public static final String SOCIAL_ACTIVITY_REGISTRATION = "__socialActivityRegistration__";
    public static final String SOCIAL_LISTENER = "__socialListener__";

    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_MSG = "errorMessage";

    public static final String REQUEST = "request";

    public static final String SRC = "__src__";

    public static final String MAP_MY_APPS_SCHEME = "mmapps";
    public static final String CLIENT_COMMAND_SCHEME = "client";

    /**
     * Set only by the constructor; subclasses read their parameters from it, so a null map makes
     * any such read throw.
     */
    protected Map<String, Object> data = null;

    // ----------------------------------------------------------------------------------------------------
    public interface MmfCommandListener {
        /**
         * Receives the identifier of the reporting command, the action that happened, and a map
         * whose entries (for example ERROR_CODE, ERROR_MSG or REQUEST) depend on that action.
         */
        void updateStatus(String actionIdentifier, UpdateAction action, Map<String, Object> statusData);
    }

    // ----------------------------------------------------------------------------------------------------
    public enum UpdateAction {
        ASYNCH_REQUEST, // the command has executed, but is asynchronous
                        // (for
                        // instance, waiting on a mpr call)
        REQUEST_URL, // the url that should be loaded into the web view
        HIDE_LOADING_DISPLAY, // if loading display should be hidden
        FAILURE, // the command failed
        SUCCESS; // the command succeeded
    }

    // ----------------------------------------------------------------------------------------------------
    protected MmfCommand(Map<String, Object> data) {
        this.data = data;
    }

    // ----------------------------------------------------------------------------------------------------
    public abstract boolean execute(Activity activity);

    public void undo(Activity activity) {
        // if applicable
    }

    // ----------------------------------------------------------------------------------------------------
    public abstract boolean isAsynchronous();
}
