/*
 * Runs DRM provisioning and key requests on the given looper via the session's callback, then
 * posts each outcome back to the session's handler unless released is set. The outcome is the
 * callback's result or the exception it threw, paired with the request data.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

public final class DrmSessionHandler extends Handler {

        /**
         * Checked under this object's lock before each reply is posted.
         */
        public boolean released;
        public final DrmSession session;

        public DrmSessionHandler(DrmSession session, Looper looper) {
            super(looper);
            this.session = session;
        }

        @Override
        public final void handleMessage(Message message) {
            RequestHolder requestHolder = (RequestHolder) message.obj;
            Object obj;
            try {
                switch (message.what) {
                    // A what of 0 carries a provisioning request, and 1 carries a key request.
                    case 0:
                        DrmSession provisionSession = this.session;
                        obj = provisionSession.callback.executeProvisionRequest(provisionSession.sessionId, (ProvisionRequest) requestHolder.data);
                        break;
                    case 1:
                        DrmSession keySession = this.session;
                        obj = keySession.callback.executeKeyRequest(keySession.sessionId, (KeyRequest) requestHolder.data);
                        break;
                    default:
                        // Other codes fall into the catch below and are replied as an error.
                        throw new RuntimeException();
                }
            } catch (Exception e) {
                ResultUtils.logWarning("DefaultDrmSession", "Key/provisioning request produced an unexpected exception. Not retrying.", e);
                // The exception itself becomes the reply, so no retry happens here.
                obj = e;
            }
            EmptySlotMarker errorPolicy = this.session.errorPolicy;
            long taskId = requestHolder.taskId;
            errorPolicy.getClass();
            synchronized (this) {
                if (!this.released) {
                    DrmSession owner = this.session;
                    Object object = requestHolder.data;
                    // Reuses the incoming what so the receiver can tell provisioning replies from
                    // key replies.
                    owner.handler.obtainMessage(message.what, Pair.create(object, obj)).sendToTarget();
                }
            }
        }
    }
