/*
 * Exposes one shared instance of ViewCompanion through INSTANCE.
 */
package unnamed;

public final class ViewCompanion extends ViewCompanionBase {
    public static final ViewCompanion INSTANCE
    = new ViewCompanion();
}
