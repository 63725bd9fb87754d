/*
 * Stateless class with a single shared INSTANCE and no other behavior.
 */
package unnamed;

public final class EmptyHolder4 {
    public static final EmptyHolder4 INSTANCE = new EmptyHolder4();
}
