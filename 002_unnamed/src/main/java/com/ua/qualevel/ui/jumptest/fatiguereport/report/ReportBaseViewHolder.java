package com.ua.qualevel.ui.jumptest.fatiguereport.report;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the fatigue report; it is bound with its module's model.
 */
public abstract class ReportBaseViewHolder extends RecyclerView.ViewHolder
{
    public ReportBaseViewHolder(View itemView)
    {
        super(itemView);
    }

    protected abstract void onBind(final Object model);
}
