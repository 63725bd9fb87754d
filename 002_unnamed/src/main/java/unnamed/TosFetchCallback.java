/*
 * Generic callback that receives a fetched tos value of type T along with an ActivityTypeException
 * error argument.
 */
package unnamed;

public interface TosFetchCallback<T> {
    void onFetched(T tos, ActivityTypeException error);
}
