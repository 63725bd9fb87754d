/*
 * Adds nothing to EditorBase beyond passing the EditorOwner to super.
 */
package unnamed;

public final class WrappedCancellation extends EditorBase {
    public WrappedCancellation(EditorOwner awaitContinuation) {
        super(awaitContinuation);
    }
}
