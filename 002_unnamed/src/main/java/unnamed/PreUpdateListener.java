/*
 * Single-method callback interface that hands an entity object to preUpdate.
 */
package unnamed;

public interface PreUpdateListener {

    public void preUpdate(Object entity);
}
