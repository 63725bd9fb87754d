/*
 * Looks up video thumbnails through a ContentResolver for the model-loading layer. query takes the
 * last path segment of a URI as the video id and selects the matching thumbnail rows of kind 1.
 * Only the _data column is returned. build and buildFetcher hand this resolver, or its
 * ContentResolver, to the loader and fetcher objects.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailResolver implements CursorProvider, Dimensional, ThumbnailProvider {
    public static final String[] PROJECTION = {"_data"};
    public final ContentResolver resolver;

    public VideoThumbnailResolver(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Layer build(Constraints constraints) {
        return new UriModelLoader(this);
    }

    @Override
    public ResourceFetcher buildFetcher(Uri uri) {
        ContentResolver resolver = this.resolver;
        return new ContentUriFetcher(resolver, uri, (byte)0);
    }

    @Override
    public Cursor query(Uri uri) {
        // The last path segment is bound to the ? placeholder rather than concatenated into the
        // selection text.
        String[] selectionArgs = new String[] {uri.getLastPathSegment()};
        Uri thumbnailsUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = this.resolver;
        String[] strArr = PROJECTION;
        return resolver.query(thumbnailsUri, strArr, "kind = 1 AND video_id = ?", selectionArgs, null);
    }
}
