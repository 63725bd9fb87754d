/*
 * Shows one self-assessment row as a label and a value, both in the title typeface; the adapter
 * passes bind the strings it gets from the self-assessment helper.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details;

import android.view.View;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;

public class AtlasJumpLogDetailsSelfAssessmentRecyclerViewHolder extends AtlasJumpLogDetailsRecyclerViewHolder {

    /**
     * Assigned in setUp during the super constructor call; these fields have no initializers,
     * because an initializer would run after super() and overwrite the assigned views.
     */
    TextView selfAssessmentTypeTextView;
    TextView selfAssessmentValueTextView;

    public AtlasJumpLogDetailsSelfAssessmentRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void setUp(View itemView) {
        selfAssessmentTypeTextView = (TextView) itemView.findViewById(R.id.self_assessment_type_text_view);
        selfAssessmentValueTextView = (TextView) itemView.findViewById(R.id.self_assessment_value_text_view);
        selfAssessmentTypeTextView.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(itemView.getContext()));
        selfAssessmentValueTextView.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(itemView.getContext()));
    }

    public void bind(String selfAssessmentType, String selfAssessmentValue) {
        selfAssessmentTypeTextView.setText(selfAssessmentType);
        selfAssessmentValueTextView.setText(selfAssessmentValue);
    }
}
