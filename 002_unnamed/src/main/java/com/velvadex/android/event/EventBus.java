/*
 * Wraps Otto's Bus so that posting, registering and unregistering are logged, exceptions from them
 * are reported instead of thrown, and events that reach no subscriber are only logged. Each Async
 * method sends a Handler message to the main looper, and the handler later runs the matching
 * synchronous method on the main thread.
 */
package com.velvadex.android.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.VisibleForTesting;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.core.di.scope.ForApplication;
import com.squareup.otto.Bus;
import com.squareup.otto.DeadEvent;
import com.squareup.otto.ThreadEnforcer;
import com.ua.logging.tags.UaLogTags;

import javax.inject.Inject;

@ForApplication
@Deprecated
public class EventBus extends Bus {
    /**
     * Set during field initialization, so each bus owns one handler bound to the main looper. The
     * three message codes below choose which method that handler calls.
     */
    private Handler mHandler = new MyAsyncHandler(this);

    private static final int POST_MSG = 1;
    private static final int REGISTER_MSG = 2;
    private static final int UNREGISTER_MSG = 3;

    @Inject
    public EventBus() {
        // The injected bus uses Otto's main-thread enforcer, so the synchronous methods are meant
        // for the main thread, while the Async ones reach it through the handler.
        this(ThreadEnforcer.MAIN);
    }

    @VisibleForTesting
    public EventBus(ThreadEnforcer threadEnforcer) {
        super(threadEnforcer, "EventBus");
    }

    @Override
    public void post(Object event) {
        // Otto posts a DeadEvent through this method when an event found no subscribers. It is
        // only logged here and never handed to super.post, so subscribers to DeadEvent never
        // receive it.
        if (event instanceof DeadEvent) {
            DeadEvent deadEvent = (DeadEvent) event;

            if (MmfLogger.isLoggable(MmfLogger.Level.DEBUG)) {
                String className = deadEvent.event.getClass().getSimpleName();
                MmfLogger.debug(EventBus.class, "No registered subscribers for this event. event=" + className, false, new UaLogTags[0]);
            }
        } else {

            if (MmfLogger.isLoggable(MmfLogger.Level.DEBUG)) {
                String className = event.getClass().getSimpleName();
                MmfLogger.debug(EventBus.class, "Post " + className, false, new UaLogTags[0]);
            }

            // An Exception thrown during delivery is reported and not rethrown, so the caller of
            // post does not see it.
            try {
                super.post(event);
            } catch (Exception e) {
                String className = event.getClass().getSimpleName();
                MmfLogger.reportError(EventBus.class, "failed to post. event=" + className, e);
            }
        }
    }

    /**
     * Even on the main thread the event is not delivered inside this call, but later, once the
     * handler processes the queued message.
     */
    public void postAsync(Object event) {
        Message msgPost = mHandler.obtainMessage(POST_MSG, event);
        mHandler.sendMessage(msgPost);
    }

    @Override
    public void register(Object object) {
        if (MmfLogger.isLoggable(MmfLogger.Level.DEBUG)) {
            String className = object.getClass().getSimpleName();
            MmfLogger.debug(EventBus.class, "register " + className);
        }
        try {
            super.register(object);
        } catch (Exception e) {
            String className = object.getClass().getSimpleName();
            MmfLogger.reportError(EventBus.class, "failed to register. target=" + className, e);
        }
    }

    public void registerAsync(final Object target) {
        Message msgRegister = mHandler.obtainMessage(REGISTER_MSG, target);
        mHandler.sendMessage(msgRegister);
    }

    @Override
    public void unregister(Object object) {
        // Unlike register, this logs without first checking the debug level.
        String className = object.getClass().getSimpleName();
        MmfLogger.debug(EventBus.class, "unregister " + className);
        try {
            super.unregister(object);
        } catch (Exception e) {
            className = object.getClass().getSimpleName();
            MmfLogger.reportError(EventBus.class, "failed to unregister. target=" + className, e);
        }
    }

    public void unregisterAsync(Object target) {
        Message msgUnRegister = mHandler.obtainMessage(UNREGISTER_MSG, target);
        mHandler.sendMessage(msgUnRegister);
    }

    protected static class MyAsyncHandler extends Handler {
        private EventBus mEventBus;

        MyAsyncHandler(EventBus bus) {
            super(Looper.getMainLooper());
            mEventBus = bus;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == POST_MSG) {
                mEventBus.post(msg.obj);
            } else if (msg.what == REGISTER_MSG) {
                mEventBus.register(msg.obj);
            } else if (msg.what == UNREGISTER_MSG) {
                mEventBus.unregister(msg.obj);
            } else {
                MmfLogger.error(EventBus.class, "unknown msg what.");
            }
        }
    }
}
