/*
 * Holds one layout resource id in a mutable static field. The class cannot be instantiated.
 */
package unnamed;

public final class OneSignalLayoutIds {
   public static int onesignal_bgimage_notif_layout = 2131559056;

   private OneSignalLayoutIds() {
   }
}
