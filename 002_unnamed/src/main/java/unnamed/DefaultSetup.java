package unnamed;

import com.ua.zenvenix.net.json.ApiGsonFactory;

public class DefaultSetup extends ActivityStoryParser {
   public DefaultSetup() {
      // Each instance gets the API's Gson, where the story's adapters are registered.
      super(ApiGsonFactory.createGson(false));
   }
}
