/*
 * Shows the screen that follows a recording, where the user reviews the finished workout, edits
 * its name, notes, activity type, privacy, photos, rating badge and social sharing, and then saves
 * or discards it. On the first resume a background task loads the pending workout that is not yet
 * ready, converts it into the Model and then fetches a rating campaign for its activity type.
 * Model holds all editable state and is parcelled into the saved-state bundle, so it survives
 * recreation. Saving queues an updated workout through PendingWorkoutManager and waits for a
 * RecordSavedEvent on the event bus before prompting and finishing. Discarding deletes the pending
 * save and posts a RecordDiscardEvent, which ends the screen in the same way.
 */
package com.velvadex.android.activity.record;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.MenuItemCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.activity.activitytype.ActivityTypesFragment;
import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.feed.ActivityFeedFragment;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.RouteNameFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.RecordEventAnalyticsManager;
import com.velvadex.android.common.CalorieCalculator;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.RecordSettingsStorage;
import com.velvadex.android.common.StatsDataManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppStoreHelper;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.PendingWorkout;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.RecordDiscardEvent;
import com.velvadex.android.event.type.RecordSavedEvent;
import com.velvadex.android.event.type.WorkoutUpdatedEvent;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialNetwork;
import com.velvadex.android.stats.StatItem;
import com.velvadex.android.stats.record.RecordFinishStatsView;
import com.velvadex.android.stats.workout.WorkoutStatItem;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.storage.model.WorkoutActivityTypeGroup;
import com.velvadex.android.support.ZendeskCreateTicketFragment;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.ui.widget.HorizontalScrollingPhotoViewer;
import com.velvadex.android.ui.widget.RateMyWorkoutView;
import com.velvadex.android.ui.widget.TextView;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.internal.Precondition;
import com.ua.zenvenix.internal.workoutrating.RatingBadge;
import com.ua.zenvenix.internal.workoutrating.RatingBadgeManager;
import com.ua.zenvenix.internal.workoutrating.RatingBadgeRef;
import com.ua.zenvenix.internal.workoutrating.RatingCampaign;
import com.ua.zenvenix.internal.workoutrating.RatingCampaignManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.util.Convert;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAggregates;
import com.ua.zenvenix.workout.WorkoutAttributionRef;
import com.ua.zenvenix.workout.WorkoutBuilder;
import com.ua.zenvenix.workout.WorkoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements WorkoutRatingListener so that rateMyWorkoutView reports badge taps and impressions
 * back here. Deprecation warnings are suppressed for calls such as Resources.getColor(int) in the
 * button updates.
 */
