/*
 * Builds a vertical list of a week's training plan sessions, grouped by day, and forwards session
 * taps and scroll positions through the inherited eventBus. onCreateSafe reads the week and the
 * selected date from the arguments. onCreateViewSafe first counts every session to know which is
 * last, then adds an item view per session and a separator after each day. It adds trailing blank
 * space after the final day. An item dated on the selected date posts its on-screen top and bottom
 * once laid out.
 */
package com.velvadex.android.activity.trainingplan.calendar;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.Space;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.trainingplan.calendar.view.SessionListItemView;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.trainingplan.TrainingPlanCalendarDay;
import com.velvadex.android.trainingplan.TrainingPlanCalendarWeek;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;

import java.util.GregorianCalendar;

import javax.inject.Inject;

public class SessionListFragment extends BaseFragment {

    /**
     * Sizes in dp; the trailing space is FAB_HEIGHT plus twice FAB_MARGIN, 56 + 2 × 16 = 88 dp.
     */
    private static final int FAB_HEIGHT = 56;
    private static final int FAB_MARGIN = 16;

    @Inject DistanceFormat distanceFormat;
    @Inject DurationFormat durationFormat;
    @Inject ActivityTypeManager activityTypeManager;

    private LinearLayout sessionListContainer;
    private TrainingPlanCalendarWeek week;
    private LocalDate selectedDate;

    public static SessionListFragment createInstance(Context context, Bundle args) {
        SessionListFragment fragment = (SessionListFragment) Fragment.instantiate(context, SessionListFragment.class.getName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getAnalyticsKey() {
        return "TrainingPlanTest";
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The caller's bundle must use these literal keys, and the week must be present, since
            // onCreateViewSafe reads week.days without a null check.
            week = getArguments().getParcelable("ARG_WEEK");
            selectedDate = getArguments().getParcelable("ARG_SELECTED_DAY");
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_session_list, container, false);
        sessionListContainer = (LinearLayout) view.findViewById(R.id.session_list_container);
        // One listener is shared by all item views: it posts a SessionSelectedEvent for taps and
        // hands each item the injected manager and formats.
        SessionListItemView.SessionListItemSelected listener = new SessionListItemView.SessionListItemSelected() {
            @Override
            public void onSessionListItemSelected(TrainingPlanSession session) {
                MmfLogger.debug("---> session date: " + session.getDate().toString());
                eventBus.post(new SessionSelectedEvent(session));
            }

            @Override
            public ActivityTypeManager getActivityTypeManager() {
                return activityTypeManager;
            }

            @Override
            public DistanceFormat getDistanceFormat() {
                return distanceFormat;
            }

            @Override
            public DurationFormat getDurationFormat() {
                return durationFormat;
            }
        };

        // Counts sessions across the week, skipping days whose list is null, so the build loop can
        // tell which session is last; days with 0, 2 and 1 sessions give numSessions 3.
        int numSessions = 0;
        for (int i = 0; i < week.days.size(); i++) {
            if (week.days.get(i).sessions != null) {
                numSessions += week.days.get(i).sessions.size();
            }
        }
        int sessionIndex = 0;
        boolean isLast = false;

        for (TrainingPlanCalendarDay day: week.days) {
            if (day.sessions != null && day.sessions.size() > 0) {
                boolean addDateHeader = true;
                for (final TrainingPlanSession session: day.sessions) {
                    // In that example the third day's only session has sessionIndex 2 and is the
                    // only one with isLast true.
                    if (sessionIndex == numSessions - 1) {
                        isLast = true;
                    } else {
                        isLast = false;
                    }
                    SessionListItemView sessionItemView;
                    // Only the first session of each day is built with the date header flag set.
                    if (addDateHeader) {
                        sessionItemView = new SessionListItemView(appContext, listener, session, true, selectedDate);
                        addDateHeader = false;
                    } else {
                        sessionItemView = new SessionListItemView(appContext, listener, session, false, selectedDate);
                    }
                    // Each item goes through the inherited inject and then init, in that order,
                    // before it is added to the container.
                    inject(sessionItemView);
                    sessionItemView.init();
                    if (session.getDate().equals(selectedDate)) {
                        final SessionListItemView itemView = sessionItemView;
                        sessionItemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself before posting, so each item reports
                                // once; the removal method differs before Jelly Bean, hence the
                                // version check.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                } else {
                                    itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                                final int[] location = {0,0};
                                itemView.getLocationOnScreen(location);
                                // Posts screen y of the top and bottom edges, e.g. top 400 and
                                // height 120 post 400 and 520.
                                eventBus.post(new SessionListScrollToEvent(location[1], location[1] + itemView.getHeight()));
                            }
                        });
                    }
                    sessionListContainer.addView(sessionItemView);
                    sessionIndex++;
                }

                boolean beforeToday = false;
                // Compares the string forms of the selected date and today; a negative result
                // marks the selected date as earlier, and it depends on those two dates alone, not
                // on the day being built.
                if (selectedDate.toString().compareTo(LocalDate.fromCalendar(new GregorianCalendar()).toString()) < 0) {
                    beforeToday = true;
                }

                View separator = new View(getContext());
                separator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.calculateDpiPixels(1)));
                separator.setBackgroundColor(getResources().getColor(R.color.tpSeparator));
                sessionListContainer.addView(separator);

                // isLast turns true only at the week's final session, so the space follows only
                // the last non-empty day's separator, and is skipped when the selected date is
                // before today.
                if (isLast && !beforeToday) {
                    Space space = new Space(getContext());
                    space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.calculateDpiPixels(FAB_HEIGHT + (2*FAB_MARGIN))));
                    sessionListContainer.addView(space);
                }
            }
        }

        return view;
    }

    /**
     * Carries the screen y positions posted by the layout listener for an item on the selected
     * date.
     */
    public class SessionListScrollToEvent {

        public int viewTopPos;
        public int viewBottomPos;

        public SessionListScrollToEvent(int viewTopPos, int viewBottomPos) {
            this.viewTopPos = viewTopPos;
            this.viewBottomPos = viewBottomPos;
        }
    }
}
