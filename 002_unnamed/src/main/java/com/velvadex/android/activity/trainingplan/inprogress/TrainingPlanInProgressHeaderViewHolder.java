/*
 * Binds the plan title row: callers set the title text and a click listener for the edit button,
 * and each is passed straight to a view found once at construction.
 */
package com.velvadex.android.activity.trainingplan.inprogress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.android.R;

/**
 * Header row of the in-progress training plan: the plan title and the edit plan button.
 */
public class TrainingPlanInProgressHeaderViewHolder extends TrainingPlanInProgressViewHolder {

    private final TextView title;
    private final View editButton;

    public TrainingPlanInProgressHeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.training_plan_in_progress_header, parent, false));
        title = itemView.findViewById(R.id.tp_header_title);
        editButton = itemView.findViewById(R.id.tp_header_edit_button);
    }

    public void setHeaderTitle(String headerTitle) {
        title.setText(headerTitle);
    }

    public void setEditPlanClickListener(View.OnClickListener listener) {
        editButton.setOnClickListener(listener);
    }
}
