/*
 * Final subclass that passes a context and a class straight to BroadcastReceiverController.
 */
package unnamed;

import android.content.Context;

public final class BroadcastRegistration extends BroadcastReceiverController {
    public BroadcastRegistration(Context context, Class cls) {
        super(context, cls);
    }
}
