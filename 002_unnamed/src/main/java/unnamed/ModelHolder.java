/*
 * Subclass of fqd that keeps one bookmark updater, fixed at construction.
 */
package unnamed;

public final class ModelHolder extends fqd {
    public final BookmarkUpdater model;

    public ModelHolder(BookmarkUpdater bookmarkUpdater) {
        this.model = bookmarkUpdater;
    }
}
