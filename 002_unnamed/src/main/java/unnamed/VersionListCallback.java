package unnamed;

import java.util.List;

/**
 * Receives the firmware versions of an update path, or null when no update was found.
 */
public interface VersionListCallback {
    void onCompletion(List<String> versions);
}
