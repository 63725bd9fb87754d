/*
 * Declares three constants with no fields or behaviour.
 */
package unnamed;

public enum DragPhase {
    START, DRAG, END;

    DragPhase(){
    }
}
