/*
 * Callback that receives a deleted reference together with an ActivityTypeException.
 */
package unnamed;

import com.ua.zenvenix.Reference;

public interface DeleteListener<R extends Reference> {

    public void onDeleted(Reference reference, ActivityTypeException exception);
    
}
