/*
 * Shows a course's summary: its activity type, name, distance, ascent, up to four awards, a route
 * map with an elevation graph, and the viewing user's standing. Arguments built by createArgs are
 * read back in onCreateViewSafe, and course info is drawn in onViewCreatedSafe. The host then
 * pushes the leaderboard, the user history and the route locations through the three update
 * overloads, in any order. User standing is drawn only once both the leaderboard and the history
 * are present. A child MapFragment calls createBinder, and the binder wires full-screen switching,
 * which changes the host's toolbar icon and tab visibility.
 */
package com.velvadex.android.activity.course;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.AwardImageResolver;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.format.NameFormat;
import com.velvadex.android.activity.map.MapFragment;
import com.velvadex.android.activity.map.plugin.RoutePlugin;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.profilephoto.UserProfilePhoto;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoManager;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoRef;
import com.ua.jalriro.api.courseLeaderboard.model.CourseLeaderboard;
import com.ua.jalriro.api.courseLeaderboard.model.StandingsTO;
import com.ua.jalriro.api.courseUserHistory.model.CourseUserHistory;
import com.ua.jalriro.api.routeCourses.model.AchievementTO;
import com.ua.jalriro.api.routeCourses.model.RouteCourseTO;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class CourseSummaryFragment extends BaseFragment implements MapFragment.BinderProvider {

    /**
     * Bundle keys shared by createArgs and onCreateViewSafe; both sides must use the same key with
     * the same put/get type.
     */
    private static final String ROUTE_COURSE = "routeCourse";
    private static final String USER_REF = "userRef";
    private static final String WORKOUT_ACTIVITY = "workoutactivity";

    /**
     * Filled by inject(); none of these can be used before injection has run.
     */
    @Inject
    AwardImageResolver awardImageResolver;
    @ForApplication
    @Inject
    ImageCache imageCache;
    @ForApplication
    @Inject
    UserProfilePhotoManager userProfilePhotoManager;
    @Inject
    DistanceFormat distanceFormat;
    @Inject
    DurationFormat durationFormat;
    @Inject
    ElevationFormat elevationFormat;
    @Inject
    NameFormat nameFormat;
    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;
    @Inject
    RoutePlugin routePlugin;

    /**
     * The route course is stored as Serializable and the other two as Parcelable. onCreateViewSafe
     * reads each back with the matching getter and cast.
     */
    public static Bundle createArgs(RouteCourseTO routeCourse, ActivityType workoutactivity, EntityRef<User> userRef) {
        Bundle args = new Bundle();
        args.putParcelable(WORKOUT_ACTIVITY, workoutactivity);
        args.putParcelable(USER_REF, userRef);
        args.putSerializable(ROUTE_COURSE, routeCourse);
        return args;
    }
    private MapFragment mapFragment;
    private LinearLayout userInfo;
    private ImageView ivUserImage;
    private TextView courseType;
    private TextView courseName;
    private TextView courseDistance;
    private TextView gain;
    private TextView rank;
    private TextView completed;
    private TextView bestTime;
    private TextView points;
    private TextView name;
    private ProgressBar graphLoadingView;
    private FrameLayout elevationGraphLayout;
    /**
     * Private copy of the last non-empty location list passed to update.
     */
    private List<Location> locations;
    private RouteCourseTO routeCourse;
    private CourseUserHistory courseUserHistory;
    /**
     * The user panel needs both this and courseUserHistory. Whichever update arrives second
     * triggers the redraw.
     */
    private CourseLeaderboard leaders;
    private EntityRef<User> userRef;
    private ActivityType activityType;
    protected MapFragment.MapLayoutHelper mapLayoutHelper;
    private FrameLayout mapSmallLayout;
    /**
     * Supplied from outside through setFullScreenMap. It must be set before the binder's onInit
     * runs, because initFullScreen takes both layouts.
     */
    private FrameLayout mapFullLayout;


    protected class MyMapFragmentBinder implements MapFragment.Binder {

        @Override
        public void onInit() {
            // Until this runs, mapLayoutHelper stays null and onBackPressed returns false.
            mapLayoutHelper = mapFragment.initFullScreen(mapSmallLayout, mapFullLayout);
            mapFragment.addMapActionListener(new MyMapActionListenerListener());
            mapFragment.addMapFragmentPlugin(routePlugin);
        }
    }

    protected class MyMapActionListenerListener implements MapFragment.MapActionListener {

        @Override
        public void onTouchEvent(MotionEvent motionEvent) {
        }

        @Override
        public void willExitFullScreen() {
        }

        /**
         * Undoes onEnterFullScreen by restoring the back arrow and showing the tabs. It then
         * re-fits the camera to the route, since the small map frame has different bounds.
         */
        @Override
        public void onExitFullScreen() {
            getHostActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            getHostActivity().getTabLayout().setVisibility(View.VISIBLE);
            invalidateOptionsMenu();
            routePlugin.animateCameraToBounds();
        }

        @Override
        public void onEnterFullScreen() {
            // Swaps in a close icon and hides the tabs while the map fills the screen.
            // invalidateOptionsMenu lets the menu be rebuilt for this state.
            getHostActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_on_white);
            getHostActivity().getTabLayout().setVisibility(View.GONE);

            invalidateOptionsMenu();
        }
    }


    /**
     * Injection point
     */

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public String getAnalyticsKey() {
        return "course_details";
    }

    /**
     * Returns false if this nested fragment can't handle the back press and it needs to be passed
     * to the parent fragment/activity.
     */
    @Override
    public boolean onBackPressed() {
        // Returns the helper's answer, so leaving full-screen mode can consume the back press.
        // With no helper yet, the press goes to the parent.
        if (mapLayoutHelper != null) {
            return mapLayoutHelper.switchToMainLayout();
        }
        return false;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = getArguments();
        // Requires arguments built by createArgs. If getArguments() returned null, this line would
        // throw. The userRef cast is unchecked.
        routeCourse = (RouteCourseTO) args.getSerializable(ROUTE_COURSE);
        userRef = (EntityRef<User>) args.getParcelable(USER_REF);
        activityType = (ActivityType) args.getParcelable(WORKOUT_ACTIVITY);

        View view = inflater.inflate(R.layout.course_details_summary, container, false);

        mapSmallLayout = (FrameLayout) view.findViewById(R.id.courseMapSmallLayout);
        // Reuses a map fragment that the child manager may already hold, so recreating the view
        // does not add a second map. executePendingTransactions applies the add immediately rather
        // than later.
        mapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.courseMapSmallLayout);
        if (mapFragment == null) {
            mapFragment = new MapFragment();
            getChildFragmentManager().beginTransaction().add(R.id.courseMapSmallLayout, mapFragment).commit();
            getChildFragmentManager().executePendingTransactions();
        }


        courseType = (TextView) view.findViewById(R.id.tvActivityType);
        courseName = (TextView) view.findViewById(R.id.tvCourseTitle);
        courseDistance = (TextView) view.findViewById(R.id.tvDistance);
        gain = (TextView) view.findViewById(R.id.tvGain);
        rank = (TextView) view.findViewById(R.id.tvCourseRank);
        ivUserImage = (ImageView) view.findViewById(R.id.ivUserImage);
        completed = (TextView) view.findViewById(R.id.tvCourseTimesDone);
        bestTime = (TextView) view.findViewById(R.id.tvCourseBestTime);
        points = (TextView) view.findViewById(R.id.tvCoursePoints);
        name = (TextView) view.findViewById(R.id.tvUserName);
        elevationGraphLayout = (FrameLayout) view.findViewById(R.id.elevationgraphLayout);
        graphLoadingView = (ProgressBar) view.findViewById(R.id.graphLoading);
        userInfo = (LinearLayout) view.findViewById(R.id.userInfo);
        return view;
    }

    @Override
    public void onViewCreatedSafe(View view, Bundle savedInstanceState) {
        super.onViewCreatedSafe(view, savedInstanceState);
        // Course info comes only from the arguments, so it can be drawn as soon as the views are
        // bound. User info waits for the update calls.
        updateCourseInfoViews();
    }


    public void setFullScreenMap(FrameLayout mapFullLayout) {
        this.mapFullLayout = mapFullLayout;
    }

    /**
     * A null leaderboard is stored but causes no redraw, so the previously shown user info stays
     * visible.
     */
    public void update(CourseLeaderboard leaderboard) {
        this.leaders = leaderboard;
        if ((leaderboard != null) && (courseUserHistory != null)) {
            updateUserInfoViews();
        }
    }

    public void update(CourseUserHistory history) {
        this.courseUserHistory = history;

        if ((leaders != null) && (history != null)) {
            updateUserInfoViews();
        }

    }

    /**
     * A non-empty list feeds the route plugin and hides the graph spinner. An empty list hides the
     * whole elevation graph area. A null list would throw on isEmpty().
     */
    public void update(List<Location> locationList) {
        if (!locationList.isEmpty()) {

            locations = new LinkedList<>();
            locations.addAll(locationList);
            routePlugin.setLocations(locationList);
            graphLoadingView.setVisibility(View.GONE);
        } else {
            elevationGraphLayout.setVisibility(View.GONE);
        }
    }

    public void updateCourseInfoViews() {
        if (activityType != null) {
            String activityTypeName = activityTypeManagerHelper.getNameLocale(activityType);
            // If the localized name is empty, the layout's default text is kept.
            if (!Utils.isEmpty(activityTypeName)) {
                courseType.setText(activityTypeName);
            }
        }

        if (routeCourse != null) {
            courseName.setText(routeCourse.getCourseName());
            // longValue() is applied before formatting, so any fractional distance is dropped.
            courseDistance.setText(distanceFormat.formatLong(routeCourse.getCourseStatsTO().getDistance().longValue(), true));
            // A null or non-positive ascent hides the gain text with INVISIBLE, which keeps its
            // space in the layout.
            if ((routeCourse.getCourseStatsTO().getAscent() != null) && (routeCourse.getCourseStatsTO().getAscent() > 0f)) {
                gain.setText(elevationFormat.format(routeCourse.getCourseStatsTO().getAscent()));
            } else {
                gain.setVisibility(View.INVISIBLE);
            }
            if (routeCourse.getUserStatsTO().getAchievements().size() > 0) {
                int count = routeCourse.getUserStatsTO().getAchievements().size();
                // Only four award slots exist. For example, six achievements fill slots 0 to 3 and
                // the last two are not shown.
                count = Math.min(count, 4);

                for (int i = 0; i < count; i++) {
                    setAward(i);
                }

            }
        }
    }

    public void updateUserInfoViews() {
        StandingsTO.StandingsEntryTO user = null;
        if ((leaders != null) && (courseUserHistory != null)) {
            StandingsTO standingsTO = leaders.getStandings();
            // Has no break, so if the same user id appears twice, the last entry wins.
            for (StandingsTO.StandingsEntryTO standingsEntryTO : standingsTO.getEntries()) {
                if (standingsEntryTO.getUser().getId().equals(userRef.getId())) {
                    user = standingsEntryTO;
                }
            }

            if (user != null) {
                userInfo.setVisibility(View.VISIBLE);
                completed.setText(String.valueOf(courseUserHistory.getHistory().getTimesDone()));
                // The cast to int drops any fraction, so 12.7 points would show as 12.
                points.setText(String.valueOf((int) user.getPoints()));
                rank.setText(String.valueOf(user.getRank()));
                name.setText(user.getUser().getDisplayName());
                bestTime.setText(durationFormat.formatShort(user.getDuration()));
                // Builds a photo reference from the matched entry's user id. The image arrives
                // later through MyUserPhotoFetchCallback.
                UserProfilePhotoRef userProfilePhotoRef = UserProfilePhotoRef.getBuilder().setId(user.getUser().getId()).build();
                userProfilePhotoManager.fetchCurrentProfilePhoto(userProfilePhotoRef, new MyUserPhotoFetchCallback());

            } else {
                userInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by the MapFragment. It replaces the mapFragment reference with the one asking, which
     * the binder's onInit then uses.
     */
    public MapFragment.Binder createBinder(MapFragment fragment) {
        mapFragment = fragment;
        return new MyMapFragmentBinder();
    }

    private class MyUserPhotoFetchCallback implements FetchCallback<UserProfilePhoto> {

        @Override
        public void onFetched(UserProfilePhoto data, UaException e) {
            if (e == null) {
                // The fetch completes asynchronously and may finish after the fragment is
                // detached. In that case the image load is skipped.
                if (CourseSummaryFragment.this.isAdded()) {
                    imageCache.loadImage(ivUserImage, data.getMediumImageURL(), R.drawable.avatar_run_male_80);
                }
            } else {
                // On error the image view is left unchanged.
                MmfLogger.error("Error fetching user profile photo", e);
            }
        }

    }

    /**
     * Maps index 0 to 3 onto the four award views; any other index leaves icon null and does
     * nothing. An achievement with no short name also leaves its slot untouched. It needs
     * getView() to be non-null, which holds when called from onViewCreatedSafe.
     */
    private void setAward(int number) {

        AchievementTO achievement = routeCourse.getUserStatsTO().getAchievements().get(number);
        if (achievement.getShortName() != null) {
            ImageView icon = null;
            switch (number) {
                case 0:
                    icon = (ImageView) getView().findViewById(R.id.firstAward);
                    break;
                case 1:
                    icon = (ImageView) getView().findViewById(R.id.secondAward);
                    break;
                case 2:
                    icon = (ImageView) getView().findViewById(R.id.thirdAward);
                    break;
                case 3:
                    icon = (ImageView) getView().findViewById(R.id.fourthAward);
                    break;
                default:
            }

            if (icon != null) {
                icon.setImageResource(awardImageResolver.getAwardResourceId(achievement.getShortName()));
            }
        }
    }
}
