package unnamed;

public class DefaultSetup extends ActivityStoryParser {
   public DefaultSetup() {
      // Each instance gets a Gson from GsonProvider.createGson instead of receiving one.
      super(GsonProvider.createGson());
   }
}
