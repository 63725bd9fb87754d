package com.velvadex.android.activity.trainingplan.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dashboard.DashboardFragment;
import com.velvadex.android.activity.dashboard.DashboardTabType;
import com.velvadex.android.activity.dialog.TrainingPlanEditWorkoutDialogFragment;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.record.RecordFragment;
import com.velvadex.android.activity.trainingplan.SessionRepetitionsView;
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanBottomSheetDialog;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanSessionSkipDialogFragment;
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment;
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.common.Utils;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.dataconsumer.consumers.TrainingPlanConsumer;
import com.velvadex.android.dataconsumer.consumers.TrainingPlanDataListener;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sponsorship.SponsorshipManager;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.velvadex.android.workout.WorkoutDetailsBundleBuilder;
import com.velvadex.android.workout.WorkoutDetailsFragment;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.activitytype.ActivityTypeRepository;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.sponsorship.SponsorCampaign;
import com.ua.zenvenix.internal.sponsorship.SponsorCampaignRef;
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramRef;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExercise;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseImpl;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurring;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionBuilderImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutRef;
import com.ua.zenvenix.workout.WorkoutRepository;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ActivityTypeException;
import unnamed.ActivityTypeManager;
import unnamed.CachePolicy;
import unnamed.PlanType;
import unnamed.RecurringPlanCallback;
import unnamed.SessionStatus;
import unnamed.SessionSkipListener;
import unnamed.TosFetchCallback;
import unnamed.TrainingPlanDynamicManager;
import unnamed.TrainingPlanDynamicRequest;
import unnamed.TrainingPlanRefUtils;
import unnamed.TrainingPlanProgramManager;
import unnamed.TrainingPlanRecurringCreator;
import unnamed.TrainingPlanRecurringManager;
import unnamed.TrainingPlanSessionManager;
import unnamed.TrainingPlanSessionManagerImpl;
import unnamed.TrainingPlanBottomSheetDialogListener;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;
import unnamed.WorkoutUnPairDialogListener;

public class SessionDetailsFragment extends Hilt_SessionDetailsFragment
{
    private static final String ARG_SESSION = "ARG_SESSION";
    private static final String ARG_SESSION_HREF = "ARG_SESSION_HREF";
    private static final String ARG_PLAN_HREF = "ARG_PLAN_HREF";
    private static final int REQUEST_CODE_WORKOUT_DETAILS = 12;
    private static final int REQUEST_CODE_RECORD_ACTIVITY = 13;
    private static final int REQUEST_CODE_PAIR_WORKOUT = 14;
    private static final int REQUEST_CODE_WORKOUT_EDIT = 44;

    @Inject
    ActivityTypeManager activityTypeManager;
    @Inject
    DurationFormat durationFormat;
    @Inject
    DistanceFormat distanceFormat;
    @Inject
    protected SponsorshipManager sponsorshipManager;
    @Inject
    TrainingPlanConsumer trainingPlanConsumer;
    @Inject
    TrainingPlanManager trainingPlanManager;
    @Inject
    TrainingPlanProgramManager trainingPlanProgramManager;
    @Inject
    TrainingPlanDynamicManager trainingPlanDynamicManager;
    @Inject
    TrainingPlanRecurringManager trainingPlanRecurringManager;
    @Inject
    TrainingPlanSessionManager trainingPlanSessionManager;
    @Inject
    UserManager2 userManager;
    @Inject
    WorkoutManager2 workoutManager;
    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;
    @Inject
    TrainingPlanAnalyticHelper trainingPlanAnalyticHelper;
    @Inject
    RolloutManager rolloutManager;
    @Inject
    RecordTimer recordTimer;
    @Inject
    TrainingPlanSessionManager tpSessionManager;
    @Inject
    WorkoutConverter workoutConverter;
    @Inject
    UaExceptionHandler exceptionHandler;
    @Inject
    ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper;
    @Inject
    SessionActionViewController sessionDetailsController;

    private TextView tpActivityType;
    private TextView tpSessionDateAndTime;
    private TextView tpSessionDistance;
    private TextView tpSessionDistanceUnits;
    private TextView tpSessionDuration;
    private TextView tpSessionDurationUnits;
    private TextView tpSessionActualDistance;
    private TextView tpSessionActualDistanceUnits;
    private TextView tpSessionActualDuration;
    private TextView tpSessionActualDurationUnits;
    private TextView tpSessionSkippedReason;
    private View tpSessionActualDataContainer;
    private TextView tpSessionDescriptionText;
    private View tpSessionDescriptionContainer;
    private Button button;
    private LinearLayout tpSessionStatusCheckmark;
    private LinearLayout buttonLayout;
    private View progressBar;
    private ProgressBar statusProgressBar;
    private ScrollView tpSessionDetailsScrollView;
    private ImageView tpSessionStatusImageView;
    private SessionRepetitionsView repetitionsView;
    private ImageView sponsorBanner;

    private boolean isImperial;
    private boolean allLoaded;
    private boolean sessionPaired;
    private boolean sessionPatched;
    private boolean isUnpair;
    private TrainingPlanDynamicImpl dynamicPlan;
    private TrainingPlanRecurringImpl recurringPlan;
    private TrainingPlanSessionRef sessionRef;
    private TrainingPlanRef tpRef;
    private TrainingPlanSessionImpl session;

    public SessionDetailsFragment() {}

    public static Bundle createArgs(String sessionHref, String tpHref)
    {
        Bundle args = new Bundle();
        args.putString(ARG_SESSION_HREF, sessionHref);
        args.putString(ARG_PLAN_HREF, tpHref);
        return args;
    }

