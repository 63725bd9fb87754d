/*
 * Serves image fetch requests from one of two sources, chosen by kind: kind 0 handles content URIs
 * under the media authority, and any other kind handles file URIs. fetch returns a PaintHolder
 * that holds either a decoded thumbnail bitmap or an okio source over the raw stream, together
 * with a rotation value. For media URIs the rotation comes from the orientation column, and sized
 * requests try the MediaStore thumbnail APIs before falling back to the full stream. For files the
 * value comes from the EXIF Orientation tag. Every failure is rethrown unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaStoreThumbnailFetcher extends Fetcher {
    /**
     * Projection for the rotation query. Only column 0 is read.
     */
    public static final String[] ORIENTATION_COLUMNS = new String[]{"orientation"};

    /**
     * 0 selects media content URIs; any other value selects file URIs.
     */
    public final byte kind;

    public MediaStoreThumbnailFetcher(Context context, byte kind) {
        super(context, (byte) 0);
        this.kind = kind;
    }

    @Override
    public final boolean handles(FetchRequest request) {
        switch (kind) {
            default:
                // Any non-zero kind accepts only the file scheme.
                return "file".equals(request.uri.getScheme());
            case 0:
                Uri uri = request.uri;
                // The content scheme alone is not enough; the authority must also be media.
                return "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
        }
    }

    @Override
    public final PaintHolder fetch(FetchRequest request, int count) {
        try {
            switch (kind) {
                default: {
                    ContentResolver thumbResolver = context.getContentResolver();
                    Uri thumbUri = request.uri;

                    TimeoutWrappingSource source;
                    DataSource3 mediaDataSource;

                    // The file is not decoded here. The stream is wrapped and the bitmap slot
                    // stays null.
                    source = OkioFacade.source(thumbResolver.openInputStream(thumbUri));
                    mediaDataSource = DataSource3.DISK;

                    // The EXIF Orientation value of the file at the URI path is passed on as the
                    // rotation, unconverted.
                    ExifReader exif = new ExifReader(thumbUri.getPath());
                    int orientation = exif.getIntAttribute(1, "Orientation");
                    return new PaintHolder(null, source, mediaDataSource, orientation);
                }

                case 0: {
                    Context context = this.context;

                    ContentResolver contentResolver = context.getContentResolver();
                    Cursor orientationCursor = null;
                    int rotateDegrees;
                    // A null cursor, an empty result or a thrown runtime error all leave the
                    // rotation at 0. The cursor is closed in every case.
                    try {
                        orientationCursor = contentResolver.query(request.uri, ORIENTATION_COLUMNS, null, null, null);
                        if (orientationCursor != null && orientationCursor.moveToFirst()) {
                            rotateDegrees = orientationCursor.getInt(0);
                        } else {
                            rotateDegrees = 0;
                        }
                    } catch (RuntimeException ignored) {
                        rotateDegrees = 0;
                    } finally {
                        if (orientationCursor != null) orientationCursor.close();
                    }

                    String mimeType = contentResolver.getType(request.uri);
                    // A MIME type starting with video/ selects the video thumbnail API. A null
                    // type counts as an image.
                    boolean isVideo = (mimeType != null && mimeType.startsWith("video/"));

                    Bitmap thumbnail = null;

                    // With no requested size, no thumbnail is tried and the full stream below is
                    // returned.
                    if (request.hasSize()) {
                        int width = request.width;
                        int height = request.height;
                        // Buckets the target size: both sides within 96 give 1, within 512 by 384
                        // give 2, anything else gives 3. For example, 200x300 gives 2 because 300
                        // <= 384, while 600x100 gives 3 because 600 > 512.
                        int sizeCategory = width <= 96 && height <= 96 ? 1 : (width <= 512 && height <= 384 ? 2 : 3);

                        // Maps the bucket to the thumbnail kind passed to MediaStore.
                        int miniKind;
                        switch (sizeCategory) {
                            case 1:
                                miniKind = 3;
                                break;
                            case 2:
                                miniKind = 1;
                                break;
                            case 3:
                                miniKind = 2;
                                break;
                            default:
                                // Unreachable, because sizeCategory is only ever 1, 2 or 3.
                                throw null;
                        }

                        boolean useVideoFullSize = sizeCategory == 3;

                        // Images too big for any thumbnail bucket read the original stream. Large
                        // videos still go on to ask for a thumbnail.
                        if (!isVideo && sizeCategory == 3) {
                            Uri thumbUri = request.uri;
                            TimeoutWrappingSource source = OkioFacade.source(context.getContentResolver().openInputStream(thumbUri));
                            return new PaintHolder(null, source, DataSource3.DISK, rotateDegrees);
                        }

                        // The id is the URI's last path segment. A URI without a numeric id makes
                        // parseId throw, and that propagates to the caller.
                        long mediaId = ContentUris.parseId(request.uri);

                        BitmapFactory.Options bounds = AssetFetcherBase.createBitmapOptions(request);
                        bounds.inJustDecodeBounds = true;
                        int reqWidth = request.width;
                        int reqHeight = request.height;
                        int maxWidth, maxHeight;
                        // The bucket limits are passed as maximum sizes: 96x96, 512x384, or -1 for
                        // both sides of bucket 3.
                        switch (sizeCategory) {
                            case 1:
                                maxWidth = 96;
                                break;
                            case 2:
                                maxWidth = 512;
                                break;
                            case 3:
                                maxWidth = -1;
                                break;
                            default:
                                throw null;
                        }
                        switch (sizeCategory) {
                            case 1:
                                maxHeight = 96;
                                break;
                            case 2:
                                maxHeight = 384;
                                break;
                            case 3:
                                maxHeight = -1;
                                break;
                            default:
                                throw null;
                        }
                        AssetFetcherBase.calculateSampleSize(reqWidth, reqHeight, maxWidth, maxHeight, bounds, request);

                        if (isVideo) {
                            // Large videos request kind 1 rather than the bucket-3 kind that
                            // images would use.
                            if (useVideoFullSize) {
                                thumbnail = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, mediaId, 1, bounds);
                            } else {
                                thumbnail = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, mediaId, miniKind, bounds);
                            }
                        } else {
                            thumbnail = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, mediaId, miniKind, bounds);
                        }

                        // A null thumbnail falls through to reading the full stream below.
                        if (thumbnail != null) {
                            return new PaintHolder(thumbnail, null, DataSource3.DISK, rotateDegrees);
                        }
                    }

                    // Reached with no requested size or with no thumbnail. The queried rotation is
                    // still attached.
                    TimeoutWrappingSource source = OkioFacade.source(context.getContentResolver().openInputStream(request.uri));
                    return new PaintHolder(null, source, DataSource3.DISK, rotateDegrees);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw statement only satisfies the compiler's check
            // that the method ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a missing file) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
