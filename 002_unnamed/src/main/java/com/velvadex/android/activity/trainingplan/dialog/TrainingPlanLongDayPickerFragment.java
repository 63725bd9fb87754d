/*
 * Lists the seven week days as rows so the user can pick a long day. onCreateSafe reads the
 * current long day and the selectable day ordinals from the arguments, then builds one styled
 * TextView per day into textViews. onCreateViewSafe places those same views between dividers and
 * wires clicks only on selectable rows. A tap posts a LongDayEvent with the chosen WeekDay on the
 * inherited eventBus, and onCreateViewSafe depends on onCreateSafe having filled textViews and
 * selectableDays.
 */
package com.velvadex.android.activity.trainingplan.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.AnimUtils;
import com.velvadex.android.activity.trainingplan.WeekDayHelper;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.ui.widget.TextView;
import com.velvadex.android.ui.widget.TypefaceCache;
import com.ua.zenvenix.internal.trainingplan.WeekDay;

import java.util.ArrayList;

import javax.inject.Inject;

public class TrainingPlanLongDayPickerFragment extends BaseFragment
{
    // args
    private static final String ARG_LONG_DAY = "ARG_LONG_DAY";
    private static final String ARG_SELECTABLE_DAYS = "ARG_SELECTABLE_DAYS";

    // managers
    @Inject TrainingPlanManager tpManager;

    /**
     * Indexed by row position, not by WeekDay ordinal; WeekDayHelper.getDayFromIndex maps a
     * position to its day.
     */
    private TextView[] textViews = new TextView[7];
    private ArrayList<Integer> selectableDays;

    /**
     * longDay is a WeekDay ordinal, and selectableDays holds WeekDay ordinals that are later
     * matched against day.ordinal().
     */
    public static Bundle createArgs(int longDay, ArrayList<Integer> selectableDays) {
        Bundle args = new Bundle();
        args.putInt(ARG_LONG_DAY, longDay);
        args.putIntegerArrayList(ARG_SELECTABLE_DAYS, selectableDays);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }


    @Override
    public void onCreateSafe(Bundle savedInstanceState)
    {
        super.onCreateSafe(savedInstanceState);
        WeekDay longDay = null;

        if(getArguments() != null) {
            // Converts the stored ordinal back to a WeekDay; a value outside 0 to values().length
            // - 1 throws ArrayIndexOutOfBoundsException.
            longDay = WeekDay.values()[getArguments().getInt(ARG_LONG_DAY)];
            selectableDays = getArguments().getIntegerArrayList(ARG_SELECTABLE_DAYS);
        }

        for(int i = 0; i < textViews.length; i++) {
            TextView itemView = createTextView();
            WeekDay day = WeekDayHelper.getDayFromIndex(i);
            itemView.setText(WeekDayHelper.getWeekDayName(appContext, day));
            // Selectable days get the bold face if they are the long day and the regular face
            // otherwise, while other days keep the default face and are grayed. For example, with
            // selectableDays [1, 3] and longDay 3, the day with ordinal 3 is bold, ordinal 1 is
            // regular, and the remaining five are gray.
            if(selectableDays.contains(day.ordinal())) {
                if(longDay != null && longDay == day) {
                    itemView.setTypeface(TypefaceCache.getTypefaceByName(getContext(), "Armour_Bold.ttf"));
                } else {
                    itemView.setTypeface(TypefaceCache.getTypefaceByName(getContext(), "ArmourCd_Regular.ttf"));
                }
            } else {
                itemView.setTextColor(getResources().getColor(R.color.light_gray));
            }
            textViews[i] = itemView;
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_tp_long_day_picker, container, false);
        LinearLayout dayPickerContainer = (LinearLayout) view.findViewById(R.id.tp_long_day_picker_container);
        int i = 0;

        // Adds a divider before every row and one more after the loop, giving 7 rows between 8
        // dividers.
        for(TextView textView : textViews) {
            dayPickerContainer.addView(createDivider());
            // Only selectable rows get a click listener, so taps on grayed days post nothing.
            if(selectableDays.contains(WeekDayHelper.getDayFromIndex(i).ordinal())) {
                textView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Finds the tapped row's position by comparing it with each entry of
                        // textViews, then maps that position back through getDayFromIndex, so the
                        // event carries the same day the row shows.
                        for(int i = 0; i < textViews.length; i++) {
                            if(view.equals(textViews[i])) {
                                eventBus.post(new LongDayEvent(WeekDayHelper.getDayFromIndex(i)));
                                break;
                            }
                        }
                    }
                });
            }
            // The rows are created once per fragment in onCreateSafe, so when the view is built
            // again they may still sit in the previous container. Android throws
            // IllegalStateException when adding a view that already has a parent.
            if(textView.getParent() != null) {
                ((ViewGroup) textView.getParent()).removeView(textView);
            }
            dayPickerContainer.addView(textView);
            // Keeps i equal to textView's position in textViews for the selectable check above.
            i++;
        }

        dayPickerContainer.addView(createDivider());

        return view;
    }

    /**
     * Full-width light gray line whose height is AnimUtils.dpToPx(getContext(), 1).
     */
    public View createDivider() {
        View divider = new View(getContext());
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AnimUtils.dpToPx(getContext(),1)));
        divider.setBackgroundColor(getResources().getColor(R.color.light_gray));
        return divider;
    }

    /**
     * Builds one plain row: full width, centered text of size 20 in the tpMainText color,
     * horizontal padding from fragment_margin and vertical padding from
     * tp_list_padding_top_bottom. onCreateSafe then sets its day name and its face or gray color.
     */
    public TextView createTextView() {
        TextView textView = new TextView(getContext());
        textView.setBackgroundResource(R.drawable.ripple_gray_transparent_background);
        textView.setTextSize(20);
        textView.setTextColor(getResources().getColor(R.color.tpMainText));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setGravity(Gravity.CENTER);
        int dim20 = getResources().getDimensionPixelSize(R.dimen.fragment_margin);
        int dim17 = getResources().getDimensionPixelSize(R.dimen.tp_list_padding_top_bottom);
        textView.setPadding(dim20, dim17, dim20, dim17);
        textView.setLayoutParams(lp);
        return textView;
    }

    /**
     * Non-static inner class carrying the tapped day; only selectable days are ever posted.
     */
    public class LongDayEvent
    {
        public WeekDay day;

        public LongDayEvent(WeekDay day) {
            this.day = day;
        }
    }
}
