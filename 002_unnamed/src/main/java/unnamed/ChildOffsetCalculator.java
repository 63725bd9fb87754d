/*
 * Contract that returns the float X and Y offsets of a child within a ViewGroup.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ChildOffsetCalculator {
    float measureOffsetX(ViewGroup viewGroup, View view);

    float measureOffsetY(ViewGroup viewGroup, View view);
}
