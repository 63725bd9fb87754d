/*
 * Lays out one calendar row of DayViews and tints the row when one of its days is selected.
 * setWeek creates one DayView per day. In a first or last row it marks the days that fall outside
 * the month by comparing each day's month with the row's last or first day. Each DayView gets its
 * own inner listener, which tints this row and forwards onWeekSelected with the row's week.
 */
package com.velvadex.android.activity.trainingplan.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.trainingplan.TrainingPlanCalendarDay;
import com.velvadex.android.trainingplan.TrainingPlanCalendarWeek;
import com.ua.zenvenix.LocalDate;

import unnamed.DaySelectedListener;
import unnamed.WeekSelectedListener;

public class WeekView extends LinearLayout
{
    private TrainingPlanCalendarWeek week;
    /**
     * The row that holds the day cells; its background shows the week selection tint.
     */
    private LinearLayout dayContainer;
    private boolean isFirstWeek;
    private boolean isLastWeek;
    private DaySelectedListener daySelectedListener;
    private int monthNumber;
    private boolean isFirstDayHighlighted;
    private Context context;
    private LocalDate selectedDate;

    public WeekView( Context context, boolean isFirstWeek, boolean isLastWeek, DaySelectedListener daySelectedListener, boolean isFirstDayHighlighted, int monthNumber, LocalDate selectedDate  )
    {
        super( context );
        this.context = context;
        this.isFirstWeek = isFirstWeek;
        this.isLastWeek = isLastWeek;
        this.daySelectedListener = daySelectedListener;
        this.isFirstDayHighlighted = isFirstDayHighlighted;
        this.monthNumber = monthNumber;
        this.selectedDate = selectedDate;
        init();
    }

    private void init()
    {
        LayoutInflater inflater = ( LayoutInflater ) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        inflater.inflate( R.layout.calendar_week_view, this, true );
        dayContainer = ( LinearLayout ) findViewById( R.id.day_container );
    }

    /**
     * Removes the light blue tint that a day selection puts on the row.
     */
    public void clear()
    {
        dayContainer.setBackgroundColor( getResources().getColor( R.color.transparent ) );
    }

    public void setWeek( TrainingPlanCalendarWeek week )
    {
        this.week = week;

        // Each call appends one cell per day and does not remove cells added earlier.
        for( TrainingPlanCalendarDay day : week.days )
        {
            boolean isLastDayOfMonth = false;
            boolean isFirstDayOfMonth = false;
            // In the first row, a day from an earlier month than the row's last day is flagged.
            // December (11) needs its own test because the next month, January, is 0.
            if( isFirstWeek )
            {
                // Month 11 wraps around into month 0 of the next year
                if( day.date.getMonth() == 11)
                {
                    // Example: December 29 (11) in a row that ends in January (0) gives 11 > 0, so
                    // it is flagged.
                    if( day.date.getMonth() > week.days.get( week.days.size() - 1 ).date.getMonth() )
                    {
                        isLastDayOfMonth = true;
                    }
                }
                else
                {
                    // Example: November 30 (10) in a row that ends in December (11) gives 10 < 11,
                    // so it is flagged.
                    if( day.date.getMonth() < week.days.get( week.days.size() - 1 ).date.getMonth() )
                    {
                        isLastDayOfMonth = true;
                    }
                }
            }
            else if( isLastWeek )
            {
                // In the last row, a day from a later month than the row's first day is flagged;
                // January (0) follows December (11).
                if( day.date.getMonth() == 0 )
                {
                    // Example: January 2 (0) in a row that starts in December (11) gives 0 < 11,
                    // so it is flagged.
                    if( day.date.getMonth() < week.days.get( 0 ).date.getMonth() )
                    {
                        isFirstDayOfMonth = true;
                    }
                }
                else
                {
                    if( day.date.getMonth() > week.days.get( 0 ).date.getMonth() )
                    {
                        isFirstDayOfMonth = true;
                    }
                }
            }

            // The earlier-month flag fills DayView's isPrevMonth slot and the later-month flag
            // fills its isNextMonth slot; either one grays the cell.
            DayView dayView = new DayView( context,
                    isLastDayOfMonth,
                    isFirstDayOfMonth,
                    daySelectedListener,
                    new MySecondaryDaySelectedListener(),
                    isFirstDayHighlighted,
                    monthNumber,
                    selectedDate );
            dayView.setDay( day );
            dayContainer.addView( dayView );
        }
    }

    /**
     * Each DayView calls this after it is selected. It tints the whole row light blue and then
     * reports the row's week and this view to the day listener, when one is set.
     */
    public class MySecondaryDaySelectedListener implements WeekSelectedListener
    {
        @Override
        public void onDaySelected()
        {
            dayContainer.setBackgroundColor( getResources().getColor( R.color.tpLightBlue ) );
            if( daySelectedListener != null )
            {
                daySelectedListener.onWeekSelected( week, WeekView.this );
            }
        }
    }
}
