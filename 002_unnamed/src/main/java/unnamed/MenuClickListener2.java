/*
 * A single popup-menu click listener serving three screens. The kind byte picks the handler and
 * fixes how target and argument are cast before the call.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.velvadex.android.activity.feed.detail.ActivityStoryFragment;
import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment;

public final class MenuClickListener2 implements PopupMenu.OnMenuItemClickListener {
    public final byte kind;
    public final Object target;
    public final Object argument;

    public MenuClickListener2(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        byte k = kind;
        Object a = argument;
        Object t = target;
        // Kind 0 goes to the feed fragment and kind 1 to the story fragment, each returning its
        // handler's result. Any other value, not only 2, goes to the routine holder and always
        // returns true. A target or argument of the wrong type fails with ClassCastException at
        // the cast.
        switch (k) {
            case 0:
                return ActivityFeedFragment.onStoryMenuItemClicked((ActivityFeedFragment) t, (ShowStoryOptions) a, menuItem);
            case 1:
                return ActivityStoryFragment.handleCommentOption((ActivityStoryFragment) t, (StoryEvent) a, menuItem);
            default:
                RoutineViewHolder.onMenuItemSelected((RoutineViewHolder) t, (View) a, menuItem);
                return true;
        }
    }
}
