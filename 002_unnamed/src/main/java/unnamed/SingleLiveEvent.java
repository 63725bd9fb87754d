/*
 * Live data whose value is handed out only once per setValue, even if several observers are
 * registered.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends DefaultWrapper {
    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // The wrapper forwards a value only while one is pending
        super.observe(owner, new ObserverWrapper(this, observer));
    }

    @Override
    public final void setValue(Object t) {
        // The flag is set before the base setValue, so it is already true when observers are
        // notified.
        mPending.set(true);
        super.setValue(t);
    }

    public final void dispatchIfPending(Observer observer, Object t) {
        // compareAndSet clears the flag as it delivers, so each setValue reaches at most one
        // onChanged call across all observers.
        if (mPending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
