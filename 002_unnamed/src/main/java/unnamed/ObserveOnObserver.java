/*
 * Moves upstream signals onto a Worker and delivers them to the actual subscriber from there.
 * onNext, onError and onComplete enqueue an item or record the terminal state, then schedule run
 * through the counter inherited from AtomicQueueDisposable. That counter lets only one drain run
 * at a time and counts signals it missed. run either signals availability to a fused consumer or
 * polls the queue and emits each item. onSubscribe picks the queue: the upstream itself when
 * fusion is granted, otherwise a new LinkedChunkQueue.
 */
package unnamed;

public final class ObserveOnObserver extends AtomicQueueDisposable implements Subscriber2, Runnable {
    private static final long serialVersionUID = 6576896619930983584L;

    public final Subscriber2 actual;

    public final int prefetch;

    public final Worker worker;

    /**
     * Null until onSubscribe. It is either the fused upstream or a LinkedChunkQueue sized by
     * prefetch.
     */
    public DrainQueue queue;

    public Disposable2 upstream;

    public Throwable error;

    public volatile boolean cancelled;

    public volatile boolean done;

    /**
     * 0 means no fusion. Otherwise it holds the mode granted by upstream: 1 or 2.
     */
    public int sourceMode;

    public boolean outputFused;

    public ObserveOnObserver(Subscriber2 actual, Worker worker, int prefetch) {
        this.actual = actual;
        this.worker = worker;
        this.prefetch = prefetch;
    }

    @Override
    public final int requestFusion() {
        // Always grants mode 2 and switches run into signal-only mode.
        outputFused = true;
        return 2;
    }

    /**
     * Cancellation clears the queue and stops without signalling. When done, an error is emitted
     * at once even if items remain. Completion waits until the queue is empty.
     */
    public final boolean checkTerminated(boolean d, boolean empty, Subscriber2 a) {
        if (cancelled) {
            queue.clear();
            return true;
        }
        if (d) {
            Throwable e = error;
            if (e != null) {
                queue.clear();
                a.onError(e);
                worker.dispose();
                return true;
            } else if (empty) {
                a.onComplete();
                worker.dispose();
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final Object poll() {
        return queue.poll();
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final void dispose() {
        if (!cancelled) {
            cancelled = true;
            upstream.dispose();
            worker.dispose();

            // The queue is cleared here only when no drain is running. Otherwise the running drain
            // sees cancelled and clears it itself.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    @Override
    public final void onNext(Object t) {
        if (!done) {
            // In mode 2 the item already sits in the upstream queue, so this call only triggers a
            // drain.
            if (sourceMode != 2) {
                queue.offer(t);
            }

            // Only the 0-to-1 transition schedules run. Later increments record work for the
            // active drain to pick up.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable2 d) {
        if (DisposableChecks.validate(upstream, d)) {
            upstream = d;
            if (d instanceof FuseableQueue) {
                FuseableQueue f = (FuseableQueue) d;

                int m = f.requestFusion();
                // In mode 1 every item is already available through poll. done is set at once so
                // the drain completes when poll returns null.
                if (m == 1) {
                    sourceMode = m;
                    queue = f;
                    done = true;
                    actual.onSubscribe(this);
                    if (getAndIncrement() == 0) {
                        worker.schedule(this);
                    }
                    return;
                }
                if (m == 2) {
                    sourceMode = m;
                    queue = f;
                    actual.onSubscribe(this);
                    return;
                }
            }

            queue = new LinkedChunkQueue(prefetch);

            actual.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            // A signal after termination goes to reportError, never downstream.
            ContentRenderer2.reportError(t);
            return;
        }
        error = t;
        done = true;
        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }
    }

    @Override
    public final void run() {
        if (outputFused) {
            // Fused output: only signal that items are available.
            int missed = 1;

            for (; ; ) {
                if (cancelled) {
                    return;
                }

                boolean d = done;
                Throwable ex = error;

                if (d && ex != null) {
                    actual.onError(ex);
                    worker.dispose();
                    return;
                }

                // Passes null to tell the fused consumer to poll the queue itself.
                actual.onNext(null);

                if (d) {
                    ex = error;
                    if (ex != null) {
                        actual.onError(ex);
                    } else {
                        actual.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                // Subtracts the signals handled so far and loops if more arrived. For example, if
                // two onNext calls came during the drain, the counter is 3 and addAndGet(-1) gives
                // 2, so the loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        int missed = 1;
        DrainQueue q = queue;
        Subscriber2 a = actual;

        for (; ; ) {
            if (checkTerminated(done, q.isEmpty(), a)) {
                return;
            }

            for (; ; ) {
                // done is read before poll, so an empty poll seen together with done=true means no
                // further items can arrive.
                boolean d = done;
                Object v;

                try {
                    v = q.poll();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown. Any other failure cancels upstream, clears the
                    // queue and reports the error.
                    ExceptionHelper.throwIfFatal(ex);
                    upstream.dispose();
                    q.clear();
                    a.onError(ex);
                    worker.dispose();
                    return;
                }

                boolean empty = v == null;

                if (checkTerminated(d, empty, a)) {
                    return;
                }

                if (empty) {
                    break;
                }

                a.onNext(v);
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }
}
