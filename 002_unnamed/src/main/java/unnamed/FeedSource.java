package unnamed;

import java.util.ArrayList;

/**
 * A source of feed entries. Readiness checks and loads may fail with ValidationException5.
 */
public interface FeedSource {
   boolean isReady() throws ValidationException5;

   ArrayList loadEntries(BitmapInputImage image) throws ValidationException5;

   void clearCache();
}
