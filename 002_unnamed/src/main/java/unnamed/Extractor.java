/*
 * Contract for a format reader: it is probed with sniff, bound to an output by init, driven by
 * read, and repositioned with seek.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public interface Extractor {

  boolean sniff(ExtractorInput input) throws EOFException;

  void init(ExtractorOutput output);

  int read(
      ExtractorInput input,
      PositionHolder seekPosition)
      throws IOException;
  void release();
  void seek(long position, long timeUs);
}
