/*
 * Drives the gait coaching insight card. Calling init wraps the workout model, insight detail and
 * first name into a GaitCoachingInsightModel and stores it through setModel. The adapter then gets
 * a single cached ViewHolder, whose onBind finds the views, wires both value pills to post a
 * learn-more event, and fills the card from the first insight. The card's labels and formatting
 * depend on whether that insight is stride length or cadence. The bullet list comes from the
 * detail's descriptions, with the user's first name filled in.
 */
package com.velvadex.android.workout.coaching;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.BulletTextItemView;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.scope.ForFragment;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.GaitCoachingLearnMoreClickedEvent;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.workout.Insight;
import com.ua.jalriro.api.workout.model.InsightConfig;

import java.util.List;

import javax.inject.Inject;

/**
 * Module used for handling data for the Insight cards in GCA.
 *
 */
public class GaitCoachingInsightModule extends GaitCoachingModule<GaitCoachingInsightModel> {
    @Inject
    EventBus eventBus;
    @Inject
    Resources res;
    @Inject
    StrideLengthFormat strideLengthFormat;
    @Inject
    CadenceFormat cadenceFormat;

    @ForFragment
    @Inject
    Context context;

    @Inject
    GaitCoachingInsightModule() {

    }

    /**
     * The first call creates the holder and later calls reuse it, so the parent and helper passed
     * to later calls are ignored.
     */
    @Override
    public GaitCoachingCardViewHolder getViewHolder(ViewGroup parent, GaitCoachingHelper coachingHelper) {
        if (viewHolder == null) {
            viewHolder = new ViewHolder(parent, coachingHelper);
        }
        return viewHolder;
    }

    /**
     * This must run before the card is bound, because onBind casts the stored model to
     * GaitCoachingInsightModel. The first name must be non-null since it is substituted into every
     * description.
     */
    public void init(GaitCoachingModel workoutModel, InsightConfig.InsightDetail detail, @NonNull String userFirstName) {
        setModel(new GaitCoachingInsightModel(workoutModel, detail, userFirstName));
    }

    @Override
    public int getType() {
        // The base class's compareTo orders modules by this value, so this card (1) sorts ahead of
        // the learn-more card (6).
        return 1;
    }

    class ViewHolder extends GaitCoachingCardViewHolder {

        TextView cardTitle;
        LinearLayout bulletTextContainer;
        LinearLayout currentValuePill;
        TextView currentStat;
        TextView currentStatDescription;
        LinearLayout targetValuePill;
        TextView targetStat;
        TextView targetRangeText;

