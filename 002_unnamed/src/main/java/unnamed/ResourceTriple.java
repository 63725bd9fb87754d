/*
 * Immutable holder that groups a Config3, a LayoutConfig and a MediaEventForwarder so they can be
 * passed around together.
 */
package unnamed;

public final class ResourceTriple {
   public final Config3 resources;
   public final LayoutConfig layout;
   public final MediaEventForwarder renderer;

   public ResourceTriple(Config3 resources, LayoutConfig layout, MediaEventForwarder renderer) {
      this.resources = resources;
      this.layout = layout;
      this.renderer = renderer;
   }
}
