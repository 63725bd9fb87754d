package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * A value that screens observe for their lifecycle (androidx's LiveData: observe(owner, observer)).
 */
open class ObservableValue<T> : LiveData<T>()

/**
 * An ObservableValue its owner sets through [update], from any thread.
 */
class MutableObservableValue<T> : ObservableValue<T>() {

    /**
     * Sets the value at once on the main thread; from another thread it is posted to the main
     * thread, where observers are told.
     */
    fun update(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }
}
