/*
 * Binds the recent activity picker layout: a LinearLayout root holding an included divider, a grid
 * of recent activities and a see-more text view. The root itself also serves as the recent
 * activities layout, so that field and getRoot() return the same view. bind looks up the other
 * three IDs in order, wraps the divider include in its own binding, and throws with the resource
 * name of the first ID not found.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.ExpandableHeightGridView;
import com.velvadex.android.ui.widget.TextView;

/**
 * Binds to recent_activity_picker.xml.
 */
public final class RecentActivityPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewDividerBarBinding divider;

    @NonNull
    public final ExpandableHeightGridView recentActivitiesGrid;

    /**
     * The same object as the root returned by getRoot, not a separate child; changes through
     * either reference affect the same view.
     */
    @NonNull
    public final LinearLayout recentActivitiesLayout;

    @NonNull
    public final TextView seeMoreLayout;

    private RecentActivityPickerBinding(@NonNull final LinearLayout rootView, @NonNull final ViewDividerBarBinding divider,
                                        @NonNull final ExpandableHeightGridView recentActivitiesGrid,
                                        @NonNull final LinearLayout recentActivitiesLayout,
                                        @NonNull final TextView seeMoreLayout) {
        this.rootView = rootView;
        this.divider = divider;
        this.recentActivitiesGrid = recentActivitiesGrid;
        this.recentActivitiesLayout = recentActivitiesLayout;
        this.seeMoreLayout = seeMoreLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentActivityPickerBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attaching; the caller places the detached root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentActivityPickerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                      final boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params. attachToParent true
        // with a null parent fails at addView.
        final View root = inflater.inflate(R.layout.recent_activity_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentActivityPickerBinding bind(@NonNull final View rootView) {
        // Assigned only before real lookups; the root-as-layout step below does not change it.
        int id;
        missingId: {
            id = R.id.divider;
            final View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            // The divider include is wrapped right after its null check, before the grid lookup.
            final ViewDividerBarBinding binding_divider = ViewDividerBarBinding.bind(divider);

            id = R.id.recent_activities_grid;
            final ExpandableHeightGridView recentActivitiesGrid = (ExpandableHeightGridView) rootView.findViewById(id);
            if (recentActivitiesGrid == null) {
                break missingId;
            }

            // The root view itself is the recent activities layout.
            final LinearLayout recentActivitiesLayout = (LinearLayout) rootView;

            // No lookup happens for recentActivitiesLayout, so after a grid that was found, the
            // only remaining failure is this see-more view.
            id = R.id.see_more_layout;
            final TextView seeMoreLayout = (TextView) rootView.findViewById(id);
            if (seeMoreLayout == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout for both the root and the recentActivitiesLayout
            // slot, so the constructor receives the same instance twice.
            return new RecentActivityPickerBinding((LinearLayout) rootView, binding_divider, recentActivitiesGrid,
                    recentActivitiesLayout, seeMoreLayout);
        }
        // For example, if the divider and grid are found but see_more_layout is not, id holds
        // R.id.see_more_layout and the message names that entry.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
