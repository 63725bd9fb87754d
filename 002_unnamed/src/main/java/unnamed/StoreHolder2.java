/*
 * Holds one NodeList that is created with the holder.
 */
package unnamed;

public final class StoreHolder2 {
    public final NodeList cache = new NodeList();
}
