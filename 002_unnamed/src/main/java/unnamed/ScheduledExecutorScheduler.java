/*
 * Schedules runnables on either an Android Handler (mode 0) or a one-thread
 * ScheduledExecutorService (mode 1), depending on which constructor is used. In mode 0, b posts
 * each runnable as a Message tagged with this scheduler, so dispose can remove all pending ones by
 * that token. In mode 1, b and c go through scheduleActual, which submits a zra task and links the
 * returned Future into it. Once the volatile disposed flag is set, b returns qr3.INSTANCE instead
 * of scheduling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutorScheduler extends bsa {
    public final Object executor;

    // 0: backed by a Handler, 1: backed by a scheduled thread pool
    public final byte mode;
    public volatile boolean disposed;

    @Override
    public void c(Runnable run) {
        switch (mode) {
            // In thread-pool mode, c schedules directly through b with no time unit, while Handler
            // mode uses the inherited c.
            case 1:
                b(run, null);
                return;
            default:
                super.c(run);
                return;
        }
    }

    public ScheduledExecutorScheduler(Handler handler) {
        this.mode = (byte) 0;
        this.executor = handler;
    }

    public ScheduledExecutorScheduler(ThreadFactory threadFactory) {
        this.mode = (byte) 1;
        int poolSetting = gsa.a;
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);
        if (service instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor threadPoolExecutor = (ScheduledThreadPoolExecutor) service;
            gsa.c.put(threadPoolExecutor, service);
        }
        this.executor = service;
    }

    @Override
    public final ge3 b(Runnable run, TimeUnit unit) {
        switch (this.mode) {
            case 0:
                ge3 disposable2 = null;
                if (run != null) {
                    if (TimeUnit.NANOSECONDS != null) {
                        if (!this.disposed) {
                            kd5 handlerRunnableDisposable = new kd5((Handler) this.executor, run);
                            Message obtain = Message.obtain((Handler) this.executor, handlerRunnableDisposable);
                            obtain.obj = this;
                            ((Handler) this.executor).sendMessageDelayed(obtain, Math.max(0L, 0L));
                            // Rechecks after posting: if dispose ran in the meantime, the callback
                            // is withdrawn and qr3.INSTANCE is returned instead of the live kd5.
                            if (this.disposed) {
                                ((Handler) this.executor).removeCallbacks(handlerRunnableDisposable);
                                disposable2 = qr3.INSTANCE;
                            } else {
                                disposable2 = handlerRunnableDisposable;
                            }
                            return disposable2;
                        }
                        return qr3.INSTANCE;
                    }
                    BindingFailures.reportNull("unit == null");
                    return disposable2;
                }
                // A null run is passed to BindingFailures.reportNull, and if that returns, b
                // yields null.
                BindingFailures.reportNull("run == null");
                return disposable2;
            default:
                return this.disposed ? qr3.INSTANCE : scheduleActual(run, unit, null);
        }
    }

    public zra scheduleActual(Runnable run, TimeUnit timeUnit, t02 container) {
        zra scheduledTask = new zra(run, container);
        if (container != null) {
            // If the container's b returns false, the task is returned without being submitted.
            if (!container.b(scheduledTask)) {
                return scheduledTask;
            }
        }
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executor;
        try {
            Future<?> submit = scheduledExecutorService.submit((Callable) scheduledTask);
            // Slot 1 of the task may already hold zra.c or zra.b by the time submit returns. For
            // zra.b the Future is cancelled with interruption, and for zra.c it is left alone.
            // Otherwise the Future is stored by compare-and-set, retrying until the store succeeds
            // or one of those two values appears.
            Object obj = scheduledTask.get(1);
            if (obj != zra.c) {
                if (obj == zra.b) {
                    submit.cancel(true);
                    return scheduledTask;
                }
                while (!scheduledTask.compareAndSet(1, obj, submit)) {
                    obj = scheduledTask.get(1);
                    if (obj == zra.c) {
                        break;
                    } else if (obj == zra.b) {
                        submit.cancel(true);
                        break;
                    }
                }
            }
        } catch (RejectedExecutionException e) {
            // A rejected task is removed from its container and the exception is handed to nd5.V.
            // The task is still returned.
            if (container != null) {
                container.d(scheduledTask);
            }
            nd5.V(e);
        }
        return scheduledTask;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                // The flag is set before removal, so a b running concurrently sees it on its
                // post-send recheck and withdraws its own message.
                this.disposed = true;
                ((Handler) this.executor).removeCallbacksAndMessages(this);
                return;
            default:
                // Only the first call shuts the pool down. shutdownNow interrupts running tasks
                // and drops queued ones.
                if (!this.disposed) {
                    this.disposed = true;
                    ((ScheduledExecutorService) this.executor).shutdownNow();
                    return;
                }
                return;
        }
    }
}
