package unnamed;

/** Predicate over a single object */
public interface ItemFilter {
    /**
     * This is the single abstract method, so a lambda can implement the interface.
     */
    boolean test(Object obj);
}
