/*
 * Enum of four touch actions: Up, Drag, Timeout, Cancel, with ordinals 0 to 3.
 */
package unnamed;

public enum TouchAction {
    Up,

    Drag,

    Timeout,

    Cancel
}
