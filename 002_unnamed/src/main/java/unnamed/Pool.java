package unnamed;

/**
 * Hands out objects for reuse: acquire takes a free one (or a new one), release gives it back.
 */
public interface Pool<T> {
    T acquire();

    void release(T element);
}
