/*
 * Callback that receives an element together with its int index.
 */
package unnamed;

public interface IndexedConsumer {
    void accept(int index, Object t);
}
