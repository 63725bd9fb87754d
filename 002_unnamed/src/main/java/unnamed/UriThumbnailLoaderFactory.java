/*
 * Decides which Uri models a loader accepts and, for accepted ones, builds LoadData pairing a
 * UriFetcher for the uri with a kind-specific fetcher. canDecode checks for a media content uri
 * and whether "video" is one of its path segments. decode returns null when the kind needs a
 * thumbnail and the requested size is out of range.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Loader for media content uris. Kind 0 loads any media content uri, kind 1 loads image
 * thumbnails and kind 2 loads video thumbnails.
 */
public final class UriThumbnailLoaderFactory implements Layer {
  public final byte kind;
  public final Context context;

  public UriThumbnailLoaderFactory(Context context, byte kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        this.context = context.getApplicationContext();
        return;
      case 2:
        this.context = context.getApplicationContext();
        return;
      default:
        this.context = context;
        return;
    }
  }

  @Override
  public final boolean canDecode(Object model) {
    switch (kind) {
      case 0:
        return MediaUris.isMediaContentUri((Uri) model);
      case 1:
        {
          Uri uri = (Uri) model;
          // "video" must be a whole path segment: a path ending in video/media/7 goes to kind 2,
          // while a segment named videos does not count.
          return MediaUris.isMediaContentUri(uri) && !uri.getPathSegments().contains("video");
        }
      default:
        {
          Uri uri = (Uri) model;
          return MediaUris.isMediaContentUri(uri) && uri.getPathSegments().contains("video");
        }
    }
  }

  @Override
  public final LoadData decode(Object model, int width, int height, DecodeOptions options) {
    Uri mediaUri = (Uri) model;
    // Both dimensions must differ from Integer.MIN_VALUE and fit within 512 by 384: 256 by 256
    // passes, 600 by 300 fails on width.
    boolean isThumbnailSizeSupported =
        width != Integer.MIN_VALUE
            && height != Integer.MIN_VALUE
            && width <= 512
            && height <= 384;
    switch (kind) {
      case 0:
        // Kind 0 ignores the requested size.
        return new LoadData(
            new UriFetcher(mediaUri), new ContentUriFetcher(context, mediaUri, (byte) 0));
      case 1:
        return isThumbnailSizeSupported
            ? new LoadData(
                new UriFetcher(mediaUri),
                ThumbnailLoaders.create(
                    context, mediaUri, new ContentResolverQuery((byte) 2, context.getContentResolver())))
            : null;
      default:
        if (isThumbnailSizeSupported) {
          Long duration = (Long) options.get(ThumbnailOptions.DURATION);
          // The video thumbnail is used only when the DURATION option is present and exactly -1;
          // otherwise null is returned.
          if (duration != null && duration == -1) {
            return new LoadData(
                new UriFetcher(mediaUri),
                ThumbnailLoaders.create(
                    context, mediaUri, new VideoThumbnailResolver(context.getContentResolver())));
          }
        }
        return null;
    }
  }
}
