/*
 * Contract for popup content that shows itself in a given HostActivity and reports a
 * ContentPriority.
 */
package unnamed;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.record.popups.content.ContentPriority;

public interface PopupContent {
    void displayContent(HostActivity host);
    ContentPriority getPriority();
}
