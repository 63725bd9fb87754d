package unnamed;

import android.net.Uri;

/**
 * Contract for creating camera capture URIs.
 */
public interface CaptureUriProvider {

    /**
     * Returns the Uri that a single capture request should target.
     */
    Uri createCaptureUri();
}
