/*
 * Shows a list of apps and in-app networks that can share a workout, and starts the one the user
 * picks. The list comes from an ActivityChooserModel fed with a plain-text ACTION_SEND intent. The
 * nested adapter caps the list at three entries plus a footer that expands it. A tap starts
 * ShareWorkoutTask, which loads and caches the workout and its activity type, rebuilds the share
 * text from that data and launches the chosen target through handleIntent. Private workouts first
 * go through a privacy prompt that can make them public and rerun the task. Facebook and Twitter
 * entries open a comment dialog whose text is posted through SocialManager.
 */
package com.velvadex.android.activity.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.ActionToVerbFormat;
import com.velvadex.android.activity.social.ActivityChooserModel;
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialNetwork;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutBuilder;
import com.ua.zenvenix.workout.WorkoutManager;
import com.ua.zenvenix.workout.WorkoutRef;

import java.util.Calendar;
import java.util.UnknownFormatConversionException;

import javax.inject.Inject;

/**
 * Share Workout Dialog displays the share workout screen
 */

public class ShareWorkoutDialog extends BaseDialogFragment {

    /**
     * The default name for the history file.
     */
    public static final String DEFAULT_SHARE_HISTORY_FILE_NAME = "share_history.xml";

    /**
     * Bundle key under which createArgs stores the workout reference and onCreateDialogSafe reads
     * it back.
     */
    private static final String WORKOUT_REF = "workout";
    /**
     * Host activity, captured in onCreateDialogSafe; the adapter, the toasts and external launches
     * use it, so none of them may run before the dialog is created.
     */
    private Context context;

    @Inject
    ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper;

    @Inject
    UserManager userManager;

    @Inject
    SocialManager socialManager;

    @Inject
    ActionToVerbFormat actionToVerbFormat;

    @Inject
    WorkoutManager workoutManager;

    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;

    @Inject
    ActivityTypeManager activityTypeManager;

    /**
     * History file name passed to ActivityChooserModel.get when the model is obtained.
     */
    private String mShareHistoryFileName = DEFAULT_SHARE_HISTORY_FILE_NAME;

    /**
     * The chooser model is shared by the dialog and the adapter; onPostExecute replaces its intent
     * and hands it to the adapter again.
     */
    private ActivityChooserModel mDataModel;
    private ActivityChooserViewAdapter mAdapter;
    private ListView activityList;

    /**
     * Network set by setAutoShare; when it is non-null, onResumeSafe bypasses the chooser and goes
     * straight to the comment dialog.
     */
    private SocialNetwork network = null;
    /**
     * Reference read from the fragment arguments; every workout fetch in this class uses it.
     */
    private WorkoutRef workoutRef;
    /**
     * Cached workout, loaded lazily by whichever background task runs first and refreshed after a
     * privacy change, so later shares reuse it.
     */
    private Workout workout;
    /**
     * Cached activity type of the workout, loaded once by ShareWorkoutTask and used to build the
     * share text.
     */
    private ActivityType activityType;
    /**
     * Registration obtained when the dialog is created and passed to every
     * SocialManager.shareWorkout call, including the retry.
     */
    private SocialManager.SocialActivityRegistration socialActivityRegistration;

