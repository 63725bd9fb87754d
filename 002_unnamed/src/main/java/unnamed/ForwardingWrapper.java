/*
 * An EditorOwnerWrapper that only passes its owner to the superclass.
 */
package unnamed;

public final class ForwardingWrapper extends EditorOwnerWrapper {
    public ForwardingWrapper(EditorOwner editorOwner) {
        super(editorOwner);
    }
}
