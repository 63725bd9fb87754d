/*
 * A MutableLiveData that can start empty or with an initial value.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class DefaultWrapper<T> extends MutableLiveData<T> {
    public DefaultWrapper() {
    }

    public DefaultWrapper(T obj) {
        super(obj);
    }
}
