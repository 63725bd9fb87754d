/*
 * Finds the header's text view once, when the holder is built, so that each rebind only sets its
 * text.
 */
package com.velvadex.android.ui;

import android.view.View;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.ui.view.BaseViewHolder;

/**
 * A list's section header: one line of text (header_list_item_no_borders).
 */
public class HeaderViewHolderSimple extends BaseViewHolder {
    private final TextView text;

    public HeaderViewHolderSimple(View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.header_text);
    }

    /**
     * resId names a string resource, which setText(int) looks up.
     */
    public void setText(int resId) {
        text.setText(resId);
    }
}
