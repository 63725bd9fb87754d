package unnamed;

import java.io.File;

/**
 * Receives the photo file that the photo flow leaves; EmailFlowSdk keeps the one given with the
 * last launch.
 */
public interface PhotoFlowResult {
    void resultCallback(File file);
}
