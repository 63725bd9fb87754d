/*
 * Two shared descriptors built with the same marker byte 19, so nothing passed to
 * SerializationErrors tells them apart.
 */
package unnamed;

public final class ViewTypeDescriptor extends SerializationErrors {
   public static final ViewTypeDescriptor PRIMARY = new ViewTypeDescriptor((byte)19);
   public static final ViewTypeDescriptor SECONDARY = new ViewTypeDescriptor((byte)19);

   public ViewTypeDescriptor(byte marker) {
      super(marker);
   }
}
