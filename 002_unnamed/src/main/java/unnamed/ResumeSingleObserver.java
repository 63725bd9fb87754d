/*
 * Relays one SingleSource result to a downstream observer. As a Runnable, run subscribes it to the
 * source on whatever thread calls it. Success and error pass straight through to the downstream.
 * The object itself, as an AtomicReference, holds the upstream disposable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumeSingleObserver
        extends AtomicReference
        implements SingleObserver, Disposable2, Runnable {

    private static final long serialVersionUID = 7000911171163930287L;

    public final SingleSource source;

    public final SingleObserver downstream;

    public final DisposableContainer disposables;

    public ResumeSingleObserver(SingleObserver actual, SingleSource source) {
        this.downstream = actual;
        this.source = source;
        this.disposables = new DisposableContainer();
    }

    @Override
    public void dispose() {
        DisposableUtils.dispose(this);
        // Disposing clears both the upstream reference held by this object and the separate
        // container.
        DisposableUtils.dispose(disposables);
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public void onSubscribe(Disposable2 d) {
        DisposableUtils.setOnce(this, d);
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onSuccess(value);
    }

    @Override
    public void run() {
        // Each call to run subscribes again, so it should be run once.
        source.subscribe(this);
    }
}
