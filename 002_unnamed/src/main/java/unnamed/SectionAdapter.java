/*
 * A SectionBase that passes its source straight to the superclass.
 */
package unnamed;

public final class SectionAdapter extends SectionBase {
   public SectionAdapter(SectionSource source) {
      super(source);
   }
}
