/*
 * Renders one workout story in the activity feed. initViewHolder fills a FeedItemViewHolder with
 * the past-tense workout name, how long ago the story was published, optional notes, likes and
 * source. It also converts the workout's highlights into HighlightViewItem values, which
 * ViewHolder lays out in up to three slots. The five formatter fields must be injected before
 * initViewHolder is called. The inherited story must carry an ActivityStoryWorkoutObject, since
 * its object is cast without a check.
 */
package com.velvadex.android.activity.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.common.DateTime;
import com.ua.zenvenix.activitystory.ActivityStoryHighlight;
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkoutItem extends FeedItem
{
    @Inject WorkoutNameFormat workoutNameFormat;
    @Inject DistanceFormat distanceFormat;
    @Inject PaceSpeedFormat paceSpeedFormat;
    @Inject DurationFormat durationFormat;
    @Inject CaloriesFormat caloriesFormat;

    public WorkoutItem()
    {
        super();
    }

    @Override
    public void initViewHolder(FeedItemViewHolder viewHolder)
    {
        super.initViewHolder(viewHolder);

        // Throws ClassCastException if the story's object is not a workout object.
        ActivityStoryWorkoutObject workoutObject = (ActivityStoryWorkoutObject) story.getObject();
        viewHolder.populateFeedText(workoutNameFormat.getNamePastTense(story));
        Context context = viewHolder.getItemView().getContext();
        DateTime dt = new DateTime(story.getPublished());
        viewHolder.populateFeedDetail(dt.howLongAgo(context));

        // TextUtils.isEmpty treats both null and "" as empty. In either case the note is populated
        // with null and false instead of the text.
        if (!TextUtils.isEmpty(workoutObject.getNotes()))
        {
            viewHolder.populateFeedNote(workoutObject.getNotes(), true);
        }
        else
        {
            viewHolder.populateFeedNote(null, false);
        }

        populateLikesString();

        // The holder is cast to WorkoutItem.ViewHolder, so it must have been created by that
        // class; any other FeedItemViewHolder subtype throws ClassCastException here.
        List<HighlightViewItem> highlightViewItems = convertHighlights(workoutObject);
        ((ViewHolder)viewHolder).populateHighlights(highlightViewItems);

        viewHolder.showSource(story.getSource());
    }

    private List<HighlightViewItem> convertHighlights(ActivityStoryWorkoutObject workoutObject)
    {
        // Highlights are converted in list order, so the first three become the left, center and
        // right slots. getHighlights must not return null, or the loop throws.
        List<ActivityStoryHighlight> highlights = workoutObject.getHighlights();

        List<HighlightViewItem> viewItems = new ArrayList<>();
        for( ActivityStoryHighlight highlight : highlights )
        {
            viewItems.add( convertHighlight(highlight, workoutObject) );
        }

        return viewItems;
    }

    private HighlightViewItem convertHighlight(ActivityStoryHighlight highlight,
                                               ActivityStoryWorkoutObject workoutObject)
    {
        // The key is copied before the switch. A key that matches no case leaves every other field
        // at its default: null strings, icon 0 and null percentile.
        HighlightViewItem viewItem = new HighlightViewItem();
        viewItem.key = highlight.getKey();

        switch (highlight.getKey())
        {
            case "distance":
                viewItem.iconResId = com.velvadex.android.R.drawable.distance_icon;
                viewItem.label = "DISTANCE";
                viewItem.value = distanceFormat.format(workoutObject.getDistance());
                viewItem.unit = distanceFormat.getUnits();
                viewItem.percentile = highlight.getPercentile();
                break;
            case "avg_pace":
                viewItem.iconResId = com.velvadex.android.R.drawable.avgpace_icon;
                viewItem.label = "AVG PACE";
                // Only the pace case passes true to getPace.
                viewItem.value = paceSpeedFormat.getPace(workoutObject.getAveragePace(), true);
                viewItem.unit = "";
                viewItem.percentile = highlight.getPercentile();
                break;
            case "avg_speed":
                viewItem.iconResId = com.velvadex.android.R.drawable.avgpace_icon;
                viewItem.label = "AVG SPEED";
                // Speed is derived from the same average pace value, with getSpeed doing the
                // conversion.
                viewItem.value = paceSpeedFormat.getSpeed(workoutObject.getAveragePace());
                viewItem.unit = paceSpeedFormat.getSpeedUnits();
                viewItem.percentile = highlight.getPercentile();
                break;
            case "duration":
                viewItem.iconResId = com.velvadex.android.R.drawable.duration_icon;
                viewItem.label = "DURATION";
                // The cast truncates the duration. For example, 125.9 becomes 125 before
                // formatShort formats it.
                viewItem.value = durationFormat.formatShort((int)workoutObject.getDuration());
                viewItem.unit = "";
                viewItem.percentile = highlight.getPercentile();
                break;
            case "energy_burned":
                viewItem.iconResId = com.velvadex.android.R.drawable.calories_icon;
                viewItem.label = "CALORIES";
                // intValue unboxes and drops any fraction, so 1004.7 kJ is formatted as 1004. A
                // null energy value would throw here.
                viewItem.value = caloriesFormat.formatFromKiloJoules(workoutObject.getEnergyBurned().intValue(), false, false);
                viewItem.unit = "";
                viewItem.percentile = highlight.getPercentile();
                break;
            case "steps":
                viewItem.iconResId = com.velvadex.android.R.drawable.steps_icon;
                viewItem.label = "STEP";
                // The raw step count is shown without formatting; toString on a null steps value
                // would throw.
                viewItem.value = workoutObject.getSteps().toString();
                viewItem.unit = "";
                viewItem.percentile = highlight.getPercentile();
                break;
            // A route highlight carries only a thumbnail URL, with empty text and no percentile.
            case "route":
                viewItem.iconResId = 0;
                viewItem.label = "";
                viewItem.value = "";
                viewItem.unit = "";
                viewItem.imageURL = highlight.getThumbnailUrl();
                break;
        }

        return viewItem;
    }

    public static class ViewHolder extends FeedItemViewHolder
    {
        private FeedHighlightsView highlightsView;

        public ViewHolder(ViewGroup viewGroup)
        {
            // by default, the list layout is used
            this(viewGroup, false);
        }

        public ViewHolder(ViewGroup viewGroup, boolean useFullLayout)
        {
            // The boolean picks between the full story layout and the list layout, then delegates
            // to the private constructor that inflates it.
            this(viewGroup, useFullLayout ? com.milenex.android2.R.layout.full_workout_story : com.milenex.android2.R.layout.list_workout_story);
        }

        private ViewHolder(ViewGroup viewGroup, int layoutId)
        {
            // Inflating with attachToRoot false returns the story view without adding it to
            // viewGroup. The parent is used only for its context and layout parameters.
            super(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
            highlightsView = (FeedHighlightsView) itemView.findViewById(com.milenex.android2.R.id.highlights);
            highlightsView.setOnClickListener(new DetailOnClickListener());
        }

        public void populateHighlights(List<HighlightViewItem> viewItems)
        {
            // A null or empty list hides the whole highlights strip rather than showing blank
            // slots.
            if (viewItems == null || viewItems.isEmpty())
            {
                highlightsView.setVisibility(View.GONE);
            }
            else
            {
                highlightsView.setVisibility(View.VISIBLE);
                // With two items, the left and right slots are filled and the center slot is
                // hidden. With four or more, only the first three are shown.
                if (viewItems.size() == 1)
                {
                    highlightsView.getLeftHighlight().setVisibility(View.VISIBLE);
                    highlightsView.getCenterHighlight().setVisibility(View.GONE);
                    highlightsView.getRightHighlight().setVisibility(View.GONE);
                    highlightsView.getLeftHighlight().populate(viewItems.get(0));
                }
                else if (viewItems.size() == 2)
                {
                    highlightsView.getLeftHighlight().setVisibility(View.VISIBLE);
                    highlightsView.getCenterHighlight().setVisibility(View.GONE);
                    highlightsView.getRightHighlight().setVisibility(View.VISIBLE);
                    highlightsView.getLeftHighlight().populate(viewItems.get(0));
                    highlightsView.getRightHighlight().populate(viewItems.get(1));
                }
                else if (viewItems.size() >= 3)
                {
                    highlightsView.getLeftHighlight().setVisibility(View.VISIBLE);
                    highlightsView.getCenterHighlight().setVisibility(View.VISIBLE);
                    highlightsView.getRightHighlight().setVisibility(View.VISIBLE);
                    highlightsView.getLeftHighlight().populate(viewItems.get(0));
                    highlightsView.getCenterHighlight().populate(viewItems.get(1));
                    highlightsView.getRightHighlight().populate(viewItems.get(2));
                }
            }

        }
    }

    /**
     * Plain value holder that convertHighlight fills in and populateHighlights passes to each
     * slot's populate. The fields are protected, so code in this package reads them directly.
     */
    public static class HighlightViewItem
    {
        protected String key;
        protected int iconResId;
        protected String label;
        protected String value;
        protected String unit;
        /**
         * Boxed so it can be null, as it is for route and unknown keys.
         */
        protected Double percentile;
        protected String imageURL;
    }

}
