/*
 * Two shared MessagingLauncher instances that differ only by mode. showMessaging reads the primary
 * log tag for mode 0, and the secondary tag for any other mode, together with the current
 * LogSettings level.
 */
package unnamed;

import android.content.Context;

public final class MessagingStrategy implements MessagingLauncher {
    /**
     * PRIMARY uses mode 0 and SECONDARY uses mode 1; an instance built with any other mode behaves
     * like SECONDARY.
     */
    public static final MessagingStrategy PRIMARY = new MessagingStrategy((byte) 0);
    public static final MessagingStrategy SECONDARY = new MessagingStrategy((byte) 1);
    public final byte mode;

    public MessagingStrategy(byte b) {
        this.mode = b;
    }

    @Override
    public final void showMessaging(Context context) {
        byte mode = this.mode;
        switch (mode) {
            case 0:
                {
                    String tag = PrimaryLogTag.INSTANCE.tag;
                    int level = LogSettings.level;
                    return;
                }
            default:
                {
                    String tag = SecondaryLogTag.INSTANCE.tag;
                    int level = LogSettings.level;
                    return;
                }
        }
    }
}
