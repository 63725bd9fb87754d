/*
 * An EditorBase subclass that only passes its owner to the superclass.
 */
package unnamed;

public final class ScrollingFeatureWrapper extends EditorBase {
    public ScrollingFeatureWrapper(EditorOwner editorOwner) {
        super(editorOwner);
    }
}
