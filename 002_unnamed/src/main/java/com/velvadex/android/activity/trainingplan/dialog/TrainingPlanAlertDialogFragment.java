/*
 * Shows a message with two text buttons and reports which button was tapped. A caller builds the
 * arguments with one of the createArgs overloads. onCreateSafe copies them into fields, and
 * onCreateViewSafe applies them to the inflated layout, so onCreateSafe must run before the view
 * is built. Each tap posts a SessionAlertEvent on the inherited eventBus carrying the button and
 * the caller's result code, so one subscriber can tell several alerts apart.
 */
package com.velvadex.android.activity.trainingplan.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.ui.widget.TextView;

import javax.inject.Inject;

public class TrainingPlanAlertDialogFragment extends BaseFragment
{
    // args
    private static final String ARG_DESCRIPTION = "ARG_DESCRIPTION";
    private static final String ARG_BUTTON_ONE_TEXT = "ARG_BUTTON_ONE_TEXT";
    private static final String ARG_BUTTON_TWO_TEXT = "ARG_BUTTON_TWO_TEXT";
    private static final String ARG_BUTTON_ONE_COLOR = "ARG_BUTTON_ONE_COLOR";
    private static final String ARG_BUTTON_TWO_COLOR = "ARG_BUTTON_TWO_COLOR";
    private static final String ARG_RESULT_CODE = "ARG_RESULT_CODE";

    // managers
    @Inject TrainingPlanManager tpManager;

    /**
     * Stays -1 only when the fragment has no arguments, because both createArgs overloads always
     * store a result code.
     */
    private int resultCode = -1;

    public static Bundle createArgs(String desc, String buttonOneText, String buttonTwoText, int buttonOneColor, int buttonTwoColor, int resultCode) {
        Bundle args = new Bundle();
        args.putString(ARG_DESCRIPTION, desc);
        args.putString(ARG_BUTTON_ONE_TEXT, buttonOneText);
        args.putString(ARG_BUTTON_TWO_TEXT, buttonTwoText);
        args.putInt(ARG_BUTTON_ONE_COLOR, buttonOneColor);
        args.putInt(ARG_BUTTON_TWO_COLOR, buttonTwoColor);
        args.putInt(ARG_RESULT_CODE, resultCode);
        return args;
    }

    /**
     * Omits the two colors, so onCreateSafe reads 0 for them and onCreateViewSafe keeps the
     * layout's own text colors. For example, createArgs("Skip?", "Yes", "No", 5) yields colors 0
     * and result code 5.
     */
    public static Bundle createArgs(String desc, String buttonOneText, String buttonTwoText, int resultCode) {
        Bundle args = new Bundle();
        args.putString(ARG_DESCRIPTION, desc);
        args.putString(ARG_BUTTON_ONE_TEXT, buttonOneText);
        args.putString(ARG_BUTTON_TWO_TEXT, buttonTwoText);
        args.putInt(ARG_RESULT_CODE, resultCode);
        return args;
    }

    private String desc;
    private String buttonOneText;
    private String buttonTwoText;
    private int buttonOneColor;
    private int buttonTwoColor;


    @Override
    public void onCreateSafe(Bundle savedInstanceState)
    {
        super.onCreateSafe(savedInstanceState);

        // Without arguments every field keeps its default: null texts and zero colors, which
        // onCreateViewSafe treats as keeping the layout's values.
        if(getArguments() != null) {
            resultCode = getArguments().getInt(ARG_RESULT_CODE);
            desc = getArguments().getString(ARG_DESCRIPTION);
            buttonOneText = getArguments().getString(ARG_BUTTON_ONE_TEXT);
            buttonTwoText = getArguments().getString(ARG_BUTTON_TWO_TEXT);
            buttonOneColor = getArguments().getInt(ARG_BUTTON_ONE_COLOR);
            buttonTwoColor = getArguments().getInt(ARG_BUTTON_TWO_COLOR);
        }
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent, so no layout parameters from container are applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_training_plan_alert_dialog, null);
        TextView descTextView = (TextView) view.findViewById(R.id.tp_session_alert_desc);
        TextView buttonOne = (TextView) view.findViewById(R.id.tp_button_one);
        TextView buttonTwo = (TextView) view.findViewById(R.id.tp_button_two);

        // Null or empty text leaves the layout's default text in place, and the same rule holds
        // for both buttons.
        if(!TextUtils.isEmpty(desc)) {
            descTextView.setText(desc);
        }

        if(!TextUtils.isEmpty(buttonOneText)) {
            buttonOne.setText(buttonOneText);
        }

        if(!TextUtils.isEmpty(buttonTwoText)) {
            buttonTwo.setText(buttonTwoText);
        }

        // Zero means no color was given, so a caller cannot set the color value 0 through these
        // arguments.
        if(buttonOneColor != 0) {
            buttonOne.setTextColor(buttonOneColor);
        }

        if(buttonTwoColor != 0) {
            buttonTwo.setTextColor(buttonTwoColor);
        }

        buttonOne.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The field is read at tap time, so the event carries the value onCreateSafe
                // stored.
                eventBus.post(new SessionAlertEvent(Action.BUTTON_ONE, resultCode));
            }
        });

        buttonTwo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                eventBus.post(new SessionAlertEvent(Action.BUTTON_TWO, resultCode));
            }
        });

        return view;
    }

    public enum Action
    {
        BUTTON_ONE,
        BUTTON_TWO
    }

    /**
     * Non-static inner class, so each event holds a reference to the fragment that posted it.
     * Subscribers tell alerts apart by resultCode and the buttons by action.
     */
    public class SessionAlertEvent
    {
        public Action action;
        public int resultCode;

        public SessionAlertEvent(Action action, int resultCode) {
            this.action = action;
            this.resultCode = resultCode;
        }
    }
}