    public static Bundle createArgs(String sesionID, boolean isRecurring)
    {
        Bundle args = new Bundle();
        args.putString(ARG_SESSION_HREF, "/v7.2/training/session/" + sesionID);
        return args;
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState)
    {
        if (getArguments() != null)
        {
            session = getArguments().getParcelable(ARG_SESSION);
            String sessionHref = getArguments().getString(ARG_SESSION_HREF);
            if (sessionHref != null && sessionHref.length() > 0)
            {
                sessionRef = new TrainingPlanSessionRef(String.valueOf(TrainingPlanRefUtils.parseId(sessionHref)), sessionHref);
            }
            String tpHref = getArguments().getString(ARG_PLAN_HREF);
            if (tpHref != null && tpHref.length() > 0)
            {
                tpRef = new TrainingPlanRef(String.valueOf(TrainingPlanRefUtils.parseId(tpHref)), tpHref);
            }
        }

        isImperial = ((UserImpl) userManager.getCurrentUser()).getMeasurementSystem() == MeasurementSystem.IMPERIAL;

        trainingPlanConsumer.register(patchedSessionListener);
        trainingPlanConsumer.initialize();
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getHostActivity().setContentTitle(getString(R.string.training_details));

        View rootView = inflater.inflate(R.layout.fragment_session_details, container, false);
        progressBar = rootView.findViewById(R.id.progress_bar);
        statusProgressBar = (ProgressBar) rootView.findViewById(R.id.tp_session_status_loader);
        tpSessionDetailsScrollView = (ScrollView) rootView.findViewById(R.id.tp_session_details_scroll_view);
        buttonLayout = (LinearLayout) rootView.findViewById(R.id.button_layout);

        tpActivityType = (TextView) rootView.findViewById(R.id.tp_session_activity_type);
        tpSessionDateAndTime = (TextView) rootView.findViewById(R.id.tp_session_date_and_time);
        tpSessionDistance = (TextView) rootView.findViewById(R.id.tp_session_distance);
        tpSessionDistanceUnits = (TextView) rootView.findViewById(R.id.tp_session_distance_units);
        tpSessionDuration = (TextView) rootView.findViewById(R.id.tp_session_duration);
        tpSessionDurationUnits = (TextView) rootView.findViewById(R.id.tp_session_duration_units);
        tpSessionActualDataContainer = rootView.findViewById(R.id.tp_session_actual_workout_data_container);
        tpSessionActualDistance = (TextView) rootView.findViewById(R.id.tp_session_actual_distance);
        tpSessionActualDistanceUnits = (TextView) rootView.findViewById(R.id.tp_session_actual_distance_units);
        tpSessionActualDuration = (TextView) rootView.findViewById(R.id.tp_session_actual_duration);
        tpSessionActualDurationUnits = (TextView) rootView.findViewById(R.id.tp_session_actual_duration_units);
        tpSessionSkippedReason = (TextView) rootView.findViewById(R.id.tp_session_skipped_reason);
        tpSessionDescriptionText = (TextView) rootView.findViewById(R.id.tp_session_description);
        tpSessionDescriptionContainer = rootView.findViewById(R.id.tp_session_description_container);
        button = (Button) rootView.findViewById(R.id.session_button);
        tpSessionStatusCheckmark = (LinearLayout) rootView.findViewById(R.id.tp_session_status_checkmark);
        tpSessionStatusImageView = (ImageView) rootView.findViewById(R.id.tp_session_details_status_imageview);
        repetitionsView = (SessionRepetitionsView) rootView.findViewById(R.id.repetitions_view);
        sponsorBanner = (ImageView) rootView.findViewById(R.id.tp_sponsor_banner);

        sessionDetailsController.setSessionActionView(rootView.findViewById(R.id.training_plan_action_layout))
        .setListener(new TrainingPlanPairWorkoutDialogListener())
        .setupSessionActionView();

        showView(R.id.progress_bar);

        return rootView;
    }

    private void getActivityTypeForSession()
    {
        String sessionTemplate = "";
        if (session.type.equals(PlanType.DYNAMIC))
        {
            sessionTemplate = session.getRef().getHref();
        }
        else if (recurringPlan != null)
        {
            sessionTemplate = recurringPlan.getLink("session_template").getHref();
        }
        TrainingPlanSessionRef ref = new TrainingPlanSessionRef(String.valueOf(TrainingPlanRefUtils.parseId(sessionTemplate)), sessionTemplate);
        ((TrainingPlanSessionManagerImpl) trainingPlanSessionManager).getAsync(ref, CachePolicy.NETWORK_ONLY, new MyFetchSessionTemplateCallback());
    }

    private ActivityTypeRef buildActivityTypeRef(TrainingPlanExercise exercise)
    {
        return new ActivityTypeRef.ActivityTypeUrlBuilder()
                .setId(((TrainingPlanExerciseImpl) exercise).getActivityType())
                .build();
    }

    private ActivityTypeRef getActivityTypeRefFromSession(TrainingPlanSession session)
    {
        if (!((TrainingPlanSessionImpl) session).exercises.isEmpty())
        {
            ActivityTypeRef actTypeRef = new ActivityTypeRef.ActivityTypeUrlBuilder()
                    .setId(((TrainingPlanExerciseImpl) ((TrainingPlanSessionImpl) session).exercises.get(0)).getActivityType())
                    .build();
            return actTypeRef;
        }
        return null;
    }