    /**
     * Builds the arguments bundle this dialog expects; the reference is read back with a cast to
     * WorkoutRef.
     */
    public static Bundle createArgs(EntityRef workoutRef) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(WORKOUT_REF, workoutRef);
        return bundle;
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {

        // Captured first because the adapter's getView and the later toasts read this field.
        context = getActivity();

        // When the key is absent, workoutRef stays null and later fetches receive a null
        // reference.
        if (getArguments().containsKey(WORKOUT_REF)) {
            this.workoutRef = (WorkoutRef)getArguments().getParcelable(WORKOUT_REF);
        }

        final View view = layoutInflater.inflate(R.layout.share_dialog, null);

        activityList = (ListView)view.findViewById(R.id.activityList);
        activityList.setOnItemClickListener(new MyOnItemClickListener());

        // The history file name selects which model ActivityChooserModel.get returns.
        mDataModel = ActivityChooserModel.get(context, mShareHistoryFileName);

        // Neither the workout nor the activity type has been loaded yet on first creation, so this
        // first intent carries resource fallbacks, zero distance and time, and an empty workout id
        // in the link. It serves only to resolve the list of targets, and ShareWorkoutTask
        // replaces it before launching.
        mDataModel.setIntent(getShareIntent(workout, this.activityType));

        // setDataModel reads the model from the mAdapter field, so the field must be assigned
        // before that call.
        mAdapter = new ActivityChooserViewAdapter();
        mAdapter.setDataModel(mDataModel);

        activityList.setAdapter(mAdapter);

        // The footer row becomes the last position, and tapping it expands the list.
        mAdapter.setShowFooterView(true);
        // Three targets plus the footer; for example, with seven matching apps getCount returns 4
        // and the footer sits at position 3.
        mAdapter.setMaxActivityCount(3);

        // Done once per dialog creation; the registration is kept for every share made from this
        // dialog.
        socialActivityRegistration = socialManager.registerActivityForSocial(getHostActivity());

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        return builder.create();

    }

