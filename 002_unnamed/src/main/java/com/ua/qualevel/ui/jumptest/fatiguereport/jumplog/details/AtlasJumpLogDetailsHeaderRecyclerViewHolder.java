/*
 * Holds a single header text row and gives its text view the regular typeface.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details;

import android.view.View;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;

public class AtlasJumpLogDetailsHeaderRecyclerViewHolder extends AtlasJumpLogDetailsRecyclerViewHolder {

    private TextView headerTextView;

    public AtlasJumpLogDetailsHeaderRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void setUp(View itemView) {
        headerTextView = (TextView) itemView.findViewById(R.id.jump_log_details_header_row_text_view);
        headerTextView.setTypeface(AtlasFontHelper.getInstance().getRegularTypeface(itemView.getContext()));
    }
}
