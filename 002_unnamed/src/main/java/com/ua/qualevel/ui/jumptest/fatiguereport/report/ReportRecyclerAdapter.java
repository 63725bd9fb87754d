/*
 * Keeps an ordered list of report modules for a RecyclerView. Each position's module type picks
 * the view holder that is created, and its model is bound into that holder. add appends and
 * addToTop prepends, and both return the adapter so calls can be chained. Each change that alters
 * the list redraws the whole list.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.report;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the report's modules in the order they were added; each module's type picks its view holder.
 */
public class ReportRecyclerAdapter extends RecyclerView.Adapter<ReportBaseViewHolder>
{
    private final List<ReportModule<?>> modules = new ArrayList<>();

    public ReportRecyclerAdapter add(final ReportModule<?> module)
    {
        modules.add(module);
        notifyDataSetChanged();
        return this;
    }

    public ReportRecyclerAdapter addToTop(final ReportModule<?> module)
    {
        modules.add(0, module);
        notifyDataSetChanged();
        return this;
    }

    public boolean contains(final ReportModule<?> module)
    {
        return modules.contains(module);
    }

    public void remove(final ReportModule<?> module)
    {
        // Only the first matching entry is removed, and a module that was not in the list leaves
        // the list as it is and triggers no redraw.
        if (modules.remove(module)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        return modules.get(position).getType();
    }

    @Override
    public ReportBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType) {
            case 1:
                return new JumpTrendViewHolder(parent);
            case 2:
                return new JumpResultViewHolder(parent);
            case 3:
                return new FatigueZoneViewHolder(parent);
            // Any type other than 1, 2 or 3 falls through to here, so a module of type 4 is shown
            // as body state.
            default:
                return new BodyStateViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(ReportBaseViewHolder holder, int position)
    {
        // The holder gets the module's current model, which is null until updateModel has been
        // called on that module.
        holder.onBind(modules.get(position).getModel());
    }

    @Override
    public int getItemCount()
    {
        return modules.size();
    }
}