    /**
     * Only an auto-share network set through setAutoShare acts here: the comment dialog opens for
     * that network and this chooser closes without showing its list.
     */
    @Override
    public void onResumeSafe() {
        if (network != null) {
            showCommentDialog(network);
            dismiss();
        }
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    /**
     * Optionally set the network you want to auto share to
     */
    public void setAutoShare(SocialNetwork network) {
        this.network = network;
    }

    /**
     * Turns the model's resolved activities into rows, truncated to mMaxActivityCount, with an
     * optional footer appended after them.
     */
    private class ActivityChooserViewAdapter extends BaseAdapter {
        /**
         * Sentinel value that makes getCount skip the cap entirely rather than take a minimum.
         */
        public static final int MAX_ACTIVITY_COUNT_UNLIMITED = Integer.MAX_VALUE;

        /**
         * Starting cap; the dialog overrides it with 3 right after creating the adapter.
         */
        public static final int MAX_ACTIVITY_COUNT_DEFAULT = 4;

        /**
         * View type ids also serve as row ids: the footer row's view id is set to
         * ITEM_VIEW_TYPE_FOOTER so that a recycled view can be recognised.
         */
        private static final int ITEM_VIEW_TYPE_ACTIVITY = 0;

        private static final int ITEM_VIEW_TYPE_FOOTER = 1;

        /**
         * Reported to the ListView as the number of view types; it must be at least the number of
         * distinct values getItemViewType returns, which are 0 and 1.
         */
        private static final int ITEM_VIEW_TYPE_COUNT = 3;

        private ActivityChooserModel mDataModel;

        private int mMaxActivityCount = MAX_ACTIVITY_COUNT_DEFAULT;

        private boolean mShowFooterView;

        private boolean mHighlightDefaultActivity;

        @Override
        public int getItemViewType(int position) {
            // The footer is always the last position when shown, so every earlier position maps
            // one-to-one onto a model index.
            if (mShowFooterView && position == getCount() - 1) {
                return ITEM_VIEW_TYPE_FOOTER;
            } else {
                return ITEM_VIEW_TYPE_ACTIVITY;
            }
        }

        @Override
        public int getViewTypeCount() {
            return ITEM_VIEW_TYPE_COUNT;
        }

        @Override
        public int getCount() {
            int count = 0;
            int activityCount = mDataModel.getActivityCount();

            // Example: five activities with a cap of 3 give 3 rows; with the cap set to unlimited
            // all five are counted.
            if (mMaxActivityCount != MAX_ACTIVITY_COUNT_UNLIMITED) {
                count = Math.min(activityCount, mMaxActivityCount);
            } else {
                count = activityCount;
            }

            // The footer adds one row on top of the capped activity count, so a model with zero
            // activities still yields a single footer row.
            if (mShowFooterView) {
                count++;
            }

            return count;
        }

        @Override
        public Object getItem(int position) {
            // The footer has no backing item and yields null; an activity row at position p
            // returns the model's activity at p.
            switch (getItemViewType(position)) {
                case ITEM_VIEW_TYPE_FOOTER:
                    return null;

                case ITEM_VIEW_TYPE_ACTIVITY:
                    return mDataModel.getActivity(position);

                default:
                    throw new IllegalArgumentException();
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled by the ListView, so each branch first checks that convertView belongs
         * to its own kind of row before reusing it.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            switch (getItemViewType(position)) {
                case ITEM_VIEW_TYPE_FOOTER:

                    // A footer view is built once with the fixed see-all title and tagged by its
                    // id, so it can be reused later without setting the text again.
                    if (convertView == null || convertView.getId() != ITEM_VIEW_TYPE_FOOTER) {
                        convertView = layoutInflater.inflate(R.layout.share_list_item, parent,
                                                             false);
                        convertView.setId(ITEM_VIEW_TYPE_FOOTER);
                        TextView titleView = (TextView)convertView.findViewById(R.id.title);
                        titleView.setText(context.getString(
                                R.string.abc_activity_chooser_view_see_all));
                    }
                    break;

                case ITEM_VIEW_TYPE_ACTIVITY:
                    // An activity row reuses convertView only when its id matches
                    // R.id.share_list_item; any other view, such as a recycled footer, is replaced
                    // by a freshly inflated row.
                    if (convertView == null || convertView.getId() != R.id.share_list_item) {
                        convertView = layoutInflater.inflate(R.layout.share_list_item, parent,
                                                             false);
                    }
                    PackageManager packageManager = context.getPackageManager();
                    ImageView iconView = (ImageView)convertView.findViewById(R.id.icon);
                    TextView titleView = (TextView)convertView.findViewById(R.id.title);
                    ResolveInfo activity = (ResolveInfo)getItem(position);
                    // Entries from this package name carry raw resource ids in ResolveInfo.icon
                    // and labelRes, which are applied directly. Every other entry loads its icon
                    // and label through the PackageManager.
                    if (activity.activityInfo.packageName.equals("com.android.velvadex.share")) {
                        iconView.setImageResource(activity.icon);
                        titleView.setText(activity.labelRes);
                    } else {
                        iconView.setImageDrawable(activity.loadIcon(packageManager));
                        titleView.setText(activity.loadLabel(packageManager));
                    }

                    break;

                default:
                    throw new IllegalArgumentException();
            }

            return convertView;
        }

        /**
         * Sets the maximal number of items shown in the activity chooser list.
         * By default, the number is {@link #MAX_ACTIVITY_COUNT_DEFAULT}.
         * You can set {@link #MAX_ACTIVITY_COUNT_UNLIMITED} if you want to
         * remove any limit.
         *
         * @param itemCount The maximal item count shown in the list.
         */
        public void setMaxActivityCount(int itemCount) {
            // Notifies only on an actual change, which avoids redundant list refreshes.
            if (mMaxActivityCount != itemCount) {
                mMaxActivityCount = itemCount;
                notifyDataSetChanged();
            }
        }

        /**
         * Sets whether to show the footer view.
         */
        public void setShowFooterView(boolean showFooterView) {
            // Changing the footer flag changes getCount by one, so the list is told to refresh.
            if (mShowFooterView != showFooterView) {
                mShowFooterView = showFooterView;
                notifyDataSetChanged();
            }
        }

        public ActivityChooserModel getDataModel() {
            return mDataModel;
        }

        /**
         * Swaps the model, moving the shared mModelDataSetObserver from the old model to the new
         * one, so model changes reach the adapter. Calling it again with the same model, as
         * onPostExecute does, unregisters and then re-registers the observer and forces a refresh.
         */
        public void setDataModel(ActivityChooserModel dataModel) {
            // Unregister from the old model.
            ActivityChooserModel oldDataModel = mAdapter.getDataModel();
            if (oldDataModel != null) {
                // DataSetObservable throws IllegalStateException when asked to remove an observer
                // it never had, which happens on the first call.
                try {
                    oldDataModel.unregisterObserver(mModelDataSetObserver);
                } catch (IllegalStateException e) {
                    // observer was not registered
                }
            }

            // Set the new model.
            mDataModel = dataModel;
            if (dataModel != null) {
                dataModel.registerObserver(mModelDataSetObserver);
            }

            // Notify about the model change.
            notifyDataSetChanged();
        }
    }

    /**
     * {@link DataSetObserver} to observe data set changes.
     */
    private DataSetObserver mModelDataSetObserver = new DataSetObserver() {
        // Forwards model changes to mAdapter, so the list redraws whenever the chooser model
        // reloads its activities.
        @Override
        public void onChanged() {
            super.onChanged();
            mAdapter.notifyDataSetChanged();
        }

        // Invalidation is passed on as invalidation rather than a change, so the ListView drops
        // its current state.
        @Override
        public void onInvalidated() {
            super.onInvalidated();
            mAdapter.notifyDataSetInvalidated();
        }
    };

    /**
     * Routes list taps: the footer expands the list in place, while any other row starts the
     * background share flow.
     */
    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The type is asked of the adapter at the tapped position, so the footer is detected
            // only while it is shown as the last row.
            if (parent.getAdapter().getItemViewType(position) == ActivityChooserViewAdapter.ITEM_VIEW_TYPE_FOOTER) {
                showPopupUnchecked(ActivityChooserViewAdapter.MAX_ACTIVITY_COUNT_UNLIMITED);
            } else {
                // At most one share task runs at a time; repeated taps while one is in flight are
                // ignored until onFinally clears the field.
                if (shareWorkoutTask == null) {
                    shareWorkoutTask = new ShareWorkoutTask(parent, position);
                    shareWorkoutTask.execute();
                }
            }
        }
    }

