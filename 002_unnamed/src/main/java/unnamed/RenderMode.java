package unnamed;

/**
 * Render kinds whose toString returns the lowercase string given to each constant, not its name.
 */
public enum RenderMode {
   HTML("html"),
   NATIVE("native"),
   JAVASCRIPT("javascript");

   public final String value;

   private RenderMode(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
