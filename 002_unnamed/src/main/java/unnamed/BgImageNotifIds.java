/*
 * Holds integer view ids for a background-image notification's image, alignment layout,
 * right-aligned image, body and title; the private constructor blocks instances.
 */
package unnamed;

public final class BgImageNotifIds {
    public static int os_bgimage_notif_bgimage = 2131364031;
    public static int os_bgimage_notif_bgimage_align_layout = 2131364032;
    public static int os_bgimage_notif_bgimage_right_aligned = 2131364033;
    public static int os_bgimage_notif_body = 2131364034;
    public static int os_bgimage_notif_title = 2131364035;

    private BgImageNotifIds() {
    }
}
