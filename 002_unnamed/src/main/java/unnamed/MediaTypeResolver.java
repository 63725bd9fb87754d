/*
 * Classifies a media item into numbered kinds by checking, in order, a named file, then inline
 * content, then a URL. File names or declared types are mapped to lower-case MIME types. Two lists
 * define image support: a core set of JPEG, PNG and WebP, and a wider set that adds GIF and SVG.
 */
package unnamed;

import android.webkit.URLUtil;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class MediaTypeResolver {

  public static final List imageMimeTypes;
  public static final List allImageMimeTypes;

  static {
    imageMimeTypes = kotlin.collections.d.listOf(new String[]{"image/jpeg", "image/png", "image/webp"});
    allImageMimeTypes = CollectionsKt.plus(imageMimeTypes,
        kotlin.collections.d.listOf(new String[]{"image/gif", "image/svg+xml"}));
  }

  /**
   * Return codes are: 1 for a file whose MIME type is in the core list, 2 for one only in the
   * wider list, 3 for non-empty content, 4 for a valid URL, and 5 for everything else. Code 5
   * covers no source, other file types and invalid URLs. A file name wins over content, and
   * content over a URL, so an item with both a file and a URL is classified by the file.
   */
  public static final int classifyMedia(MediaItem item) {
    MediaReference reference;
    FileInfo file = item.file;
    String url = item.url;
    String content = item.content;

    String fileName;
    if (file != null) {
      fileName = file.name;
    } else {
      fileName = null;
    }
    // An empty name counts as absent, just like empty content and URL strings below.
    if ((fileName != null) && (fileName.length() != 0)) {
      reference = new HeaderLabelBehavior(file.name, file.mimeType);
    }
    else {
      if ((content != null) && (content.length() != 0)) {
        reference = new ScrollBehaviorHolder(content);
      }
      else if ((url != null) && (url.length() != 0)) {
        reference = new CoordinatorHeaderBehavior(url);
      } else {
        reference = null;
      }
    }
    if (reference instanceof HeaderLabelBehavior) {
      HeaderLabelBehavior labelled = (HeaderLabelBehavior) reference;
      String mimeType = resolveMimeType(labelled);
      if (mimeType != null) {
        Locale locale = Locale.ROOT;
        mimeType = mimeType.toLowerCase(locale);
      } else {
        mimeType = null;
      }
      if (CollectionsKt.contains(imageMimeTypes, mimeType)) {
        return 1;
      }
      // The type is resolved again for the wider check. A null type matches neither list, so the
      // item falls through to 5.
      mimeType = resolveMimeType(labelled);
      if (mimeType != null) {
          Locale locale = Locale.ROOT;
          mimeType = mimeType.toLowerCase(locale);
      } else {
        mimeType = null;
      }
      if (CollectionsKt.contains(allImageMimeTypes, mimeType)) {
        return 2;
      }
    } else if (reference instanceof ScrollBehaviorHolder) {
      return 3;
    } else if (reference instanceof CoordinatorHeaderBehavior) {
        if (URLUtil.isValidUrl(((CoordinatorHeaderBehavior) reference).name)) {
          return 4;
        }
    } else if (reference != null) {
      // Any other reference kind is treated as unreachable.
      ByteDispatcher.throwUnreachable();
      return 0;
    }
    return 5;
  }

  /**
   * A declared type wins and is only lower-cased, so it need not be an image type. Without one,
   * the lower-cased extension picks the type: "JPG" becomes "jpg" and gives image/jpeg. "gif" or
   * any unlisted extension gives null, so a GIF named without a declared type is classified 5
   * rather than 2.
   */
  public static final String resolveMimeType(HeaderLabelBehavior labelled) {
    String declaredType = labelled.secondaryLabel;
    String mimeTypeFromExtension = null;
    if (declaredType != null) {
      Locale locale = Locale.ROOT;
      mimeTypeFromExtension = declaredType.toLowerCase(locale);
      return mimeTypeFromExtension;
    }
    // Fall back to the file extension
    String extension = StringsKt.Y(labelled.primaryLabel, ".");
    Locale locale = Locale.ROOT;
    extension = extension.toLowerCase(locale);
    switch (extension) {
      case "png": {
        mimeTypeFromExtension = "image/png";
        break;
      }
      case "jpg":
      case "jpeg": {
        mimeTypeFromExtension = "image/jpeg";
        break;
      }
      case "webp": {
        mimeTypeFromExtension = "image/webp";
        break;
      }
    }
    return mimeTypeFromExtension;
  }
}
