/*
 * Adds nothing to EditorBase beyond passing the EditorOwner to super.
 */
package unnamed;

public final class WrappedFailure extends EditorBase {
    public WrappedFailure(EditorOwner awaitContinuation) {
        super(awaitContinuation);
    }
}
