/*
 * Loadable that reads a single URI through a byte-counting wrapper around the upstream source and
 * passes the opened stream to an extractor. The extractor's output is stored in the volatile
 * result field, so another thread can read it once load returns.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class ExoDataSourceLoadable implements Loadable {
  public final long loadTaskId;
  public final DataSpec dataSpec;

  public final ExtractorSink extractor;
  public final StatsDataSource dataSource;

  public volatile Object result;

  public ExoDataSourceLoadable(StreamDataSource upstream, Uri uri, ExtractorSink extractor) {
    Map headers = Collections.EMPTY_MAP;
    CommonHelpers.checkNotNull(uri, "The uri must be set.");
    // The spec requests the whole resource from position 0, with a length of -1 and no custom
    // headers.
    DataSpec spec = new DataSpec(uri, 0L, 1, null, headers, 0L, -1L, null, 1);
    dataSource = new StatsDataSource(upstream);
    dataSpec = spec;
    this.extractor = extractor;
    // Each instance takes the next value of a shared atomic counter, so IDs are distinct within
    // the process.
    loadTaskId = LoadTaskIds.nextId.getAndIncrement();
  }

  @Override
  public final void cancelLoad() {
    // Do nothing.
  }

  @Override
  public final void load() throws IOException {
    // Resets the byte counter so the statistics reflect only this load attempt.
    dataSource.bytesRead = 0L;

    SourceInputStream inputStream = new SourceInputStream(dataSource, dataSpec);
    try {
      ((StreamDataSource) inputStream.dataSource).open((DataSpec) inputStream.dataSpec);
      inputStream.opened = true;

      Uri uri = dataSource.upstream.getUri();
      Objects.requireNonNull(uri);
      result = extractor.extract(uri, inputStream);

    } finally {
      // The stream is closed even when opening or extraction throws, and the exception still
      // propagates.
      Util.closeQuietly(inputStream);
    }
  }
}
