/*
 * Callbacks for the start and end of a drag, and for dismissal.
 */
package unnamed;

public interface DragDismissListener {
    void onDismiss();

    void onDragEnd();

    void onDragStart();
}
