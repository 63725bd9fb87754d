/*
 * A single shared ApiRequest subclass instance with no members of its own.
 */
package unnamed;

public final class UnitSingleton extends ApiRequest {
    public static final UnitSingleton INSTANCE = new UnitSingleton();
}
