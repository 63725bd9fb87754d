/*
 * Static helper that sets an outline's shape to the given path.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineUtils {
    public static void setOutlinePath(Outline target, Path path) {
        target.setPath(path);
    }
}
