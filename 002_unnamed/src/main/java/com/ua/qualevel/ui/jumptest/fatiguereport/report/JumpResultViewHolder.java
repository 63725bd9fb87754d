/*
 * Draws the jump-result graph: on each bind it clears the graph, sets the model's date, then adds
 * the model's jump tests one at a time in list order.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.report;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.fatiguereport.views.JumpResultGraph;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

public class JumpResultViewHolder extends ReportBaseViewHolder
{
    private JumpResultGraph jumpResultGraph;

    public JumpResultViewHolder(ViewGroup parent)
    {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jump_result_view, parent, false));

        jumpResultGraph = (JumpResultGraph) itemView.findViewById(R.id.jump_result_graph);
    }

    @Override
    protected void onBind(final Object model)
    {
        // Null or other model types are ignored, so the graph keeps its previous contents.
        if (model != null && model instanceof ReportModelManager.JumpResult) {
            initView((ReportModelManager.JumpResult) model);
        }
    }

    private void initView(final ReportModelManager.JumpResult jumpResult)
    {
        // Clearing first keeps tests from an earlier bind out of the graph.
        jumpResultGraph.clear().setDate(jumpResult.getDate());

        // With null data, the graph shows only the date.
        if (jumpResult.getData() != null) {
            for (JumpTest jumpTest : jumpResult.getData()) {
                jumpResultGraph.add(jumpTest);
            }
        }
    }
}
