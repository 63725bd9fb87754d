/*
 * Holds the self-assessment section header row. Its only work is setting the subtitle typeface on
 * its text view when the holder is created, and the adapter binds no data to it.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details;

import android.view.View;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;

public class AtlasJumpLogDetailsSelfAssessmentHeaderRecyclerViewHolder extends AtlasJumpLogDetailsRecyclerViewHolder {

    public AtlasJumpLogDetailsSelfAssessmentHeaderRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void setUp(View itemView) {
        final TextView headerTextView = (TextView) itemView.findViewById(R.id.self_assessment_header_text_view);
        headerTextView.setTypeface(AtlasFontHelper.getInstance().getSubtitleTypeface(itemView.getContext()));
    }
}
