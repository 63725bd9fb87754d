package unnamed;

/**
 * Implementers keep their own next-object link and pooled flag.
 */
public interface Poolable {
    Object getNextPoolable();

    boolean isPooled();

    void setNextPoolable(Object obj);

    void setPooled(boolean pooled);
}
