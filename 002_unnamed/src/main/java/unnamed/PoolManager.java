package unnamed;

/**
 * Makes a pool's objects and hears when one is handed out or given back.
 */
public interface PoolManager<T> {
    T newInstance();

    void onAcquired(T element);

    void onReleased(T element);
}
