/*
 * Base for deep-link handlers: route stores the intent, callback, context and root flag, then
 * calls the subclass's handleRoute, which can call singleIntent to hand a host-activity intent to
 * the callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.commands.deeplink.DeepLink;

public abstract class DeepLinkHandler {

    public IntentCallback callback;
    protected Intent intent;
    protected Context baseActivity;
    private boolean asRoot = false;

    public abstract boolean isEnabledInsideApp();
    public abstract boolean isEnabledOutsideApp();
    public abstract boolean shouldHandleDeeplink(DeepLink deeplink);
    public abstract void handleRoute(DeepLink deeplink);

    /**
     * route must run before singleIntent, since singleIntent reads the callback and context stored
     * here.
     */
    public void route(Intent intent, DeepLink deeplink, IntentCallback callback, Context baseActivity, boolean asRoot) {
        this.callback = callback;
        this.intent = intent;
        this.baseActivity = baseActivity;
        this.asRoot = asRoot;
        handleRoute(deeplink);
    }

    public void singleIntent(Class<? extends Fragment> fragment, Bundle bundle) {
        singleIntent(fragment, bundle, asRoot);
    }

    /**
     * Builds an intent hosting the given fragment with the bundle and root flag, and passes it to
     * callback.onExternalIntent.
     */
    public void singleIntent(Class<? extends Fragment> fragment, Bundle bundle, Boolean asRoot) {
        callback.onExternalIntent(HostActivity.createHostActivityIntent(baseActivity, fragment, bundle, asRoot));
    }
}
