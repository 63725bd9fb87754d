/*
 * Holder for a category row. It finds the ViewPager and the category header text view once at
 * construction, so binding code reuses them instead of searching the view tree each time.
 */
package com.velvadex.android.activity.trainingplan.emptystate;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public class TrainingPlanRowViewHolder extends TrainingPlanViewHolder {

    private ViewPager viewPager;
    private TextView bannerTextView;

    public TrainingPlanRowViewHolder(View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.viewPager);
        bannerTextView = itemView.findViewById(R.id.training_plan_category_header);
    }

    public TextView getBannerTextView() {
        return bannerTextView;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
