/*
 * Binds the stats model into a row with an optional note, a stats grid, a logo bar and a divider.
 * The row is hidden when neither the note nor the stats grid is visible.
 */
package com.velvadex.android.workout.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.stats.workout.WorkoutDetailStatsView;
import com.velvadex.android.workout.model.WorkoutDetailStatsModel;

public class WorkoutDetailStatsViewHolder extends WorkoutDetailViewHolder {

    private LinearLayout workoutNote;
    private WorkoutDetailStatsView statsView;
    private View uaLogoBar;

    protected WorkoutDetailStatsViewHolder(ViewGroup parent, WorkoutDetailModuleHelper helper) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.workout_detail_stats,
                        parent, false), helper);

        workoutNote = (LinearLayout) itemView.findViewById(R.id.workout_note);
        statsView = (WorkoutDetailStatsView) itemView.findViewById(R.id.stats_view);
        uaLogoBar = itemView.findViewById(R.id.ua_logo_bar);
    }

    @Override
    protected void onBind(Object item) {
        // Any other item, including null, hides the row.
        if(item instanceof WorkoutDetailStatsModel){
            WorkoutDetailStatsModel model = (WorkoutDetailStatsModel)item;

            // The row is shown first and may be hidden again further down, once the visibility of
            // the note and the stats is known.
            showView(itemView);
            if(model.hasNotes()){
                workoutNote.setVisibility(View.VISIBLE);
                ((TextView) workoutNote.findViewById(R.id.note_text)).setText(model.getWorkoutNotes());
            } else {
                workoutNote.setVisibility(View.GONE);
            }

            // The logo bar does not count toward keeping the row visible.
            uaLogoBar.setVisibility(model.shouldShowUaLogoBar() ? View.VISIBLE : View.GONE);

            // A null stat list hides the stats view, and a non-null list makes it visible again.
            if(model.getStatItemList() != null) {
                statsView.setVisibility(View.VISIBLE);
                statsView.setStatItems(model.getStatItemList());
            } else {
                statsView.setVisibility(View.GONE);
            }

            // Even after the row is hidden, the divider and grid-line settings below still get
            // applied.
            if(workoutNote.getVisibility() == View.GONE && statsView.getVisibility() == View.GONE){
                hideView(itemView);
            }

            // The divider needs both flags. With vertical set and horizontal unset it is hidden,
            // although the stats grid still draws its vertical lines.
            int dividerVisibility = (model.shouldShowVerticalDivider()
                    && model.shouldShowHorizontalDivider()) ?
                    View.VISIBLE : View.GONE;

            itemView.findViewById(R.id.stats_view_divider).setVisibility(dividerVisibility);
            statsView.showHorizontalLines(model.shouldShowHorizontalDivider());
            statsView.showVerticalLines(model.shouldShowVerticalDivider());

        } else {
            hideView(itemView);
        }
    }
}
