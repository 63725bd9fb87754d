package com.velvadex.android.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.ActivityTypeException;

/**
 * Handles ActivityTypeException by logging it and showing a toast to the user.
 */
@Singleton
public class UaExceptionHandler {
    private MyAsyncHandler handler;

    @Inject
    public UaExceptionHandler(BaseApplication context) {
        handler = new MyAsyncHandler(context);
    }

    /**
     * Message what=1 carries the string resource id in obj, which handleMessage casts back to
     * Integer.
     */
    private Message createToast(int type) {
        return handler.obtainMessage(1, type);
    }

    /**
     * Used when handling an Exception.
     *
     * @param sender    The sender, generally the class where the call is done.
     * @param exception The exception to handle.
     */
    public void handleException(Class sender, ActivityTypeException exception) {
        handleException(sender, "undefined", exception);
    }

    /**
     * Used when handling an Exception.
     *
     * @param exception The exception to handle.
     */
    @Deprecated
    public void handleException(ActivityTypeException exception) {
        handleException(null, "undefined", exception);
    }

    /**
     * @param details   The error message, which should be purely diagnostic.
     * @param exception The exception to handle.
     */
    @Deprecated
    public void handleException(String details, ActivityTypeException exception) {
        handleException(null, details, exception);
    }


    /**
     * Used when handling an Exception.
     *
     * @param sender    The sender, generally the class where the call is done.
     * @param details   The error message, which should be purely diagnostic.
     * @param exception The exception to handle.
     */
    public void handleException(Class sender, String details, ActivityTypeException exception) {
        // Stays null for CLIENT_CANCELED and REQUEST_REQUIRED_LATEST_GOOGLE_PLAY, so those cases
        // are only logged and no toast is shown.
        Message message = null;
        switch (exception.getCode()) {
            case BAD_REQUEST:
                message = createToast(R.string.mmdkErrorBadFormat);
                MmfLogger.error(sender, "UaExceptionHandler BAD_REQUEST: " + details, exception);
                break;
            case CONFLICT:
                message = createToast(R.string.mmdkErrorConflict);
                MmfLogger.error(sender, "UaExceptionHandler CONFLICT: " + details, exception);
                break;
            case NOT_FOUND:
                message = createToast(R.string.mmdkErrorNotFound);
                MmfLogger.error(sender, "UaExceptionHandler NOT_FOUND: " + details, exception);
                break;
            case FORBIDDEN:
                message = createToast(R.string.mmdkErrorPermission);
                // FORBIDDEN, SERVER_ERROR and UNKNOWN go through reportError; the other cases use
                // error or warn.
                MmfLogger.reportError(sender, "UaExceptionHandler FORBIDDEN: " + details, exception);
                break;
            case NOT_AUTHENTICATED:
                message = createToast(R.string.mmdkErrorNoAuth);
                MmfLogger.error(sender, "UaExceptionHandler NOT_AUTHENTICATED: " + details, exception);
                break;
            case SERVER_ERROR:
                message = createToast(R.string.mmdkErrorOther);
                MmfLogger.reportError(sender, "UaExceptionHandler SERVER_ERROR: " + details, exception);
                break;
            case TRANSIT_ERROR:
                message = createToast(R.string.mmdkErrorNetwork);
                // These cases log only the exception's message, not the exception itself.
                MmfLogger.error(sender, "UaExceptionHandler TRANSIT_ERROR: " + details + "\n    " + exception.getMessage());
                break;
            case NOT_CONNECTED:
                message = createToast(R.string.mmdkErrorNoConnection);
                MmfLogger.error(sender, "UaExceptionHandler NOT_CONNECTED: " + details + "\n    " + exception.getMessage());
                break;
            case CLIENT_CANCELED:
                MmfLogger.warn(sender, "UaExceptionHandler CLIENT_CANCELED: " + details + "\n    " + exception.getMessage());
                break;
            case FEATURE_NOT_ENABLED:
                // Would be nice to see what feature wasn't enabled, but that is vague at this point.
                message = createToast(R.string.mmdkErrorNoAuth);
                MmfLogger.error(sender, "UaExceptionHandler FEATURE_NOT_ENABLED: " + details, exception);
                break;
            case REQUEST_REQUIRED_LATEST_GOOGLE_PLAY:
                // Logged without the sender.
                MmfLogger.error("UaExceptionHandler REQUEST_REQUIRED_LATEST_GOOGLE_PLAY: " + details, exception);
                break;
            case UNKNOWN:
            default:
                message = createToast(R.string.mmdkErrorOther);
                MmfLogger.reportError(sender, "UaExceptionHandler UNKNOWN: " + details, exception);
                break;
        }

        if (null != message) {
            handler.sendMessage(message);
        }
    }

    /**
     * Created with the no-looper Handler constructor, so it is bound to the thread that builds
     * UaExceptionHandler, and toasts are shown on that thread. That thread must have a Looper.
     */
    public static class MyAsyncHandler extends Handler {
        private Context context;

        public MyAsyncHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            // Expects obj to be a string resource id, as set by createToast.
            Toast.makeText(context, (Integer) msg.obj, Toast.LENGTH_SHORT).show();
        }
    }
}
