/*
 * Sets up the three column headings of the per-jump table, for jump, air time and scored, and
 * gives each the subtitle typeface. No data is bound, so the headings come only from the inflated
 * layout.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details;

import android.view.View;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;

public class AtlasJumpLogDetailsJumpsHeaderRecyclerViewHolder extends AtlasJumpLogDetailsRecyclerViewHolder {

    private TextView jumpTextView;
    private TextView airTimeTextView;
    private TextView scoredTextView;

    public AtlasJumpLogDetailsJumpsHeaderRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void setUp(View itemView) {
        jumpTextView = (TextView) itemView.findViewById(R.id.jump_results_table_view_header_jump_text_view);
        airTimeTextView = (TextView) itemView.findViewById(R.id.jump_results_table_view_header_air_time_text_view);
        scoredTextView = (TextView) itemView.findViewById(R.id.jump_results_table_view_header_scored_text_view);

        // The typeface is fetched from the font helper once for each of the three headings.
        jumpTextView.setTypeface(AtlasFontHelper.getInstance().getSubtitleTypeface(itemView.getContext()));
        airTimeTextView.setTypeface(AtlasFontHelper.getInstance().getSubtitleTypeface(itemView.getContext()));
        scoredTextView.setTypeface(AtlasFontHelper.getInstance().getSubtitleTypeface(itemView.getContext()));
    }
}
