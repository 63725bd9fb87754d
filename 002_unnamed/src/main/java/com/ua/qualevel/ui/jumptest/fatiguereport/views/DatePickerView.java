/*
 * A compound view that inflates date_picker_view and keeps its previous-arrow, next-arrow and
 * title views for the setters below. Each setter returns this so calls can be chained. Owners
 * supply click listeners to step weeks and update the title and next-arrow visibility themselves.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ua.qualevel.ui.R;

public class DatePickerView extends FrameLayout {

    private ImageButton previousWeek;
    private ImageButton nextWeek;
    private TextView dateTitle;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // inflate() with this as the root attaches the layout's views as children, so the
        // findViewById lookups below search that inflated layout.
        View view = inflate(context, R.layout.date_picker_view, this);
        previousWeek = (ImageButton) view.findViewById(R.id.arrow_left);
        nextWeek = (ImageButton) view.findViewById(R.id.arrow_right);
        dateTitle = (TextView) view.findViewById(R.id.date_title);
    }

    public DatePickerView setPreviousWeekClickListener(OnClickListener listener) {
        // Set the listener on the previousWeek button
        previousWeek.setOnClickListener(listener);
        return this;
    }

    public DatePickerView setNextWeekClickListener(OnClickListener listener) {
        // Set the listener on the nextWeek button
        nextWeek.setOnClickListener(listener);
        return this;
    }

    public DatePickerView setDateTitle(String text) {
        // Set the title of the date picker
        dateTitle.setText(text);
        return this;
    }

    /**
     * With show false the button is set to GONE rather than INVISIBLE, so it takes no layout space
     * as well as being hidden.
     */
    public DatePickerView updateNextWeekVisibility(boolean show) {
        // Update the visibility of the next week button
        if (show) {
            nextWeek.setVisibility(View.VISIBLE);
        } else {
            nextWeek.setVisibility(View.GONE);
        }
        return this;
    }

}
