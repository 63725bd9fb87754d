/*
 * Adapts a Path2 to ComposerSetters by answering getBounds with the path's own bounds.
 */
package unnamed;

public final class PathBounds extends ComposerSetters {
    public final Path2 path;

    public PathBounds(Path2 path) {
        this.path = path;
    }

    @Override
    public final Rect2 getBounds() {
        return this.path.getBounds();
    }
}
