/*
 * Binds the save-workout layout, rooted in a ConstraintLayout, to fourteen typed references.
 * inflate builds R.layout.fragment_save_workout and passes it to bind. bind finds each child by id
 * in a fixed order and reports the first one it cannot find. Three children are included stat
 * layouts, each wrapped in its own RecordStatsViewBinding as soon as its root is found, so the
 * three stat fields expose nested bindings rather than views. All fields are final and are set
 * once by the private constructor.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.button.Button;
import com.fennora.baselayer.component.edittext.MultiLineInputField;
import com.fennora.baselayer.component.edittext.SingleLineInputField;
import com.fennora.baselayer.component.listitem.ListItem;
import com.fennora.baselayer.component.listitem.ListItemDropdown;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.PhotoComposer;

import unnamed.ViewBindingErrors;

/**
 * A view binding for the given view.
 */
public final class FragmentSaveWorkoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListItem activityTypePicker;

    /**
     * Nested binding for the included layout with id distanceStat; durationStat and paceStat use
     * the same RecordStatsViewBinding type, so the three fields differ only by which included view
     * they wrap.
     */
    @NonNull
    public final RecordStatsViewBinding distanceStat;

    @NonNull
    public final RecordStatsViewBinding durationStat;

    @NonNull
    public final FrameLayout frame;

    /**
     * Typed as plain View because bind looks it up without a cast, so any view class under
     * frame_background is accepted.
     */
    @NonNull
    public final View frameBackground;

    @NonNull
    public final RecyclerView horizontalPhotoView;

    @NonNull
    public final RecordStatsViewBinding paceStat;

    @NonNull
    public final PhotoComposer photoComposer;

    @NonNull
    public final ListItemDropdown privacyTypePicker;

    @NonNull
    public final Button saveWorkoutButton;

    @NonNull
    public final NestedScrollView saveWorkoutScroll;

    @NonNull
    public final Flow statsView;

    @NonNull
    public final SingleLineInputField workoutHeader;

    @NonNull
    public final MultiLineInputField workoutNotes;

    /**
     * Receives the three stat bindings, not their root views; bind must pass them in distance,
     * duration, pace order, since all three share one type and a swap would still compile.
     */
    private FragmentSaveWorkoutBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ListItem activityTypePicker,
                                       @NonNull RecordStatsViewBinding distanceStat,
                                       @NonNull RecordStatsViewBinding durationStat,
                                       @NonNull FrameLayout frame,
                                       @NonNull View frameBackground,
                                       @NonNull RecyclerView horizontalPhotoView,
                                       @NonNull RecordStatsViewBinding paceStat,
                                       @NonNull PhotoComposer photoComposer,
                                       @NonNull ListItemDropdown privacyTypePicker,
                                       @NonNull Button saveWorkoutButton,
                                       @NonNull NestedScrollView saveWorkoutScroll,
                                       @NonNull Flow statsView,
                                       @NonNull SingleLineInputField workoutHeader,
                                       @NonNull MultiLineInputField workoutNotes) {
        this.rootView = rootView;
        this.activityTypePicker = activityTypePicker;
        this.distanceStat = distanceStat;
        this.durationStat = durationStat;
        this.frame = frame;
        this.frameBackground = frameBackground;
        this.horizontalPhotoView = horizontalPhotoView;
        this.paceStat = paceStat;
        this.photoComposer = photoComposer;
        this.privacyTypePicker = privacyTypePicker;
        this.saveWorkoutButton = saveWorkoutButton;
        this.saveWorkoutScroll = saveWorkoutScroll;
        this.statsView = statsView;
        this.workoutHeader = workoutHeader;
        this.workoutNotes = workoutNotes;
    }

    /**
     * Returns the ConstraintLayout cast in bind, narrowing ViewBinding's View return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Validates and binds an inflated save-workout layout. view must be its ConstraintLayout root,
     * or the final cast throws ClassCastException. Each typed lookup also casts, so a child of
     * another class fails where it is found.
     */
    @NonNull
    public static FragmentSaveWorkoutBinding bind(@NonNull View view) {
        // Set before every lookup, so after a break it names the child that was missing.
        int id;

        // Leaving this block by break skips the return and reaches the error path; the return is
        // reached only when all fourteen lookups succeeded.
        missingId: {
            id = R.id.activity_type_picker;
            ListItem activityTypePicker = (ListItem) ViewBindings.findChildViewById(view, id);
            if (activityTypePicker == null) {
                break missingId;
            }

            id = R.id.distanceStat;
            // No cast here: the included layout's root is kept as a View and handed to
            // RecordStatsViewBinding.bind.
            View distanceStat = ViewBindings.findChildViewById(view, id);
            if (distanceStat == null) {
                break missingId;
            }

            // Bound immediately after its root is found, so any failure from the nested bind comes
            // before later lookups such as frame or workout_notes.
            RecordStatsViewBinding distanceStatBinding = RecordStatsViewBinding.bind(distanceStat);

            id = R.id.durationStat;
            View durationStat = ViewBindings.findChildViewById(view, id);
            if (durationStat == null) {
                break missingId;
            }

            RecordStatsViewBinding durationStatBinding = RecordStatsViewBinding.bind(durationStat);

            id = R.id.frame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.frame_background;
            // frame_background needs only a non-null check, since it is stored as plain View.
            View frameBackground = ViewBindings.findChildViewById(view, id);
            if (frameBackground == null) {
                break missingId;
            }

            id = R.id.horizontal_photo_view;
            RecyclerView horizontalPhotoView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (horizontalPhotoView == null) {
                break missingId;
            }

            // Third stat include; its nested binding is made the same way as for distanceStat and
            // durationStat.
            id = R.id.paceStat;
            View paceStat = ViewBindings.findChildViewById(view, id);
            if (paceStat == null) {
                break missingId;
            }

            RecordStatsViewBinding paceStatBinding = RecordStatsViewBinding.bind(paceStat);

            id = R.id.photo_composer;
            PhotoComposer photoComposer = (PhotoComposer) ViewBindings.findChildViewById(view, id);
            if (photoComposer == null) {
                break missingId;
            }

            id = R.id.privacy_type_picker;
            ListItemDropdown privacyTypePicker = (ListItemDropdown) ViewBindings.findChildViewById(view, id);
            if (privacyTypePicker == null) {
                break missingId;
            }

            id = R.id.save_workout_button;
            Button saveWorkoutButton = (Button) ViewBindings.findChildViewById(view, id);
            if (saveWorkoutButton == null) {
                break missingId;
            }

            id = R.id.save_workout_scroll;
            NestedScrollView saveWorkoutScroll = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (saveWorkoutScroll == null) {
                break missingId;
            }

            // statsView is a Flow, a ConstraintLayout helper, and must be present like the other
            // children.
            id = R.id.statsView;
            Flow statsView = (Flow) ViewBindings.findChildViewById(view, id);
            if (statsView == null) {
                break missingId;
            }

            id = R.id.workout_header;
            SingleLineInputField workoutHeader = (SingleLineInputField) ViewBindings.findChildViewById(view, id);
            if (workoutHeader == null) {
                break missingId;
            }

            id = R.id.workout_notes;
            MultiLineInputField workoutNotes = (MultiLineInputField) ViewBindings.findChildViewById(view, id);
            if (workoutNotes == null) {
                break missingId;
            }

            // Argument order mirrors the constructor; the stat arguments are the nested bindings
            // built above, not the raw included views.
            return new FragmentSaveWorkoutBinding((ConstraintLayout) view, activityTypePicker, distanceStatBinding, durationStatBinding, frame, frameBackground, horizontalPhotoView, paceStatBinding, photoComposer, privacyTypePicker, saveWorkoutButton, saveWorkoutScroll, statsView, workoutHeader, workoutNotes);
        }
        // Example: if photo_composer is absent, id was set to R.id.photo_composer before the
        // failed lookup, so getResourceName yields that id's full name for the message.
        ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Java requires a return after this call, since the compiler does not know what
        // throwMissingView does.
        return null;
    }

    /**
     * Inflates and binds the save-workout layout; when attachToParent is true, parent must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static FragmentSaveWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout root itself, which bind expects; a non-null
        // parent still shapes its layout params.
        View view = inflater.inflate(R.layout.fragment_save_workout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // A layout that lacks any of the fourteen ids fails here instead of later in the caller.
        return FragmentSaveWorkoutBinding.bind(view);
    }
}
