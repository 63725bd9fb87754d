package unnamed;

/**
 * The result of loading one item in the background: the item (null when there is none), or an
 * error code.
 */
public interface DataLoadCallback<T> {

    void onDataReceived(T data);

    void onDataError(int code);
}