    /**
     * Shows the list of activities without a check for the history.
     *
     * @param maxActivityCount The max number of activities to display.
     */
    private void showPopupUnchecked(int maxActivityCount) {
        // Expanding requires a model, because the adapter's count is derived from it.
        if (mAdapter.getDataModel() == null) {
            throw new IllegalStateException("No data model. "
                                            + "Did you call #setDataModel?");
        }

        // The footer is removed and the cap lifted, so every resolved target shows and none of the
        // rows is the see-all entry.
        mAdapter.setShowFooterView(false);

        mAdapter.setMaxActivityCount(maxActivityCount);
    }

    /**
     * Non-null while a share task is running; the click listener and the privacy task check it,
     * and ShareWorkoutTask.onFinally resets it.
     */
    private ShareWorkoutTask shareWorkoutTask;

    /**
     * Loads the workout asynchronously and then starts the chosen share target.
     */
    private class ShareWorkoutTask extends ExecutorTask<Void, Void, Void> {

        /**
         * Tapped position and list, kept so that onPostExecute can resolve the chosen target after
         * the data loads.
         */
        private final int position;
        private final AdapterView parent;

        public ShareWorkoutTask(AdapterView parent, int position) {
            this.parent = parent;
            this.position = position;
        }

        /**
         * Fills only the caches that are still empty, so a second tap or the post-privacy rerun
         * does not fetch again. A UaException is logged and leaves the missing field null, which
         * onPostExecute reports as a failure.
         */
        @Override
        protected Void onExecute(Void... params) {
            try {
                if (workout == null) {
                    workout = workoutManager.fetchWorkout(workoutRef, true);
                }

                if (ShareWorkoutDialog.this.activityType == null) {
                    // The activity type is looked up from the workout's own activity type
                    // reference, so the workout must be loaded first.
                    ShareWorkoutDialog.this.activityType = activityTypeManager.fetchActivityType(workout.getActivityTypeRef());
                }
            } catch (UaException e) {
                MmfLogger.error("Error encountered: ", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Both cached values are needed to build the final share text; if either is missing,
            // the user only gets a failure toast.
            if (workout != null && ShareWorkoutDialog.this.activityType != null) {
                // Only non-private workouts are shared directly; private ones first go through the
                // privacy prompt.
                if (workout.getPrivacy().getLevel() != Privacy.Level.PRIVATE) {

                    // The class name of the tapped target is captured before the intent is
                    // replaced, because the model may rebuild its list for the new intent.
                    final String processName = mAdapter.getDataModel().getActivity(position).activityInfo.name;

                    // Replaces the placeholder intent from onCreateDialogSafe with one that
                    // carries the real name, distance, time and link.
                    mDataModel.setIntent(getShareIntent(workout, ShareWorkoutDialog.this.activityType));
                    mAdapter.setDataModel(mDataModel);

                    // Re-finds the captured target in the refreshed list. If it moved from index 1
                    // to index 0, newPosition becomes 0; if it is gone, the original position is
                    // kept.
                    int newPosition = position;
                    for (int i = 0; i < mAdapter.getDataModel().getActivityCount();i++) {
                        if (mAdapter.getDataModel().getActivity(i).activityInfo.name.equals(processName)) {
                            newPosition = i;
                            break;
                        }
                    }

                    final ActivityChooserViewAdapter adapter = (ActivityChooserViewAdapter)parent.getAdapter();
                    final int itemViewType = adapter.getItemViewType(position);
                    // The branch is chosen by the original tapped position, while chooseActivity
                    // receives the re-found index.
                    switch (itemViewType) {
                        case ActivityChooserViewAdapter.ITEM_VIEW_TYPE_FOOTER:
                            showPopupUnchecked(ActivityChooserViewAdapter.MAX_ACTIVITY_COUNT_UNLIMITED);
                            break;
                        case ActivityChooserViewAdapter.ITEM_VIEW_TYPE_ACTIVITY:
                            // chooseActivity turns the model entry into a launchable intent; a
                            // null result launches nothing and leaves the dialog open.
                            final Intent launchIntent = mAdapter.getDataModel().chooseActivity(newPosition);
                            if (launchIntent != null) {
                                handleIntent(launchIntent);
                            }
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                } else {
                    SocialPrivacyUpdateDialog privacyUpdateDialog = SocialPrivacyUpdateDialog.newInstance();
                    // The listener keeps the tapped list and position so the share can resume
                    // after the workout is made public.
                    privacyUpdateDialog.setListener(new MyPrivacyUpdateDialogListener(parent, position));
                    privacyUpdateDialog.show(getFragmentManager(), "PrivacyUpdateDialog");
                }
            } else {
                // Reached when either fetch failed; the log line shows which of the two values is
                // null.
                Toast.makeText(getContext(), R.string.shareWorkoutFailed, Toast.LENGTH_SHORT).show();
                MmfLogger.error("share workout failed: workout=" + workout
                                + " activityType= " + activityType);
            }
        }

        /**
         * Clears the in-flight marker so that a later tap or the privacy task can start a new
         * share task.
         */
        @Override
        protected void onFinally() {
            shareWorkoutTask = null;
        }
    }

    /**
     * Handles the answer to the privacy prompt: acceptance makes the workout public and restarts
     * the share, while refusal only shows a failure toast.
     */
    private class MyPrivacyUpdateDialogListener implements SocialPrivacyUpdateDialog.Listener {

        private final AdapterView parent;
        private final int position;
        private SocialNetwork socialNetwork;

        public MyPrivacyUpdateDialogListener(AdapterView parent, int position) {
            this.parent = parent;
            this.position = position;
        }

        @Override
        public void onAccept() {
            // Runs the privacy update in the background; the share resumes from that task's
            // onPostExecute.
            new MyUpdateWorkoutPrivacyTask(Privacy.Level.PUBLIC, parent, position).execute();
        }

        @Override
        public void onDeny() {
            // The toast is skipped if the fragment has already been removed from its host.
            if (isAdded()) {
                Toast.makeText(getContext(), R.string.shareWorkoutFailed, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Saves the new privacy level and then restarts ShareWorkoutTask. The parent and position
         * it uses are the enclosing listener's fields, not the constructor arguments.
         */
        private class MyUpdateWorkoutPrivacyTask extends ExecutorTask<Void, Void, UaException> {
            Privacy.Level level;

            public MyUpdateWorkoutPrivacyTask(Privacy.Level level, AdapterView parent, int position) {
                this.level = level;
            }

            @Override
            protected UaException onExecute(Void... params) {
                // Builds the update from the cached workout, which ShareWorkoutTask has already
                // loaded before the prompt could appear.
                WorkoutBuilder workoutBuilder = workoutManager.getWorkoutBuilderUpdate(workout,false);
                workoutBuilder.setPrivacy(level);
                UaException e = null;
                try {
                    workoutManager.updateWorkout(workoutBuilder.build());
                    // Refetches after saving so that the cached workout carries the new privacy
                    // level; otherwise the rerun share task would prompt again.
                    workout = workoutManager.fetchWorkout((WorkoutRef)workout.getRef(), true);
                } catch (UaException e1) {
                    e = e1;
                    MmfLogger.error("WorkoutDetailFragment Error updating workout privacy", e);
                }

                // Returns null on success, or the caught exception so that onPostExecute can tell
                // the outcome.
                return e;
            }

            @Override
            protected void onPostExecute(UaException e) {

                // On failure nothing is shown to the user beyond the log entry made in onExecute.
                if (e == null) {
                    MmfLogger.info("Privacy updated");
                    // The restarted task finds the workout and activity type already cached and
                    // proceeds straight to the privacy check and launch.
                    if (shareWorkoutTask == null) {
                        shareWorkoutTask = new ShareWorkoutTask(parent, position);
                        shareWorkoutTask.execute();
                    }
                }
            }
        }
    }

    /**
     * Routes a launch intent: entries marked with the nativesocialkey extra are posted through
     * SocialManager, and all others start an external activity. The chooser is dismissed in every
     * case.
     */
    private void handleIntent(Intent intent) {
        // Only the values facebook and twitter are acted on; any other value just closes the
        // dialog.
        String nativeId = intent.getStringExtra("nativesocialkey");
        if (nativeId != null) {
            if (nativeId.equals("facebook")) {
                showCommentDialog(SocialNetwork.FACEBOOK);
            } else if (nativeId.equals("twitter")) {
                // Twitter needs a publish token first; when none is held, ensurePublishToken is
                // called with the parent fragment and no comment dialog opens here.
                if (!socialManager.hasPublishToken(SocialNetwork.TWITTER)) {
                    socialManager.ensurePublishToken(SocialNetwork.TWITTER, getParentFragment());
                } else {
                    showCommentDialog(SocialNetwork.TWITTER);
                }
            }
        } else {
            // The flag is added because the intent is started from the stored context rather than
            // through this fragment.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        dismiss();
    }

    private void showCommentDialog(SocialNetwork socialNetwork) {

        final SocialCommentDialog socialCommentDialog = new SocialCommentDialog();
        // The listener carries the network, so the notes entered in the comment dialog are posted
        // to that network.
        socialCommentDialog.setListener(new ShareDialogInputDialogListener(socialNetwork));
        FragmentManager myFm = getFragmentManager();
        socialCommentDialog.show(myFm, "SocialCommentDialog");
    }

    private class ShareDialogInputDialogListener implements AbstractInputDialog.InputDialogListener<String> {

        private final SocialNetwork socialNetwork;

        public ShareDialogInputDialogListener(SocialNetwork socialNetwork) {
            this.socialNetwork = socialNetwork;
        }


        /**
         * Runs in the background so that the workout can be fetched before sharing if no earlier
         * task has cached it.
         */
        @Override
        public void onResult(final String notes) {
            // The workout cached on the dialog is the one that is shared and tracked; it is
            // fetched first when no share task has loaded it yet.
            new ExecutorTask<Void, Void, Void>() {
                @Override
                protected Void onExecute(Void... params) {
                    try {
                        if (workout == null) {
                            workout = workoutManager.fetchWorkout(workoutRef, true);
                        }
                    } catch (UaException e) {
                        MmfLogger.error("Error encountered: ", e);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // A null workout here means the fetch failed, and only a toast is shown.
                    if (workout != null) {
                        socialManager.shareWorkout(socialNetwork, socialActivityRegistration, workout, notes, new MySocialShareWorkoutHandler(socialNetwork, workout));

                        // The share is tracked for analytics right after it is handed to
                        // SocialManager, before its handler reports success or failure.
                        activityFeedAnalyticsHelper.trackWorkoutShare(workout, socialNetwork);
                    } else {
                        Toast.makeText(context, R.string.shareWorkoutFailed, Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute();
        }
    }

    /**
     * Reports the result of a social post. A retry request triggers exactly one more post with the
     * new notes; a second retry request is treated as a failure.
     */
    private class MySocialShareWorkoutHandler implements SocialManager.SocialShareWorkoutHandler {
        private SocialNetwork socialNetwork;
        private Workout workout;

        public MySocialShareWorkoutHandler(SocialNetwork socialNetwork, Workout workout) {
            this.socialNetwork = socialNetwork;
            this.workout = workout;
        }

        /**
         * Success only produces a toast; the workout and network stored on this handler are used
         * by onRetry.
         */
        @Override
        public void onSuccess() {
            Toast.makeText(context, R.string.shareWorkoutSuccess, Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onFailed(final String reason) {
            MmfLogger.error("WorkoutDetailFragment ActivityChooseView failed to share - " + reason);
            Toast.makeText(context, R.string.shareWorkoutFailed, Toast.LENGTH_SHORT).show();
        }
        /**
         * Posts once more with the same network, registration and workout, but with the notes
         * supplied by the retry request.
         */
        @Override
        public void onRetry(final String notes) {
            socialManager.shareWorkout(socialNetwork, socialActivityRegistration, workout, notes, new SocialManager.SocialShareWorkoutHandler() {
                @Override
                public void onSuccess() {
                    Toast.makeText(context, R.string.shareWorkoutSuccess, Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onFailed(final String reason) {
                    MmfLogger.error("WorkoutDetailFragment ActivityChooseView failed to share - " + reason);
                    Toast.makeText(context, R.string.shareWorkoutFailed, Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onRetry(final String notes) {
                    // A nested retry is not attempted again; the notes text is passed to onFailed
                    // as the logged reason.
                    onFailed(notes);
                }
            });
        }
    }

    /**
     * Builds the plain-text ACTION_SEND intent that the chooser resolves and later launches. Null
     * workout or activity type values fall back to resource strings and zeros, so the method can
     * run before anything is loaded.
     */
    private Intent getShareIntent(final Workout workout, final ActivityType activityType) {
        final StringBuilder messageBuilder = new StringBuilder();

        // SocialNetwork.NONE makes getWorkoutStatusMessage choose product-name branding and the
        // post template for that value; each verb falls back to a resource string when the type's
        // template lacks it.
        final String message = getWorkoutStatusMessage(
                Utils.WorkoutStatus.COMPLETED,
                SocialNetwork.NONE,
                (activityType != null ? activityTypeManagerHelper.getNameLocale(activityType) : appContext.getString(R.string.workout)),
                (workout != null && workout.getAggregates().getDistanceTotal() != null) ? workout.getAggregates().getDistanceTotal().doubleValue() : 0,
                (workout != null && workout.getAggregates().getActiveTimeTotal() != null) ? workout.getAggregates().getActiveTimeTotal().intValue() : 0,
                (activityType != null && activityType.getTemplate().getUserActionPresent() != null ? actionToVerbFormat.getPresentTenseVerb(activityType) : appContext.getString(R.string.doingWorkout)),
                (activityType != null && activityType.getTemplate().getUserActionPast() != null ? actionToVerbFormat.getPastTenseVerb(activityType) : appContext.getString(R.string.didWorkout)),
                "");

        // The message is followed on a new line by a web link built from the current user's id and
        // the workout id, or an empty id when no workout is loaded.
        messageBuilder.append(message).append("\n").append(Utils.getWebLink(userManager.getCurrentUserRef().getId(),
                                                                            (workout != null && workout.getRef() != null) ? workout.getRef().getId() : ""));
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The plain-text type decides which installed apps can resolve this intent and therefore
        // appear in the list.
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, messageBuilder.toString());
        // The subject is added alongside the text for targets that use it.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appContext.getString(R.string.myWorkout));

        return shareIntent;
    }

    /**
     * Fills the post template for the network and status with branding, type name, distance,
     * duration, pace, speed, the current time and the verbs. Units follow the current user's
     * display measurement system.
     */
    private String getWorkoutStatusMessage(final Utils.WorkoutStatus workoutStatus, final SocialNetwork socialNetwork,
                                           final String typeName, final double distanceMeters, final int durationSec,
                                           final String presentVerb, final String pastVerb, String hashTags) {
        final User user = userManager.getCurrentUser();
        // Imperial only when the user's display system is exactly IMPERIAL; every other value is
        // formatted as non-imperial.
        final boolean imperialUnits = user.getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL;

        // Twitter posts carry the handle, other networks the product name
        final String branding;
        // Only Twitter gets the handle; every other network, including NONE, gets the product
        // name.
        if (socialNetwork == SocialNetwork.TWITTER) {
            branding = appConfig.getTwitterHandle();
        } else {
            branding = appConfig.getProductName();
        }

        // Pace and speed are both derived from the same distance and duration, so a zero distance
        // or duration from the placeholder intent flows into all three texts.
        final String distanceTxt = Utils.getDistanceText(distanceMeters, imperialUnits);
        final String paceTxt = Utils.getPaceText(distanceMeters, durationSec, imperialUnits);
        final String speedTxt = Utils.getSpeedText(distanceMeters, durationSec, imperialUnits);
        // The post template and the live-tracking suffix are joined into a single format string,
        // which decides which of the arguments actually appear.
        final String baseMsg = Utils.getPostMessage(socialNetwork, workoutStatus);
        final String liveTracking = Utils.getLiveTracking(user.getId(), workoutStatus);

        // A null hashtag list is normalised to empty so the format call never receives null for
        // it.
        if (hashTags == null) {
            hashTags = "";
        }

        String statusMessage = "";
        try {
            // The arguments keep a fixed order that the templates rely on; the Calendar instance
            // serves date and time conversions, and null verbs become empty strings.
            statusMessage = String.format(baseMsg + liveTracking, branding, typeName, distanceTxt,
                                          Utils.secs2hhmmss(durationSec), paceTxt, speedTxt, Calendar.getInstance(),
                                          presentVerb == null ? "" : presentVerb, pastVerb == null ? "" : pastVerb, hashTags);
        } catch (UnknownFormatConversionException e) {
            // An unknown conversion in a template is logged, and the method then returns an empty
            // message instead of throwing.
            MmfLogger.error("Failed to generate status message", e);
        }

        return statusMessage;
    }
}
