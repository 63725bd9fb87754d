package com.ua.qualevel.ui.jumptest.fatiguereport.report;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ua.qualevel.control.jumptest.AtlasJumpTestPerformance;
import com.ua.qualevel.ui.R;

/**
 * Shows the advice of a trend: the three latest jump tests shared one performance.
 */
public class JumpTrendViewHolder extends ReportBaseViewHolder
{
    private TextView trendTextView;

    public JumpTrendViewHolder(ViewGroup parent)
    {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jump_trend_view, parent, false));

        trendTextView = (TextView) itemView.findViewById(R.id.jump_trend_text_view);
    }

    @Override
    protected void onBind(final Object model)
    {
        if (model instanceof ReportModelManager.JumpTrend) {
            int performance = ((ReportModelManager.JumpTrend) model).getJumpPerformance();
            // The same advice as the fatigue zone key: above pushes, normal holds, below pulls back.
            if (performance == AtlasJumpTestPerformance.ABOVE.value) {
                trendTextView.setText(R.string.ua_devices_atlas_fatigueReport_results_key_dig_deep);
            } else if (performance == AtlasJumpTestPerformance.NORMAL.value) {
                trendTextView.setText(R.string.ua_devices_atlas_fatigueReport_results_key_hold_steady);
            } else {
                trendTextView.setText(R.string.ua_devices_atlas_fatigueReport_results_key_pull_back);
            }
        }
    }
}