    private Calendar getCalendarTimeForSession(TrainingPlanSession session)
    {
        Calendar calender = Calendar.getInstance();
        TrainingPlanSessionImpl sessionImpl = (TrainingPlanSessionImpl) session;

        if (sessionImpl.getTime() != null && sessionImpl.getTime().length() > 0)
        {
            DateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            try
            {
                calender.setTime(sdf.parse(sessionImpl.getTime()));
            }
            catch (ParseException e)
            {
                MmfLogger.error(DashboardFragment.class, "Error parsing time: " + e);
            }
        }
        calender.set(Calendar.YEAR, sessionImpl.getDate().getYear());
        calender.set(Calendar.MONTH, sessionImpl.getDate().getMonth());
        calender.set(Calendar.DAY_OF_MONTH, sessionImpl.getDate().getDayOfMonth());

        return calender;
    }

    private void initView()
    {
        TrainingPlanExerciseImpl activityTypeExercise = (TrainingPlanExerciseImpl) session.exercises.get(0);
        if (activityTypeExercise != null)
        {
            String activityName = "";
            try
            {
                //Pull the activity_type string out of the session json
                ActivityTypeRef atRef = new ActivityTypeRef.ActivityTypeUrlBuilder()
                        .setId(activityTypeExercise.getActivityType())
                        .build();
                //Check to see if the ActivityType is in the repository
                ActivityType activityType = ((ActivityTypeRepository) activityTypeManager).getActivityType(atRef);
                activityName = activityTypeManagerHelper.getNameLocale(activityType);
            }
            catch (Exception e)
            {
                MmfLogger.error("Error extracting activity type");
                activityName = getResources().getString(R.string.tp_session);
            }

            if(session.type == PlanType.DYNAMIC)
            {
               if(session.title != null)
                {
                    tpActivityType.setText(session.title);
                }
            }
            else
            {
                tpActivityType.setText(activityName);
            }

            String distance = "-";
            if (activityTypeExercise.getDistanceTotal() == null || Math.round(activityTypeExercise.getDistanceTotal()) == 0)
            {
                tpSessionDistanceUnits.setVisibility(View.GONE);
            }
            else
            {
                distance = distanceFormat.format(activityTypeExercise.getDistanceTotal().doubleValue());
                tpSessionDistanceUnits.setText(getString(isImperial ? R.string.mileText : R.string.km));
            }
            tpSessionDistance.setText(distance);

            String time = "-";
            if (activityTypeExercise.getDurationTotal() == null || Math.round(activityTypeExercise.getDurationTotal()) == 0)
            {
                tpSessionDurationUnits.setVisibility(View.GONE);
            }
            else
            {
                time = durationFormat.format(activityTypeExercise.getDurationTotal().intValue());
            }
            tpSessionDuration.setText(time);

            Calendar calendar = Calendar.getInstance();
            DateFormat sdf = new SimpleDateFormat(
                    session.type == PlanType.RECURRING ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd",
                    Locale.getDefault(Locale.Category.FORMAT));
            DateFormat sdfNewFormat = new SimpleDateFormat(Utils.getLocalizedDateFormat(Utils.isMondayFirstDayOfWeek()
            ? //Enter this for Monday first week days of week list
            "EEEE, dd MMMM yyyy"
            :
            //Leave this as the default for Sunday
            "EEEE, MMMM d, yyyy"), Locale.getDefault(Locale.Category.FORMAT));
            try
            {
                if (session.type == PlanType.RECURRING)
                {
                    calendar.setTime(sdf.parse(session.getDate().toString() + " " + session.getTime()));
                }
                else
                {
                    calendar.setTime(sdf.parse(session.getDate().toString()));
                }
                tpSessionDateAndTime.setText(sdfNewFormat.format(calendar.getTime()));
            }
            catch (Exception e)
            {
                MmfLogger.error("Error parsing date to Calendar: " + e.toString());
            }

            String buttonText;
            switch (session.getStatus())
            {
                case COMPLETED:
                    buttonText = getString(R.string.tp_view_workout_details);
                    break;
                default:
                    buttonText = getString(R.string.startWorkout);
                    break;
            }
            if (session.getStatus() == SessionStatus.COMPLETED && session.getWorkout() == null)
            {
                button.setVisibility(View.GONE);
            }
            else
            {
                button.setVisibility(View.VISIBLE);
                button.setText(buttonText);
                button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (session.getStatus() == SessionStatus.COMPLETED)
                        {
                            viewWorkoutDetailsClicked();
                        }
                        else if (session.getRef().getHref().equals(TrainingPlanSettings.getInstance(appContext).getCurrentSessionHRef()))
                        {
                            trainingPlanManager.clearCurrentSession(null);
                            setStatus(SessionStatus.PLANNED);
                        }
                        else
                        {
                            startButtonClicked();
                        }
                    }
                });
            }

            tpSessionStatusCheckmark.setOnClickListener(new PlannedCheckmarkOnClickListener());
            if (TrainingPlanSettings.getInstance(appContext).isSessionPaired(sessionRef.getHref()))
            {
                setStatus(SessionStatus.COMPLETED);
            }
            else
            {
                setStatus(session.getStatus());
            }

            repetitionsView.setVisibility(session.type == PlanType.DYNAMIC
                    && ((TrainingPlanExerciseImpl) session.exercises.get(0)).getRepetitions().size() > 0 ?
                    View.VISIBLE : View.GONE);
            if (repetitionsView.getVisibility() == View.VISIBLE)
            {
                repetitionsView.setSession(session);
            }
            //If coming back in from a pairing of the session, we will have the workout
            tpSessionActualDataContainer.setVisibility(session.getStatus() == SessionStatus.COMPLETED ? View.VISIBLE : View.GONE);

            if (tpSessionActualDataContainer.getVisibility() == View.VISIBLE)
            {
                ((WorkoutRepository) workoutManager).fetchWorkoutAsync(new WorkoutRef(null, -1, session.getWorkout(), 0), new MyWorkoutFetchingCallback());
            }

            // hide the session description box if there is nothing to show
            tpSessionDescriptionContainer.setVisibility(session.getDescription() == null ||
                    session.getDescription().equalsIgnoreCase("") ?
                    View.GONE : View.VISIBLE);
            // display the session description
            if (session.getDescription() != null &&
                    !session.getDescription().equalsIgnoreCase(""))
            {
                tpSessionDescriptionText.setText(session.getDescription());
            }

            //Fetch all of the user's SponsorCampaigns
            sponsorshipManager.fetchSponsorCampaignsForUser();

            showSkippedReasonIfAny();
        }
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                return onBackPressed();

            default:
                return super.onOptionsItemSelectedSafe(item);
        }
    }

    @Override
    public void onResumeSafe()
    {
        ((TrainingPlanSessionManagerImpl) tpSessionManager).getAsync(sessionRef, CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE, new MyFetchSessionCallBack());
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case REQUEST_CODE_WORKOUT_EDIT:
                    trainingPlanAnalyticHelper.sendWorkoutPairedEvent(
                            "training_plan_workout_paired", dynamicPlan,
                            "training_plan_session_details",
                            session.getWeekNumber());
                    statusProgressBar.setVisibility(View.GONE);
                    tpSessionStatusImageView.setVisibility(View.VISIBLE);
                    sessionPatched = true;
                    break;
                case 11:
                    finish();
                    break;
                case REQUEST_CODE_RECORD_ACTIVITY:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                case REQUEST_CODE_PAIR_WORKOUT:
                    trainingPlanAnalyticHelper.sendWorkoutPairedEvent(
                            "training_plan_workout_manually_logged",
                            dynamicPlan,
                            "training_plan_session_details",
                            session.getWeekNumber());
                    statusProgressBar.setVisibility(View.VISIBLE);
                    tpSessionStatusCheckmark.setVisibility(View.INVISIBLE);
                    sessionPatched = true;
                    sessionPaired = true;
                    setStatus(SessionStatus.COMPLETED);
                    break;
            }
        }
    }

    private void showWorkoutEditFragment(TrainingPlanSession session,
                                         ActivityType activityType,
                                         double distance,
                                         int durationSeconds,
                                         Calendar sessionTime)
    {
        HostActivity hostActivity = getHostActivity();
        if (isAdded() && hostActivity != null)
        {
            String tpRef = ((TrainingPlanSessionImpl)session).getRef().getHref();
            if (((TrainingPlanSessionImpl) session).type == PlanType.DYNAMIC)
            {
                //Don't show the session time on the Dynamic
                sessionTime = null;
            }
            hostActivity.show(WorkoutEditFragment.class,
                    WorkoutEditFragment.createArgs(tpRef,
                            activityType,
                            distance,
                            durationSeconds,
                            sessionTime),
                    this,
                    REQUEST_CODE_WORKOUT_EDIT);
        }
    }

    private void startButtonClicked()
    {
        boolean isSponsored = false;
        //DYNAMIC -- Start the record on start click
        if (session.type == PlanType.DYNAMIC)
        {
            if (dynamicPlan != null)
            {
                Link sponsorCampaignLink = dynamicPlan.getLink("campaign");
                SponsorCampaignRef campaignRef = sponsorCampaignLink == null ? null : new SponsorCampaignRef(sponsorCampaignLink.getHref());
                if (campaignRef != null)
                {
                    isSponsored = true;
                }
            }
            trainingPlanManager.setCurrentSession(session, isSponsored ,
                    () -> getActivityTypeForSession());
        }
        //RECURRING -- Waits for activityType return before starting the record
        else
        {
            trainingPlanManager.setCurrentSession(session);
            getActivityTypeForSession();
        }
    }

    private void showSkippedReasonIfAny()
    {
        if (session.getStatus() == SessionStatus.PLANNED ||
                session.getStatus() == SessionStatus.COMPLETED)
        {
            tpSessionSkippedReason.setVisibility(View.INVISIBLE);
        }
        else
        {
            String reason;
            switch (session.getStatus())
            {
                case TRAVELING:
                    reason = getString(R.string.tp_skip_traveling);
                    break;
                case TOO_BUSY:
                    reason = getString(R.string.tp_skip_busy);
                    break;
                case INJURY:
                    reason = getString(R.string.tp_skip_injured);
                    break;
                case OTHER:
                    reason = getString(R.string.tp_skip_other);
                    break;
                default:
                    reason = getString(R.string.tp_skip_sick);
                    break;
            }

            tpSessionSkippedReason.setVisibility(View.VISIBLE);
            String skippedText = String.format(getString(R.string.training_plan_skipped), reason);
            tpSessionSkippedReason.setText(skippedText);
        }
    }

    private void launchRecordFragment(Bundle args)
    {
        if (isAdded() && getHostActivity() != null)
        {
            trainingPlanAnalyticHelper.sendWorkoutPairedEvent(
                    "scheduled_workout_started",
                    dynamicPlan, "training_plan_scheduled_workout_detail",
                    session.getWeekNumber());
            getHostActivity().show(RecordFragment.class, args, true);
        }
    }

    private void viewWorkoutDetailsClicked()
    {
        if (session != null && session.exercises != null && session.exercises.size() > 0 && session.exercises.get(0) != null)
        {
            String workoutId = String.valueOf(TrainingPlanRefUtils.parseId(session.getWorkout()));
            WorkoutRef workoutRef = new WorkoutRef(workoutId, -1, session.getWorkout(), 0);

            activityFeedAnalyticsHelper.sendWorkoutAnalyticFromRef("workout_details_tapped", workoutRef, "session_details");

            Bundle bundle = new WorkoutDetailsBundleBuilder()
                    .setWorkoutRef(workoutRef)
                    .build();
            getHostActivity().show(WorkoutDetailsFragment.class, bundle, this, REQUEST_CODE_WORKOUT_DETAILS);
        }
    }

    private void patchSessionStatus(SessionStatus status)
    {
        patchSessionWithWorkoutAndStatus(null, status);
    }

    private void patchSessionWithWorkoutAndStatus(String workoutHREf, SessionStatus status)
    {
        TrainingPlanSessionBuilderImpl builder = new TrainingPlanSessionBuilderImpl(session, true);

        if (!TextUtils.isEmpty(workoutHREf))
            builder.setWorkout(workoutHREf);

        String skippedReasonString = getString(R.string.tp_session_skipped_reason)
                .substring(0, getString(R.string.tp_session_skipped_reason).length() - 6);

        if (session.getNotes() != null && session.getNotes().contains(skippedReasonString))
        {
            builder.clearNotes();
        }
        builder.setStatus(status);

        tpSessionManager.patchSession(
                builder.build(),
                new TrainingPlanSessionRef(String.valueOf(session.getSelfId()), session.getRef().getHref()),
                new MyPatchSessionCallback());
    }

    private void setStatus(SessionStatus status)
    {
        setStatus(status, false);
    }

    private void setStatus(SessionStatus status, boolean recurringPlanStopped)
    {
        String buttonText;

        switch (status)
        {
            case COMPLETED:
                tpSessionStatusImageView.setImageResource(R.drawable.ic_calendar_day_completed);
                buttonText = getString(R.string.tp_view_workout_details);

                button.setVisibility(session.getWorkout() == null ? View.GONE : View.VISIBLE);
                sessionDetailsController.hideLayout();
                break;
            case TRAVELING:
            case TOO_BUSY:
            case INJURY:
            case SICK:
            case OTHER:
                tpSessionStatusImageView.setImageResource(R.drawable.ic_calendar_day_skipped);
                buttonText = getString(R.string.startWorkout);

                button.setVisibility(View.GONE);
                break;

            case PLANNED:
            default:
                buttonText = getString(R.string.startWorkout);
                tpSessionStatusImageView.setImageResource(R.drawable.ic_calendar_day_planned);
                button.setVisibility(!recordTimer.isRecordingWorkout()
                        && !recurringPlanStopped ? View.VISIBLE : View.GONE);
                break;
        }

        if (status == SessionStatus.PLANNED &&
                session.getRef().getHref().equals(TrainingPlanSettings.getInstance(appContext).getCurrentSessionHRef()))
        {
            buttonText = getString(R.string.tp_deselect);
            button.setVisibility(recordTimer.isRecordingWorkout() ? View.GONE : View.VISIBLE);
        }

        showSkippedReasonIfAny();
        updateActionViewController(status);

        button.setText(buttonText);
    }

    private void updateActionViewController(SessionStatus status)
    {
        if (status == SessionStatus.PLANNED)
        {
            sessionDetailsController.showLayout();
        }
        else
        {
            sessionDetailsController.hideLayout();
        }
    }

    private void undoSkipped()
    {
        TrainingPlanSessionBuilderImpl builder = new TrainingPlanSessionBuilderImpl(session, true);
        builder.setStatus(SessionStatus.PLANNED);
        isUnpair = true;
        tpSessionManager.patchSession(builder.build(), new TrainingPlanSessionRef(String.valueOf(session.getSelfId()), session.getRef().getHref())
                , new MyPatchSessionCallback());
    }

    private void unpairSessionAndWorkout()
    {
        TrainingPlanSessionBuilderImpl builder = new TrainingPlanSessionBuilderImpl(session, true);
        builder.setWorkout("");
        builder.setStatus(SessionStatus.PLANNED);
        isUnpair = true;
        sessionPaired = false;
        tpSessionManager.patchSession(builder.build(), new TrainingPlanSessionRef(String.valueOf(session.getSelfId()), session.getRef().getHref())
                , new MyPatchSessionCallback());
    }

    private void setUpWorkoutInfoSection(Workout workout)
    {
        tpSessionActualDistance.setText("-");
        tpSessionActualDuration.setText("-");

        WorkoutInfo workoutInfo = workoutConverter.fromUaSdkWorkout(workout, null);
        String distance = "-";
        if (workoutInfo.getDistanceMeters() == null || Math.round(workoutInfo.getDistanceMeters().doubleValue()) == 0)
        {
            tpSessionActualDistanceUnits.setVisibility(View.GONE);
        }
        else
        {
            distance = distanceFormat.formatShort(workoutInfo.getDistanceMeters(), false, false);
            tpSessionActualDistanceUnits.setText(getString(isImperial ? R.string.mileText : R.string.km));
        }
        tpSessionActualDistance.setText(distance);

        String time = "-";
        if (workoutInfo.getTimeTaken() == null || workoutInfo.getTimeTaken().intValue() == 0)
        {
            tpSessionActualDurationUnits.setVisibility(View.GONE);
        }
        else
        {
            time = durationFormat.format(workoutInfo.getTimeTaken().intValue());
        }
        tpSessionActualDuration.setText(time);


        button.setVisibility(View.VISIBLE);
    }

    private void showView(int view)
    {
        if (view == R.id.tp_session_details_scroll_view)
        {
            progressBar.setVisibility(View.GONE);
            tpSessionDetailsScrollView.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
        }
        else if (view == R.id.progress_bar)
        {
            progressBar.setVisibility(View.VISIBLE);
            tpSessionDetailsScrollView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed()
    {
        if (sessionPatched)
        {
            setResult(Activity.RESULT_OK);
        }
        return super.onBackPressed();
    }

    @Override
    public String getAnalyticsKey()
    {
        return "training_plan_plan_workout_detail";
    }

    public void showWorkoutsTab()
    {
        if (getHostActivity() != null && isAdded())
        {
            getHostActivity().show(DashboardFragment.class, DashboardFragment.createArgs(DashboardTabType.WORKOUTS,
                    session.getRef().getHref()), this, REQUEST_CODE_WORKOUT_EDIT);
        }
    }

    public class MyFetchSessionCallBack implements TosFetchCallback<TrainingPlanSession>
    {
        @Override
        public void onFetched(TrainingPlanSession trainingPlanSession, ActivityTypeException e)
        {
            if(isAdded())
            {
                if (e != null || trainingPlanSession == null)
                {
                    if(e != null)
                    {
                        exceptionHandler.handleException("Session fetch failed or session null: ", e);
                    }
                    else
                    {
                        Toast.makeText(appContext, getString(R.string.tp_error_retrieving_plan_info), Toast.LENGTH_LONG).show();
                    }
                    finish();
                    return;
                }
                session = (TrainingPlanSessionImpl) trainingPlanSession;
                sessionDetailsController.setSession(session);

                if (tpRef == null)
                {
                    String href = session.type == PlanType.RECURRING ? "/v7.2/training/recurring_plan/" + session.getPlanId() : "/v7.2/training/dynamic_plan/" + session.getPlanId();
                    tpRef = new TrainingPlanRef(String.valueOf(session.getPlanId()), href + "/");
                }

                getHostActivity().showToolbarLoadingSpinner(true);
                if (session.type == PlanType.DYNAMIC)
                {
                    ((TrainingPlanDynamicRequest) trainingPlanDynamicManager).fetch(tpRef, new MyFetchDynamicPlanCallback());
                }
                else
                {
                    ((TrainingPlanRecurringCreator) trainingPlanRecurringManager).getAsync(tpRef, CachePolicy.CACHE_ELSE_NETWORK, new MyFetchRecurringPlanCallback());
                }

                if (session.exercises != null && session.exercises.size() > 0 && session.exercises.get(0) != null)
                {
                    showView(R.id.tp_session_details_scroll_view);
                    initView();
                }
                else
                {
                    Toast.makeText(appContext, getString(R.string.tp_error_retrieving_plan_info), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

    public class MyFetchSessionTemplateCallback implements TosFetchCallback<TrainingPlanSession>
    {
        @Override
        public void onFetched(TrainingPlanSession trainingPlanSession, ActivityTypeException e)
        {
            if (e != null)
            {
                MmfLogger.error(SessionDetailsFragment.class, "Error fetching TrainingPlanSession: " + e);
                return;
            }
            if (trainingPlanSession != null)
            {
                //Check to see if the ActivityType is in the repository
                ActivityTypeRef atRef = getActivityTypeRefFromSession(trainingPlanSession);
                ActivityType activityType = null;
                try
                {
                    activityType = ((ActivityTypeRepository) activityTypeManager).getActivityType(atRef);
                    launchRecordFragment(RecordFragment.createArgs(activityType, null));
                }
                catch (ActivityTypeException e1)
                {
                    MmfLogger.error(SessionDetailsFragment.class, "Error extracting activity type: " + e1);
                }
            }
        }
    }

    public class MyFetchProgramCallback implements TosFetchCallback<TrainingPlanProgram>
    {
        @Override
        public void onFetched(TrainingPlanProgram trainingPlanProgram, ActivityTypeException e)
        {
            if (isAdded())
            {
                if (e == null && trainingPlanProgram != null)
                {
                    allLoaded = true;
                    setHasOptionsMenu(!dynamicPlan.stopped);
                }
                else if (e != null)
                {
                    exceptionHandler.handleException("Dynamic Training Program fetch failed", e);
                }
                getHostActivity().showToolbarLoadingSpinner(false);
            }
        }
    }

    public class MyPatchSessionCallback implements RecurringPlanCallback<TrainingPlanSession>
    {
        @Override
        public void onCreated(TrainingPlanSession trainingPlanSession, ActivityTypeException e)
        {
            if(isAdded())
            {
                if (e != null)
                {
                    exceptionHandler.handleException("Training Plan Session patch failed", e);
                    setStatus(session.getStatus());
                    return;
                }

                session = (TrainingPlanSessionImpl) trainingPlanSession;
                setStatus(session.getStatus());
                sessionPatched = true;
                statusProgressBar.setVisibility(View.GONE);
                tpSessionStatusCheckmark.setVisibility(View.VISIBLE);
                tpSessionStatusCheckmark.setEnabled(true);
                if (session.getStatus() == SessionStatus.COMPLETED)
                {
                    tpSessionActualDataContainer.setVisibility(View.VISIBLE);
                    tpSessionActualDistance.setText("-");
                    tpSessionActualDuration.setText("-");
                    ((WorkoutRepository) workoutManager).fetchWorkoutAsync(new WorkoutRef(null, -1, session.getWorkout(), 0), new MyWorkoutFetchingCallback());
                }
                else if (session.getStatus() == SessionStatus.PLANNED && isUnpair)
                {
                    isUnpair = false;
                    tpSessionActualDistance.setText("-");
                    tpSessionActualDuration.setText("-");
                    tpSessionActualDataContainer.setVisibility(View.GONE);
                }
                else if (isUnpair)
                {
                    isUnpair = false;
                    TrainingPlanSettings instance = TrainingPlanSettings.getInstance(appContext);
                    instance.removeSessionRefAfterUnpairIfPresent(session.getRef().getHref());
                }
            }
        }
    }

    public class MyWorkoutFetchingCallback implements TosFetchCallback<Workout>
    {
        @Override
        public void onFetched(Workout workout, ActivityTypeException e)
        {
            if (isAdded())
            {
                statusProgressBar.setVisibility(View.GONE);
                tpSessionStatusCheckmark.setVisibility(View.VISIBLE);
                if (e == null && workout != null)
                {
                    setUpWorkoutInfoSection(workout);
                }
                else if (e != null)
                {
                    exceptionHandler.handleException("Training Plan Workout fetch failed", e);
                }
            }
        }
    }

    public class MyFetchDynamicPlanCallback implements TosFetchCallback<TrainingPlanDynamic>
    {
        @Override
        public void onFetched(TrainingPlanDynamic trainingPlanDynamic, ActivityTypeException e)
        {
            if (isAdded())
            {
                if (e == null && trainingPlanDynamic != null)
                {
                    dynamicPlan = (TrainingPlanDynamicImpl) trainingPlanDynamic;
                    setStatus(session.getStatus(), dynamicPlan.stopped);

                    TrainingPlanProgramRef trainingPlanProgramRef = new TrainingPlanProgramRef(((TrainingPlanDynamicImpl) trainingPlanDynamic).getProgramTypeHref());
                    trainingPlanProgramManager.fetchProgram(trainingPlanProgramRef, new MyFetchProgramCallback());
                }
                else if (e != null)
                {
                    exceptionHandler.handleException("Dynamic Training Plan fetch failed", e);
                    getHostActivity().showToolbarLoadingSpinner(false);
                }
            }
        }
    }

    public class MyFetchRecurringPlanCallback implements TosFetchCallback<TrainingPlanRecurring>
    {
        @Override
        public void onFetched(TrainingPlanRecurring trainingPlanRecurring, ActivityTypeException e)
        {
            if (isAdded())
            {
                if (e == null && trainingPlanRecurring != null)
                {
                    recurringPlan = (TrainingPlanRecurringImpl) trainingPlanRecurring;
                    setStatus(session.getStatus(), recurringPlan.stopped);
                    setHasOptionsMenu(!recurringPlan.stopped);
                }
                else if (e != null)
                {
                    exceptionHandler.handleException("Recurring Training Plan fetch failed", e);
                }
                getHostActivity().showToolbarLoadingSpinner(false);
            }
        }
    }

    public class TrainingPlanPairWorkoutDialogListener implements TrainingPlanBottomSheetDialogListener
    {
        @Override
        public void onPairWorkout(TrainingPlanSessionImpl session)
        {
            analytics.trackGenericEvent("training_plan_pairing_method_selected",
                    AnalyticsManager.mapOf("pairing_type",
                            "match_previous_workout"));
            showWorkoutsTab();

            tpSessionStatusCheckmark.setEnabled(true);
        }

        @Override
        public void onSkipWorkout(TrainingPlanSessionImpl session)
        {
            FragmentManager fragmentManager = getFragmentManager();
            if (isAdded() && fragmentManager != null)
            {
                analytics.trackGenericEvent("training_plan_pairing_method_selected",
                        AnalyticsManager.mapOf("pairing_type",
                                "skip"));
                TrainingPlanSessionSkipDialogFragment dialog = new TrainingPlanSessionSkipDialogFragment(new MyDialogSkipListener());
                dialog.show(fragmentManager, TrainingPlanSessionSkipDialogFragment.class.getName());

                tpSessionStatusCheckmark.setEnabled(true);
            }
        }

        @Override
        public void onLogManualWorkout(TrainingPlanSessionImpl session)
        {
            analytics.trackGenericEvent("training_plan_pairing_method_selected",
                    AnalyticsManager.mapOf("pairing_type",
                            "manual_log"));
            if (session != null && session.exercises != null && session.exercises.size() >= 1)
            {
                TrainingPlanExercise exercise = session.exercises.get(0);
                ActivityType activityType = null;
                try
                {
                    ActivityTypeRef atRef = buildActivityTypeRef((TrainingPlanExerciseImpl) exercise);
                    ActivityTypeManager atManager = activityTypeManager;
                    activityType = ((ActivityTypeRepository) atManager).getActivityType(atRef);
                    double distance = 0;
                    if (((TrainingPlanExerciseImpl) exercise).getDistanceTotal() != null)
                    {
                        distance = ((TrainingPlanExerciseImpl) exercise).getDistanceTotal();
                    }
                    int durationSeconds = 0;
                    if (((TrainingPlanExerciseImpl) exercise).getDurationTotal() != null)
                    {
                        durationSeconds = (int) Math.round(((TrainingPlanExerciseImpl) exercise).getDurationTotal());
                    }
                    Calendar calendarForSession = getCalendarTimeForSession(session);
                    showWorkoutEditFragment(session, activityType, distance, durationSeconds, calendarForSession);
                }
                catch (ActivityTypeException exception)
                {
                    MmfLogger.error(SessionDetailsFragment.class, "UaException: " + exception);
                }

                tpSessionStatusCheckmark.setEnabled(true);
            }
        }

        @Override
        public void onDialogOpened(TrainingPlanSessionImpl session, String pairingEntryType)
        {
            Map<String, Object> properties = trainingPlanAnalyticHelper.buildBaseMap(dynamicPlan,
                    "training_plan_session_details",
                    session.getWeekNumber());
            properties.put("pairing_workout_entry", pairingEntryType);
            analytics.trackGenericEvent("training_plan_workout_pairing_tapped",
                    properties);
        }
    }

    public class MyDialogSkipListener implements SessionSkipListener
    {
        @Override
        public void reasonSkipped(SessionStatus status)
        {
            statusProgressBar.setVisibility(View.VISIBLE);
            tpSessionStatusCheckmark.setVisibility(View.INVISIBLE);
            patchSessionStatus(status);
            trainingPlanAnalyticHelper.sendWorkoutSkippedEvent(dynamicPlan,
                    "training_plan_session_details",
                    status.toApiValue(), session.getWeekNumber());
        }
    }

    public class PlannedCheckmarkOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            if ((session.type == PlanType.DYNAMIC && !allLoaded) || dynamicPlan == null && recurringPlan == null ||
                    (dynamicPlan != null && session.type == PlanType.DYNAMIC && dynamicPlan.stopped) ||
                    (recurringPlan != null && session.type == PlanType.RECURRING && recurringPlan.stopped))
            {
                return;
            }

            if (TrainingPlanSettings.getInstance(appContext).isSessionPaired(sessionRef.getHref()) ||
                    session.getStatus() == SessionStatus.COMPLETED || sessionPaired)
            {
                TrainingPlanEditWorkoutDialogFragment dialogFrag = new TrainingPlanEditWorkoutDialogFragment();
                dialogFrag.setMessage(getString(R.string.tp_session_unpair_description));
                dialogFrag.setListener(new TrainingPlanUnpairWorkoutDialogListener());
                dialogFrag.show(getFragmentManager(), TrainingPlanEditWorkoutDialogFragment.class.getName());
            }
            else if (session.getStatus() == SessionStatus.PLANNED)
            {
                TrainingPlanBottomSheetDialog dialog = new TrainingPlanBottomSheetDialog();
                dialog.setTrainingPlanSession(session)
                        .setBottomSheetDialogListener(new TrainingPlanPairWorkoutDialogListener())
                        .setEntryClickListener(TrainingPlanBottomSheetDialog.PairingEntry.PAIRING_CIRCLE);
                dialog.show(getFragmentManager(), TrainingPlanBottomSheetDialog.class.toString());
            }
            else
            {
                TrainingPlanEditWorkoutDialogFragment dialogFrag = new TrainingPlanEditWorkoutDialogFragment();
                dialogFrag.setMessage(getString(R.string.tp_session_undo_skipped_description));
                dialogFrag.setListener(new TrainingPlanUndoSkippedWorkoutDialogListener());
                dialogFrag.show(getFragmentManager(), TrainingPlanEditWorkoutDialogFragment.class.getName());
            }
        }
    }

    public class TrainingPlanUnpairWorkoutDialogListener implements WorkoutUnPairDialogListener
    {
        @Override
        public void onAccept()
        {
            statusProgressBar.setVisibility(View.VISIBLE);
            tpSessionStatusCheckmark.setVisibility(View.INVISIBLE);
            tpSessionActualDataContainer.setVisibility(View.GONE);
            unpairSessionAndWorkout();
        }

        @Override
        public void onCancel()
        {
            tpSessionStatusCheckmark.setEnabled(true);
        }
    }

    public class TrainingPlanUndoSkippedWorkoutDialogListener implements WorkoutUnPairDialogListener
    {
        @Override
        public void onAccept()
        {
            statusProgressBar.setVisibility(View.VISIBLE);
            tpSessionStatusCheckmark.setVisibility(View.INVISIBLE);
            undoSkipped();
        }

        @Override
        public void onCancel()
        {
            tpSessionStatusCheckmark.setEnabled(true);
        }
    }

    /**
     * Listens to updates on the TrainingPlanSession: refetches the session once it is patched with a
     * completed workout and shows the sponsor banner for sponsored dynamic sessions.
     */
    public class SessionTrainingPlanListener extends TrainingPlanDataListener
    {
        @Override
        public void sponsorCampaignReceived(SponsorCampaign sponsorCampaign)
        {
            if (session != null && session.type == PlanType.DYNAMIC && sponsorCampaign != null)
            {
                sponsorBanner.setVisibility(View.VISIBLE);
            }
            else
            {
                sponsorBanner.setVisibility(View.GONE);
            }
        }

        @Override
        public void patchedSessionWithCompleteWorkoutReceived()
        {
            ((TrainingPlanSessionManagerImpl) tpSessionManager).getAsync(sessionRef, CachePolicy.NETWORK_ELSE_CACHE,
                    new MyFetchSessionCallBack());
        }
    }

    private final TrainingPlanDataListener patchedSessionListener = new SessionTrainingPlanListener();

}
