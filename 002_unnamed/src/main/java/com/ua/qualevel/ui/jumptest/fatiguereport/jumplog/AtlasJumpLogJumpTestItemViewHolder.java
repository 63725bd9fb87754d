/*
 * Holds the views of one jump test row and fills them from a bound item: a day label, a time label
 * and the average air time score on a colored background. Typefaces and the click listener are set
 * up once in the constructor, while bind may run many times as the holder is recycled. Clicks
 * report the currently bound item and its layout position to the adapter callback.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog;

import android.graphics.drawable.GradientDrawable;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.fatiguereport.report.ReportHelper;
import com.ua.dalnelia.ui.ResourceUtil;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

/**
 * Class for holding data for a jump test record row in the RecyclerView
 */
public class AtlasJumpLogJumpTestItemViewHolder extends AtlasJumpLogRecyclerViewHolder {

    private TextView performedOnDayTextView;
    private TextView performedAtTimeTextView;
    private TextView performanceTextView;
    /**
     * Replaced on each bind; the click listener reads this field at click time, so it reports the
     * item bound most recently.
     */
    private AtlasJumpLogAdapterJumpTestItem jumpTestItem;
    private AtlasJumpLogAdapterCallback callback;

    public AtlasJumpLogJumpTestItemViewHolder(View itemView, AtlasJumpLogAdapterCallback callback) {
        super(itemView);

        this.callback = callback;

        setUpTextViews(itemView);
        setUpOnClickListener(itemView);
    }

    private void setUpTextViews(@NonNull View parent) {
        this.performedOnDayTextView = (TextView) parent.findViewById(R.id.jump_log_row_day_text_view);
        this.performedAtTimeTextView = (TextView) parent.findViewById(R.id.jump_log_row_time_text_view);
        this.performanceTextView = (TextView) parent.findViewById(R.id.jump_log_row_score_text_view);

        final AtlasFontHelper helper = AtlasFontHelper.getInstance();
        this.performedOnDayTextView.setTypeface(helper.getTitleTypeface(parent.getContext()));
        this.performedAtTimeTextView.setTypeface(helper.getTitleTypeface(parent.getContext()));
        this.performanceTextView.setTypeface(helper.getTitleTypeface(parent.getContext()));
    }

    private void setUpOnClickListener(@NonNull View parent) {
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // getLayoutPosition gives the row's position in the current layout, which may
                    // differ from its adapter position while updates are pending.
                    callback.onItemClick(jumpTestItem, getLayoutPosition());
                }
            }
        });
    }

    public void bind(AtlasJumpLogAdapterJumpTestItem jumpTestItem) {
        this.jumpTestItem = jumpTestItem;
        updateTextViews();
    }

    private void updateTextViews() {
        // Starts from the localized today text and replaces it with the item's precomputed day
        // label for tests not performed today.
        String performedOnDayDate = performedOnDayTextView.getResources().getString(R.string.ua_devices_atlas_jumpLog_table_cell_date_today);
        if (!jumpTestItem.getJumpTestWasPerformedToday()) {
            performedOnDayDate = jumpTestItem.getJumpTestPerformedOnDay();
        }
        performedOnDayTextView.setText(performedOnDayDate);
        performedAtTimeTextView.setText(jumpTestItem.getPerformedAtTime());

        updatePerformanceTextView(jumpTestItem);
    }

    private void updatePerformanceTextView(@NonNull AtlasJumpLogAdapterJumpTestItem jumpTestItem) {
        @ColorRes final int backgroundColorRes = jumpTestItem.getBackgroundColorRes();

        // An empty score is shown when the item carries no jump test.
        String performanceString = "";
        final JumpTest jumpTest = jumpTestItem.getJumpTest();
        if(jumpTest != null) {
            performanceString = ReportHelper.formatScore(jumpTest.getAirTimeAverage());
        }
        performanceTextView.setText(performanceString);

        // mutate gives this view its own drawable state, so setting the color does not change
        // other views that share the same background resource. The background must be a
        // GradientDrawable or the cast fails.
        final GradientDrawable drawable = (GradientDrawable) performanceTextView.getBackground().mutate();
        drawable.setColor(ResourceUtil.getColor(this.itemView.getContext(), backgroundColorRes));
        performanceTextView.invalidate();
    }
}
