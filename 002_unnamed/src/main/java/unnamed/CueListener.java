/*
 * Callback that receives a list of cues through one method.
 */
package unnamed;

import java.util.List;

public interface CueListener {
    void onCues(List list);
}
