/*
 * Holder for the header item. It looks up the description text view once in the constructor and
 * exposes it, so callers can set its text without searching the view again.
 */
package com.velvadex.android.activity.trainingplan.emptystate;

import android.view.View;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public class TrainingPlanHeaderViewHolder extends TrainingPlanViewHolder {

    private final TextView descriptionTextView;

    public TrainingPlanHeaderViewHolder(View itemView) {
        super(itemView);
        descriptionTextView = itemView.findViewById(R.id.training_plan_header_description);
    }

    public TextView getDescriptionTextView() {
        return descriptionTextView;
    }
}