@SuppressWarnings("deprecation")
public class RecordFinishFragment extends BaseFragment implements
        RateMyWorkoutView.WorkoutRatingListener {

    /**
     * Request code passed to the host when it shows ActivityTypesFragment. onActivityResultSafe
     * matches on it to pick up the chosen type.
     */
    private static final int REQUEST_WORKOUT_ACTIVITY = 1;

    // Keys for the state bundle 
    private static final String MODEL_KEY   = "workoutFinishModel";
    /**
     * The rating campaign is written both inside the parcelled Model and under this key of its
     * own. On restore, onCreateViewSafe reassigns it from this key.
     */
    private static final String RATING_CAMPAIGN_KEY = "ratingCampaign";

    // External callback params
    public static final int SAVE               = 100;
    /**
     * Argument keys set by the createArgs overloads. navigateAndFinish and onRecordSavedEvent read
     * them back to decide how the screen ends.
     */
    private static final String EXTRA_EXTERNAL_NAME = "externalName";
    private static final String EXTRA_EXTERNAL_CALLBACK_URL = "externalCallbackUrl";
    private static final String EXTRA_EXTERNAL_ACTIVITY_RESULT = "externalActivityResult";

    // Rate app prompt params
    private static final long RATE_APP_DURATION = 1000L * 60 * 60 * 24 * 40;
    /**
     * Name of the shared-preferences file and the keys that store the version code and time of the
     * last rate prompt. rateAppAndFinish compares them with RATE_APP_DURATION, which is 40 days or
     * 3,456,000,000 ms. That value is beyond int range, which is why the constant uses a long
     * literal.
     */
    private static final String PREF_RATE_APP_NAME = "rateAppPref";
    private static final String PREF_RATE_APP_VERSION = "rateAppVersion";
    private static final String PREF_RATE_APP_DATE = "rateAppDate";

    /**
     * Filled by the generated inject adapter through field injection, so these fields are
     * package-visible and not final. They are null until injection has run.
     */
    @Inject MmfSystemTime mmfSystemTime;
    @Inject WorkoutManager workoutManager;
    @Inject UserManager userManager;
    @Inject AppStoreHelper appStoreHelper;
    @Inject PendingWorkoutManager pendingWorkoutManager;
    @Inject StatsDataManager statsDataManager;
    @Inject EventBus eventBus;
    @Inject RouteNameFormat routeNameFormat;
    @Inject WorkoutNameFormat workoutNameFormat;
    @Inject DistanceFormat distanceFormat;
    @Inject DurationFormat durationFormat;
    @Inject PaceSpeedFormat paceSpeedFormat;
    @Inject CadenceFormat cadenceFormat;
    @Inject CaloriesFormat caloriesFormat;
    @Inject SocialManager socialManager;
    @Inject RatingCampaignManager ratingCampaignManager;
    @Inject RatingBadgeManager ratingBadgeManager;
    @Inject WorkoutConverter workoutConverter;
    @Inject ActivityTypeManager activityTypeManager;
    @Inject ActivityTypeManagerHelper activityTypeManagerHelper;
    @Inject UaExceptionHandler uaExceptionHandler;
    @Inject TrainingPlanManager trainingPlanManager;
    @Inject ImageCache imageCache;
    @Inject RecordSettingsStorage recordSettingsStorage;
    @Inject RecordEventAnalyticsManager recordEventAnalyticsManager;
    @Inject PermissionsManager permissionsManager;


    /**
     * Single holder of the editable workout state. It is replaced, not updated, when the fragment
     * is restored from a bundle.
     */
    private Model model;
    private EditText workoutName;
    private EditText notesText;
    private HorizontalScrollingPhotoViewer horizontalScrollingPhotoViewer;
    private com.velvadex.android.stats.StatsView statsView;
    private View recordEquippedBanner;
    private RateMyWorkoutView rateMyWorkoutView;

    private TextView activityType;
    private LinearLayout activityTypeButton;
    private TextView txtPrivacy;
    private ImageView imgPrivacy;

    private ImageView twitterButton;
    private ImageView facebookButton;
    /**
     * Set while a share-token check for that network is in progress. The click listeners read them
     * so that a second tap during a check only changes the tint.
     */
    private boolean fbSocialCheckInProgress = false;
    private boolean tSocialCheckInProgress = false;

    /**
     * Set to true once a save starts. While true it blocks another save, the discard prompt, the
     * text watchers and the activity-type picker. Only a failed save resets it.
     */
    private boolean inProgress;
    private boolean hasCustomName = false;

    /**
     * Registration obtained from socialManager for the host activity during view creation. The
     * Facebook token checks receive it.
     */
    private SocialManager.SocialActivityRegistration socialActivityRegistration;

    /*-------------------*/
    /* Fragment          */
    /*-------------------*/

    public static Bundle createArgs() {
        // Returns an empty bundle. navigateAndFinish reads getArguments() without a null check, so
        // this fragment should always be given a bundle, even an empty one.
        return new Bundle();
    }

    /**
     * Provides a callback mechanism for other apps to save an activity.
     * After finishing, {@code externalCallbackUrl} is opened with the workout data appended
     * as query parameters.
     *
     * @param externalCallbackName  Name of the app that invoked the recording
     * @param externalCallbackUrl   The schema-based url to launch after save
     * @return  The configured {@link Bundle} arguments for the {@link RecordFinishFragment}
     */
    public static Bundle createArgs(String externalCallbackName, String externalCallbackUrl) {
        Bundle args = new Bundle();
        args.putString(EXTRA_EXTERNAL_NAME, externalCallbackName);
        args.putString(EXTRA_EXTERNAL_CALLBACK_URL, externalCallbackUrl);
        return args;
    }

    /**
     * Provides a callback mechanism for other apps to record an activity. On finish, this passes
     * back the user id, reference key, activity type id, distance and duration as the result.
     * @return  The configured {@link Bundle} arguments for the {@link RecordFinishFragment}
     */
    public static Bundle createArgs(String externalCallbackName, boolean externalActivityResult) {
        // When externalActivityResult is true, navigateAndFinish sets an activity result and skips
        // all navigation, and onRecordSavedEvent skips the GPS and rate prompts.
        Bundle args = new Bundle();
        args.putString(EXTRA_EXTERNAL_NAME, externalCallbackName);
        args.putBoolean(EXTRA_EXTERNAL_ACTIVITY_RESULT, externalActivityResult);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return "record_save";
    }

    @Override
    public void onPauseSafe() {
        // Stores the current share toggles as the defaults for the next recording. This relies on
        // model having been set in onCreateViewSafe.
        UserInfo.setSocialPostOnFinish(SocialNetwork.FACEBOOK, model.shareFacebook);
        UserInfo.setSocialPostOnFinish(SocialNetwork.TWITTER, model.shareTwitter);
    }

    @Override
    public void onStartSafe() {
        // Registration on start and unregistration on stop mean the @Subscribe handlers below run
        // only while the fragment is started.
        eventBus.register(this);
    }

    @Override
    public void onStopSafe() {
        eventBus.unregister(this);

        // Cancels any running background task so its callbacks do not act on a stopped fragment.
        // Clearing the field lets onResumeSafe start a new load later.
        if (incompletePendingSaveTask != null) {
            incompletePendingSaveTask.cancel();
            incompletePendingSaveTask = null;
        }

        if (fetchRatingCampaignAndBadgesTask != null) {
            fetchRatingCampaignAndBadgesTask.cancel();
            fetchRatingCampaignAndBadgesTask = null;
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View v = inflater.inflate(R.layout.recordfinish, container, false);
        getHostActivity().setContentTitle(R.string.recordFinish);
        setHasOptionsMenu(true);
        getHostActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.white_x_close_icon);

        // We might have control restored to us by the OS at this point.  Restore our model
        // from the previous one if we can.
        if (state != null) {
            // Restores both the model and its rating campaign from the bundle written in
            // onSaveInstanceStateSafe.
            model = state.getParcelable(MODEL_KEY);
            model.ratingCampaign = state.getParcelable(RATING_CAMPAIGN_KEY);
        } else {
            // A fresh model has no pending workout, so onResumeSafe starts the task that loads
            // one.
            model = new Model();
            model.user = userManager.getCurrentUser();
        }

        View cl = v.findViewById(R.id.layoutPrivacy);
        cl.setOnClickListener(new PrivacyOnClickListener());
        txtPrivacy = (TextView) v.findViewById(R.id.txtPrivacySetting);
        imgPrivacy = (ImageView) v.findViewById(R.id.imgPrivacySetting);

        workoutName = (EditText) v.findViewById(R.id.workoutName);
        // The watchers copy every edit into model.userRouteName and model.notes. saveWorkout reads
        // those fields, not the EditTexts.
        workoutName.addTextChangedListener(new RouteNameTextWatcher());

        notesText = (EditText) v.findViewById(R.id.notes);
        notesText.addTextChangedListener(new NotesTextWatcher());

        statsView = (RecordFinishStatsView) v.findViewById(R.id.stats_view);

        recordEquippedBanner = v.findViewById(R.id.record_equipped_banner);

        rateMyWorkoutView = (RateMyWorkoutView) v.findViewById(R.id.rateMyWorkout);
        rateMyWorkoutView.setWorkoutRatingListener(this);

        // social buttons
        facebookButton = (ImageView) v.findViewById(R.id.shareFbPost);
        facebookButton.setOnClickListener(new MyFacebookListener());

        twitterButton = (ImageView) v.findViewById(R.id.shareTwitterPost);
        twitterButton.setOnClickListener(new MyTwitterListener());


        activityTypeButton = (LinearLayout) v.findViewById(R.id.activityTypeRow);
        activityTypeButton.setOnClickListener(new ActivityTypeOnClickListener());
        activityType = (TextView) v.findViewById(R.id.activityType);

        // The registration is made here because the Facebook share flow in MyFacebookListener and
        // MySocialEnsurePublishHandler depends on it.
        socialActivityRegistration = socialManager.registerActivityForSocial(getHostActivity());

        horizontalScrollingPhotoViewer = (HorizontalScrollingPhotoViewer) v.findViewById(R.id.horizontal_scroll_photo_viewer);
        horizontalScrollingPhotoViewer
                .setActionListener(new MyPhotoViewerListener())
                .setEmptyViewTextResId(R.string.add_photos_to_your_workout);

        getRateAppPreferences();

        return v;
    }

    @Override
    public void onResumeSafe() {
        // On the first resume nothing is loaded yet, so the background load starts. When a pending
        // workout is already in the model, for example after restore, the UI is rebuilt from it
        // directly and the finished event is tracked again.
        if (model.pendingWorkout == null) {
            // This guard prevents a second load task from starting while one is still running.
            if (incompletePendingSaveTask == null) {
                incompletePendingSaveTask = new IncompletePendingSaveTask();
                incompletePendingSaveTask.execute();
            }
        }
        else {
            updateWorkout();
            updateRatingCampaignView();
            updateNotesRatingHash();
            recordEventAnalyticsManager.trackWorkoutFinished(model.workout, RecordFragment.class.getName());

        }
        // Photos are refreshed on every resume. Before the load finishes, the viewer receives an
        // empty array.
        fetchWorkoutPhotos();
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle state) {
        if (model != null) {
            // The campaign is stored separately as well as inside the model, because
            // onCreateViewSafe reads it from its own key.
            state.putParcelable(MODEL_KEY, model);
            state.putParcelable(RATING_CAMPAIGN_KEY, model.ratingCampaign);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press. While a save is in progress, nothing happens at all.
        if (!inProgress) {
            promptDiscard();
        }
        return true;
    }

    @Override
    public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {
        // The SAVE menu id, 100, is matched in onOptionsItemSelectedSafe. The item is always shown
        // as a checkmark in the action bar.
        MenuItem item = menu.add(0, SAVE, 0, R.string.edit);
        item.setIcon(R.drawable.checkmark_white);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item) {
        switch (item.getItemId()) {
            case SAVE:
                saveWorkout();
                break;
        	// The home button, shown as a close icon, is handled in the same way as back.
        	case android.R.id.home:
                if (!inProgress) {
                    promptDiscard();
                }
        		break;
        }
        // Returns true for every item, including ones not matched above.
        return true;
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        // The activity type comes back under the "ActivityTypesFragment.selectedActivity" extra.
        if (requestCode == REQUEST_WORKOUT_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                // Pull the activity type
                ActivityType activityType = data.getParcelableExtra("ActivityTypesFragment.selectedActivity");

                // Did they pick a different one?
                if (activityType!=null && !activityType.getRef().getId().equals(model.activityType.getRef().getId())) {
                    // The steps run only when a different type is picked. The badge is cleared and
                    // calories are recomputed for the new type. removeNotesRatingHash runs while
                    // model.ratingCampaign still holds the old campaign, so the old hashtag is
                    // removed from the notes before the campaign for the new type is fetched. This
                    // assumes the pending workout has already been loaded.
                    model.activityType = activityType;
                    model.pendingWorkout.setRatingBadgeRef(null);
                    autoCompleteCalories();
                    updateWorkout();
                    removeNotesRatingHash();
                    rateMyWorkoutView.setRatingCampaign(null);

                    // A new fetch starts only when none is running. The view's campaign was just
                    // set to null, so it stays empty until the fetch finishes.
                    if (fetchRatingCampaignAndBadgesTask == null) {
                        fetchRatingCampaignAndBadgesTask = new FetchRatingCampaignAndBadgesTask();
                        fetchRatingCampaignAndBadgesTask.execute();
                    }
                }
            }
        } else if (requestCode == 101) {
            // Twitter authentication result
            tSocialCheckInProgress = false;
            // Result codes 8 and 9 show an error toast and then fall through to the cancel case,
            // so sharing is switched off. Any other code leaves shareTwitter unchanged, but the
            // button is still refreshed.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    model.shareTwitter = true;
                    UserInfo.setSocialPostOnFinish(SocialNetwork.TWITTER, true);
                    break;
                case 8:
                case 9:
                    Toast.makeText(getContext(), R.string.errorLoggingIntoTwitter, Toast.LENGTH_SHORT).show();
                case Activity.RESULT_CANCELED:
                    model.shareTwitter = false;
                    UserInfo.setSocialPostOnFinish(SocialNetwork.TWITTER, false);
                    break;
            }
            updateTwitterButton();
        } else if (requestCode == 1234 && resultCode == Activity.RESULT_OK && model.pendingWorkout != null) {
            // Request 1234 with a successful result adds the image URI from the returned intent to
            // the pending workout's photo list.
            Uri selectedImage = data.getData();
            model.pendingWorkout.addPhotoInfo(selectedImage.toString());
        } else if (horizontalScrollingPhotoViewer.getAttachmentDialog() != null &&
                horizontalScrollingPhotoViewer.getAttachmentDialog().getPhotoUriString() != null) {
            // Any other result, while the attachment dialog holds a photo URI, is treated as a
            // camera capture and added only when the result is OK. It is reached only after the
            // specific request codes above fail to match.
            if (model.pendingWorkout != null && resultCode == Activity.RESULT_OK) {
                model.pendingWorkout.addPhotoInfo(horizontalScrollingPhotoViewer.getAttachmentDialog().getPhotoUriString());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Request codes 1, 2 and 3 all start the camera capture once every permission is granted.
        // If any is denied, nothing happens.
        if (permissionsManager.areResultsGranted(grantResults)) {
            switch (requestCode) {
                case 1:
                case 2:
                case 3: {
                    horizontalScrollingPhotoViewer.getAttachmentDialog().startCameraCaptureIntentForResult();
                    break;
                }
            }

        }
    }

    /*-------------------*/
    /* Inner             */
    /*-------------------*/

    public static class Model implements Parcelable {
        /**
         * The fragment reads and writes these private fields directly, which Java allows from the
         * enclosing class.
         */
        private User user;
        private PendingWorkout pendingWorkout;
        private Workout workout;
        public String workoutName;

        private ActivityType activityType;

        private boolean shareTwitter;
        private boolean shareFacebook;

        /**
         * Null when the notes field is blank after trimming, as NotesTextWatcher sets it.
         */
        public String notes;
        public Privacy.Level privacy;

        /**
         * saveWorkout converts this value with Convert.caloriesToJoules before storing it as
         * metabolic energy.
         */
        public int caloriesBurned;

        /**
         * Null when the name field is blank. saveWorkout compares it with the default route name.
         */
        private String userRouteName;

        private RatingCampaign ratingCampaign;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in Model(Parcel) exactly, field by field.
            // pendingWorkout and privacy go through Java serialization, and the two booleans are
            // written as bytes.
            dest.writeParcelable(this.user, flags);
            dest.writeSerializable(this.pendingWorkout);
            dest.writeParcelable(this.workout, flags);
            dest.writeParcelable(this.activityType, flags);
            dest.writeByte(shareTwitter ? (byte) 1 : (byte) 0);
            dest.writeByte(shareFacebook ? (byte) 1 : (byte) 0);
            dest.writeString(this.userRouteName);
            dest.writeParcelable(this.ratingCampaign, flags);
            dest.writeString(this.workoutName);
            dest.writeString(this.notes);
            dest.writeSerializable(this.privacy);
            dest.writeInt(this.caloriesBurned);
        }

        public Model() {
        }

        /**
         * Reads the fields in the same order as writeToParcel. A byte other than 0 becomes true.
         */
        private Model(Parcel in) {
            this.user = in.readParcelable(User.class.getClassLoader());
            this.pendingWorkout = (PendingWorkout) in.readSerializable();
            this.workout = in.readParcelable(Workout.class.getClassLoader());
            this.activityType = in.readParcelable(ActivityType.class.getClassLoader());
            this.shareTwitter = in.readByte() != 0;
            this.shareFacebook = in.readByte() != 0;
            this.userRouteName = in.readString();
            this.ratingCampaign = in.readParcelable(RatingCampaign.class.getClassLoader());
            this.workoutName = in.readString();
            this.notes = in.readString();
            this.privacy = (Privacy.Level) in.readSerializable();
            this.caloriesBurned = in.readInt();
        }

        /**
         * Parcelable requires this creator so that Bundle.getParcelable can rebuild a Model.
         */
        public static final Parcelable.Creator<Model> CREATOR = new Parcelable.Creator<Model>() {
            public Model createFromParcel(Parcel source) {
                return new Model(source);
            }

            public Model[] newArray(int size) {
                return new Model[size];
            }
        };
    }

    private class MyPhotoViewerListener implements HorizontalScrollingPhotoViewer.ActionListener {

        @Override
        public void onPhotoDelete(Uri photoUri) {
            // This assumes a pending workout is loaded. The viewer is rebuilt from the stored list
            // after the deletion.
            model.pendingWorkout.deletePhotoInfo(photoUri.toString());
            fetchWorkoutPhotos();
        }

        @Override
        public void onAnalyticsEvent(String key, Map<String, Object> payload) {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.RECORD_WORKOUT, key, null, payload);
        }
    }

    private void fetchWorkoutPhotos() {
        // The pending workout stores its photos as one comma-separated string, so "a,b" becomes
        // two entries. With no pending workout or no photo info, an empty array is passed and the
        // viewer shows its empty-state text.
        String[] photoUrls = new String[0];
        if (model.pendingWorkout != null && model.pendingWorkout.getPhotoInfo() != null) {
            photoUrls = model.pendingWorkout.getPhotoInfo().split(",");
        }
        horizontalScrollingPhotoViewer.setPhotos(photoUrls, imageCache);
    }


    /*-------------------*/
    /* UI                */
    /*-------------------*/

    private void updateWorkout() {
        // Returns early when the fragment is not attached, because the updates below need
        // resources and a context.
        if (!isAdded()) return;

        if (model.workout != null) {
            // The past-tense name is recomputed from the workout on every refresh and overwrites
            // model.workoutName.
            model.workoutName = workoutNameFormat.getNamePastTense(model.workout);
        }

        // The activity button is updated first because, when there is no workout, it clears
        // model.activityType before the later updates read it.
        updateWorkoutActivityButtonText();
        updateRouteNameText();
        updatePrivacyButtons();
        updateNotesText();
        updateStats();
        updateFacebookButton();
        updateTwitterButton();

    }

    public boolean isRecordEquipped(Workout w) {
        boolean isRecord = false;
        if(w.getWorkoutAttributionRefList() != null) {
            for(WorkoutAttributionRef attribution : w.getWorkoutAttributionRefList()) {
                if(attribution.getId().equals("record_equipped")) {
                    isRecord = true;
                    break;
                }
            }
        }

        return isRecord;
    }

    private void updateStats() {
        List<StatItem> statItems = new ArrayList<>();
        // Requires model.workout to be set. Both branches of onResumeSafe and
        // IncompletePendingSaveTask call this only after a workout exists.
        boolean recordEquipped = isRecordEquipped(model.workout);
        recordEquippedBanner.setVisibility(recordEquipped ? View.VISIBLE : View.GONE);
        WorkoutAggregates aggregates = model.workout.getAggregates();

        // Distance is shown only when it is positive. The red icon is used when the workout
        // carries the "record_equipped" attribution and the activity type is not location-aware.
        if (aggregates.getDistanceTotal() != null && aggregates.getDistanceTotal() > 0) {
            int icon;
            if (recordEquipped && !model.activityType.isLocationAware()) {
                icon = R.drawable.ic_distance_red;
            } else {
                icon = R.drawable.ic_distance_gry;
            }

            String stat = distanceFormat.formatShort(aggregates.getDistanceTotal(), false);

            String description = distanceFormat.getLabelWithUnits(true);

            statItems.add(new WorkoutStatItem(icon, stat, description));
        }

        // Duration is added whenever it is present, even when it is zero.
        if (aggregates.getActiveTimeTotal() != null) {

            String stat = durationFormat.formatShort(aggregates.getActiveTimeTotal().intValue());

            statItems.add(new WorkoutStatItem(R.drawable.ic_duration_gry,
                    stat, getString(R.string.duration)));
        }

        if (aggregates.getSpeedAvg() != null && aggregates.getSpeedAvg() > 0) {
            int icon;
            if (recordEquipped) {
                icon = R.drawable.ic_pace_speed_red;
            } else {
                icon = R.drawable.ic_pace_speed_gry;
            }
            // The stat is built from the reciprocal of the average speed, so 2.5 becomes 0.4. The
            // formatter then shows pace or speed depending on the activity type.
            double secondPerM = 1 / aggregates.getSpeedAvg();

            String stat = paceSpeedFormat.getPaceOrSpeed(secondPerM, model.activityType, false);

            String description = paceSpeedFormat.getAvgPaceOrSpeedLabel(getContext(), model.activityType, true, true);

            statItems.add(new WorkoutStatItem(icon, stat, description));
        }

        // The stats below only fill the row up to three items. For example, if there is no
        // distance but there is a duration, speed, cadence and heart rate, the row is duration,
        // speed and cadence, and heart rate is dropped.
        if (statItems.size() < 3 && aggregates.getCadenceAvg() != null && aggregates.getCadenceAvg().intValue() > 0) {
            int icon;
            // Bike types always get the gray cycling icon. Other types get the red icon when
            // record-equipped.
            if(activityTypeManagerHelper.isBike(model.activityType)) {
                icon = R.drawable.ic_cycling_cadence_gry;
            }
            else {
                if(recordEquipped){
                    icon = R.drawable.ic_cadence_red;
                }
                else{
                    icon = R.drawable.ic_cadence_gry;
                }
            }

            String description = cadenceFormat.format(aggregates.getCadenceAvg(), model.activityType, false);

            statItems.add(new WorkoutStatItem(icon, description, getString(cadenceFormat.getName(model.activityType))));
        }

        // Heart rate is shown whenever it is non-zero, printed as its raw value.
        if (statItems.size() < 3 && aggregates.getHeartRateAvg() != null && aggregates.getHeartRateAvg().intValue() != 0) {
            statItems.add(new WorkoutStatItem(R.drawable.ic_hr_gry, aggregates.getHeartRateAvg().toString(), getString(R.string.heartrate)));
        }

        if (statItems.size() < 3 && aggregates.getMetabolicEnergyTotal() != null) {
            // Metabolic energy is stored in joules. The calories formatter converts it for
            // display.
            String energyText = caloriesFormat.formatFromJoules(aggregates.getMetabolicEnergyTotal().longValue(), true, false);
            statItems.add(new WorkoutStatItem(R.drawable.ic_cal_gry, energyText, getString(R.string.calories)));
        }

        if (statItems.size() < 3 &&
                aggregates.getStepsTotal() != null &&
                aggregates.getStepsTotal().intValue() > 0) {
            // Steps are shown only for walk-type activities, even when the count is positive.
            if (activityTypeManagerHelper.isWalk(model.activityType)) {
                String description = aggregates.getStepsTotal().toString();
                statItems.add(new WorkoutStatItem(R.drawable.ic_steps_gry, description, getString(R.string.steps)));
            }
        }

        statsView.setStatItems(statItems);
    }


    /**
     * With no workout loaded, the activity type is cleared and a dash is shown. With a workout but
     * no type, the label is emptied.
     */
    private void updateWorkoutActivityButtonText() {
        if (model.workout != null) {
            if (model.activityType != null) {
                activityType.setText(activityTypeManagerHelper.getNameLocale(model.activityType));
            }
            else {
                activityType.setText(null);
            }
        }
        else {
            model.activityType = null;
            activityType.setText(getString(R.string.enDash));
        }
    }

    /**
     * Unmatched levels fall to the default, which shows a dash with the private icon.
     */
    private void updatePrivacyButtons() {
        switch (model.privacy) {
            case PUBLIC:
                txtPrivacy.setText(R.string.privacyPublic);
                imgPrivacy.setImageResource(R.drawable.privacy_public);
                break;
            case FRIENDS:
                txtPrivacy.setText(R.string.privacyFriends);
                imgPrivacy.setImageResource(R.drawable.privacy_friends);
                break;
            case PRIVATE:
                txtPrivacy.setText(R.string.me);
                imgPrivacy.setImageResource(R.drawable.privacy_me);
                break;
                default:
                    txtPrivacy.setText(R.string.enDash);
                    imgPrivacy.setImageResource(R.drawable.privacy_me);
                    break;
        }
    }

    //TINTS
    private void tintButton(ImageView button, int color) {
        // Wrapping makes the drawable tintable, and mutate keeps the tint from spreading to other
        // views that share the same drawable state. invalidate forces a redraw.
        Drawable buttonDrawable = DrawableCompat.wrap(button.getDrawable());
        button.setImageDrawable(buttonDrawable);
        DrawableCompat.setTint(button.getDrawable().mutate(), color);
        button.invalidate();
    }

    /**
     * Only the hint changes. The user's typed name stays in the field and in model.userRouteName.
     */
    private void updateRouteNameText() {
        // Set the hint
        workoutName.setHint(routeNameFormat.getNamePresentTense(model.workout, model.activityType));
    }

    private void updateNotesText() {
        // setText runs only when the model and the field differ. Each setText fires
        // NotesTextWatcher, which writes model.notes again.
        if (notesText.getText() != null) {
            if (model.notes != null) {
                if (!model.notes.equals(notesText.getText().toString())) {
                    notesText.setText(model.notes);
                }
            } else {
                if (notesText.getText().length() != 0) {
                    notesText.setText(null);
                }
            }
        }

        if (model.activityType != null) {
            // RUN and INDOOR_RUN share the run hint. Groups not listed get the generic workout
            // hint.
            switch (activityTypeManagerHelper.getActivityTypeGroup(model.activityType)) {
                case WALK:
                    notesText.setHint(getString(R.string.workoutNotesHintWalk));
                    break;
                case BIKE:
                    notesText.setHint(getString(R.string.workoutNotesHintRide));
                    break;
                case RUN:
                case INDOOR_RUN:
                    notesText.setHint(getString(R.string.workoutNotesHintRun));
                    break;
                default:
                    notesText.setHint(getString(R.string.workoutNotesHintWorkout));
            }
        }
    }

    private void updateNotesRatingHash() {
        // The campaign's autofill text is added only while a badge is selected, and the contains
        // check prevents duplicates. For example, the notes "Great run" with the text "#tag"
        // become "Great run #tag". With no selection, the text is removed instead.
        if (model.ratingCampaign != null && rateMyWorkoutView.isRatingSelected()) {
            String hashTag = model.ratingCampaign.getNoteAutofillText();
            if (TextUtils.isEmpty(notesText.getText())) {
                notesText.setText(hashTag);
            }
            else if (!notesText.getText().toString().contains(hashTag)){
                notesText.append(" " + hashTag);
            }
        }
        else {
            removeNotesRatingHash();
        }
    }

    private void removeNotesRatingHash() {
        if (model.ratingCampaign != null) {
            String hashTag = model.ratingCampaign.getNoteAutofillText();
            if (!TextUtils.isEmpty(hashTag) && notesText.getText() != null) {
                // Removes every occurrence of the text and trims the result, so "Great run #tag"
                // becomes "Great run". The watcher then updates model.notes.
                String newText = notesText.getText().toString().replace(hashTag, "");
                notesText.setText(newText.trim());
            }
        }
    }

    private void updateFacebookButton() {
        // Private workouts hide both share buttons. Otherwise both are shown and the Facebook
        // button is tinted blue when sharing is on and gray when it is off.
        if (model.privacy != null) {

            if (model.privacy.equals(Privacy.Level.PRIVATE)) {
                //making it gone because it's easiest way to keep buttons appropriately sized/shifted in linear layout
                facebookButton.setVisibility(View.GONE);
                twitterButton.setVisibility(View.GONE);
            } else {
                facebookButton.setVisibility(View.VISIBLE);
                twitterButton.setVisibility(View.VISIBLE);

                if (model.shareFacebook) {
                    tintButton(facebookButton, getResources().getColor(R.color.actionBlue));
                    facebookButton.setContentDescription(appContext.getString(R.string.socialSharingEnabledContentDescription));
                } else {
                    tintButton(facebookButton, getResources().getColor(R.color.mmfMediumGray));
                    facebookButton.setContentDescription(appContext.getString(R.string.socialSharingDisabledContentDescription));
                }
            }
        }
    }

    private void updateTwitterButton() {
        // Applies the same private-level rule as updateFacebookButton, but only after a workout is
        // loaded, and it tints the Twitter button.
        if (model.workout != null) {
            if (model.privacy.equals(Privacy.Level.PRIVATE)) {
                //making it gone because it's easiest way to keep buttons appropriately sized/shifted in linear layout
                facebookButton.setVisibility(View.GONE);
                twitterButton.setVisibility(View.GONE);
            } else {
                facebookButton.setVisibility(View.VISIBLE);
                twitterButton.setVisibility(View.VISIBLE);

                if (model.shareTwitter) {
                    tintButton(twitterButton, getResources().getColor(R.color.actionBlue));
                    twitterButton.setContentDescription(appContext.getString(R.string.socialSharingEnabledContentDescription));
                } else {
                    tintButton(twitterButton, getResources().getColor(R.color.mmfMediumGray));
                    twitterButton.setContentDescription(appContext.getString(R.string.socialSharingDisabledContentDescription));
                }
            }
        }
    }

    /**
     * Returns null when the fragment is not attached. The mapping matches updateNotesText, except
     * that INDOOR_RUN gets the generic hint here.
     */
    private String getNoteHint() {
        if (isAdded()) {
            if (model.activityType != null) {
                WorkoutActivityTypeGroup workoutActivityTypeGroup = activityTypeManagerHelper.getActivityTypeGroup(model.activityType);
                switch (workoutActivityTypeGroup) {
                    case WALK:
                        return getString(R.string.workoutNotesHintWalk);
                    case BIKE:
                        return getString(R.string.workoutNotesHintRide);
                    case RUN:
                        return getString(R.string.workoutNotesHintRun);
                    default:
                        return getString(R.string.workoutNotesHintWorkout);
                }
            } else {
                return getString(R.string.workoutNotesHintWorkout);
            }
        } else {
            return null;
        }
    }

    /**
     * Calories are recalculated only when the user, the activity type and the active time are all
     * known. Distance is optional. The active time is truncated to an int, so 1799.9 becomes 1799.
     * A null result leaves the previous value in place.
     */
    private void autoCompleteCalories() {
        if (model.workout != null) {
            WorkoutAggregates ag = model.workout.getAggregates();

            // Should we auto-calculate calories based on the selection?
            Double elapsedTime = ag.getActiveTimeTotal();
            if (model.user != null && model.activityType != null && elapsedTime != null) {
                // Build the calculator
                CalorieCalculator calcCalories = new CalorieCalculator(model.user, model.activityType, activityTypeManagerHelper);

                // Calculate the calories
                Double distance = null;
                if (ag.getDistanceTotal() != null) {
                    distance = ag.getDistanceTotal();
                }

                Integer calories = calcCalories.calculateCalories(distance, elapsedTime.intValue());
                if (calories != null) {
                    model.caloriesBurned = calories.intValue();
                }
            }
        }
    }

    /*-------------------*/
    /* Apprate           */
    /*-------------------*/

    private void rateAppAndFinish() {
        // The prompt needs three things: an app store URL, a version code higher than the last
        // prompted one, and the current time past the last prompt time plus 40 days. For example,
        // after a prompt on version 50 at time T, the next one needs version 51 or later and a
        // time after T + 3,456,000,000 ms. With no stored values, both stored numbers read as 0.
        SharedPreferences pref = getRateAppPreferences();
        int prevRateAppVersion = pref.getInt(PREF_RATE_APP_VERSION, 0);
        long prevRateAppDate = pref.getLong(PREF_RATE_APP_DATE, 0);

        boolean storeHasRating = appStoreHelper.getAppStoreUrl() != null;

        MmfLogger.debug("RecordFinishFragment RateApp previous version=" + prevRateAppVersion +" date =" +  
                (prevRateAppDate==0?"none":new Date(prevRateAppDate)));
        
        if (storeHasRating 
                && appConfig.getVersionCode() > prevRateAppVersion 
                && (mmfSystemTime.currentTimeMillis() > (RATE_APP_DURATION + prevRateAppDate))) {

            // Every choice shows the activity feed. Positive also opens the store, neutral also
            // opens support, and negative only finishes.
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            // Take them to the AppStore
                            navigateAndFinish(true, false, false, true);
                            break;
                            
                        case DialogInterface.BUTTON_NEGATIVE:
                            navigateAndFinish(true, false, false, false);
                            break;
                            
                        case DialogInterface.BUTTON_NEUTRAL:
                            // Pop into support
                            navigateAndFinish(true, true, false, false);
                            break;
                    }
                }
            };
                        
            DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    navigateAndFinish(true, false, false, false);
                }
            };

            AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setTitle(getString(R.string.rateTitle, getString(R.string.app_name)))
            .setMessage(getString(R.string.rateMsg))
            .setNegativeButton(R.string.noThanks, listener)
            .setNeutralButton(R.string.reportIssueTitle, listener)
            .setPositiveButton(R.string.rateIt, listener)
            .setOnCancelListener(cancelListener)
            .create();
            // The dialog is shown now, or when the host resumes if it is not showing right now.
            getHostActivity().showDialogNowOrOnResume(dialog);

            // The version and time are recorded as soon as the prompt is shown, so a dismissed or
            // cancelled prompt still counts toward the 40-day wait.
            SharedPreferences.Editor edit = pref.edit();
            edit.putInt(PREF_RATE_APP_VERSION, appConfig.getVersionCode());
            edit.putLong(PREF_RATE_APP_DATE, mmfSystemTime.currentTimeMillis());
            edit.apply();
        } else {
            navigateAndFinish(true, false, false, false);
        }
    }

    /*-------------------*/
    /* GPS               */
    /*-------------------*/

    private void learnMoreGpsAndFinish() {
        // Positive opens the GPS FAQ and neutral just finishes. Negative also sets the hide flag
        // so the prompt never appears again. Each choice shows the activity feed first.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which==DialogInterface.BUTTON_POSITIVE){
                    // Take them to the GPS FAQ
                    navigateAndFinish(true, false, true, false);
                } else if (which==DialogInterface.BUTTON_NEUTRAL){
                    navigateAndFinish(true, false, false, false);
                } else if (which==DialogInterface.BUTTON_NEGATIVE){
                    // Never prompt this again
                    recordSettingsStorage.setHideLearnMoreGps(true);
                    navigateAndFinish(true, false, false, false);
                }
            }
        };

        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                navigateAndFinish(true, false, false, false);
            }
        };

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
        .setTitle(getString(R.string.learnMoreGpsTitle))
        .setMessage(getString(R.string.learnMoreGpsMsg))
        .setPositiveButton(R.string.learnMore, listener)
        .setNeutralButton(R.string.noThanks, listener)
        .setNegativeButton(R.string.doNotPrompt, listener)
        .setOnCancelListener(cancelListener)
        .create();

        // The prompt is shown at most once, because the show flag is cleared here and
        // onRecordSavedEvent requires the show flag set and the hide flag unset.
        getHostActivity().showDialogNowOrOnResume(dialog);

        // Never prompt again
        recordSettingsStorage.setShowLearnMoreGps(false);
    }

    /*-------------------*/
    /* Save              */
    /*-------------------*/

    /**
     * Finish this fragment
     * @param shouldShowWorkoutDetails should the workout detail view be launched?
     * @param shouldReportIssue should the Zendesk support view be launched?
     * @param shouldShowGpsHelp should a link to the GPS FAQ be opened?
     * @param shouldShowRateIt should the app store page be opened?
     */
    private void navigateAndFinish(boolean shouldShowWorkoutDetails, boolean shouldReportIssue,
                                   boolean shouldShowGpsHelp, boolean shouldShowRateIt) {
        // Every caller of this overload is on a path where the workout was not discarded.
        navigateAndFinish(shouldShowWorkoutDetails, shouldReportIssue, shouldShowGpsHelp,
                shouldShowRateIt, false);
    }

    /**
     * Finish this fragment
     * @param shouldShowActivityFeed should the workout detail view be launched?
     * @param shouldReportIssue should the Zendesk support view be launched?
     * @param shouldShowGpsHelp should a link to the GPS FAQ be opened?
     * @param shouldShowRateIt should the app store page be opened?
     * @param isDiscarded was this record discarded?
     */
    private void navigateAndFinish(boolean shouldShowActivityFeed, boolean shouldReportIssue,
                                   boolean shouldShowGpsHelp, boolean shouldShowRateIt,
                                   boolean isDiscarded) {
        // There are two exclusive modes. When the caller asked for an activity result, only a
        // result is set and all navigation below is skipped. Otherwise navigation and any callback
        // URL are handled.
        Bundle args = getArguments();


        // If an external app invoked us and they want the result, pass the workout summary back
        if (args.getBoolean(EXTRA_EXTERNAL_ACTIVITY_RESULT, false)) {
            // Discarding gives RESULT_CANCELED. A saved workout returns its user id, reference
            // key, activity type id, distance and duration as extras. A missing workout gives a
            // bare RESULT_OK.
            if (isDiscarded) {
                setResult(Activity.RESULT_CANCELED);
            } else if (model.workout != null) {
                Intent externalIntent = new Intent();

                externalIntent.putExtra("user_id", model.workout.getUserRef().getId());
                externalIntent.putExtra("reference_key", model.workout.getReferenceKey());
                externalIntent.putExtra("activity_type_id", model.workout.getActivityTypeRef().getId());
                externalIntent.putExtra("distance", model.workout.getAggregates().getDistanceTotal());
                externalIntent.putExtra("duration", model.workout.getAggregates().getActiveTimeTotal());

                setResult(Activity.RESULT_OK, externalIntent);
            } else {
                setResult(Activity.RESULT_OK);
            }
        } else {
            // Should we show the detail view for this saved workout?
            if (shouldShowActivityFeed && model.workout != null) {
                // The feed receives a copy of the workout with its time series removed.
                getHostActivity().show(ActivityFeedFragment.class,
                        ActivityFeedFragment.createArgs(
                            false,
                            workoutConverter.copyAndRemoveTimeSeries(model.workout),
                            ActivityFeedFragment.AdType.RECORD_INTERSTITIAL)
                );
            }

            // Do we need to display something? Only display one
            if (shouldReportIssue) {
                // At most one extra screen opens. Support takes priority over the GPS FAQ, and the
                // GPS FAQ over the app store.
                getHostActivity().show(ZendeskCreateTicketFragment.class,
                        ZendeskCreateTicketFragment.createArgs(new String[]{
                                "report_problem",
                                "rate_it_prompt"
                        }));
            }
            else if (shouldShowGpsHelp) {
                WebViewFragment.showGpsFaq(getHostActivity());
            }
            else if (shouldShowRateIt) {
                // Take them to AppStore
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreHelper.getAppStoreUrl())));
                // The rate tap is logged under the marketing category, labelled with the app name.
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.MARKETING,
                                            "Rate App", getString(R.string.app_name) );
            }

            // If an external app invoked us and they want a callback, invoke the URL
            if (args.getString(EXTRA_EXTERNAL_CALLBACK_URL) != null) {
                StringBuilder callbackUrl = new StringBuilder(args.getString(EXTRA_EXTERNAL_CALLBACK_URL));
                // Append the workout results
                if (model.workout != null) {
                    callbackUrl.append("?").append("user_id=").append(model.workout.getUserRef().getId())
                            .append("&reference_key=").append(model.workout.getReferenceKey());

                    if (model.workout.getActivityTypeRef() != null) {
                        callbackUrl.append("&activity_type_id=").append(model.workout.getActivityTypeRef().getId());
                    }

                    if (model.workout.getAggregates().getDistanceTotal() != null) {
                        callbackUrl.append("&distance=").append(model.workout.getAggregates().getDistanceTotal());
                    }

                    if (model.workout.getAggregates().getActiveTimeTotal() != null) {
                        callbackUrl.append("&duration=").append(model.workout.getAggregates().getActiveTimeTotal());
                    }

                    if (model.workout.getAggregates().getMetabolicEnergyTotal() != null) {
                        callbackUrl.append("&energy_expended=").append(model.workout.getAggregates().getMetabolicEnergyTotal());
                    }
                }

                // Build the intent and invoke
                MmfLogger.debug("RecordFinishFragment external callback=" + callbackUrl);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(callbackUrl.toString()));
                // NEW_TASK lets the receiving app open in its own task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        }

        // Runs in every branch, so each call ends this screen.
        finish();
    }

    private void saveWorkout() {
        // Does nothing while a save is running, or before the workout and its activity type have
        // been loaded.
        if (!inProgress && model.workout!=null && model.activityType !=null) {
            // Updates a copy of the workout through the builder, adding the chosen type, name,
            // notes, privacy and calories in joules. The result replaces model.workout.
            WorkoutBuilder builder = workoutManager.getWorkoutBuilderUpdate(model.workout, false);
            builder.setActivityType(model.activityType.getRef());
            // Update the name, notes, and privacy
            builder.setName(model.workoutName);
            builder.setNotes(model.notes);
            builder.setPrivacy(model.privacy);
            builder.setMetabolicEnergyTotal(Convert.caloriesToJoules((double) model.caloriesBurned));

            model.workout = builder.build();
            WorkoutInfo workoutInfo = workoutConverter.fromUaSdkWorkout(model.workout);

            MmfLogger.info( "RecordFinishFragment.SaveOnClickListener()" + "-->model.shareFacebook: " + model.shareFacebook);

            // Set before the asynchronous save starts, so repeat taps, back presses and text edits
            // are ignored until it fails or the screen finishes.
            inProgress = true;

            // Show the spinner
            getHostActivity().showToolbarLoadingSpinner(true);

            // Set the route name if overridden or not there
            String newUserRouteName = model.userRouteName;
            // The user's name is used only when it is non-empty and differs from the default. For
            // example, "Morning Loop" set against the default becomes both the route name and the
            // workout name. An empty name, or the default itself, gives the default route name and
            // the past-tense workout name.
            String defaultRouteName = routeNameFormat.getNamePresentTense(workoutInfo, model.activityType);

            if (newUserRouteName != null &&
                    newUserRouteName.length() != 0 &&
                    !newUserRouteName.equals(defaultRouteName)
                    )
            {
                // The user overrode the route name
                workoutInfo.setRouteName(newUserRouteName);
                workoutInfo.setName(newUserRouteName);
                hasCustomName = true;
            }
            else {
                // The user wants the default name
                workoutInfo.setName(workoutNameFormat.getNamePastTense(workoutInfo, model.activityType));
                workoutInfo.setRouteName(defaultRouteName);
            }

            MmfLogger.info( "RecordFinishFragment.SaveOnClickListener().beforecreatecall" + "-->model.shareFacebook: " + model.shareFacebook);


            // The share choices and the selected badge href are copied onto the pending workout,
            // and it is marked ready before it is queued.
            model.pendingWorkout.setShareTwitter(model.shareTwitter);
            model.pendingWorkout.setShareFacebook(model.shareFacebook);
            model.pendingWorkout.setReady(true);

            RatingBadgeRef ratingBadgeRef = rateMyWorkoutView.getSelectedBadgeRef();
            model.pendingWorkout.setRatingBadgeRef(ratingBadgeRef != null ? ratingBadgeRef.getHref() : null);

            // The training plan receives the workout's reference key, and its current session is
            // cleared.
            trainingPlanManager.saveWorkout(model.workout.getReferenceKey());
            trainingPlanManager.clearCurrentSession(null);

            // Start the save
            pendingWorkoutManager.createPendingWorkout(model.pendingWorkout, workoutInfo, new MyCreatePendingWorkoutCallback());
            // Analytics and the share defaults are recorded right after queueing, before the save
            // callback reports success or failure.
            trackSaveAnalytics();
            UserInfo.setSocialPostOnFinish(SocialNetwork.FACEBOOK, model.shareFacebook);
            UserInfo.setSocialPostOnFinish(SocialNetwork.TWITTER, model.shareTwitter);

        }
    }

    private void trackSaveAnalytics() {
        // Badge events are sent only when a campaign is shown and a badge is selected. A share
        // event is added when Facebook sharing is on.
        if (rateMyWorkoutView.hasRatingCampaign() && rateMyWorkoutView.isRatingSelected()) {
            String activityName = null;
            if (model.activityType != null) {
                activityName = activityTypeManagerHelper.getNameLocale(model.activityType);
            }

            String action = String.format("badge_save_%s", rateMyWorkoutView.getSelectedBadgeCode());
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.RATE_MY_WORKOUT, action, activityName);

            if (model.shareFacebook) {
                String shareAction = String.format("badge_share_%s", rateMyWorkoutView.getSelectedBadgeCode());
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.RATE_MY_WORKOUT, shareAction, activityName);
            }
        }

        if (model.activityType != null) {
            // Here a custom name is any non-empty user route name, even one equal to the default.
            Boolean hasCustomName = model.userRouteName != null && !model.userRouteName.isEmpty();
            recordEventAnalyticsManager.trackWorkoutSaved(model.workout, hasCustomName, RecordFinishFragment.class.getName());
        }
    }

    private ActivityTypeRef getActivityTypeRefFromModel() {
        // Builds a new reference from the type id alone. It requires model.activityType to be set.
        String activityTypeId = model.activityType.getRef().getId();
        return ActivityTypeRef.getBuilder().setActivityTypeId(activityTypeId).build();
    }

    private class MyCreatePendingWorkoutCallback implements PendingWorkoutManager.CreatePendingWorkoutCallback {
        @Override
        public void onSuccess() {
            // Success does not clear inProgress. The screen stays locked while onRecordSavedEvent
            // runs the follow-up prompts and finishes.
            eventBus.post(new RecordSavedEvent(false));
            getHostActivity().showToolbarLoadingSpinner(false);
        }

        @Override
        public void onFailed() {
            // Failure unlocks the screen so the user can retry the save.
            inProgress = false;
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_LONG).show();
            getHostActivity().showToolbarLoadingSpinner(false);
        }
    }

    /*-------------------*/
    /* Discard           */
    /*-------------------*/

    private void promptDiscard() {
        // Only the positive button discards. The negative button just closes the dialog.
        DialogInterface.OnClickListener list = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    MmfLogger.info("DISCARD RECORDING");
                    deleteRecord();
                }
            }
        };
        AlertDialog dialogDiscard = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.workoutDiscard))
                .setPositiveButton(R.string.yes, list)
                .setNegativeButton(R.string.no, list).create();
        getHostActivity().showDialogNowOrOnResume(dialogDiscard);
    }

    private void deleteRecord() {
        // Both outcomes go on to doNext, so a failed delete still ends the screen after showing an
        // error toast.
        pendingWorkoutManager.deletePendingSave(model.pendingWorkout, new PendingWorkoutManager.DeletePendingWorkoutCallback() {
            @Override
            public void onSuccess() {
                doNext();
            }

            @Override
            public void onFailed() {
                Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                MmfLogger.error("Failed to discard PendingSave");
                doNext();
            }

            private void doNext() {
                if (model.activityType != null) {
                    recordEventAnalyticsManager.trackWorkoutDiscarded(getClass().getName());
                }
                // The event comes back to onRecordDiscardEvent, which finishes the screen.
                eventBus.post(new RecordDiscardEvent());
            }
        });


    }

    /*-------------------*/
    /* Subscriptions     */
    /*-------------------*/

    @Subscribe
    public void onRecordSavedEvent(RecordSavedEvent event) {
        // A save started by a remote source, or one where the caller wants an activity result,
        // finishes without any prompt or feed. Otherwise the one-time GPS prompt takes priority
        // over the rate prompt, and each ends in navigateAndFinish.
        if (event.isStartedByRemote()) {
            navigateAndFinish(false, false, false, false);
        } else {
            Bundle args = getArguments();
            if (args != null && args.getBoolean(EXTRA_EXTERNAL_ACTIVITY_RESULT, false)) {
                navigateAndFinish(false, false, false, false);
            } else {
                boolean shouldShowLearnMoreGps = recordSettingsStorage.isShowLearnMoreGps()
                        && !recordSettingsStorage.isHideLearnMoreGps();
                if (shouldShowLearnMoreGps) {
                    learnMoreGpsAndFinish();
                } else {
                    rateAppAndFinish();
                }
            }
        }
    }

    @Subscribe
    public void onRecordDiscardEvent(RecordDiscardEvent e) {
        // The workout is cleared first, so navigateAndFinish shows no feed, appends no workout
        // data to a callback URL, and returns RESULT_CANCELED to a caller that asked for a result.
        model.pendingWorkout = null;
        model.workout = null;
        navigateAndFinish(false, false, false, false,true);
    }
    
    @Subscribe
    public void onWorkoutUpdatedEvent(WorkoutUpdatedEvent e) {
        if (model.workout != null) {
            // The update is adopted only when its reference key matches the loaded workout.
            if (model.workout.getReferenceKey().equals(e.getWorkout().getReferenceKey())) {
                model.workout = e.getWorkout();
            }
        }
    }
    
    /*-------------------*/
    /* Listeners         */
    /*-------------------*/

    private class NotesTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!inProgress) {
                // Trimmed notes are stored, and blank input is stored as null.
                String notes = s.toString().trim();
                if (notes.length() == 0) {
                    model.notes = null;
                } else {
                    model.notes = notes;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {}
    }

    private class RouteNameTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!inProgress) {
                String routeName = s.toString().trim();
                model.userRouteName = (routeName.length() == 0 ? null : routeName);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {}
    }

    private class ActivityTypeOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (!inProgress) {
                // The picker is shown for a result under REQUEST_WORKOUT_ACTIVITY, and
                // onActivityResultSafe handles the returned type.
                getHostActivity().show(ActivityTypesFragment.class,
                        ActivityTypesFragment.createArgs(true, false),
                        RecordFinishFragment.this, REQUEST_WORKOUT_ACTIVITY);
                analytics.trackGenericEvent(AnalyticsManager.EventCategory.RECORD_WORKOUT, "Edit Activity Type", null);
            }
        }
    }

    private class PrivacyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            PrivacyDialog dialog = PrivacyDialog.newInstance();
            dialog.setListener(new PrivacyDialog.PrivacyDialogListener() {
                @Override
                public void onResult(Privacy.Level privacy) {
                    // Only the three known levels are copied. Any other value leaves model.privacy
                    // unchanged before the buttons are refreshed.
                    switch (privacy) {
                        case PUBLIC:
                            model.privacy = Privacy.Level.PUBLIC;
                            break;
                        case FRIENDS:
                            model.privacy = Privacy.Level.FRIENDS;
                            break;
                        case PRIVATE:
                            model.privacy = Privacy.Level.PRIVATE;
                            break;
                    }

                    updatePrivacyButtons();
                    updateFacebookButton();
                    updateTwitterButton();
                }
            });
            dialog.show(getFragmentManager(), "PrivacyDialog");
        }
    }

    /**
     * Handles showing checking/unchecking the Facebook share button
     */
    protected class MyFacebookListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The toggle flips first. When offline and the flip turned sharing on, it is reverted
            // with a toast. When no check is running, turning sharing on starts a token check
            // whose handler sets the final state, and turning it off just refreshes the button.
            // During a running check, only the tint follows the tap.
            model.shareFacebook = !model.shareFacebook;

            // Check the connection
            try {
                Precondition.isConnected(appContext);
            } catch (UaException ex) {
                // Uncheck the checkbox if we're not connected
                if (model.shareFacebook) {
                    model.shareFacebook = false;
                    fbSocialCheckInProgress = false;
                    updateFacebookButton();
                    Toast.makeText(appContext, R.string.no_internet_share_workout, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // If we're already checking in, just change the button back
            if (!fbSocialCheckInProgress) {
                fbSocialCheckInProgress = true;
                // See what we want to do
                if (model.shareFacebook) {
                    // Clicked on to post. Make sure we've got what we need
                    socialManager.ensurePublishToken(SocialNetwork.FACEBOOK, socialActivityRegistration, new MySocialEnsurePublishHandler(v));
                } else {
                    model.shareFacebook = false;
                    fbSocialCheckInProgress = false;
                    updateFacebookButton();
                }
            } else {
                if (model.shareFacebook) {
                    tintButton(facebookButton, ContextCompat.getColor(getContext(), R.color.actionBlue));
                } else {
                    tintButton(facebookButton, ContextCompat.getColor(getContext(), R.color.mmfMediumGray));
                }
            }
        }
    }

    /**
     * Handles showing checking/unchecking the Twitter share button
     */
    protected class MyTwitterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The flow matches the Facebook one, but the token check returns a boolean. True
            // applies the setting at once. Otherwise tSocialCheckInProgress stays set until the
            // request-101 result in onActivityResultSafe clears it.
            model.shareTwitter = !model.shareTwitter;

            // Check the connection
            try {
                Precondition.isConnected(appContext);
            } catch (UaException ex) {
                // Uncheck the checkbox if we're not connected
                if (model.shareTwitter) {
                    model.shareTwitter = false;
                    updateTwitterButton();
                    Toast.makeText(appContext, R.string.no_internet_share_workout, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // If we're already checking in, just change the button back
            if (!tSocialCheckInProgress) {
                tSocialCheckInProgress = true;
                // See what we want to do
                if (model.shareTwitter) {
                    if (socialManager.ensurePublishToken(SocialNetwork.TWITTER, RecordFinishFragment.this)) {
                        model.shareTwitter = true;
                        tSocialCheckInProgress = false;
                        // Set in case they were added
                        updateTwitterButton();
                    }
                } else {
                    model.shareTwitter = false;
                    tSocialCheckInProgress = false;
                    // Set in case they were removed
                    updateTwitterButton();
                }
            } else {
                if (model.shareTwitter) {
                    tintButton(twitterButton, ContextCompat.getColor(getContext(), R.color.actionBlue));
                } else {
                    tintButton(twitterButton, ContextCompat.getColor(getContext(), R.color.mmfMediumGray));
                }
            }
        }
    }

    protected class MySocialEnsurePublishHandler implements SocialManager.VerboseSocialEnsurePublishHandler {
        private boolean acceptRetries;
        /**
         * Allows one retry. With retries at 0, onRetry asks again and raises retries to 1. The
         * next onRetry then finds 1 < 1 false and reports failure.
         */
        private static final int RETRY_THRESHOLD = 1;

        private int retries;
        private View view;

        public MySocialEnsurePublishHandler(View view) {
            this(view, true);
        }

        public MySocialEnsurePublishHandler(View view, boolean acceptRetries) {
            this.acceptRetries = acceptRetries;
            this.view = view;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            // The button is refreshed only while the fragment is attached, because the handler can
            // be called back after the fragment is detached.
            model.shareFacebook = true;
            UserInfo.setSocialPostOnFinish(SocialNetwork.FACEBOOK, true);

            // Set in case they were added
            fbSocialCheckInProgress = false;
            if (isAdded()) {
                updateFacebookButton();
            }
        }

        @Override
        public void onRetry() {
            // Decide if we should retry
            if (acceptRetries) {
                if (retries < RETRY_THRESHOLD) {
                    // Try again
                    socialManager.ensurePublishToken(SocialNetwork.FACEBOOK, socialActivityRegistration, this);
                    retries++;
                } else {
                    // Report a failure
                    onFailed("RecordFinishFragment MySocialEnsurePublishHandler - retry publish - threshold reached");
                }
            } else {
                // Report a failure
                onFailed("RecordFinishFragment MySocialEnsurePublishHandler - retry publish in FB failed");
            }
        }

        @Override
        public void onFailed(String reason) {
            // Failure turns sharing off in both the model and the stored default, and ends the
            // check.
            model.shareFacebook = false;
            UserInfo.setSocialPostOnFinish(SocialNetwork.FACEBOOK, false);
            fbSocialCheckInProgress = false;
            if (isAdded()) {
                updateFacebookButton();
            }
        }

        @Override
        public void onFinish() {}
    }

    /*-------------------*/
    /* Rxn               */
    /*-------------------*/

    @Override
    public void onWorkoutRatingChanged() {
        // The notes hashtag is synced with the new selection before the tap is logged.
        updateNotesRatingHash();

        if (rateMyWorkoutView.hasRatingCampaign() && model.activityType != null) {
            String action = String.format("badge_tap_%s", rateMyWorkoutView.getSelectedBadgeCode());
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.RATE_MY_WORKOUT, action, model.activityType.getName());
        }
    }

    @Override
    public void onRatingShownEvent() {
        if (rateMyWorkoutView.hasRatingCampaign() && model.activityType != null) {
            // The event is named after the campaign's short name. This relies on
            // model.ratingCampaign being the campaign shown in the view.
            String action = String.format("ratemyworkout_impression_%s", model.ratingCampaign.getShortName());
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.RATE_MY_WORKOUT, action, model.activityType.getName());
        }
    }
    

    /*-------------------*/
    /* Tasks             */
    /*-------------------*/
    
    private class IncompletePendingSaveTask extends ExecutorTask<Void,Void,Boolean> {
        @Override
        protected void onPreExecute() {
            // Show the spinner           
            getHostActivity().showToolbarLoadingSpinner(true);
            
        }

        @Override
        protected Boolean onExecute(Void... params) {
            try {
                // Takes the pending workout that is not yet ready and rebuilds an SDK workout from
                // its info and time series. The activity type is fetched by id, the badge is
                // cleared, and privacy and calories are taken from the stored workout.
                PendingWorkout incompletePendingWorkout = pendingWorkoutManager.getNotReadyPendingWorkout();
                
                // Did we find one?
                if (incompletePendingWorkout != null) {
                    // Set the pending save
                    model.pendingWorkout = incompletePendingWorkout;
                    model.workout = workoutConverter.toUaSdkWorkout(incompletePendingWorkout.getWorkoutInfo(), incompletePendingWorkout, incompletePendingWorkout.getWorkoutInfo().getTimeSeries());
                    
                    ActivityType at = activityTypeManager.fetchActivityType(
                            ActivityTypeRef.getBuilder()
                            .setActivityTypeId(model.workout.getActivityTypeRef().getId())
                            .build()
                            );
                    model.activityType = at;
                    model.pendingWorkout.setRatingBadgeRef(null);
                    model.privacy = model.workout.getPrivacy().getLevel();
                    model.caloriesBurned = incompletePendingWorkout.getWorkoutInfo().getCaloriesBurned();
                }
                else {
                    // With no pending workout found, the task returns false and onPostExecute
                    // finishes the screen.
                    MmfLogger.warn ("WTF! RecordFinishFragment did not find any incomplete PendingSaves " +
                            "and that should never happen. Abort!");
                    return false;
                }
            } catch (UaException e) {
                // The error toast is posted to the main looper's Handler, so it is shown on the UI
                // thread whichever thread onExecute runs on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appContext, R.string.error, Toast.LENGTH_SHORT).show();
                    }
                });
                MmfLogger.error("Error fetching activity type", e);
                return false;
                
            }
            
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {           
            if (!isAdded()) return; 
            
            // On success the UI is built and the campaign fetch starts for the loaded type. On
            // failure the screen finishes.
            if (success!=null && success) {
                // Update the workout view, etc
                updateWorkout();
                // Get the rating campaign and badges associated with this activity type
                new FetchRatingCampaignAndBadgesTask().execute();
                
            } else {
                finish();
            }

            // Photos are fetched and the finished event is tracked after either outcome.
            fetchWorkoutPhotos();
            recordEventAnalyticsManager.trackWorkoutFinished(model.workout, RecordFragment.class.getName());
        }

        @Override
        protected void onFinally() {
            if (isAdded()) {
                // Stop the spinner           
                getHostActivity().showToolbarLoadingSpinner(false);
            }
            // Cleared so that onResumeSafe can start a new load if the pending workout is still
            // missing.
            incompletePendingSaveTask = null;
        }
    }

    private IncompletePendingSaveTask incompletePendingSaveTask;

    private class FetchRatingCampaignAndBadgesTask extends ExecutorTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Show the spinner           
            getHostActivity().showToolbarLoadingSpinner(true);
        }

        @Override
        protected Void onExecute(Void... params) {
            // The campaign can be null when the type has none, and its badges are attached only
            // when found. Errors are logged only, so the view shows whatever campaign the model
            // holds.
            try {
                // Always get campaign
                model.ratingCampaign = ratingCampaignManager.findRatingCampaign(getActivityTypeRefFromModel());

                if (model.ratingCampaign != null) {
                    EntityList<RatingBadge> badges = ratingBadgeManager.fetchBadges(model.ratingCampaign.getBadgesRef());
                    // Set the badges
                    if (badges != null) {
                        model.ratingCampaign.setBadges(badges.getAll());
                    }
                }
            } catch (UaException ex) {
                MmfLogger.error("RecordFinishFragment Error fetching rating campaign", ex);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Skips the UI update when the fragment has already detached.
            if (!isAdded()) return;

            // Show it
            updateRatingCampaignView();
            updateNotesRatingHash();
        }

        @Override
        protected void onFinally() {
            if (isAdded()) {
                // Stop the spinner           
                getHostActivity().showToolbarLoadingSpinner(false);
            }
            // Cleared so that a later activity-type change can start a new fetch.
            fetchRatingCampaignAndBadgesTask = null;
        }
    }

    private FetchRatingCampaignAndBadgesTask fetchRatingCampaignAndBadgesTask;

    private void updateRatingCampaignView() {
        rateMyWorkoutView.setRatingCampaign(model.ratingCampaign);
    }

    private SharedPreferences getRateAppPreferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return getActivity().getSharedPreferences(PREF_RATE_APP_NAME, 0);
    }

}
