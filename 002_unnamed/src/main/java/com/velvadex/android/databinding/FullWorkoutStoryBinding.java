/*
 * Gives typed access to the full workout story layout: a LinearLayout root with a comments view, a
 * likes text view and three included sub-layouts (a divider, a story header and a workout cell).
 * Each include is found by ID as a plain View and then wrapped by its own binding's bind. bind
 * checks IDs in a fixed order and throws with the resource name of the first one not found, so a
 * returned binding has every field set.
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
import com.velvadex.android.activity.components.CommentsViewNew;
import com.velvadex.android.ui.widget.TextView;

/**
 * Binds to full_workout_story.xml.
 */
public final class FullWorkoutStoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommentsViewNew commentView;

    @NonNull
    public final ViewDividerBarBinding divider;

    @NonNull
    public final TextView likes;

    /**
     * storyHeader and workoutCell are nested bindings; reach their children through these objects
     * rather than through findViewById on the root.
     */
    @NonNull
    public final StoryHeaderBinding storyHeader;

    @NonNull
    public final WorkoutCellBinding workoutCell;

    private FullWorkoutStoryBinding(@NonNull final LinearLayout rootView, @NonNull final CommentsViewNew commentView,
                                    @NonNull final ViewDividerBarBinding divider, @NonNull final TextView likes,
                                    @NonNull final StoryHeaderBinding storyHeader,
                                    @NonNull final WorkoutCellBinding workoutCell) {
        this.rootView = rootView;
        this.commentView = commentView;
        this.divider = divider;
        this.likes = likes;
        this.storyHeader = storyHeader;
        this.workoutCell = workoutCell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullWorkoutStoryBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullWorkoutStoryBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params. The addView below needs
        // a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.full_workout_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullWorkoutStoryBinding bind(@NonNull final View rootView) {
        // Assigned before each lookup so that the error path can report which ID was missing.
        int id;
        missingId: {
            id = R.id.commentView;
            final CommentsViewNew commentView = (CommentsViewNew) rootView.findViewById(id);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.divider;
            final View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            // The nested binding is built as soon as the divider view is found, before the likes
            // lookup runs.
            final ViewDividerBarBinding binding_divider = ViewDividerBarBinding.bind(divider);

            id = R.id.likes;
            final TextView likes = (TextView) rootView.findViewById(id);
            if (likes == null) {
                break missingId;
            }

            id = R.id.storyHeader;
            final View storyHeader = rootView.findViewById(id);
            if (storyHeader == null) {
                break missingId;
            }
            final StoryHeaderBinding binding_storyHeader = StoryHeaderBinding.bind(storyHeader);

            // The resource ID is workout_cell while the field is workoutCell; binding uses only
            // the resource ID, so renaming the field does not change which view is found.
            id = R.id.workout_cell;
            final View workoutCell = rootView.findViewById(id);
            if (workoutCell == null) {
                break missingId;
            }
            final WorkoutCellBinding binding_workoutCell = WorkoutCellBinding.bind(workoutCell);

            return new FullWorkoutStoryBinding((LinearLayout) rootView, commentView, binding_divider, likes,
                    binding_storyHeader, binding_workoutCell);
        }
        // For example, if every view up to the story header is present but workout_cell is not, id
        // still holds R.id.workout_cell and the message names that entry.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
