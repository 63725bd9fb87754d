/*
 * Reacts to each new list of routines by switching between an empty view and a content view,
 * stopping the swipe-refresh indicator, and storing the list size. The count is saved under
 * GYM_WORKOUTS_ROUTINES_COUNT in the LAST_TAB_SHARED_PREFS file, but only while the fragment has
 * an activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.uacf.gymworkouts.ui.internal.routines.RoutinesRecyclerAdapter;

import java.util.List;

public final class RoutinesListObserver implements Observer {

    public final FrameLayout emptyView;

    public final FrameLayout contentView;

    public final RoutinesRecyclerAdapter adapter;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final RoutinesFragment fragment;

    public RoutinesListObserver(FrameLayout frameLayout, FrameLayout frameLayout2, RoutinesRecyclerAdapter routinesRecyclerAdapter, SwipeRefreshLayout swipeRefreshLayout, RoutinesFragment routinesFragment) {
        this.emptyView = frameLayout;
        this.contentView = frameLayout2;
        this.adapter = routinesRecyclerAdapter;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.fragment = routinesFragment;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        RoutinesFragment.Companion companion = RoutinesFragment.Companion;
        View empty = this.emptyView;
        View content = this.contentView;
        // A null list throws here, before any view is changed.
        list.getClass();
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (list.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // Only a non-empty list updates the adapter; an empty list leaves it as it was. Both
            // cases stop the refresh indicator.
            empty.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            this.adapter.setItems(list);
            swipeRefreshLayout.setRefreshing(false);
        }
        // getActivity returns null once the fragment is detached; in that case the count is not
        // saved.
        Context context = this.fragment.getActivity();
        if (context != null) {
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences sharedPreferences = context.getSharedPreferences("LAST_TAB_SHARED_PREFS", 0);
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // An empty list stores 0.
                edit.putInt("GYM_WORKOUTS_ROUTINES_COUNT", list.size());
                // apply commits in memory and writes to disk in the background, so the observer
                // does not wait on disk.
                edit.apply();
            }
        }
    }
}
