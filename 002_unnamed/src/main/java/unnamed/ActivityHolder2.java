/*
 * Holds an Activity; a null argument throws NullPointerException at getClass().
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder2 {
    public final Activity activity;
    public ActivityHolder2(Activity activity) {
        activity.getClass();
        this.activity = activity;
    }
}
