package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData that can start empty or with an initial value.
 */
public class DefaultWrapper extends MutableLiveData {
    public DefaultWrapper() {
    }

    /**
     * Passes the initial value to LiveData.
     */
    public DefaultWrapper(Object obj) {
        super(obj);
    }
}
