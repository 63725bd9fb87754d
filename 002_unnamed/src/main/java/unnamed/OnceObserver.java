package unnamed;

import androidx.lifecycle.Observer;

/**
 * Wraps an observer so a pending value is delivered at most once. All wrappers of one owner share
 * its flag, so only one of them gets each value.
 */
class OnceObserver<T> implements Observer<T> {
    final Observer<? super T> observer;
    final EventLiveData<T> owner;

    public OnceObserver(EventLiveData<T> eventLiveData, Observer<? super T> observerInner) {
        this.owner = eventLiveData;
        this.observer = observerInner;
    }

    // Delivers the value only while the owner's pending flag is set, clearing it on delivery.
    @Override
    public final void onChanged(T t) {
        if (EventLiveData.getPending(this.owner).compareAndSet(true, false)) {
            this.observer.onChanged(t);
        }
    }
}
