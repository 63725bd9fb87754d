package com.velvadex.android.activity.trainingplan.inprogress;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the rows of the in-progress training plan list.
 */
public abstract class TrainingPlanInProgressViewHolder extends RecyclerView.ViewHolder {
    public TrainingPlanInProgressViewHolder(View itemView) {
        super(itemView);
    }
}
