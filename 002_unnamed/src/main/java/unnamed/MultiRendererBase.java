/*
 * Final RendererBase subclass that just passes its host and slots to the superclass.
 */
package unnamed;

public final class MultiRendererBase extends RendererBase {
   public MultiRendererBase(RendererHost host, RendererSlot[] slots) {
      super(host, slots);
   }
}
