package com.velvadex.android.gymworkouts.entrypoints;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanViewHolder;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;

/**
 * The gym workouts entry point row of the training plan empty state: the routines subtitle,
 * a carousel of collections and an explore-all button.
 */
public class EntryPointForTrainingPlanViewHolder extends TrainingPlanViewHolder {

    private final TextView subtitle;
    private final ViewPager viewPager;
    private final Button exploreButton;

    public EntryPointForTrainingPlanViewHolder(View itemView) {
        super(itemView);
        subtitle = itemView.findViewById(R.id.gw_entry_point_item_subtitle);
        viewPager = itemView.findViewById(R.id.entry_point_view_pager);
        exploreButton = itemView.findViewById(R.id.explore_all_btn);
    }

    public TextView getSubtitle() {
        return subtitle;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public Button getExploreButton() {
        return exploreButton;
    }
}
