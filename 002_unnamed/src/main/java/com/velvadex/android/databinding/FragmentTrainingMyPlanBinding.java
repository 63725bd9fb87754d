/*
 * Holds direct references to the views of the training plan list layout: a FrameLayout root
 * holding a progress bar, an empty-state view, a RecyclerView list and a swipe-to-refresh
 * container. Both inflate overloads end in bind, and callers with an already inflated root can
 * call bind directly. bind looks up each required child by ID in a fixed order. If any child is
 * absent it throws with that ID's resource name, so a binding that is returned never has a null
 * field.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.R;
import com.velvadex.android.ui.widget.EmptyView;

/**
 * Binds to fragment_training_my_plan.xml.
 */
public final class FragmentTrainingMyPlanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EmptyView trainingMyPlanEmptyView;

    @NonNull
    public final RecyclerView trainingMyPlanList;

    @NonNull
    public final SwipeRefreshLayout trainingMyPlanRefreshLayout;

    private FragmentTrainingMyPlanBinding(@NonNull final FrameLayout rootView, @NonNull final ProgressBar progressBar,
                                          @NonNull final EmptyView trainingMyPlanEmptyView, @NonNull final RecyclerView trainingMyPlanList,
                                          @NonNull final SwipeRefreshLayout trainingMyPlanRefreshLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.trainingMyPlanEmptyView = trainingMyPlanEmptyView;
        this.trainingMyPlanList = trainingMyPlanList;
        this.trainingMyPlanRefreshLayout = trainingMyPlanRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainingMyPlanBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root is inflated without parent-derived layout
        // params and stays detached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainingMyPlanBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                        final boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the parent only supplies layout params
        // and the attach is done by hand below. When attachToParent is true the parent must be
        // non-null, or addView fails.
        final View root = inflater.inflate(com.velvadex.android.R.layout.fragment_training_my_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainingMyPlanBinding bind(@NonNull final View rootView) {
        // Set just before each lookup, so after a break it still holds the ID of the view that was
        // not found; the error path below reads only this value.
        int id;
        // A break out of this labelled block skips the constructor and falls through to the throw;
        // the only normal exit is the return. Checks run in field order, so if both the progress
        // bar and the list are missing, only the progress bar is reported.
        missingId: {
            id = R.id.progress_bar;
            final ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.velvadex.android.R.id.training_my_plan_empty_view;
            final EmptyView trainingMyPlanEmptyView = (EmptyView) rootView.findViewById(id);
            if (trainingMyPlanEmptyView == null) {
                break missingId;
            }

            id = com.velvadex.android.R.id.training_my_plan_list;
            final RecyclerView trainingMyPlanList = (RecyclerView) rootView.findViewById(id);
            if (trainingMyPlanList == null) {
                break missingId;
            }

            id = com.velvadex.android.R.id.training_my_plan_refresh_layout;
            final SwipeRefreshLayout trainingMyPlanRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (trainingMyPlanRefreshLayout == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a FrameLayout; any other root type
            // fails here with a ClassCastException rather than the missing-view error.
            return new FragmentTrainingMyPlanBinding((FrameLayout) rootView, progressBar, trainingMyPlanEmptyView,
                    trainingMyPlanList, trainingMyPlanRefreshLayout);
        }
        // getResourceName turns the int ID into its full package:type/entry name. For example, if
        // the list is the first view not found, id holds R.id.training_my_plan_list and the
        // message ends in id/training_my_plan_list.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
