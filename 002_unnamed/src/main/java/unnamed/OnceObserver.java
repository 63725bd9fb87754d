package unnamed;

/**
 * Wraps an observer so a pending value is delivered at most once. All wrappers of one owner share
 * its flag, so only one of them gets each value.
 */
class OnceObserver implements Observer {
    final Observer observer;
    final EventLiveData owner;

    public OnceObserver(EventLiveData eventLiveData, Observer observerInner) {
        this.owner = eventLiveData;
        this.observer = observerInner;
    }

    // Delivers the value only while the owner's pending flag is set, clearing it on delivery.
    @Override
    public final void onChanged(Object t) {
        if (EventLiveData.access$getPending$p(this.owner).compareAndSet(true, false)) {
            this.observer.onChanged(t);
        }
    }
}
