/*
 * Callable that passes the stored catalog and video to one static AbstractOfflineCatalog method
 * and returns its result. Kind 0 selects b, kind 1 selects g, any other kind selects i.
 */
package unnamed;

import com.brightcove.player.edge.AbstractOfflineCatalog;
import com.brightcove.player.model.Video;

import java.util.concurrent.Callable;

public final class OfflineCatalogTask implements Callable {
    public final byte kind;
    public final AbstractOfflineCatalog catalog;
    public final Video video;

    public OfflineCatalogTask(AbstractOfflineCatalog catalog, Video video, byte kind){
        this.kind = kind;
        this.catalog = catalog;
        this.video = video;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        Video video = this.video;
        AbstractOfflineCatalog catalog = this.catalog;
        return switch (kind) {
            case 0 -> AbstractOfflineCatalog.b(catalog, video);
            case 1 -> AbstractOfflineCatalog.g(catalog, video);
            // Every other kind, including negatives and values above 1, falls through to i.
            default -> AbstractOfflineCatalog.i(catalog, video);
        };
    }
}
