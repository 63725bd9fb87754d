/*
 * A LiveData meant for one-shot events: setValue raises a shared pending flag before publishing,
 * and observe wraps each observer in OnceObserver, which is handed this instance so it can reach
 * the flag through the static getPending accessor. Registering a second observer only logs a
 * warning.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class EventLiveData<T> extends MutableLiveData<T> {

  private static final String TAG = "SingleLiveEvent";

  private final AtomicBoolean mPending = new AtomicBoolean(false);

  public static AtomicBoolean getPending(EventLiveData liveData) {
    return liveData.mPending;
  }

  @Override
  public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
    if (hasObservers()) {
      Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
    }

    super.observe(owner, new OnceObserver<T>(this, observer));
  }

  @Override
  public final void setValue(T t) {
      // The flag is set before super.setValue so it is already true when LiveData dispatches to
      // observers during that call.
      mPending.set(true);
      super.setValue(t);
  }

  /**
   * Fires the event with no payload (for events whose type is Void).
   */
  public final void call() {
      setValue(null);
  }
}
