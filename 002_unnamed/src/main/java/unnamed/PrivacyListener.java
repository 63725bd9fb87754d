/*
 * Callback notified with the new privacy level whenever it changes.
 */
package unnamed;

import com.ua.zenvenix.privacy.Privacy;

public interface PrivacyListener {
    void onPrivacyChanged(Privacy.PrivacyLevel level);
}
