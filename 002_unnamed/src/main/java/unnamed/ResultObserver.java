/*
 * Single observer that stores a success value or an error, passes itself as a Runnable to mapper.b
 * and gives the result to ne3.d along with this AtomicReference. The run method later forwards one
 * outcome downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultObserver extends AtomicReference implements SingleObserver, Disposable2, Runnable {
    private static final long serialVersionUID = 3528003840217436037L;
    public Object value;
    public Throwable error;
    public final SingleObserver downstream;
    public final ld5 mapper;

    public ResultObserver(SingleObserver downstream, ld5 scheduler) {
        this.downstream = downstream;
        this.mapper = scheduler;
    }

    @Override
    public final void dispose() {
        ne3.c(this);
    }

    @Override
    public final void onError(Throwable th) {
        this.error = th;
        ne3.d(this, this.mapper.b(this));
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
        if (ne3.f(this, disposable2)) {
            // Downstream receives this observer, not the upstream disposable, and only when ne3.f
            // accepts it.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.value = obj;
        ne3.d(this, this.mapper.b(this));
    }

    @Override
    public final void run() {
        Throwable th = this.error;
        SingleObserver singleObserver = this.downstream;
        // The error is checked first, so a null success value is still forwarded through
        // onSuccess.
        if (th != null) {
            singleObserver.onError(th);
        } else {
            singleObserver.onSuccess(this.value);
        }
    }
}
