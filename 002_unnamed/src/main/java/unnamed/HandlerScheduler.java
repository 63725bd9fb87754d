/*
 * Schedules work on an Android Handler: a wraps the handler in a jd5, and b wraps a runnable in a
 * kd5 and posts it.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends dsa {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final bsa a() {
        return new jd5(this.handler);
    }

    @Override
    public final ge3 b(Runnable runnable) {
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        if (timeUnit != null) {
            kd5 scheduled = new kd5(this.handler, runnable);
            // The delay is always zero, so the runnable is queued for the handler's thread at
            // once; the returned kd5 is the handle to it.
            this.handler.postDelayed(scheduled, Math.max(0L, 0L));
            return scheduled;
        }
        BindingFailures.throwNullPointer("unit == null");
        return null;
    }
}
