/*
 * Shows the learn-more card, whose single button posts the same GaitCoachingLearnMoreClickedEvent
 * that the insight card's pills post. The card carries no data: onBind ignores its model and only
 * wires up the button.
 */
package com.velvadex.android.workout.coaching;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.GaitCoachingLearnMoreClickedEvent;
import com.velvadex.android.ui.widget.Button;

import javax.inject.Inject;

/**
 * Module used for handling data for the Learn More card in GCA.
 *
 */
public class GaitCoachingLearnMoreModule extends GaitCoachingModule {
    @Inject
    EventBus eventBus;

    @Inject
    GaitCoachingLearnMoreModule() {

    }

    @Override
    public GaitCoachingCardViewHolder getViewHolder(ViewGroup parent, GaitCoachingHelper coachingHelper) {
        // A new holder is created on every call and never stored in the inherited viewHolder
        // field, unlike the insight module.
        return new ViewHolder(parent, coachingHelper);
    }

    @Override
    public int getType() {
        // Sorting by this type (6) places the card after the insight card (1).
        return 6;
    }

    private class ViewHolder extends GaitCoachingCardViewHolder {

        ViewHolder(ViewGroup parent, GaitCoachingHelper coachingHelper) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.gait_coaching_learn_more_card, parent, false), coachingHelper);
        }

        @Override
        protected void onBind(Object model) {
            Button learnMoreButton = itemView.findViewById(R.id.learn_more_button);
            learnMoreButton.setOnClickListener(new LeanMoreListener());
        }
    }

    /**
     * Posts on the module's injected eventBus, so the module must be injected before a click
     * arrives.
     */
    private class LeanMoreListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            eventBus.post(new GaitCoachingLearnMoreClickedEvent());
        }
    }

}
