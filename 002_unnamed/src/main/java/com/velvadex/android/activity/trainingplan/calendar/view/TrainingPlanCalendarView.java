/*
 * Hosts the calendar grid: it inflates the month layout and fills week_container with either one
 * WeekView per week of a month or a single WeekView. Each render removes the old rows and builds
 * new ones, copying the listener, the highlight flag and the selected date into the views as they
 * are built. For that reason setSelectionListener and setHighlightFirstDay must be called before
 * setMonth or setWeek to take effect.
 */
package com.velvadex.android.activity.trainingplan.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.trainingplan.TrainingPlanCalendarMonth;
import com.velvadex.android.trainingplan.TrainingPlanCalendarWeek;
import com.ua.zenvenix.LocalDate;

import unnamed.DaySelectedListener;

public class TrainingPlanCalendarView extends LinearLayout {
    private boolean highlightFirstDay;
    /**
     * The selected date, which is passed down to every DayView to mark its starting selection.
     */
    private LocalDate day;

    private TrainingPlanCalendarMonth month;
    private TrainingPlanCalendarWeek week;
    private DaySelectedListener daySelectedListener;


    public TrainingPlanCalendarView(Context context) {
        this(context, null /* no attributes */);
    }

    public TrainingPlanCalendarView(Context context,
                                    AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainingPlanCalendarView(Context context,
                                    AttributeSet attrs,
                                    int styleAttr) {
        super(context, attrs, styleAttr);
        init( context );
    }

    private void init( Context context )
    {
        LayoutInflater inflater = ( LayoutInflater ) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        inflater.inflate( R.layout.calendar_month_view, this, true );
    }

    public void setHighlightFirstDay( boolean highlightFirstDay )
    {
        this.highlightFirstDay = highlightFirstDay;
    }

    public void setMonth( TrainingPlanCalendarMonth month, LocalDate day ) {
        this.month = month;
        this.day = day;
        renderMonth();
    }

    public void setWeek( TrainingPlanCalendarWeek week, LocalDate day ) {
        this.week = week;
        this.day = day;
        renderWeek();
    }

    /**
     * Re-renders the month view only; this does nothing until setMonth has supplied a month.
     */
    public void setDay( LocalDate day) {
        this.day = day;
        renderMonth();
    }
    private void renderMonth()
    {
        // Rendering is skipped until both a month and a selected date are set.
        if( day == null || month == null )
        {
            return;
        }

        LinearLayout weekContainer = ( LinearLayout ) findViewById( R.id.week_container );
        // Clears the old rows first, so each render replaces the grid instead of appending to it.
        weekContainer.removeAllViews();
        int weekCounter = 1;
        int monthNumber = month.yearMonth.month;
        for( TrainingPlanCalendarWeek week : month.weeks )
        {
            boolean isFirstWeek = false;
            boolean isLastWeek = false;
            // The counter starts at 1, and the last-week flag is tested only when the first-week
            // flag is not set. For five weeks, row 1 is first and row 5 is last; a one-week month
            // is marked first only.
            if( weekCounter == 1 )
            {
                isFirstWeek = true;
            }
            else if( weekCounter == month.weeks.size() )
            {
                isLastWeek = true;
            }

            WeekView weekView = new WeekView( getContext(),
                    isFirstWeek,
                    isLastWeek,
                    daySelectedListener,
                    highlightFirstDay, monthNumber,
                    day );
            weekView.setWeek( week );
            weekContainer.addView( weekView );
            weekCounter++;
        }
    }

    private void renderWeek()
    {
        LinearLayout weekContainer = ( LinearLayout ) findViewById( R.id.week_container );
        weekContainer.removeAllViews();
        // Passes neither the first nor the last flag, so WeekView makes no month comparison and no
        // cell is grayed.
        WeekView weekView = new WeekView( getContext(), false, false, daySelectedListener, highlightFirstDay, 2, day );
        weekView.setWeek( week );
        weekContainer.addView( weekView );
    }

    /**
     * The listener is copied into the views when they are built, so rows already rendered keep the
     * earlier listener until the next render.
     */
    public void setSelectionListener( DaySelectedListener daySelectedListener )
    {
        this.daySelectedListener = daySelectedListener;
    }
}
