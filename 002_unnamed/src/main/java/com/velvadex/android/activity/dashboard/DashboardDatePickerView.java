package com.velvadex.android.activity.dashboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

/**
 * Combination of title and back/next week views for dashboard header
 */
public class DashboardDatePickerView extends RelativeLayout {

    private TextView dateTitle;
    private ImageButton nextWeek;
    private ImageButton previousWeek;

    /**
     * Only the two-argument constructor exists, so this view can be inflated from XML but not
     * built in code with only a context.
     */
    public DashboardDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated directly into this view, so the returned view is this view and
        // the ids are found among its children.
        View view = inflate(context, R.layout.dashboard_date_picker_view, this);

        previousWeek = (ImageButton) view.findViewById(R.id.arrow_left);
        nextWeek = (ImageButton) view.findViewById(R.id.arrow_right);
        dateTitle = (TextView) view.findViewById(R.id.date_title);
    }

    /**
     * Update the title of date values
     *
     * @param titleText title text
     * @return date picker view
     */
    public DashboardDatePickerView setDateTitle(String titleText) {
        dateTitle.setText(titleText);
        return this;
    }

    /**
     * Updates title and hides next button
     *
     * @param titleText updates title
     * @return date picker view
     */
    public DashboardDatePickerView setDateTitleCentered(String titleText) {
        dateTitle.setText(titleText);
        // INVISIBLE keeps the button's space so the title stays centered between the arrows; GONE
        // would shift the layout.
        nextWeek.setVisibility(INVISIBLE);
        return this;
    }

    /**
     * Set next/previous week arrow drawables
     *
     * @param previousWeekDrawable previous week arrow
     * @param nextWeekDrawable     next week arrow
     * @return date picker view
     */
    public DashboardDatePickerView setNavigationArrow(Drawable previousWeekDrawable, Drawable nextWeekDrawable) {
        // Either drawable may be null, which clears that arrow's image.
        this.previousWeek.setImageDrawable(previousWeekDrawable);
        this.nextWeek.setImageDrawable(nextWeekDrawable);
        return this;
    }

    /**
     * Set listener for when next week is clicked
     *
     * @param nextDateClickListener next week click listener
     * @return date picker view
     */
    public DashboardDatePickerView setNextWeekClickListener(OnClickListener nextDateClickListener) {
        this.nextWeek.setOnClickListener(nextDateClickListener);
        return this;
    }

    /**
     * Set listener for when previous week is clicked
     *
     * @param previousDateClickListener previous week date click listener
     * @return date picker view
     */
    public DashboardDatePickerView setPreviousWeekClickListener(OnClickListener previousDateClickListener) {
        this.previousWeek.setOnClickListener(previousDateClickListener);
        return this;
    }

    /**
     * Sets whether the title should be uppercase or not.
     *
     * @param uppercase true to uppercase the text, false to not.
     * @return date picker view
     */
    public DashboardDatePickerView setTitleCaps(boolean uppercase) {
        this.dateTitle.setAllCaps(uppercase);
        return this;
    }

    /**
     * @param shouldBeVisible whether the next week should be visible.
     * @return date picker view
     */
    public DashboardDatePickerView updateNextWeekVisibility(boolean shouldBeVisible) {
        // Unlike setDateTitleCentered, hiding here uses GONE, so the button's space is removed and
        // the title can move.
        if (shouldBeVisible) {
            nextWeek.setVisibility(View.VISIBLE);
        } else {
            nextWeek.setVisibility(View.GONE);
        }
        return this;
    }
}
