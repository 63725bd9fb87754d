/*
 * Wraps another data source and passes each call through, while totalling the bytes read and
 * keeping the URI of the latest open. bytesRead is never reset, so it sums reads across every
 * open.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Objects;

/** A {@link DataSource3} that counts bytes read and remembers the last opened URI. */
public final class CountingDataSource implements DataSource3 {
  public final DataSource3 upstream;
  public long bytesRead;
  public Uri lastOpenedUri;

  public CountingDataSource(DataSource3 upstream) {
    this.upstream = Objects.requireNonNull(upstream);
    this.lastOpenedUri = Uri.EMPTY;
  }

  @Override
  public long open(DataSpec2 dataSpec) throws UnsupportedEncodingException, DataOpenException, DataReadException {
    // Set before opening so that, if the upstream open throws, it still names the requested URI;
    // afterwards it takes the URI that upstream reports.
    lastOpenedUri = dataSpec.uri;
    long opened = upstream.open(dataSpec);
    lastOpenedUri = Objects.requireNonNull(upstream.getUri());
    upstream.getResponseHeaders();
    return opened;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws DataReadException {
    int read = upstream.read(buffer, offset, length);
    // -1 marks end of input and is not added: reads of 100 and 50 followed by -1 leave bytesRead
    // at 150.
    if (read != -1) {
      bytesRead += read;
    }
    return read;
  }

  @Override
  public void close() throws DataReadException {
    upstream.close();
  }

  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public Map getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    Objects.requireNonNull(transferListener);
    upstream.addTransferListener(transferListener);
  }
}
