/*
 * Background task whose only work is clearing the value held by its executor reference; it returns
 * null.
 */
package unnamed;

public final class ClearFieldTask extends SerialAsyncTask {

    @Override
    public final Object doInBackground(Object[] params) {
        this.executorRef.value = null;
        return null;
    }

    public ClearFieldTask(UndoNode executorRef) {
        super(executorRef);
    }
}
