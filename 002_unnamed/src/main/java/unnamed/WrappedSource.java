/*
 * An EditorBase subclass that adds nothing; its constructor hands the EditorOwner straight to the
 * base.
 */
package unnamed;

public
final
class WrappedSource extends EditorBase {
    public WrappedSource(EditorOwner resolverOwner) {
        super(resolverOwner);
    }
}
