/*
 * Collects the parts of a notification action: icon, title, intent, extras, remote inputs and two
 * flags. An icon of type 2 also has an int id kept in iconResId, so getIcon can rebuild the icon
 * from that id when the icon field is null.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationActionBuilder {
    public IconCompat icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public final Bundle extras;
    public final ActionRemoteInput[] remoteInputs;
    public final boolean repliesAllowed;
    public boolean showsUserInterface;
    public int iconResId;

    public NotificationActionBuilder(int iconRes, CharSequence charSequence, PendingIntent pendingIntent) {
        // A zero icon resource gives no icon. This short form uses an empty Bundle and no remote
        // inputs, and sets both the replies and user-interface flags to true.
        this(iconRes == 0 ? null : IconCompat.a(iconRes), charSequence, pendingIntent, new Bundle(), null, true, true);
    }

    public NotificationActionBuilder(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle, ActionRemoteInput[] remoteInputArr, boolean allowReplies, boolean showsUi) {
        // This default is overwritten by the last constructor argument further down.
        this.showsUserInterface = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            int i = iconCompat.a;
            // a type of -1 means the type has to be read from the wrapped platform icon
            if ((i == -1 ? ((Icon) iconCompat.b).getType() : i) == 2) {
                this.iconResId = iconCompat.b();
            }
        }
        this.title = NotificationText.limit(charSequence);
        this.intent = pendingIntent;
        this.extras = bundle;
        this.remoteInputs = remoteInputArr;
        this.repliesAllowed = allowReplies;
        this.showsUserInterface = showsUi;
    }

    public final IconCompat getIcon() {
        // Rebuilds the icon through IconCompat.a only when the icon is missing and the id is
        // nonzero, then caches the result in the field for later calls.
        if (this.icon == null && this.iconResId != 0) {
            this.icon = IconCompat.a(this.iconResId);
        }
        return this.icon;
    }
}
