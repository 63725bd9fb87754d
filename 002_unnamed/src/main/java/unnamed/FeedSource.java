package unnamed;

import java.util.ArrayList;

/**
 * A source of feed entries. Readiness checks and loads may fail with MlKitException.
 */
public interface FeedSource {
   boolean isReady() throws MlKitException;

   ArrayList loadEntries(BitmapInputImage image) throws MlKitException;

   void clearCache();
}
