/*
 * Makes EditorBase concrete, passing the given owner straight to it.
 */
package unnamed;

public final class DelegateWrapper extends EditorBase {
    public DelegateWrapper(EditorOwner editorOwner) {
        super(editorOwner);
    }
}
