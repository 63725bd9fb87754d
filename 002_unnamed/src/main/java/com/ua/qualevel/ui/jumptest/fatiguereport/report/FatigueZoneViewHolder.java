/*
 * Draws the fatigue-zone graph from the counts of above, normal and below tests in the model. Each
 * bind clears the graph and then sets all three counts.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.report;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.fatiguereport.views.FatigueZoneGraph;

public class FatigueZoneViewHolder extends ReportBaseViewHolder
{
    private FatigueZoneGraph fatigueZoneGraph;

    public FatigueZoneViewHolder(ViewGroup parent)
    {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.fatigue_zone_view, parent, false));

        fatigueZoneGraph = (FatigueZoneGraph) itemView.findViewById(R.id.fatigue_zone_graph);
    }

    @Override
    protected void onBind(final Object model)
    {
        // Any other model, or null, leaves the graph as it was.
        if (model != null && model instanceof ReportModelManager.FatigueZone) {

            initView((ReportModelManager.FatigueZone) model);
        }
    }

    private void initView(final ReportModelManager.FatigueZone fatigueZone)
    {
        // The graph is cleared first. If any of the three counts is null, the graph stays empty
        // rather than showing stale values.
        fatigueZoneGraph.clear();

        if (fatigueZone.getTimeInAbove() != null && fatigueZone.getTimeInNormal() != null && fatigueZone.getTimeInBelow() != null) {

            fatigueZoneGraph
                    .setTimeInAbove(fatigueZone.getTimeInAbove())
                    .setTimeInNormal(fatigueZone.getTimeInNormal())
                    .setTimeInBelow(fatigueZone.getTimeInBelow());
        }
    }
}
