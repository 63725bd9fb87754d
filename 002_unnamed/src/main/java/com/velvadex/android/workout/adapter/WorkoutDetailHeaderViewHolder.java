/*
 * Binds the workout detail header from a WorkoutDetailHeaderModel: name, date and time, activity
 * type label and icon, a sync note toast, a privacy button and gym dividers. onBind looks up each
 * view and keeps the sync note and privacy button in fields. The two click listeners and
 * updatePrivacyView then read these fields. Each listener posts an event on the module helper's
 * event bus.
 */
package com.velvadex.android.workout.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.SlideOutToast;
import com.velvadex.android.ui.widget.TextView;
import com.velvadex.android.workout.event.PrivacyButtonOnClickEvent;
import com.velvadex.android.workout.event.SyncNoteOnClickEvent;
import com.velvadex.android.workout.model.WorkoutDetailHeaderModel;
import com.ua.zenvenix.privacy.Privacy;

public class WorkoutDetailHeaderViewHolder extends WorkoutDetailViewHolder {


    /**
     * Reassigned on each bind; the sync note listener reads its text to decide whether to switch
     * from pending to syncing.
     */
    private SlideOutToast syncNote;
    private ImageView privacyButton;


    public WorkoutDetailHeaderViewHolder(ViewGroup parent, WorkoutDetailModuleHelper moduleHelper) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_detail_header, parent, false), moduleHelper);
    }

    @Override
    protected void onBind(Object data) {
        // Any data that is not a WorkoutDetailHeaderModel, null included, hides the whole item
        // view.
        if (data != null && data instanceof WorkoutDetailHeaderModel) {
            showView(itemView);
            WorkoutDetailHeaderModel headerModel = (WorkoutDetailHeaderModel) data;
            ImageView activityTypeIcon = itemView.findViewById(R.id.activityTypeIcon);
            TextView workoutNameView = itemView.findViewById(R.id.workoutName);
            TextView workoutDateTime = itemView.findViewById(R.id.workoutDateTime);
            TextView activityTypeLabel = itemView.findViewById(R.id.activityTypeLabel);
            TextView activityType = itemView.findViewById(R.id.activityType);

            privacyButton = itemView.findViewById(R.id.privacy_button);

            // The story check is only the first step: the user-workout check further down can hide
            // the button again. It ends up visible only when both hold, so a loaded story on
            // another user's workout leaves it gone.
            if(headerModel.isActivityStoryLoaded()){
                privacyButton.setVisibility(View.VISIBLE);
                privacyButton.setOnClickListener(new MyOnPrivacyClickListener());
            } else {
                privacyButton.setVisibility(View.GONE);
            }

            syncNote = itemView.findViewById(R.id.syncNote);
            // A new listener is attached on every bind, replacing the earlier one.
            syncNote.setOnClickListener(new MyOnSyncNoteClickListener());

            // Set workout name
            workoutNameView.setText(getModuleHelper().getWorkoutNameFormat().getLocalizedWorkoutName(headerModel.getWorkout(), headerModel.getActivityType()));

            //Set up syncing
            if (headerModel.showSyncNote()) {
                // getSyncNoteColor is applied as a colour value, not as a resource id.
                syncNote.setBackgroundColor(headerModel.getSyncNoteColor());
                String syncNoteText = headerModel.getSyncText();
                syncNote.show(syncNoteText);
            } else {
                syncNote.hide();
            }

            // Set workout date/time
            workoutDateTime.setText(getModuleHelper().getDateTimeFormat().formatWorkoutDate(headerModel.getWorkout().getStartTime()));

            // Set activity type icon/label
            activityTypeLabel.setVisibility(View.VISIBLE);
            activityType.setText(getModuleHelper().getActivityTypeManagerHelper().getNameLocale(headerModel.getActivityType()));
            activityTypeIcon.setImageResource(getModuleHelper().getActivityTypeManagerHelper().getCustomImageResourceId(headerModel.getActivityType()));

            // Set privacy button
            if (headerModel.isUserWorkout()) {
                // Only the icon and content description change here; visibility stays as the story
                // check set it.
                updatePrivacyView(headerModel.getPrivacyLevel());
            } else {
                privacyButton.setVisibility(View.GONE);
            }

            // Both gym dividers share this one value and are shown only for gym workouts.
            int topDividerVisibility = View.GONE;
            if(headerModel.isGymWorkout()){
                topDividerVisibility = View.VISIBLE;
            }
            itemView.findViewById(R.id.workout_detail_header_gym_workouts_top_divider).setVisibility(topDividerVisibility);
            itemView.findViewById(R.id.workout_detail_header_gym_workouts_bottom_divider).setVisibility(topDividerVisibility);
        } else {
            hideView(itemView);
        }
    }


    private class MyOnSyncNoteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A click changes the note only while it still shows the pending string. It then
            // switches to the syncing text with the brand link on a settingsHeaderColor
            // background; any other text is left as it is.
            if (syncNote.getText().toString().equals(itemView.getContext().getString(R.string.workoutPending))) {
                // Update toast note
                syncNote.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.settingsHeaderColor));
                String syncingNote = itemView.getContext().getString(R.string.workoutSyncing, getModuleHelper().getAppConfig().getBrandLink());
                syncNote.setText(syncingNote);
            }

            // The event is posted on every click, whether or not the text changed.
            getModuleHelper().getEventBus().post(new SyncNoteOnClickEvent());
        }
    }


    /**
     * Sets the privacy view based on the current privacy level.
     */
    private void updatePrivacyView(Privacy.Level privacyLevel) {
        // Levels other than PRIVATE, FRIENDS and PUBLIC leave the icon and description as they
        // were.
        if (privacyLevel == Privacy.Level.PRIVATE) {
            privacyButton.setImageResource(R.drawable.ic_privacy_onlyme_drop);
            privacyButton.setContentDescription(itemView.getContext().getString(R.string.privacyContentDescription_private));
        } else if (privacyLevel == Privacy.Level.FRIENDS) {
            privacyButton.setImageResource(R.drawable.ic_privacy_friends_drop);
            privacyButton.setContentDescription(itemView.getContext().getString(R.string.privacyContentDescription_friends));
        } else if (privacyLevel == Privacy.Level.PUBLIC) {
            privacyButton.setImageResource(R.drawable.ic_privacy_everyone_drop);
            privacyButton.setContentDescription(itemView.getContext().getString(R.string.privacyContentDescription_public));
        }
    }


    private class MyOnPrivacyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clicking only posts a PrivacyButtonOnClickEvent on the event bus; the holder changes
            // no privacy state itself.
            getModuleHelper().getEventBus().post(new PrivacyButtonOnClickEvent());
        }
    }

}
