/*
 * EditorBase subclass that only forwards its EditorOwner to the superclass constructor.
 */
package unnamed;

public final class CauseWrapper extends EditorBase {

    public CauseWrapper(EditorOwner owner) {
        super(owner);
    }
}
