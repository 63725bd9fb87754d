package com.velvadex.android.activity.trainingplan.dynamic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.android.R;

/**
 * One choice of the dynamic plan's sign-up steps: a row whose layout holds its title and its
 * description (tp_select_item_description), which the screen may set.
 */
public class TrainingPlanSelectListItemView extends LinearLayout {

    public TrainingPlanSelectListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescriptionText(String text) {
        ((TextView) findViewById(R.id.tp_select_item_description)).setText(text);
    }
}
