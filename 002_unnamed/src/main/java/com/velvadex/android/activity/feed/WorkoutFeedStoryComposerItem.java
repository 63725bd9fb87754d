/*
 * Shows one workout entry in the activity feed, either a posted story or a local workout that is
 * still pending, inside a ViewHolder with a stats strip or a photo with stat overlays. For a story
 * that has attachments, init starts two asynchronous fetches, one for the full workout and one for
 * its activity type. The two callbacks write into shared fields, and whichever finishes second
 * rebuilds the photo's stats if a view is bound. initViewHolder picks populateWorkout when
 * pendingWorkout is set and populateStory otherwise. pendingWorkout also sends clicks to the
 * detail callback and turns off liking and commenting.
 */
package com.velvadex.android.activity.feed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.feed.WorkoutFeedItem.HighlightViewItem;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.qualifier.ForActivity;
import com.velvadex.android.ui.model.ComposerStatModel;
import com.velvadex.android.ui.model.LayoutStatType;
import com.velvadex.android.ui.widget.PhotoComposer;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.ImageUrl;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.activitystory.ActivityStoryHighlight;
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject;
import com.ua.zenvenix.activitystory.Attachment;
import com.ua.zenvenix.activitystory.PhotoAttachment;
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentComposition;
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentCompositionLayer;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAggregates;
import com.ua.zenvenix.workout.WorkoutAttributionRef;
import com.ua.zenvenix.workout.WorkoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkoutFeedStoryComposerItem extends FeedItem
{
    /**
     * The ForActivity qualifier selects the activity Context; the code uses it to look up resource
     * strings for the EMPTY, MAP and CALORIES stat labels.
     */
    @Inject
    @ForActivity
    Context context;

    @Inject
    WorkoutNameFormat workoutNameFormat;

    @Inject
    DistanceFormat distanceFormat;

    @Inject
    PaceSpeedFormat paceSpeedFormat;

    @Inject
    DurationFormat durationFormat;

    @Inject
    CaloriesFormat caloriesFormat;

    @Inject
    CadenceFormat cadenceFormat;

    @Inject
    WorkoutManager workoutManager;

    @Inject
    ImageCache imageCache;

    @Inject
    ActivityTypeManager activityTypeManager;

    /**
     * Set only by MyFetchWorkoutCallback, and may still be null when populateStory runs; the
     * composition code then falls back to the story's highlights.
     */
    private Workout workout;
    /**
     * When non-null, the item is drawn from this local workout instead of a story, and the click
     * handlers route to onDetailClick.
     */
    private Workout pendingWorkout;
    /**
     * Set only by MyFetchActivityTypeCallback; pace and cadence labels in the composition depend
     * on it.
     */
    private ActivityType activityType;

    /**
     * Highlight keys as they appear in the story; the switch statements match on these exact
     * strings, so any unknown key falls to the default or no-op branch.
     */
    static final String TYPE_DISTANCE = "distance";
    static final String TYPE_PACE = "avg_pace";
    static final String TYPE_SPEED = "avg_speed";
    static final String TYPE_DURATION = "duration";
    static final String TYPE_ENERGY = "energy_burned";
    static final String TYPE_STEPS = "steps";
    static final String TYPE_CADENCE = "cadence";
    static final String TYPE_ROUTE = "route";

    @Override
    @FeedItem.ViewType
    public int getViewType()
    {
        return 1;
    }

    /**
     * Entry point for a pending workout; it does not call the story-based init, so no fetches
     * start and the story field is left as it was.
     */
    public void init(Workout pendingWorkout, boolean fullLayout, FeedItem.FeedItemListener feedItemListener)
    {
        this.pendingWorkout = pendingWorkout;
        this.fullLayout = fullLayout;
        this.feedItemListener = feedItemListener;
    }

    @Override
    public void init(@Nullable ActivityStory story, boolean fullLayout, @NonNull FeedItemListener feedItemListener, String feedTrackingId, String feedVariantId)
    {
        // The base class stores story, listener and tracking ids first, because the code below and
        // the later view binding read story.
        super.init(story, fullLayout, feedItemListener, feedTrackingId, feedVariantId);

        // Assumes the story's object is a workout object; any other object type fails this cast.
        ActivityStoryWorkoutObject workoutObject = (ActivityStoryWorkoutObject)story.getObject();

        // The full workout and activity type are only needed to build photo stat overlays, so a
        // story with no attachments skips both network fetches.
        if(story.getAttachmentCount() > 0)
        {
            MmfLogger.info("Feed Workout fetch start " + workoutObject.getWorkoutRef().toString());

            // Both fetches run at the same time and may finish in either order, so each callback
            // checks whether the other result has arrived before it redraws.
            activityTypeManager.fetchActivityType((ActivityTypeRef)workoutObject.getActivityTypeRef(),
                    new MyFetchActivityTypeCallback());
            workoutManager.fetchWorkout(workoutObject.getWorkoutRef(),
                    false,
                    new MyFetchWorkoutCallback());
        }
    }

    @Override
    public void initViewHolder(FeedItemViewHolder feedItemViewHolder)
    {
        // Uses the item view's own Context for relative dates, rather than the injected activity
        // Context field.
        Context context = feedItemViewHolder.getItemView().getContext();
        ViewHolder workoutViewHolder = (ViewHolder)feedItemViewHolder;
        // Set before the base binding runs, so isLikingEnabled and isCommentingEnabled already
        // report the pending state by then.
        workoutViewHolder.pending = (pendingWorkout != null);
        super.initViewHolder(workoutViewHolder);

        // A pending workout has no story object yet, so it is drawn from the local Workout
        // instead.
        if(pendingWorkout != null)
        {
            populateWorkout(pendingWorkout, context, workoutViewHolder);
        }
        else
        {
            ActivityStoryWorkoutObject workoutObject = (ActivityStoryWorkoutObject)story.getObject();
            populateStory(workoutObject, context, workoutViewHolder);
        }

        // The privacy control shows only when a story exists and its actor is the signed-in user;
        // a pending item, with no story, gets the hidden branch.
        if (story != null && story.getActor().getId().equals(userManager.getCurrentUserRef().getId()))
        {
            workoutViewHolder.privacyButton.setVisibility(View.VISIBLE);
            workoutViewHolder.populatePrivacy(((ActivityStoryWorkoutObject)story.getObject()).getPrivacy());
            workoutViewHolder.privacyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    feedItemListener.onPrivacyClicked(WorkoutFeedStoryComposerItem.this);
                }
            });
        } else {
            // Bound holders are reused, so the button must be hidden explicitly; otherwise a
            // previous owner's privacy icon could remain visible.
            workoutViewHolder.privacyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void userClicked(EntityRef userRef)
    {
        // A pending workout has no story for the base handlers to open, so this and the next three
        // click handlers all send it to onDetailClick instead.
        if(pendingWorkout != null)
        {
            feedItemListener.onDetailClick(this);
        }
        else
        {
            super.userClicked(userRef);
        }
    }

    @Override
    public void profilePhotoClicked()
    {
        if(pendingWorkout != null)
        {
            feedItemListener.onDetailClick(this);
        }
        else
        {
            super.profilePhotoClicked();
        }
    }

    @Override
    public void detailClicked()
    {
        if(pendingWorkout != null)
        {
            feedItemListener.onDetailClick(this);
        }
        else
        {
            super.detailClicked();
        }
    }

    @Override
    public void storyClicked()
    {
        if(pendingWorkout != null)
        {
            feedItemListener.onDetailClick(this);
        }
        else
        {
            super.storyClicked();
        }
    }

    @Override
    public void optionsClicked() {
        // Logs the analytics event and then lets the base class show the options list.
        analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACTIVITY_FEED,"Workout Post Options",null);
        super.optionsClicked();
    }

    @Override
    public int getOptionsListId() {
        // The signed-in user's own post gets the workout option set; anyone else's post gets the
        // third-party set. This reads story without a null check, so it only applies to story
        // items.
        return (story.getActor().getId().equals(userManager.getCurrentUserRef().getId())) ? R.array.story_options_workout : R.array.story_options_third_party;
    }

    private void populateWorkout(@NonNull Workout workout, @NonNull Context context, @NonNull ViewHolder workoutViewHolder)
    {
        // date posted
        DateTime dt = new DateTime(workout.getStartTime());
        // A pending workout has no publish time, so its start time is shown as a relative age
        // instead.
        String dateStr = dt.howLongAgo(context);
        viewHolder.populateFeedDetail(dateStr);

        // no image
        workoutViewHolder.hideImage();

        // no comments
        viewHolder.comments.setVisibility(View.GONE);

        // no options
        viewHolder.optionsButton.setVisibility(View.GONE);

        // populate note
        if(!TextUtils.isEmpty(workout.getNotes()))
        {
            viewHolder.populateFeedNote(workout.getNotes(), true);
        }
        else
        {
            viewHolder.populateFeedNote(null, false);
        }

        // populate social bar
        populateLikesString();

        // populate highlights
        List<HighlightViewItem> highlightsViewItems = convertHighlights(workout);
        // Only positive aggregates become items, so a workout with just duration recorded shows a
        // single left-hand highlight.
        workoutViewHolder.populateHighlights(highlightsViewItems);

        // populate text of pending workout
        String sentence = workoutNameFormat.getNameForFeed(workout, userManager.getCurrentUser());
        // A pending workout belongs to the current user, so that user is both the sentence subject
        // and the header actor.
        workoutViewHolder.populateFeedText(sentence, userManager.getCurrentUser());

        // A non-null server id means the upload has finished; until then the row reads as still
        // syncing.
        if(workout.getRef().getId() != null)
        {
            workoutViewHolder.setSynced(true);
        }
        else
        {
            workoutViewHolder.setSynced(false);
        }

        // show syncing
        workoutViewHolder.showSyncing(true);

        // no source
        workoutViewHolder.showSource(null);
    }

    @Override
    protected String getProfilePhotoUri()
    {
        if(pendingWorkout != null)
        {
            User currentUser = userManager.getCurrentUser();
            // Requests a 60 dp square photo converted to pixels, so it matches the base profile
            // image size on any screen density.
            int profileImageSize = Utils.calculateDpiPixels(60);
            ImageUrl userProfilePhoto = currentUser.getUserProfilePhoto();
            // A user with no profile photo yields null rather than a URL.
            return userProfilePhoto != null ? userProfilePhoto.getCustom(profileImageSize, profileImageSize) : null;
        }
        else
        {
            return super.getProfilePhotoUri();
        }
    }

    /**
     * Fills a holder from a posted story. The order matters: populateImage may show the photo, and
     * then either populateHighlights hides it again (no attachments) or populateComposition hides
     * the stats strip.
     */
    private void populateStory(@NonNull ActivityStoryWorkoutObject workoutObject, @NonNull Context context, @NonNull ViewHolder workoutViewHolder)
    {
        // Is this a record-equipped workout
        workoutViewHolder.recordEquippedLayout.setVisibility(isRecordEquipped(workoutObject) ? View.VISIBLE : View.GONE);

        // date posted
        DateTime dt = new DateTime(story.getPublished());
        String dateStr = dt.howLongAgo(context);

        // The place is shown only when locality and region are both present; a location with only
        // one of them falls back to showing the date alone.
        if((workoutObject.getLocation() != null)
                && (workoutObject.getLocation().getLocality() != null)
                && (workoutObject.getLocation().getRegion() != null))
        {
            viewHolder.populateFeedDetail(workoutObject.getLocation(), dateStr);
        }
        else
        {
            viewHolder.populateFeedDetail(dateStr);
        }

        // populate note
        if(!TextUtils.isEmpty(workoutObject.getNotes()))
        {
            viewHolder.populateFeedNote(workoutObject.getNotes(), true);
        }
        else
        {
            viewHolder.populateFeedNote(null, false);
        }

        // populate social bar
        populateLikesString();

        // show options button
        viewHolder.optionsButton.setVisibility(View.VISIBLE);

        // show share button
        viewHolder.setShareButton(story.getActor().getId().equals(userManager.getCurrentUser().getId()));

        // workout image
        workoutViewHolder.populateImage(story);

        // workout highlights
        List<HighlightViewItem> highlightsViewItems = convertHighlights(workoutObject);
        // With no attachment, the highlights go into the stats strip; populateHighlights also
        // hides the image view.
        if(story.getAttachmentCount() == 0)
        {
            workoutViewHolder.populateHighlights(highlightsViewItems);
        }
        else
        {
            // Assumes the first attachment is a photo; only that attachment's composition is
            // consulted.
            PhotoAttachment photoAttachment = (PhotoAttachment)story.getAttachment(0);
            AttachmentComposition composition = photoAttachment.getAttachmentComposition();
            // If the workout fetch has not finished, or the photo has no composition, the story
            // highlights are used, padded to at least three stats.
            if(workout == null || composition == null)
            {
                workoutViewHolder.populateComposition(convertHighlightsForStoryComposer(workoutObject));
            }
            else
            {
                // With both available, the stats follow the layout the poster chose, filled from
                // the full workout's aggregates.
                List<ComposerStatModel> statModels = convertComposition(composition, workout, workoutObject);
                workoutViewHolder.populateComposition(statModels);
            }
        }

        // title for timeline
        String activityName = workoutNameFormat.getNamePastTense(story);
        // Past-tense title built from the story, shown with the story's actor in the header.
        workoutViewHolder.populateFeedText(activityName, story.getActor());

        // hide syncing
        workoutViewHolder.showSyncing(false);

        // source
        workoutViewHolder.showSource(story.getSource());
    }

    /**
     * True as soon as any attribution ref has the id "record_equipped"; a null list or no match
     * gives false, and the record-equipped banner stays hidden.
     */
    private boolean isRecordEquipped(ActivityStoryWorkoutObject workoutObject)
    {
        if (workoutObject.getWorkoutAttributionRefList() != null)
        {
            for (WorkoutAttributionRef attributionRef : workoutObject.getWorkoutAttributionRefList())
            {
                if (attributionRef.getId().equals("record_equipped"))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps the story's highlight order one-to-one, including unknown keys, which become items
     * with only the key set.
     */
    private List<HighlightViewItem> convertHighlights(ActivityStoryWorkoutObject workoutObject)
    {
        List<ActivityStoryHighlight> highlights = workoutObject.getHighlights();

        List<HighlightViewItem> items = new ArrayList<>();

        for(ActivityStoryHighlight highlight : highlights)
        {
            HighlightViewItem item = convertHighlight(highlight, workoutObject);
            items.add(item);
        }

        return items;
    }

    /**
     * Used by both fetch callbacks to rebuild overlay stats; it follows the same choice as
     * populateStory between the composition layout and the padded highlights, but does not check
     * whether the workout is null.
     */
    private List<ComposerStatModel> getCompositionStats(ActivityStory story, Workout workout)
    {
        ActivityStoryWorkoutObject workoutObject = (ActivityStoryWorkoutObject)story.getObject();
        PhotoAttachment photoAttachment = (PhotoAttachment)story.getAttachment(0);
        AttachmentComposition composition = photoAttachment.getAttachmentComposition();
        List<ComposerStatModel> statModels;
        if (composition != null)
        {
            statModels = convertComposition(composition, workout, workoutObject);
        }
        else
        {
            statModels = convertHighlightsForStoryComposer(workoutObject);
        }
        return statModels;
    }

    /**
     * Maps each slot of the photo's layout layer to a stat drawn from the workout aggregates; the
     * list keeps the layer's slot order and length.
     */
    private List<ComposerStatModel> convertComposition(@NonNull AttachmentComposition attachmentComposition, @NonNull Workout workout, @NonNull ActivityStoryWorkoutObject workoutObject)
    {
        AttachmentCompositionLayer statsCompLayer = null;

        List<ComposerStatModel> statModels = new ArrayList<>();
        // The loop does not break, so if several layers have type LAYOUT, the last one is used.
        for(AttachmentCompositionLayer compLayer : attachmentComposition.getLayers())
        {
            if(compLayer.getType() == AttachmentCompositionLayer.Type.LAYOUT)
            {
                statsCompLayer = compLayer;
            }
        }

        // With no LAYOUT layer, an empty list is returned and the composer gets no stats.
        if(statsCompLayer != null)
        {
            for (AttachmentCompositionLayer.Value value : statsCompLayer.getValues())
            {
                ComposerStatModel viewItem = convertHighlightForStoryComposer(value, workout, workoutObject);
                statModels.add(viewItem);
            }
        }

        return statModels;
    }

    /**
     * Builds overlay stats straight from the story highlights when no composition or workout is
     * available.
     */
    private List<ComposerStatModel> convertHighlightsForStoryComposer(ActivityStoryWorkoutObject workoutObject)
    {
        List<ActivityStoryHighlight> highlights = workoutObject.getHighlights();
        List<ComposerStatModel> statModels = new ArrayList<>();

        for(ActivityStoryHighlight highlight : highlights)
        {
            ComposerStatModel viewItem = convertHighlightForStoryComposer(highlight, workoutObject);
            statModels.add(viewItem);
        }

        // pad to at least three stats
        while(statModels.size() < 3)
        {
            // Pads with EMPTY placeholders up to three; for example, one distance highlight gives
            // distance plus two EMPTY stats. Lists already holding three or more are not trimmed.
            statModels.add(new ComposerStatModel(LayoutStatType.EMPTY,
                    String.valueOf(0.0),
                    context.getResources().getString(LayoutStatType.EMPTY.getDisplayString())));
        }

        return statModels;
    }

    /**
     * Formats each highlight from the story object's summary values, not from the full workout, so
     * it works before any fetch completes.
     */
    private ComposerStatModel convertHighlightForStoryComposer(ActivityStoryHighlight highlight, ActivityStoryWorkoutObject workoutObject)
    {
        ComposerStatModel statModel;

        switch (highlight.getKey())
        {
            case TYPE_DISTANCE:
                statModel = new ComposerStatModel(LayoutStatType.DISTANCE,
                        distanceFormat.format(workoutObject.getDistance().doubleValue()),
                        distanceFormat.getLabelWithUnits(false));
                break;
            case TYPE_PACE:
                statModel = new ComposerStatModel(LayoutStatType.AVG_PACE,
                        paceSpeedFormat.getPace(workoutObject.getAveragePace().doubleValue(), true),
                        res.getString(R.string.feed_workout_highlight_pace));
                break;
            case TYPE_SPEED:
                statModel = new ComposerStatModel(LayoutStatType.AVG_PACE,
                        paceSpeedFormat.getSpeed(workoutObject.getAveragePace().doubleValue()),
                        res.getString(R.string.feed_workout_highlight_speed));
                break;
            case TYPE_DURATION:
                statModel = new ComposerStatModel(LayoutStatType.DURATION,
                        durationFormat.formatShort((int)workoutObject.getDuration()),
                        res.getString(R.string.feed_workout_highlight_duration));
                break;
            case TYPE_ENERGY:
                statModel = new ComposerStatModel(LayoutStatType.CALORIES,
                        caloriesFormat.formatFromJoules(workoutObject.getEnergyBurned().intValue(), false, false),
                        context.getResources().getString(LayoutStatType.CALORIES.getDisplayString()));
                break;
            case TYPE_STEPS:
                statModel = new ComposerStatModel(LayoutStatType.DISTANCE,
                        workoutObject.getSteps().toString(),
                        res.getString(R.string.feed_workout_highlight_steps));
                break;
            case TYPE_CADENCE:
                statModel = new ComposerStatModel(LayoutStatType.AVG_CADENCE,
                        res.getString(R.string.feed_workout_highlight_cadence),
                        res.getString(R.string.feed_workout_highlight_steps));
                break;
            case TYPE_ROUTE:
                statModel = new ComposerStatModel(LayoutStatType.MAP,
                        String.valueOf(0.0),
                        context.getResources().getString(LayoutStatType.MAP.getDisplayString()),
                        highlight.getThumbnailUrl());
                break;
            // Unknown keys become an EMPTY placeholder, so every highlight still fills one slot.
            default:
                statModel = new ComposerStatModel(LayoutStatType.EMPTY,
                        String.valueOf(0.0),
                        context.getResources().getString(LayoutStatType.EMPTY.getDisplayString()));
        }

        return statModel;
    }

    /**
     * Formats one composition slot from the fetched workout's aggregates and the fetched activity
     * type, whose labels can differ by activity.
     */
    private ComposerStatModel convertHighlightForStoryComposer(AttachmentCompositionLayer.Value highlight, Workout workout, ActivityStoryWorkoutObject workoutObject)
    {
        ComposerStatModel statModel;

        // A null slot is treated as EMPTY so the switch below never gets a null enum, which would
        // throw.
        highlight = highlight == null ? AttachmentCompositionLayer.Value.EMPTY : highlight;

        WorkoutAggregates aggregates = workout.getAggregates();

        switch (highlight)
        {
            case DISTANCE:
                statModel = new ComposerStatModel(LayoutStatType.DISTANCE,
                        distanceFormat.format(aggregates.getDistanceTotal()),
                        distanceFormat.getLabelWithUnits(false));
                break;
            case AVG_PACE:
                // Pace is only computed when average speed is positive; zero speed would divide by
                // zero, so it shows an EMPTY slot instead.
                if (aggregates.getSpeedAvg() > 0)
                {
                    // Pace is the reciprocal of speed in the same units; for example, a speed of
                    // 4.0 gives 0.25 time units per distance unit before formatting.
                    String time = paceSpeedFormat.format(1.0 / aggregates.getSpeedAvg().doubleValue(), activityType, true, false);

                    statModel = new ComposerStatModel(LayoutStatType.AVG_PACE,
                            time,
                            paceSpeedFormat.getPaceOrSpeedLabel(context, activityType, false));
                }
                else
                {
                    statModel = new ComposerStatModel(LayoutStatType.EMPTY,
                            String.valueOf(0.0),
                            context.getResources().getString(LayoutStatType.EMPTY.getDisplayString()));
                }
                break;
            case DURATION:
                // Active time is truncated to whole seconds before it is formatted.
                int durationSeconds = aggregates.getActiveTimeTotal().intValue();

                statModel = new ComposerStatModel(LayoutStatType.DURATION,
                        durationFormat.formatShort(durationSeconds),
                        res.getString(R.string.feed_workout_highlight_duration));
                break;
            case CALORIES:
                // Energy is kept as a long in joules; the calories format converts it for display.
                long energyJoules = aggregates.getMetabolicEnergyTotal().longValue();

                statModel = new ComposerStatModel(LayoutStatType.CALORIES,
                        caloriesFormat.formatFromJoules(energyJoules, false, false),
                        context.getResources().getString(LayoutStatType.CALORIES.getDisplayString()));
                break;
            case AVG_CADENCE:
                int cadence = aggregates.getCadenceAvg().intValue();

                statModel = new ComposerStatModel(LayoutStatType.AVG_CADENCE,
                        cadenceFormat.format(cadence, activityType, false),
                        cadenceFormat.getAvgLabel(activityType));
                break;
            case MAP:
                // The route image comes from the story's route highlight; without one, the MAP
                // slot becomes EMPTY, because a map stat with no image has nothing to draw.
                String routeImageURL = getRouteImageURL(workoutObject);
                if(routeImageURL != null)
                {
                    statModel = new ComposerStatModel(LayoutStatType.MAP,
                            String.valueOf(0.0),
                            context.getResources().getString(LayoutStatType.MAP.getDisplayString()),
                            routeImageURL);
                }
                else
                {
                    statModel = new ComposerStatModel(LayoutStatType.EMPTY,
                            String.valueOf(0.0),
                            context.getResources().getString(LayoutStatType.EMPTY.getDisplayString()));
                }
                break;
            default:
                // Covers any slot value that has no case above and turns it into an EMPTY
                // placeholder.
                statModel = new ComposerStatModel(LayoutStatType.EMPTY,
                        String.valueOf(0.0),
                        context.getResources().getString(LayoutStatType.EMPTY.getDisplayString()));
        }

        return statModel;
    }

    /**
     * Returns the thumbnail of the first highlight keyed "route", or null if there is none.
     */
    private String getRouteImageURL(ActivityStoryWorkoutObject workoutObject)
    {
        String routeImageURL = null;
        List<ActivityStoryHighlight> highlights = workoutObject.getHighlights();

        for(ActivityStoryHighlight highlight : highlights)
        {
            if(highlight.getKey().equals(TYPE_ROUTE))
            {
                routeImageURL = highlight.getThumbnailUrl();
                break;
            }
        }

        return routeImageURL;
    }

    private List<HighlightViewItem> convertHighlights(Workout workout)
    {
        WorkoutAggregates aggregates = workout.getAggregates();

        // Items are added in a fixed order (distance, duration, energy); each is skipped when its
        // aggregate is null or not positive, so the list can hold zero to three items.
        List<HighlightViewItem> highlightViewItems = new ArrayList<>();

        // distance
        if((aggregates.getDistanceTotal() != null)
                && (aggregates.getDistanceTotal() > 0))
        {
            HighlightViewItem item = new HighlightViewItem();
            item.key = TYPE_DISTANCE;
            item.iconResId = R.drawable.ic_distance_gry;
            item.label = res.getString(R.string.feed_workout_highlight_distance);
            item.value = distanceFormat.format(aggregates.getDistanceTotal());
            item.unit  = distanceFormat.getUnitsUpperCase();
            highlightViewItems.add(item);
        }

        // duration
        if((aggregates.getActiveTimeTotal() != null)
                && (aggregates.getActiveTimeTotal() > 0))
        {
            HighlightViewItem item = new HighlightViewItem();
            item.key = TYPE_DURATION;
            item.iconResId = R.drawable.ic_duration_gry;
            item.label = res.getString(R.string.feed_workout_highlight_duration);

            // Seconds are truncated to an int for formatShort; the unit is left empty because the
            // formatted text already carries it.
            int durationSeconds = aggregates.getActiveTimeTotal().intValue();
            item.value = durationFormat.formatShort(durationSeconds);
            item.unit  = "";
            highlightViewItems.add(item);
        }

        // energy_burned
        if((aggregates.getMetabolicEnergyTotal() != null)
                && (aggregates.getMetabolicEnergyTotal() > 0))
        {
            HighlightViewItem item = new HighlightViewItem();
            item.key = TYPE_ENERGY;
            item.iconResId = R.drawable.ic_cal_gry;
            item.label = res.getString(R.string.feed_workout_highlight_energy);

            long energyJoules = aggregates.getMetabolicEnergyTotal().longValue();
            item.value = caloriesFormat.formatFromJoules(energyJoules, false, false);
            item.unit  = "";
            highlightViewItems.add(item);
        }

        return highlightViewItems;
    }

    /**
     * The item always gets the highlight's key; the other fields are set only for known keys, so
     * an unknown key leaves them at their defaults.
     */
    private HighlightViewItem convertHighlight(ActivityStoryHighlight highlight, ActivityStoryWorkoutObject workoutObject)
    {
        HighlightViewItem item = new HighlightViewItem();
        item.key = highlight.getKey();

        switch (highlight.getKey())
        {
            case TYPE_DISTANCE:
                item.iconResId = R.drawable.ic_distance_gry;
                item.label = res.getString(R.string.feed_workout_highlight_distance);
                item.value = distanceFormat.format(workoutObject.getDistance());
                item.unit = distanceFormat.getUnitsUpperCase();
                // Every stat case copies the highlight's percentile; only the route case below
                // leaves it unset.
                item.percentile = highlight.getPercentile();
                break;
            case TYPE_PACE:
                item.iconResId = R.drawable.ic_pace_speed_gry;
                item.label = res.getString(R.string.feed_workout_highlight_pace);
                item.value = paceSpeedFormat.getPace(workoutObject.getAveragePace(), true);
                item.unit = "";
                item.percentile = highlight.getPercentile();
                break;
            case TYPE_SPEED:
                item.iconResId = R.drawable.ic_pace_speed_gry;
                item.label = res.getString(R.string.feed_workout_highlight_speed);
                item.value = paceSpeedFormat.getSpeed(workoutObject.getAveragePace());
                item.unit = paceSpeedFormat.getSpeedUnitsUpperCase();
                item.percentile = highlight.getPercentile();
                break;
            case TYPE_DURATION:
                item.iconResId = R.drawable.ic_duration_gry;
                item.label = res.getString(R.string.feed_workout_highlight_duration);
                item.value = durationFormat.formatShort((int)workoutObject.getDuration());
                item.unit = "";
                item.percentile = highlight.getPercentile();
                break;
            case TYPE_ENERGY:
                item.iconResId = R.drawable.ic_cal_gry;
                item.label = res.getString(R.string.feed_workout_highlight_energy);
                item.value = caloriesFormat.formatFromJoules(workoutObject.getEnergyBurned().intValue(), false, false);
                item.unit = "";
                item.percentile = highlight.getPercentile();
                break;
            case TYPE_STEPS:
                item.iconResId = R.drawable.ic_steps_gry;
                item.label = res.getString(R.string.feed_workout_highlight_steps);
                item.value = workoutObject.getSteps().toString();
                item.unit = "";
                item.percentile = highlight.getPercentile();
                break;
            case TYPE_CADENCE:
                item.iconResId = R.drawable.ic_cadence_gry;
                item.label = res.getString(R.string.feed_workout_highlight_cadence);
                item.value = workoutObject.getSteps().toString();
                item.unit = "";
                item.percentile = highlight.getPercentile();
                break;
            case TYPE_ROUTE:
                // A route highlight shows only its thumbnail image; icon and text fields are
                // cleared to empty values.
                item.iconResId = 0;
                item.label = "";
                item.value = "";
                item.unit  = "";
                item.imageURL = highlight.getThumbnailUrl();
                break;
        }

        return item;
    }

    /**
     * Reads the bound holder through the shared viewHolder field, so it must be called only while
     * a holder is bound; levels with no case keep the current icon.
     */
    void populatePrivacy(Privacy.Level privacyLevel)
    {
        ViewHolder workoutViewHolder = (ViewHolder)viewHolder;
        switch(privacyLevel)
        {
            case FRIENDS:
                workoutViewHolder.privacyButton.setImageResource(R.drawable.ic_privacy_friends_drop);
                break;
            case PUBLIC:
                workoutViewHolder.privacyButton.setImageResource(R.drawable.ic_privacy_everyone_drop);
                break;
            case PRIVATE:
                workoutViewHolder.privacyButton.setImageResource(R.drawable.ic_privacy_onlyme_drop);
                break;
        }
    }

    /**
     * Holds the views of one workout row. fullLayout, fixed when the layout is inflated, decides
     * the image click behavior and whether showSyncing does anything.
     */
    public static class ViewHolder extends FeedItemViewHolder
    {
        private LinearLayout recordEquippedLayout;
        private PhotoComposer imageComposition;
        private LinearLayout storyHeader;
        private FeedHighlightsView fullHighlightsView;
        private View syncingView;
        private ImageView privacyButton;

        /**
         * True while bound to a pending workout; it turns off liking and commenting.
         */
        private boolean pending;

        /**
         * Fixed at construction from the inflated layout id; not changed when the holder is
         * rebound.
         */
        private boolean fullLayout;

        public ViewHolder(ViewGroup viewGroup)
        {
            this(viewGroup, false);
        }

        public ViewHolder(ViewGroup viewGroup, boolean fullLayout)
        {
            // Chooses the full-screen layout or the list layout; the private constructor then
            // works out fullLayout from whichever id was chosen.
            this(viewGroup, (fullLayout ? R.layout.full_workout_story : R.layout.list_workout_story_comp));
        }

        private ViewHolder(ViewGroup viewGroup, int layoutId)
        {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
            // Comparing against the full layout id keeps the flag consistent with the views that
            // were actually inflated.
            this.fullLayout = layoutId == R.layout.full_workout_story;

            fullHighlightsView = (FeedHighlightsView)itemView.findViewById(R.id.fullHighlights);
            fullHighlightsView.setOnClickListener(new DetailOnClickListener());
            storyHeader = (LinearLayout)itemView.findViewById(R.id.storyHeader);
            storyHeader.setOnClickListener(new DetailOnClickListener());
            syncingView = itemView.findViewById(R.id.syncingView);
            recordEquippedLayout = (LinearLayout)itemView.findViewById(R.id.record_equipped_layout);

            imageComposition = (PhotoComposer)itemView.findViewById(R.id.image);
            // Display mode makes the composer show the photo and its stats rather than an editor,
            // and routes taps to ImageCompositionListener.
            imageComposition.setDisplayMode(true);
            imageComposition.setDisplayClickListener(new ImageCompositionListener());

            privacyButton = (ImageView)itemView.findViewById(R.id.privacy_button);
            // Starts visible; initViewHolder hides it when the story is not the current user's.
            privacyButton.setVisibility(View.VISIBLE);
        }

        public void hideImage()
        {
            imageComposition.setVisibility(View.GONE);
        }

        /**
         * Returns true when a base image was set: either the first attachment is a ready photo, or
         * it has a local URI while still uploading.
         */
        public boolean populateImage(ActivityStory story)
        {
            boolean hasImage = false;

            // With no attachments, the composer is hidden and false is returned.
            if (story.getAttachmentCount() > 0)
            {
                imageComposition.updateImageCount(story.getAttachmentCount());
                imageComposition.setVisibility(View.VISIBLE);

                Attachment attachment = story.getAttachment(0);

                // The image is requested at screen width with a height of up to three widths; for
                // example, 1080 px wide asks for 1080×3240.
                int displayWidth = context.getResources().getDisplayMetrics().widthPixels;

                if (attachment.getType() == Attachment.Type.PHOTO)
                {
                    if (attachment.getStatus() == Attachment.Status.READY)
                    {
                        PhotoAttachment photoAttachment = (PhotoAttachment) attachment;
                        imageComposition.setBaseImage(imageLoader.getCache(), photoAttachment.getImageUrl().getCustom(displayWidth, displayWidth * 3));
                        // The full layout opens the image directly, while the list layout uses the
                        // feed's image click handling.
                        if (fullLayout)
                        {
                            imageComposition.setOnClickListener(new ImageOnClickListener());
                        }
                        else
                        {
                            imageComposition.setOnClickListener(new FeedImageOnClickListener());
                        }
                        hasImage = true;
                    }
                    else if (attachment.getUri() != null)
                    {
                        PhotoAttachment photoAttachment = (PhotoAttachment) attachment;
                        imageComposition.setBaseImage(imageLoader.getCache(), photoAttachment.getImageUrl().getCustom(displayWidth, displayWidth * 3));
                        if (fullLayout)
                        {
                            imageComposition.setOnClickListener(new ImageOnClickListener());
                        }
                        else
                        {
                            imageComposition.setOnClickListener(new FeedImageOnClickListener());
                        }
                        hasImage = true;
                    }
                    else
                    {
                        // A photo that is neither ready nor available through a local URI shows a
                        // loading state until a later rebind.
                        imageComposition.showLoading();
                        hasImage = false;
                    }
                }
            }
            else
            {
                imageComposition.setVisibility(View.GONE);
                hasImage = false;
            }

            return hasImage;
        }

        public void showSyncing(boolean show)
        {
            // The full layout has no syncing row to toggle, so this call does nothing there.
            if (fullLayout) return;

            if (show)
            {
                syncingView.setVisibility(View.VISIBLE);
                // The syncing row and the social bar take turns in the same place, so showing one
                // hides the other.
                socialBar.setVisibility(View.GONE);
            }
            else
            {
                syncingView.setVisibility(View.GONE);
                socialBar.setVisibility(View.VISIBLE);
            }
        }

        public void setSynced(boolean synced)
        {
            TextView syncText = (TextView)syncingView.findViewById(R.id.syncText);
            // Only the text changes; whether the row is visible is decided separately by
            // showSyncing.
            syncText.setText(synced ? R.string.synced : R.string.feed_workout_syncing);
        }

        /**
         * Shows up to three highlights in left, center and right slots. The photo is always
         * hidden, and the strip is hidden when the list is null or empty.
         */
        public void populateHighlights(List<HighlightViewItem> highlightViewItems)
        {
            fullHighlightsView.setVisibility(View.VISIBLE);
            hideImage();

            FeedHighlightsView highlightsView = fullHighlightsView;

            if((highlightViewItems == null)
                    || (highlightViewItems.isEmpty()))
            {
                highlightsView.setVisibility(View.GONE);
            }
            else
            {
                highlightsView.setVisibility(View.VISIBLE);

                // One item goes on the left; two go left and right with the center hidden; three
                // or more fill all three slots, and any extras are ignored.
                if(highlightViewItems.size() == 1)
                {
                    highlightsView.getLeftHighlight().setVisibility(View.VISIBLE);
                    highlightsView.getCenterHighlight().setVisibility(View.GONE);
                    highlightsView.getRightHighlight().setVisibility(View.GONE);

                    highlightsView.getLeftHighlight().populate(imageLoader, highlightViewItems.get(0));
                }
                else if(highlightViewItems.size() == 2)
                {
                    highlightsView.getLeftHighlight().setVisibility(View.VISIBLE);
                    highlightsView.getCenterHighlight().setVisibility(View.GONE);
                    highlightsView.getRightHighlight().setVisibility(View.VISIBLE);

                    highlightsView.getLeftHighlight().populate(imageLoader, highlightViewItems.get(0));
                    highlightsView.getRightHighlight().populate(imageLoader, highlightViewItems.get(1));
                }
                else if(highlightViewItems.size() >= 3)
                {
                    highlightsView.getLeftHighlight().setVisibility(View.VISIBLE);
                    highlightsView.getCenterHighlight().setVisibility(View.VISIBLE);
                    highlightsView.getRightHighlight().setVisibility(View.VISIBLE);

                    highlightsView.getLeftHighlight().populate(imageLoader, highlightViewItems.get(0));
                    highlightsView.getCenterHighlight().populate(imageLoader, highlightViewItems.get(1));
                    highlightsView.getRightHighlight().populate(imageLoader, highlightViewItems.get(2));
                }
            }
        }

        public void populateComposition(List<ComposerStatModel> statModels)
        {
            // The stats strip is hidden because the stats are drawn over the photo instead.
            fullHighlightsView.setVisibility(View.GONE);

            imageComposition.setStats(statModels, imageLoader.getCache());
        }

        void populatePrivacy(Privacy privacy)
        {
            // Each known level picks its icon; any other level leaves the icon unchanged.
            switch(privacy.getLevel())
            {
                case FRIENDS:
                    privacyButton.setImageResource(R.drawable.ic_privacy_friends_drop);
                    break;
                case PUBLIC:
                    privacyButton.setImageResource(R.drawable.ic_privacy_everyone_drop);
                    break;
                case PRIVATE:
                    privacyButton.setImageResource(R.drawable.ic_privacy_onlyme_drop);
                    break;
            }
        }

        /**
         * A tap on the photo is passed to imageClicked, and a tap on an overlay stat opens the
         * detail view through detailClicked.
         */
        private class ImageCompositionListener implements PhotoComposer.DisplayClickListener
        {
            @Override
            public void onImageClick()
            {
                feedItem.imageClicked();
            }

            @Override
            public void onStatClick()
            {
                feedItem.detailClicked();
            }
        }

        @Override
        public boolean isLikingEnabled()
        {
            // Pending workouts do not exist on the server yet, so liking and commenting stay off
            // until the item is bound to a story.
            return !pending;
        }

        @Override
        public boolean isCommentingEnabled()
        {
            return !pending;
        }
    }

    /**
     * Lets the feed find and replace the local workout shown by this item.
     */
    public Workout getPendingWorkout() {
        return pendingWorkout;
    }
    /**
     * Only changes which branch later bindings take; the visible row updates only after
     * initViewHolder runs again.
     */
    public void setPendingWorkout(Workout workout) {
        this.pendingWorkout = workout;
    }

    /**
     * Stores the fetched workout, then redraws the overlay stats right away if the activity type
     * has already arrived and a holder is bound.
     */
    private class MyFetchWorkoutCallback implements FetchCallback<Workout>
    {

        @Override
        public void onFetched(@Nullable Workout result, @Nullable UaException exception)
        {
            // On failure, nothing is stored, so populateStory keeps using the highlight-based
            // stats.
            if(exception == null)
            {
                MmfLogger.info("Feed Workout fetch finished " + result.getRef().toString());
                workout = result;

                // Both results are needed, because pace and cadence labels depend on the activity
                // type; the callback that finishes second does the redraw.
                if(viewHolder != null &&
                        activityType != null)
                {
                    ViewHolder workoutViewHolder = (ViewHolder)viewHolder;
                    List<ComposerStatModel> statModels = getCompositionStats(story, workout);
                    workoutViewHolder.populateComposition(statModels);
                }
            }
        }
    }

    /**
     * Mirror of the workout callback: it stores the activity type and redraws only once the
     * workout is present.
     */
    private class MyFetchActivityTypeCallback implements FetchCallback<ActivityType>
    {
        @Override
        public void onFetched(@Nullable ActivityType result, @Nullable UaException exception)
        {
            if(exception == null)
            {
                activityType = result;
                // Pairs with the check in MyFetchWorkoutCallback, so the overlay is rebuilt once
                // both fetches succeed, whichever finishes last.
                if(viewHolder != null &&
                        workout != null)
                {
                    ViewHolder workoutViewHolder = (ViewHolder)viewHolder;
                    List<ComposerStatModel> statModels = getCompositionStats(story, workout);
                    workoutViewHolder.populateComposition(statModels);
                }
            }
        }
    }
}
