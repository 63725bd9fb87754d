package unnamed;

/**
 * Single callback with no arguments and no result.
 */
public interface Disposable4 {
    void dispose();
}
