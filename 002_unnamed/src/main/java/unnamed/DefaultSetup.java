package unnamed;

public class DefaultSetup extends ActivityStoryParser {
   public DefaultSetup() {
      // Each instance gets the shared Gson from GsonProvider instead of receiving one.
      super(GsonProvider.getGson());
   }
}
