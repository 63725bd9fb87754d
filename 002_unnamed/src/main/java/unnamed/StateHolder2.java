/*
 * Holds one state value, created with a zero PackedSize as its initial value.
 */
package unnamed;

public final class StateHolder2 implements DrawScope2 {
    public final StateValue state = ComposeStateFactory.createState(new PackedSize(0L));
}
