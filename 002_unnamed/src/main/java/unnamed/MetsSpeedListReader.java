/*
 * Parses a JSON input stream into a list of MetsSpeed entries. The stream is wrapped in a
 * JsonStreamReader and passed to MetsSpeedAdapter.readList.
 */
package unnamed;

import com.ua.zenvenix.activitytype.MetsSpeed;
import com.ua.zenvenix.activitytype.MetsSpeedAdapter;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class MetsSpeedListReader implements EntityCallback<List<MetsSpeed>> {
  @Override
  public final List<MetsSpeed> parse(InputStream stream) {
    // InputStreamReader without a charset decodes with the platform default.
    JsonStreamReader reader = new JsonStreamReader(new InputStreamReader(stream));
    new MetsSpeedAdapter();
    return MetsSpeedAdapter.readList(reader);
  }
}
