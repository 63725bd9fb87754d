/*
 * Turns a UaException into a short localized Toast and logs it. handleError maps the exception
 * code to a string resource, packs the id into a FEED_ERROR message and sends it to
 * MyAsyncHandler. handleMessage then shows the Toast on the thread whose Looper the handler was
 * bound to when this singleton was constructed, so callers on other threads can report errors.
 */
package com.velvadex.android.gear;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.ua.zenvenix.UaException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UaExceptionHandler {
    /**
     * This is the only message code sent, and handleMessage logs a warning for any other what
     * value.
     */
    private static final int FEED_ERROR = 0;

    private MyAsyncHandler handler;

    @Inject
    public UaExceptionHandler(Context context) {
        handler = new MyAsyncHandler(context);
    }

    public void handleError(UaException ex) {
        int resId;
        // For example, a NETWORK code yields mmdkErrorNetwork, and any code not listed here falls
        // through to mmdkErrorOther.
        switch (ex.getCode()) {
            case TIMEOUT:
                resId = R.string.mmdkErrorTimeout;
                break;
            case NETWORK:
                resId = R.string.mmdkErrorNetwork;
                break;
            case PERMISSION:
                resId = R.string.mmdkErrorPermission;
                break;
            case CANCELED:
                resId = R.string.mmdkErrorCancelled;
                break;
            case NOT_FOUND:
                resId = R.string.mmdkErrorNotFound;
                break;
            case BAD_FORMAT:
                resId = R.string.mmdkErrorBadFormat;
                break;
            case NOT_AUTHENTICATED:
                resId = R.string.mmdkErrorNoAuth;
                break;
            case NOT_CONNECTED:
                resId = R.string.mmdkErrorNoConnection;
                break;
            default:
                resId = R.string.mmdkErrorOther;
                break;
        }

        // resId is boxed into an Integer as message.obj, and handleMessage casts it back before
        // passing it to Toast.makeText.
        Message message = handler.obtainMessage(FEED_ERROR, resId);
        handler.sendMessage(message);

        MmfLogger.error("error with uasdk", ex);
    }

    protected static class MyAsyncHandler extends Handler {
        private Context context;

        public MyAsyncHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage (Message message) {
            switch (message.what) {
                case FEED_ERROR:
                    Toast.makeText(context, (Integer) message.obj, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    MmfLogger.warn("UaException error: unknown what msg.");
                    break;
            }
        }
    }
}
