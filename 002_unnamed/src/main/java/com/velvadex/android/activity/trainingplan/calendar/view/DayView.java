/*
 * Draws one day cell of the training-plan calendar and tracks that day's session status. The
 * constructor stores the month flags, the listeners and the selected date, and then inflates the
 * layout. setDay binds a TrainingPlanCalendarDay and paints the cell by month membership,
 * selection and the current date. It also works out whether the sessions are completed, skipped or
 * planned, picks the matching indicator drawable, and wires a click handler that paints the cell
 * as selected and notifies the day listener and then the week listener. clear() later restores the
 * unselected look from the status cached by setDay, so setDay must run before clear.
 */
package com.velvadex.android.activity.trainingplan.calendar.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.trainingplan.TrainingPlanCalendarDay;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;

import java.util.Calendar;

import androidx.core.content.ContextCompat;
import unnamed.SessionStatus;
import unnamed.PlanType;
import unnamed.DaySelectedListener;
import unnamed.WeekSelectedListener;

public class DayView
        extends FrameLayout
{
    /**
     * When true, setDay treats day 1 of monthNumber like the selected date: it gets the selected
     * background and white text and fires the selection callbacks.
     */
    private boolean isFirstDayHighlighted;
    /**
     * isPrevMonth and isNextMonth both gray the text and clear the background; WeekView sets them
     * only for cells in a month's first or last row.
     */
    private boolean isPrevMonth;
    private boolean isNextMonth;
    private TrainingPlanCalendarDay day;
    private DaySelectedListener daySelectedListener;
    private LinearLayout dayRoot;
    private TextView dayText;
    private Context context;
    private boolean isCurrentDay;
    private boolean isTodaySelected;
    private ImageView sessionIndicator;
    /**
     * hasSessions, allSessionsCompleted and isSkippedDay are cached by setDay so that clear() and
     * the click handler can choose an indicator drawable without recomputing.
     */
    private boolean hasSessions;
    private boolean allSessionsCompleted;
    /**
     * Set to true by setDay when a counted session has one of the skip statuses tested in
     * isSkippedDay(session).
     */
    private boolean isSkippedDay = false;
    /**
     * Compared with day.date.getMonth() to find the first day of the displayed month.
     */
    private int monthNumber;
    private WeekSelectedListener weekSelectedListener;
    /**
     * Compared with day.date to decide whether the cell starts out selected.
     */
    private LocalDate selectedDate;

    public DayView( Context context,
                    boolean isPrevMonth,
                    boolean isNextMonth,
                    DaySelectedListener daySelectedListener,
                    WeekSelectedListener weekSelectedListener,
                    boolean isFirstDayHighlighted,
                    int monthNumber,
                    LocalDate selectedDate)
    {
        super( context );
        this.context = context;
        this.isPrevMonth = isPrevMonth;
        this.isNextMonth = isNextMonth;
        this.daySelectedListener = daySelectedListener;
        this.weekSelectedListener = weekSelectedListener;
        this.isFirstDayHighlighted = isFirstDayHighlighted;
        this.monthNumber = monthNumber;
        this.selectedDate = selectedDate;
        // init reads the context field, so it has to run after the assignments above.
        init();
    }

    private void init()
    {
        LayoutInflater inflater = ( LayoutInflater ) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        inflater.inflate( R.layout.calendar_day_view, this, true );
        // A zero width with weight 1 makes every day cell take an equal share of the week row.
        setLayoutParams( new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f ) );

        dayRoot = ( LinearLayout ) findViewById( R.id.calendar_day_root );
        dayText = ( TextView ) findViewById( R.id.calendar_day );
        sessionIndicator = ( ImageView ) findViewById( R.id.calendar_session_indicator );
    }

    /**
     * Restores the unselected look: the current-day drawable or a transparent background, gray or
     * black text, and the unselected indicator variant. It reads day, so setDay must have run
     * first, and it leaves the indicator alone when there are no sessions.
     */
    public void clear()
    {
        if( isCurrentDay )
        {
            dayRoot.setBackground( ContextCompat
                    .getDrawable( context, R.drawable.calender_view_current_day_background ) );
        }
        else
        {
            dayRoot.setBackgroundColor( getResources().getColor( R.color.transparent ) );
        }
        if( isPrevMonth || isNextMonth )
        {
            dayText.setTextColor( ContextCompat.getColor( context, R.color.tpSubTextLightGray ) );
        }
        else
        {
            dayText.setTextColor( ContextCompat.getColor( context, R.color.black ) );
        }
        // hasSessions is recomputed from day here, but the completed and skipped flags still come
        // from the last setDay.
        hasSessions = day.sessions != null && day.sessions.size() > 0;
        if( hasSessions )
        {
            if( allSessionsCompleted )
            {
                // Session completed
                sessionIndicator.setBackground( ContextCompat
                        .getDrawable( context, R.drawable.ic_calendar_day_completed ) );
            }
            else if( isSkippedDay )
            {
                // Plan skipped
                sessionIndicator.setBackground( ContextCompat
                        .getDrawable( context, R.drawable.ic_calendar_day_skipped ) );
            }
            else
            {
                // Session planned
                sessionIndicator.setBackground( ContextCompat
                        .getDrawable( context, R.drawable.ic_calendar_day_planned ) );
            }
        }
    }

    /**
     * Returns true only when at least one session is DYNAMIC and at least one is RECURRING; other
     * types are ignored. For example, [DYNAMIC, RECURRING] gives true and [DYNAMIC, DYNAMIC] gives
     * false. setDay calls this only when sessions is non-empty, and each session is cast to
     * TrainingPlanSessionImpl.
     */
    public boolean hasDynamicAndCustomPlans()
    {
        boolean hasDynamic = false;
        boolean hasRecurring = false;
        for( TrainingPlanSession session : day.sessions )
        {
            if( ( ( TrainingPlanSessionImpl ) session ).type.equals( PlanType.DYNAMIC ) )
            {
                hasDynamic = true;
            }
            else if( ( ( TrainingPlanSessionImpl ) session ).type.equals( PlanType.RECURRING ) )
            {
                hasRecurring = true;
            }
        }
        return hasDynamic && hasRecurring;
    }

    /**
     * A session counts as skipped only for the statuses SICK, TOO_BUSY, INJURY or TRAVELING; every
     * other status, COMPLETED included, returns false.
     */
    public boolean isSkippedDay( TrainingPlanSession session )
    {
        TrainingPlanSessionImpl sessionImpl = ( TrainingPlanSessionImpl ) session;
        return sessionImpl.getStatus().equals( SessionStatus.SICK ) ||
                sessionImpl.getStatus().equals( SessionStatus.TOO_BUSY ) ||
                sessionImpl.getStatus().equals( SessionStatus.INJURY ) ||
                sessionImpl.getStatus().equals( SessionStatus.TRAVELING );
    }

    /**
     * The order of steps matters: the base colours are painted first, then the current-day
     * background, then the session indicator, and the selected state last, so each later step
     * overrides the earlier ones.
     */
    public void setDay( TrainingPlanCalendarDay day )
    {
        this.day = day;
        // This is true when the date equals the caller's selected date, which need not be the
        // device's current date.
        isTodaySelected = day.date.equals( selectedDate );
        // The current date comes from Calendar.getInstance(), so it follows the device clock and
        // default time zone.
        if( LocalDate.fromCalendar( Calendar.getInstance() ).equals( this.day.date ) )
        {
            isCurrentDay = true;
        }
        else
        {
            isCurrentDay = false;
        }

        // A cell from another month is always grayed here, whatever its selection state.
        if( isPrevMonth || isNextMonth )
        {
            dayRoot.setBackgroundColor( getResources().getColor( R.color.transparent ) );
            dayText.setTextColor( getResources().getColor( R.color.tpSubTextLightGray ) );
        }
        else
        {
            if( isTodaySelected )
            {
                dayText.setTextColor( getResources().getColor( R.color.white ) );
            }
            else
            {
                // Example: with the highlight flag on, a date whose getDayOfMonth() is 1 and whose
                // getMonth() equals monthNumber gets the dark blue background.
                if( isFirstDayHighlighted && this.day.date.getDayOfMonth() == 1 &&
                        this.day.date.getMonth() == monthNumber )
                {
                    dayRoot.setBackgroundColor( getResources().getColor( R.color.tpDarkBlue ) );
                    dayText.setTextColor( getResources().getColor( R.color.white ) );
                }
                else
                {
                    dayRoot.setBackgroundColor( getResources().getColor( R.color.transparent ) );
                    dayText.setTextColor( getResources().getColor( R.color.black ) );
                }
            }
        }

        // Applied after the colour branch, so the current-day drawable replaces any background
        // chosen above; the text colour is kept.
        if( isCurrentDay )
        {
            dayRoot.setBackground( ContextCompat
                    .getDrawable( context, R.drawable.calender_view_current_day_background ) );
        }

        dayText.setText( String.valueOf( this.day.date.getDayOfMonth() ) );

        // Starts at true and is cleared by any counted session that is not COMPLETED. When there
        // are no sessions it stays true, but the indicator is then hidden.
        allSessionsCompleted = true;
        hasSessions = this.day.sessions != null && this.day.sessions.size() > 0;
        if( hasSessions )
        {
            boolean hasDynamicAndCustomPlans = hasDynamicAndCustomPlans();
            for( TrainingPlanSession session : this.day.sessions )
            {
                // When both plan types are present, only DYNAMIC sessions decide the state. For
                // example, a COMPLETED DYNAMIC session plus a SICK RECURRING one leaves
                // allSessionsCompleted true and shows the completed icon.
                if( hasDynamicAndCustomPlans )
                {
                    // Only dynamic sessions count when both plan types are present
                    boolean isDynamic = ( ( TrainingPlanSessionImpl ) session ).type.equals( PlanType.DYNAMIC );
                    if( isDynamic && ( ( TrainingPlanSessionImpl ) session ).getStatus() != SessionStatus.COMPLETED )
                    {
                        allSessionsCompleted = false;
                    }

                    if( isDynamic && isSkippedDay( session ) )
                    {
                        isSkippedDay = true;
                    }
                }
                else
                {
                    if( ( ( TrainingPlanSessionImpl ) session ).getStatus() != SessionStatus.COMPLETED )
                    {
                        allSessionsCompleted = false;
                    }

                    if( isSkippedDay( session ) )
                    {
                        isSkippedDay = true;
                    }
                }
            }
            Resources resources = getResources();
            // Completed takes priority over skipped, and skipped over planned; the _selected
            // variant is used when the date equals selectedDate.
            if( allSessionsCompleted )
            {
                // Session completed
                sessionIndicator.setBackground( ContextCompat
                        .getDrawable( context, isTodaySelected ?
                                R.drawable.ic_calendar_day_completed_selected :
                                R.drawable.ic_calendar_day_completed ) );
            }
            else if( isSkippedDay )
            {
                sessionIndicator.setBackground( ContextCompat
                        .getDrawable( context, isTodaySelected ?
                                R.drawable.ic_calendar_day_skipped_selected :
                                R.drawable.ic_calendar_day_skipped ) );
            }
            else
            {
                sessionIndicator.setBackground( ContextCompat
                        .getDrawable( context, isTodaySelected ?
                                R.drawable.ic_calendar_day_planned_selected :
                                R.drawable.ic_calendar_day_planned ) );
            }
        }

        // INVISIBLE rather than GONE keeps the indicator's space, so cells with and without
        // sessions keep the same layout.
        sessionIndicator.setVisibility( hasSessions ? VISIBLE : INVISIBLE );

        // WeekView always passes a week listener, so in practice the cell becomes clickable only
        // when a day listener was supplied.
        if( daySelectedListener != null && weekSelectedListener != null )
        {
            setOnClickListener( new OnClickListener()
            {
                @Override
                public void onClick( View v )
                {
                    // The click repaints the selected state at once from the cached flags. It then
                    // calls onDayClicked, onDaySelected(day, this) and the week listener, which
                    // tints the row and forwards onWeekSelected.
                    dayRoot.setBackground( ContextCompat
                            .getDrawable( context, R.drawable.tp_calendar_day_selected ) );
                    dayText.setTextColor( ContextCompat.getColor( context, R.color.white ) );
                    if( hasSessions )
                    {
                        if( allSessionsCompleted )
                        {
                            sessionIndicator.setBackground( ContextCompat
                                    .getDrawable( context,
                                            R.drawable.ic_calendar_day_completed_selected ) );
                        }
                        else if( isSkippedDay )
                        {
                            sessionIndicator.setBackground( ContextCompat
                                    .getDrawable( context,
                                            R.drawable.ic_calendar_day_skipped_selected ) );
                        }
                        else
                        {
                            sessionIndicator.setBackground( ContextCompat
                                    .getDrawable( context,
                                            R.drawable.ic_calendar_day_planned_selected ) );
                        }
                    }
                    daySelectedListener.onDayClicked();
                    daySelectedListener.onDaySelected( day, DayView.this );
                    weekSelectedListener.onDaySelected();
                }
            } );
        }

        // Auto-selects at bind time for the selected date or the highlighted first day, even in a
        // grayed cell. It sends the same notifications as a click except onDayClicked, and its
        // background overrides the current-day drawable.
        if( isTodaySelected || ( isFirstDayHighlighted && this.day.date.getDayOfMonth() == 1 &&
                this.day.date.getMonth() == monthNumber ) )
        {
            if( daySelectedListener != null && weekSelectedListener != null )
            {
                dayRoot.setBackground(
                        ContextCompat.getDrawable( context, R.drawable.tp_calendar_day_selected ) );
                dayText.setTextColor( ContextCompat.getColor( context, R.color.white ) );
                daySelectedListener.onDaySelected( day, DayView.this );
                weekSelectedListener.onDaySelected();
            }
        }
    }
}
