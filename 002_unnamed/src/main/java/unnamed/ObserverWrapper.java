package unnamed;

import androidx.lifecycle.Observer;

/**
 * Hands a SingleLiveEvent's value on to the wrapped observer only while one is pending.
 */
final class ObserverWrapper implements Observer {
    private final SingleLiveEvent event;
    private final Observer observer;

    ObserverWrapper(SingleLiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        event.dispatchIfPending(observer, value);
    }
}
