/*
 * The source and resource fields change meaning with kind: for kind 0 they hold the Context and
 * the Uri, for kind 1 the byte array and the ByteArrayConverter, and for any other kind the string
 * and, once loadData has run, the opened stream. loadData hands its result or error to the
 * callback, getDataClass names the type of that result, and cleanup closes the stream, so for the
 * string kind it has an effect only after loadData.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches a local file for a content {@link Uri} (kind 0), converts a byte array (kind 1)
 * or opens a stream from a string (any other kind).
 */
public final class MultiSourceDataFetcher implements ResourceFetcher {
  /**
   * Asks only for the _data column, which the kind 0 path reads as the file path.
   */
  public static final String[] PROJECTION = {"_data"};
  public final Object source;
  public final byte kind;

  public Object resource;

  public MultiSourceDataFetcher(Object source, Object resource, byte kind) {
    this.kind = kind;
    this.source = source;
    this.resource = resource;
  }

  /**
   * Builds a string-kind fetcher; the marker is not kept and resource stays null until loadData
   * fills it.
   */
  public MultiSourceDataFetcher(String data, EmptySlotMarker marker) {
    kind = 2;
    this.source = data;
  }

  private void cancelFetch() {}

  private void resetState() {}

  private void clearCache() {}

  private void closeStream() {}

  private void releaseResources() {}

  @Override
  public final Class getDataClass() {
    return this.kind != 0
        ? (
            this.kind != 1
                ? InputStream.class
                : ((ByteArrayConverter) this.resource).getValueClass()
        )
        : File.class;
  }

  @Override
  public final void cleanup() {
    if (this.kind != 0 && this.kind != 1) {
      try {
        ((ByteArrayInputStream) this.resource).close();
      } catch (IOException e) {
        ;
      }
    }
  }

  @Override
  public final void cancel() {
    if (this.kind == 0) {
      ;
    }
  }

  @Override
  public final void loadData(FetchPriority priority, ResultCallback callback) {
    if (this.kind != 0) {
      if (this.kind != 1) {
        try {
          // Stores the stream in resource before reporting it so cleanup can close it later; an
          // IllegalArgumentException from toStream goes to onLoadFailed instead.
          callback.onDataReady(this.resource = EmptySlotMarker.toStream((String) this.source));
        } catch (IllegalArgumentException e) {
          callback.onLoadFailed(e);
        }
      } else {
        callback.onDataReady(((ByteArrayConverter) this.resource).deserialize((byte[]) this.source));
      }
    } else {
      Context context = (Context) this.source;
      ContentResolver cr = context.getContentResolver();
      Uri uri = (Uri) this.resource;
      // A null cursor or an empty result leaves filePath null and leads to the failure branch
      // below.
      Cursor cursor = cr.query(uri, PROJECTION, null, null, null);
      String filePath = null;
      if (cursor != null) {
        try {
          if (cursor.moveToFirst()) {
            filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
          }
        } finally {
          // Closed in finally so the cursor is released even if getColumnIndexOrThrow throws.
          cursor.close();
        }
      }

      // TextUtils.isEmpty covers both a missing row and an empty path string.
      if (TextUtils.isEmpty(filePath)) {
        callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
      } else {
        callback.onDataReady(new File(filePath));
      }
    }
  }

  @Override
  public final DataSourceType getDataSource() {
    // Reports LOCAL for every kind.
    return this.kind == 0 ? DataSourceType.LOCAL : DataSourceType.LOCAL;
  }
}
