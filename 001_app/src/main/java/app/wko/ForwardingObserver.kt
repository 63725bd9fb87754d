package app.wko

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Hands each value of the observed LiveData on to the wrapped observer.
 */
class ForwardingObserver<T>(val liveData: LiveData<T>, private val observer: Observer<T>) : Observer<T> {
    override fun onChanged(value: T) {
        observer.onChanged(value)
    }
}
