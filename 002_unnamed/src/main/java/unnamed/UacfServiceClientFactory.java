package unnamed;

import android.content.Context;

/**
 * The factory the device manager is given for clients of the UACF services. The device library
 * built here reaches no UACF service, so it only holds the application's context.
 */
public class UacfServiceClientFactory {
    public final Context context;

    public UacfServiceClientFactory(Context context) {
        this.context = context;
    }
}
