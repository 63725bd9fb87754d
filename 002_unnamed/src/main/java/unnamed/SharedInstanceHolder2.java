/*
 * Holds the single shared SharedInstanceHolder2 instance, which is created when the class loads.
 */
package unnamed;

public final class SharedInstanceHolder2 extends SharedBase {
   public static final SharedInstanceHolder2 INSTANCE = new SharedInstanceHolder2();
}
