/*
 * Callback with one method that signals that edits have finished.
 */
package unnamed;

public interface EditsFinishedListener {
    void editsFinished();
}