        ViewHolder(ViewGroup parent, GaitCoachingHelper coachingHelper) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.gait_coaching_insight_card, parent, false), coachingHelper);
        }

        @Override
        protected void onBind(Object model) {
            // A model of any other type makes this cast throw ClassCastException.
            GaitCoachingInsightModel insightModel = (GaitCoachingInsightModel) model;
            cardTitle = itemView.findViewById(R.id.card_title);
            bulletTextContainer = itemView.findViewById(R.id.bullet_text_container);
            currentValuePill = itemView.findViewById(R.id.current_value_pill);
            currentStat = itemView.findViewById(R.id.current_value_text);
            currentStatDescription = itemView.findViewById(R.id.current_value_description);
            targetValuePill = itemView.findViewById(R.id.target_value_pill);
            targetStat = itemView.findViewById(R.id.target_range_value);
            targetRangeText = itemView.findViewById(R.id.target_range_text);

            // A single listener instance serves both pills, so tapping either one posts the same
            // event.
            MyLearnMoreButtonClickListener learnMoreListener = new MyLearnMoreButtonClickListener();
            currentValuePill.setOnClickListener(learnMoreListener);
            targetValuePill.setOnClickListener(learnMoreListener);
            populateInsightCoachingTip(insightModel);
        }

        private void populateInsightCoachingTip(GaitCoachingInsightModel model){
            List<Insight> workoutInsightList = model.getWorkoutInsights();
            // Only the first insight is shown. An empty list throws IndexOutOfBoundsException
            // here, before the null check below is reached.
            Insight insight = workoutInsightList.get(0);
            // The card is filled only when the insight has more than one value. Otherwise the
            // error is logged and the views keep whatever they showed before.
            if (insight != null && insight.getValues().size() > 1) {

                double insightValue = insight.getActualValue();
                double insightTargetMin = insight.getTargetMin();
                double insightTargetMax = insight.getTargetMax();

                // The data type id is matched against the DataType strings "stride_length" and
                // "stride_cadence". Any other id leaves the title and stats untouched, but the
                // bullets below are still rebuilt.
                if (insight.getDataTypeId().equals(GaitCoachingHelper.DataType.STRIDE_LENGTH.getType())) {
                    // format stride length card
                    cardTitle.setText(R.string.coaching_stride_length);
                    currentStatDescription.setText(res.getString(R.string.coaching_your_stride_length,
                            strideLengthFormat.getUnits()));
                    currentStat.setText(strideLengthFormat.format(insightValue, false, false));
                    targetStat.setText(res.getString(R.string.coaching_target_range_format,
                            strideLengthFormat.format(insightTargetMin, false, true),
                            strideLengthFormat.format(insightTargetMax, false, true)));
                    targetRangeText.setText(res.getString(R.string.coaching_target_range,
                            strideLengthFormat.getUnits()));
                } else if (insight.getDataTypeId().equals(GaitCoachingHelper.DataType.STRIDE_CADENCE.getType())) {
                    // format stride cadence card
                    cardTitle.setText(R.string.coaching_cadence);
                    currentStatDescription.setText(res.getString(R.string.coaching_your_cadence,
                            res.getString(R.string.stepsPerMinute)));
                    // Cadence values are cast to int before formatting, which truncates them. For
                    // example, an actual value of 171.8 is shown as 171.
                    currentStat.setText(cadenceFormat.formatRun((int) insightValue, false));
                    targetStat.setText(res.getString(R.string.coaching_target_range_format,
                            cadenceFormat.formatRun((int) insightTargetMin, false),
                            cadenceFormat.formatRun((int) insightTargetMax, false)));
                    targetRangeText.setText(res.getString(R.string.coaching_target_range,
                            res.getString(R.string.stepsPerMinute)));
                }

                // Because the holder is cached and rebound, the old bullets must be cleared first,
                // or every bind would append a duplicate set.
                bulletTextContainer.removeAllViews();
                int bulletTextCount;
                // bulletTextCount is the last index included, since the loop uses <=. When a
                // description title is present, the last description is left out. For example,
                // with 4 descriptions and a title the count is 2, giving bullets 0 to 2; without a
                // title it is 3, giving all four.
                if(model.getDetail().getDescriptionTitle() != null) {
                    bulletTextCount = model.getDetail().getDescriptions().size() -2;
                } else {
                    bulletTextCount = model.getDetail().getDescriptions().size() -1;
                }
                // If the description list is empty, the count is negative and no bullets are
                // added.
                for (int i = 0; i <= bulletTextCount; i++) {
                    String description = model.getDetail().getDescriptions().get(i);
                    // Null entries are skipped, so there can be fewer bullets than the count
                    // allows.
                    if(description != null) {
                        // The {{first_name}} placeholder is replaced with the bare name. No line
                        // break is added here, unlike getHeadline.
                        description = coachingHelper.formatDescriptionWithFirstName(description, model.getUserFirstName());
                        BulletTextItemView bulletItem = new BulletTextItemView(context, description);
                        bulletTextContainer.addView(bulletItem.getView());
                    }
                }
            } else { // This should never happen
                MmfLogger.error(GaitCoachingInsightModule.class, "populateInsight insight null or empty");
            }
        }

        /**
         * This inner class reaches the enclosing module's injected eventBus, so the module must be
         * injected before a pill is tapped.
         */
        private class MyLearnMoreButtonClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                eventBus.post(new GaitCoachingLearnMoreClickedEvent());
            }
        }

    }

}
