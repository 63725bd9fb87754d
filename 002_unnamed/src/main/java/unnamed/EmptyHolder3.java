/*
 * Stateless singleton reached through INSTANCE; it has no fields.
 */
package unnamed;

public final class EmptyHolder3 {

    public static final EmptyHolder3 INSTANCE = new EmptyHolder3();
}
