/*
 * Abstract common base, so header and row holders can be handled through one ViewHolder type.
 */
package com.velvadex.android.activity.trainingplan.emptystate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TrainingPlanViewHolder extends RecyclerView.ViewHolder {
    public TrainingPlanViewHolder(View itemView) {
        super(itemView);
    }
}
