/*
 * A single Handler.Callback that serves four kinds of target, chosen by the type byte:
 * GifFrameLoader, ThreadWaiter, ListenerRegistry and CropImageView. Each branch casts target to
 * its type and acts on message.what. The return value tells the Handler whether the message was
 * handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import io.uacf.thumbprint.ui.internal.photo.CropImageView;

import java.util.concurrent.locks.LockSupport;

public final class MessageDispatcher2 implements Handler.Callback {
    public final byte type;
    public final Object target;

    public MessageDispatcher2(byte b, Object obj) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public boolean handleMessage(Message message) {
        boolean z = false;
        // Type 0: what 1 delivers a ready frame and counts as handled. what 2 clears the
        // DelayTarget through the request manager but still returns false.
        switch (this.type) {
            case 0:
                int i = message.what;
                GifFrameLoader gifFrameLoader = (GifFrameLoader) this.target;
                if (i == 1) {
                    gifFrameLoader.onFrameReady((DelayTarget) message.obj);
                    z = true;
                } else if (i == 2) {
                    DelayTarget delayTarget = (DelayTarget) message.obj;
                    gifFrameLoader.requestManager.clear(delayTarget);
                }
                return z;
            case 1:
                int i2 = message.what;
                ThreadWaiter threadWaiter = (ThreadWaiter) this.target;
                // Type 1: what 0 only wakes a parked waiter. Any other value is held in pending
                // while it is recorded and added to values; then pending is reset and the waiter
                // is woken. The catch does the same reset and wake before rethrowing, so this
                // branch wakes the waiter even when it fails.
                if (i2 == 0) {
                    if (threadWaiter.waiterThread != null) {
                        LockSupport.unpark(((ThreadWaiter) this.target).waiterThread);
                        ((ThreadWaiter) this.target).waiterThread = null;
                    }
                } else {
                    try {
                        threadWaiter.pending.set(i2);
                        ((ThreadWaiter) this.target).record(i2);
                        ((ThreadWaiter) this.target).values.add(Integer.valueOf(i2));
                        ((ThreadWaiter) this.target).pending.set(0);
                        if (((ThreadWaiter) this.target).waiterThread != null) {
                            LockSupport.unpark(((ThreadWaiter) this.target).waiterThread);
                            ((ThreadWaiter) this.target).waiterThread = null;
                        }
                    } catch (Throwable th) {
                        ((ThreadWaiter) this.target).pending.set(0);
                        if (((ThreadWaiter) this.target).waiterThread != null) {
                            LockSupport.unpark(((ThreadWaiter) this.target).waiterThread);
                            ((ThreadWaiter) this.target).waiterThread = null;
                        }
                        throw th;
                    }
                }
                // Type 1 returns false in every case, including messages it acted on.
                return false;
            case 2:
                // Type 2: what 0 carries a WeakListenerHolder, which is removed only if it still
                // fills one of the registry's two listener slots. The message counts as handled
                // either way.
                if (message.what == 0) {
                    ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                    WeakListenerHolder weakListenerHolder = (WeakListenerHolder) message.obj;
                    synchronized (listenerRegistry.lock) {
                        if (((WeakListenerHolder) listenerRegistry.listenerA) == weakListenerHolder || ((WeakListenerHolder) listenerRegistry.listenerB) == weakListenerHolder) {
                            listenerRegistry.removeListener(weakListenerHolder, 2);
                        }
                        z = true;
                    }
                }
                return z;
            default:
                CropImageView cropImageView = (CropImageView) this.target;
                // Default: what 1 with a pending long press cancels the press, stores the same
                // pending value again, performs the long click and then clears it. Every message
                // is reported as handled.
                if (message.what == 1 && CropImageViewHelper.getPendingLongPress(cropImageView) != null) {
                    CropImageViewHelper.cancelLongPress(cropImageView);
                    CropImageViewHelper.setPendingLongPress(cropImageView, CropImageViewHelper.getPendingLongPress(cropImageView));
                    cropImageView.performLongClick();
                    CropImageViewHelper.clearPendingLongPress(cropImageView);
                }
                return true;
        }
    }
}
