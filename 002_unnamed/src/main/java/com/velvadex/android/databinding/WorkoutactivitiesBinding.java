/*
 * Binds the activity type picker's root FrameLayout to its pager and search results list. Only the
 * three-argument inflate exists here, so callers always choose the parent and attach flag. It
 * inflates the layout and passes the root to bind, which checks both children before building the
 * binding.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velvadex.android.R;

/**
 * View binding for the workoutactivities layout (the activity type picker): its pager and its
 * search results list.
 */
public final class WorkoutactivitiesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final RecyclerView searchResultsList;

    private WorkoutactivitiesBinding(@NonNull FrameLayout rootView, @NonNull ViewPager pager, @NonNull RecyclerView searchResultsList) {
        this.rootView = rootView;
        this.pager = pager;
        this.searchResultsList = searchResultsList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WorkoutactivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since the root is added to it by hand
        // after inflation.
        View root = inflater.inflate(R.layout.workoutactivities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkoutactivitiesBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the error below names whichever view was missing: pager
        // when the first check fails, search_results_list when the second does.
        int id = R.id.pager;
        // The explicit cast matches the declared type; a view of another class under this id
        // throws ClassCastException.
        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
            id = R.id.search_results_list;
            RecyclerView searchResultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchResultsList != null) {
                // Only this path returns; every other path falls through to the throw.
                return new WorkoutactivitiesBinding((FrameLayout) rootView, pager, searchResultsList);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
