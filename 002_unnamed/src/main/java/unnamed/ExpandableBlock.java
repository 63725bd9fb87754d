/*
 * Serializable block tagged "expand" with an optional label.
 */
package unnamed;

@TypeTag("expand")
@SerializableMarker
public final class ExpandableBlock extends BlockBase {
   public static final ExpandableBlockCompanion Companion = new ExpandableBlockCompanion();
   public final String label;

   /**
    * Bit 0 of presentFields marks the label as present. With presentFields 2, for example, the
    * label argument is ignored and null is stored.
    */
   public ExpandableBlock(int presentFields, String label) {
      if ((presentFields & 1) == 0) {
         this.label = null;
      } else {
         this.label = label;
      }

   }
}
