package unnamed;

import android.content.Intent;

/**
 * Where a deep link router sends the intents it builds for a link (DeepLinkHandler.callback).
 */
public interface IntentCallback {
    /** One intent to start as is (a null intent, when the router found nothing to open, starts nothing). */
    void onExternalIntent(Intent intent);

    /** Host screens to start in order, the last on top. */
    void onHostActivityIntents(Intent... intents);
}
