/*
 * ThreadLocal whose per-thread initial value depends on kind: a Choreographer-backed coroutine
 * context for the calling thread, a UTC timestamp formatter, or a StringBuilder with a fixed
 * prefix. initialValue runs on a thread's first get, so each thread builds its own object and none
 * is shared between threads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalHolder extends ThreadLocal {
    public final byte kind;

    public ThreadLocalHolder(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                {
                    Object shared = ChoreographerDispatcher.shared;
                    Choreographer instance = Choreographer.getInstance();
                    Looper looper = Looper.myLooper();
                    CoroutineContext context;
                    if (looper != null) {
                        // The Handler is bound to this thread's Looper, so a thread without one
                        // cannot get a context.
                        Handler handler = Handler.createAsync(looper);
                        ChoreographerDispatcher dispatcher = new ChoreographerDispatcher(instance, handler);
                        context = dispatcher.plus(dispatcher.frameClock);
                    } else {
                        Checks.fail("no Looper on this thread");
                        context = null;
                    }
                    return context;
                }
            case 1:
                {
                    // Per-thread because SimpleDateFormat is not thread-safe; 'Z' is a literal, so
                    // epoch 0 prints 1970-01-01T00:00:00Z.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return format;
                }
            default:
                return new StringBuilder("Picasso-");
        }
    }
}
