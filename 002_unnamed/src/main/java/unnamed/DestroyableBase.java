/*
 * Gives ImageTarget implementations an onDestroy that does nothing; subclasses may override.
 */
package unnamed;

public abstract class DestroyableBase implements ImageTarget {
    @Override
    public void onDestroy() {}
}
