/*
 * Binds one jump to a row of the jump test results list, showing its position, its air time and
 * whether it counted toward the test. setUp finds the row's two text views and one image view and
 * gives both text views the title typeface. bind then fills those views from a Jump, so setUp must
 * have run on the row before bind is called.
 */
package com.ua.qualevel.ui.jumptest;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details.AtlasJumpLogDetailsRecyclerViewHolder;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;

public class AtlasJumpTestResultsRecyclerViewHolder extends AtlasJumpLogDetailsRecyclerViewHolder {
    private TextView jumpNumberTextView;
    private TextView airTimeValueTextView;
    private ImageView jumpScoredImageView;

    public AtlasJumpTestResultsRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void setUp(View itemView) {
        jumpNumberTextView = (TextView) itemView.findViewById(R.id.jump_results_row_jump_number_text_view);
        airTimeValueTextView = (TextView) itemView.findViewById(R.id.jump_results_row_air_time_text_view);
        jumpScoredImageView = (ImageView) itemView.findViewById(R.id.jump_results_row_scored_image_view);

        Context ctx = itemView.getContext();
        AtlasFontHelper fontHelper = AtlasFontHelper.getInstance();
        Typeface typeface = fontHelper.getTitleTypeface(ctx);

        jumpNumberTextView.setTypeface(typeface);
        airTimeValueTextView.setTypeface(typeface);
    }

    /**
     * The list position is zero-based, so position 0 shows as 1. Air time is multiplied by 1000
     * and rounded to a whole number by %.0f, so 0.4567 shows as 457.
     */
    public void bind(Jump jumpLogDatapoint, int jumpNumber) {
        jumpNumberTextView.setText(String.format("%d", jumpNumber+1));
        // air time is shown in milliseconds
        airTimeValueTextView.setText(String.format("%.0f", jumpLogDatapoint.getAirTime()*1000.0F));
        jumpScoredImageView.setImageResource(jumpLogDatapoint.getScoredForTest() ? R.drawable.ic_check : R.drawable.ic_dash);
    }
}
