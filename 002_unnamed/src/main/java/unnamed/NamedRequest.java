/*
 * Image request action that adds nothing, passing all five constructor arguments unchanged to its
 * parent.
 */
package unnamed;

public final class NamedRequest extends ImageRequestAction {
    public NamedRequest(ImageLoader2 imageLoader2, Object obj, FetchRequest fetchRequest, String str, boolean z) {
        super(imageLoader2, obj, fetchRequest, str, z);
    }
}
