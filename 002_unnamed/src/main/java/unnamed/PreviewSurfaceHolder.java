/*
 * Passes the given surface object straight to the BaseHolder constructor and adds nothing of its
 * own.
 */
package unnamed;

public final class PreviewSurfaceHolder extends BaseHolder {
    public PreviewSurfaceHolder(Object surface) {
        super(surface);
    }
}
