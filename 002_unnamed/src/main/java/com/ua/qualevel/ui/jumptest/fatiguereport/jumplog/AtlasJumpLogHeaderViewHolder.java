/*
 * Holds the views of a section header row, applying the title typeface once when created and
 * setting the title and divider on each bind.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog;

import android.view.View;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;

/**
 * Class for holding data for a header RecyclerView row
 */
public class AtlasJumpLogHeaderViewHolder extends AtlasJumpLogRecyclerViewHolder {

    View divider;
    TextView textView;

    public AtlasJumpLogHeaderViewHolder(View itemView) {
        super(itemView);

        this.divider = itemView.findViewById(R.id.jump_log_header_divider_view);
        this.textView = (TextView) itemView.findViewById(R.id.jump_log_header_text_view);

        this.textView.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(itemView.getContext()));
    }

    public void bind(AtlasJumpLogAdapterHeaderItem headerItem, boolean showDivider) {
        this.textView.setText(headerItem.getHeaderTitle());
        // INVISIBLE rather than GONE keeps the divider's space, so header rows keep the same
        // height either way.
        this.divider.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
    }
}
