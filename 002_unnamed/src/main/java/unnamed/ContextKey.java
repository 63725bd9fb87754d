/*
 * Holds one shared instance in a static field; the class declares no other members.
 */
package unnamed;

public final class ContextKey implements kotlin.coroutines.f {
    public static final ContextKey instance = new ContextKey();
}
