/*
 * Shows a full-screen dialog that explains the latest jump test held in a
 * DashboardModelManager.Recovery model. The caller must hand over the model through setModel()
 * before the dialog is created, because onCreateDialogSafe() inflates the layout, wires the three
 * buttons and calls populateView() only at that point. populateView() chooses one of four fillers:
 * repeated test, baselining, trend, or score. Each filler sets which sections are visible, picks
 * texts, colours and icons, and records an analyticsLabel. The click listeners later send that
 * label with their analytics event. The event bus registration lasts only from onResumeSafe() to
 * onPauseSafe().
 */
package com.velvadex.android.activity.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.format.DateFormat;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.dashboard.adapter.ModuleViewHolderHelper;
import com.velvadex.android.activity.dashboard.event.ViewFatigueReportEvent;
import com.velvadex.android.activity.record.RecordFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;
import com.ua.qualevel.control.jumptest.AtlasJumpTestPerformance;
import com.ua.qualevel.control.jumptest.AtlasJumpTestPerformanceDetail;
import com.ua.qualevel.ui.jumptest.fatiguereport.report.ReportHelper;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class FatigueInsightCard extends BaseDialogFragment
{
    @Inject DashboardModelManager dashboardModelManager;
    @Inject DeviceManagerWrapper deviceManagerWrapper;

    /**
     * Null until setModel() runs. While it is null the inflated views keep their layout defaults.
     */
    DashboardModelManager.Recovery recovery;

    private ImageView closeButton;
    private ImageView insightTipIcon1;
    private ImageView insightTipIcon2;
    private ImageView insightTipIcon3;
    private ImageView baselineTest1;
    private ImageView baselineTest2;
    private ImageView baselineTest3;

    private TextView jumpScoreLabel;
    private TextView jumpScoreValue;
    private TextView jumpScoreText;
    private TextView insightExpirationNote;
    private TextView moduleText;

    private TextView easyScoreRange;
    private TextView steadyScoreRange;
    private TextView pushScoreRange;

    private TextView insightTip1;
    private TextView insightTip2;
    private TextView insightTip3;

    private TextView baselineDate1;
    private TextView baselineDate2;
    private TextView baselineDate3;

    private TextView JumpScoreSubText;

    private Button trackWorkoutButton;
    private Button viewReportButton;

    private LinearLayout jumpScoreCell;
    private View insightTips;
    private View jumpScoreBar;
    private PercentRelativeLayout baselines;
    private View jumpScoreCarrotSpacer;

    /**
     * Set by whichever populate method runs. It stays null if recovery was never set or no branch
     * in populateView() matches, and the click listeners then pass null as the event label.
     */
    private String analyticsLabel;

    @Override
    public String getAnalyticsKey()
    {
        return "Fatigue_Insight";
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState)
    {
        // Views are inflated through this themed context so they pick up the full-screen dialog
        // style instead of the activity theme.
        Context themedContext = new ContextThemeWrapper(getActivity(), R.style.MmfDialog_FullScreen);
        LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(R.layout.dashboard_fatigue_insight, null);
        closeButton = (ImageView) content.findViewById(R.id.closeButton);
        jumpScoreCell = (LinearLayout) content.findViewById(R.id.jumpScoreCell);
        jumpScoreLabel = (TextView) content.findViewById(R.id.jumpScoreLabel);
        jumpScoreValue = (TextView) content.findViewById(R.id.jumpScoreValue);
        jumpScoreText = (TextView) content.findViewById(R.id.jumpScoreText);
        insightExpirationNote = (TextView) content.findViewById(R.id.jumpScoreExpireNote);
        moduleText = (TextView) content.findViewById(R.id.moduleText);
        trackWorkoutButton = (Button) content.findViewById(R.id.trackWorkoutButton);
        viewReportButton = (Button) content.findViewById(R.id.viewReportButton);
        baselines = (PercentRelativeLayout) content.findViewById(R.id.baselines);
        baselineTest1 = (ImageView) content.findViewById(R.id.baseline_test_1);
        baselineTest2 = (ImageView) content.findViewById(R.id.baseline_test_2);
        baselineTest3 = (ImageView) content.findViewById(R.id.baseline_test_3);
        baselineDate1 = (TextView) content.findViewById(R.id.baseline_1_date);
        baselineDate2 = (TextView) content.findViewById(R.id.baseline_2_date);
        baselineDate3 = (TextView) content.findViewById(R.id.baseline_3_date);
        jumpScoreBar = content.findViewById(R.id.jumpScoreBar);
        jumpScoreCarrotSpacer = content.findViewById(R.id.jumptest_carrot_spacer);
        easyScoreRange = (TextView) content.findViewById(R.id.easyScoreRange);
        steadyScoreRange = (TextView) content.findViewById(R.id.steadyScoreRange);
        pushScoreRange = (TextView) content.findViewById(R.id.pushScoreRange);
        insightTips = content.findViewById(R.id.insightTips);
        insightTip1 = (TextView) content.findViewById(R.id.insightTip1);
        insightTip2 = (TextView) content.findViewById(R.id.insightTip2);
        insightTip3 = (TextView) content.findViewById(R.id.insightTip3);
        insightTipIcon1 = (ImageView) content.findViewById(R.id.insightTipIcon1);
        insightTipIcon2 = (ImageView) content.findViewById(R.id.insightTipIcon2);
        insightTipIcon3 = (ImageView) content.findViewById(R.id.insightTipIcon3);

        // Listeners are attached whether or not a model exists, so the buttons work even on an
        // unpopulated card.
        closeButton.setOnClickListener(new MyOnCloseListener());
        trackWorkoutButton.setOnClickListener(new MyOnTrackWorkoutListener());
        viewReportButton.setOnClickListener(new MyOnViewReportListener());

        // This is the only call site of populateView(). A setModel() call made after the dialog
        // exists therefore does not refresh the views.
        if(recovery != null)
        {
            populateView();
        }

        Dialog dialog = new Dialog(themedContext, R.style.MmfDialog_FullScreen);
        dialog.setContentView(content);

        // The window is stretched to the full display size in pixels so the dialog covers the
        // screen.
        int dialogWidth = getResources().getDisplayMetrics().widthPixels;
        int dialogHeight = getResources().getDisplayMetrics().heightPixels;

        dialog.getWindow().setLayout(dialogWidth, dialogHeight);

        return dialog;
    }

    @Override
    public void onResumeSafe()
    {
        super.onResumeSafe();

        // Registering here and unregistering in onPauseSafe() keeps the card on the bus only while
        // it is resumed, and keeps each register paired with one unregister.
        eventBus.register(this);
    }

    @Override
    public void onPauseSafe()
    {
        super.onPauseSafe();

        eventBus.unregister(this);
    }

    /**
     * Stores the reference only. It must be called before the dialog is created for the card to
     * show anything.
     */
    public void setModel(DashboardModelManager.Recovery recovery)
    {
        this.recovery = recovery;
    }

    private void populateView()
    {
        // The repeated-test check comes before any view-state check. For example, a REPEATED_TEST
        // detail in ACTIVE_BASELINE state still shows the repeat message. If the detail is not
        // REPEATED_TEST and the state is none of the three listed, nothing is populated.
        if(recovery.getLastJumpTest().getPerformanceDetail() == AtlasJumpTestPerformanceDetail.REPEATED_TEST.value)
        {
            populateRepeatTest();
        }
        else if(recovery.getViewState() == DashboardModelManager.Recovery.ViewState.FIRST_BASELINE ||
                recovery.getViewState() == DashboardModelManager.Recovery.ViewState.REBASELINE)
        {
            populateBaseliningInsight();
        }
        else if(recovery.getViewState() == DashboardModelManager.Recovery.ViewState.ACTIVE_BASELINE)
        {
            // Inside ACTIVE_BASELINE, a TREND detail gives the trend layout, and any other detail
            // value gives the score layout.
            if(recovery.getLastJumpTest().getPerformanceDetail() == AtlasJumpTestPerformanceDetail.TREND.value)
            {
                populateTrendInsight();
            }
            else
            {
                populateScoreInsight();
            }
        }
    }

    private void populateBaseliningInsight()
    {
        jumpScoreCell.setVisibility(View.VISIBLE);
        insightExpirationNote.setVisibility(View.GONE);
        baselines.setVisibility(View.VISIBLE);
        jumpScoreBar.setVisibility(View.GONE);
        insightTips.setVisibility(View.GONE);
        analyticsLabel = "Baselining";

        // Gray background, because baselining tests carry no easy, steady or push colour.
        jumpScoreCell.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_gray));

        JumpTest lastJump = recovery.getLastJumpTest();
        jumpScoreValue.setText(ReportHelper.formatScore(lastJump.getAirTimeAverage()));

        // The three blocks below use this list from the front with remove(0). At most three tests
        // are shown, filling slots 1 to 3 in list order, and the list object shrinks by up to
        // three entries.
        List<JumpTest> jumpTests = recovery.getJumpsForBaseline();

        // The count is read before the removals below shorten the list. The header and body text
        // reflect the full number of baseline tests.
        setBaselineText(jumpTests.size());

        if(!jumpTests.isEmpty())
        {
            baselineTest1.setImageResource(R.drawable.baseline_check);
            JumpTest jumpTest = jumpTests.remove(0);
            // Dividing by 1,000,000 turns the raw timestamp into the milliseconds that Date
            // expects. For example, 5,000,000,000 becomes 5,000 ms.
            Date date = new Date(jumpTest.getEnd().asTimestamp() / 1000000);
            baselineDate1.setText(DateFormat.format(ModuleViewHolderHelper.monthDayFormat, date));
        }
        if(!jumpTests.isEmpty())
        {
            baselineTest2.setImageResource(R.drawable.baseline_check);
            JumpTest jumpTest = jumpTests.remove(0);
            Date date = new Date(jumpTest.getEnd().asTimestamp() / 1000000);
            baselineDate2.setText(DateFormat.format(ModuleViewHolderHelper.monthDayFormat, date));
        }
        if(!jumpTests.isEmpty())
        {
            baselineTest3.setImageResource(R.drawable.baseline_check);
            JumpTest jumpTest = jumpTests.remove(0);
            Date date = new Date(jumpTest.getEnd().asTimestamp() / 1000000);
            baselineDate3.setText(DateFormat.format(ModuleViewHolderHelper.monthDayFormat, date));
        }
    }

    /**
     * Picks the header and body for the two baselining states by test count. A count other than 1,
     * 2 or 3, or any other view state, leaves title at 0 and body empty before they are applied.
     */
    private void setBaselineText(int numJumps)
    {
        int title = 0;
        String body = "";
        // Fetched up front but used only in the one- and two-test messages. The three-test
        // messages take no argument.
        long daysRemaining = recovery.getDaysRemainingInBaseline();

        if(recovery.getViewState() == DashboardModelManager.Recovery.ViewState.FIRST_BASELINE)
        {
            if(numJumps == 1)
            {
                title = R.string.first_test_down;
                body = getContext().getString(R.string.one_baseline_text_insight, daysRemaining);
            }
            else if(numJumps == 2)
            {
                title = R.string.second_test_down;
                body = getContext().getString(R.string.two_baselines_text_insight, daysRemaining);
            }
            else if(numJumps == 3)
            {
                title = R.string.baseline_set;
                body = getContext().getString(R.string.baseline_set_text_insight);
            }
        }
        else if(recovery.getViewState() == DashboardModelManager.Recovery.ViewState.REBASELINE)
        {
            if(numJumps == 1)
            {
                title = R.string.one_rebaseline_header_insight;
                body = getContext().getString(R.string.one_rebaseline_text_insight, daysRemaining);
            }
            else if(numJumps == 2)
            {
                title = R.string.two_rebaselines_header_insight;
                body = getContext().getString(R.string.two_rebaselines_text_insight, daysRemaining);
            }
            else if(numJumps == 3)
            {
                title = R.string.baseline_reset_header_insight;
                body = getContext().getString(R.string.baseline_reset_text_insight);
            }
        }

        jumpScoreText.setText(title);
        moduleText.setText(body);
    }

    private void populateRepeatTest()
    {
        jumpScoreCell.setVisibility(View.VISIBLE);
        insightExpirationNote.setVisibility(View.GONE);
        insightTips.setVisibility(View.GONE);
        baselines.setVisibility(View.GONE);
        jumpScoreBar.setVisibility(View.GONE);

        // Gray background, as in baselining, because a repeated test gets no performance colour.
        jumpScoreCell.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_gray));

        JumpTest lastJump = recovery.getLastJumpTest();
        jumpScoreValue.setText(ReportHelper.formatScore(lastJump.getAirTimeAverage()));

        jumpScoreText.setText(R.string.repeated_test_insight);
        moduleText.setText(R.string.repeated_test_insight_body_text);
        // Unlike the score and trend views, no score bar or tips are shown, so the band limits are
        // never read here.
        analyticsLabel = "Took Test Already";
    }

    private void populateScoreInsight()
    {
        jumpScoreCell.setVisibility(View.VISIBLE);
        insightExpirationNote.setVisibility(View.VISIBLE);
        insightTips.setVisibility(View.VISIBLE);
        baselines.setVisibility(View.GONE);
        jumpScoreBar.setVisibility(View.VISIBLE);

        JumpTest lastJump = recovery.getLastJumpTest();
        jumpScoreValue.setText(ReportHelper.formatScore(lastJump.getAirTimeAverage()));

        // Steady values are the defaults. Only BELOW or ABOVE overwrite them, so NORMAL and any
        // other performance value keep the steady texts, colour and label.
        int circleColor = R.drawable.recovery_steady_btn;
        int textColor = R.color.recovery_steady_btn;
        insightTip1.setText(R.string.insight_steady_tip_1);
        insightTip2.setText(R.string.insight_steady_tip_2);
        insightTip3.setText(R.string.insight_steady_tip_3);
        int headerText = R.string.insight_steady_header_text;
        int bodyText = R.string.insight_steady_body_text;
        analyticsLabel = "Steady";
        if(lastJump.getPerformance() == AtlasJumpTestPerformance.BELOW.value)
        {
            circleColor = R.drawable.recovery_easy_btn;
            textColor = R.color.recovery_easy_btn;
            insightTip1.setText(R.string.insight_easy_tip_1);
            insightTip2.setText(R.string.insight_easy_tip_2);
            insightTip3.setText(R.string.insight_easy_tip_3);
            headerText = R.string.insight_easy_header_text;
            bodyText = R.string.insight_easy_body_text;
            analyticsLabel = "Easy";
        }
        else if(lastJump.getPerformance() == AtlasJumpTestPerformance.ABOVE.value)
        {
            circleColor = R.drawable.recovery_push_btn;
            textColor = R.color.recovery_push_btn;
            insightTip1.setText(R.string.insight_push_tip_1);
            insightTip2.setText(R.string.insight_push_tip_2);
            insightTip3.setText(R.string.insight_push_tip_3);
            headerText = R.string.insight_push_header_text;
            bodyText = R.string.insight_push_body_text;
            analyticsLabel = "Push";
        }
        jumpScoreCell.setBackground(ContextCompat.getDrawable(getContext(), circleColor));

        // The three icons are the same for every outcome in this view. Only their tint changes
        // with the performance.
        insightTipIcon1.setImageResource(R.drawable.ic_pace_speed_med_fat);
        insightTipIcon2.setImageResource(R.drawable.ic_distance_med_fat);
        insightTipIcon3.setImageResource(R.drawable.ic_intensity_med_fat);

        // Tinting must follow setImageResource(), because tintImage() wraps whatever drawable the
        // view currently holds.
        tintImage(insightTipIcon1, textColor);
        tintImage(insightTipIcon2, textColor);
        tintImage(insightTipIcon3, textColor);

        // Fills the three band labels and moves the marker to the score's position on the bar.
        updateJumpScoreCarrotPosition(lastJump);

        jumpScoreText.setText(headerText);
        moduleText.setText(bodyText);
    }

    private void populateTrendInsight()
    {
        jumpScoreCell.setVisibility(View.VISIBLE);
        insightExpirationNote.setVisibility(View.VISIBLE);
        insightTips.setVisibility(View.VISIBLE);
        baselines.setVisibility(View.GONE);
        jumpScoreBar.setVisibility(View.VISIBLE);

        JumpTest lastJump = recovery.getLastJumpTest();

        // The trend view swaps the label and hides the numeric value, so the cell shows only the
        // coloured background.
        jumpScoreLabel.setText(R.string.jump_trend);
        jumpScoreValue.setVisibility(View.GONE);

        int circleColor = R.drawable.recovery_steady_btn;
        int textColor = R.color.recovery_steady_btn;
        insightTip1.setText(R.string.insight_steady_trend_1);
        insightTip2.setText(R.string.insight_steady_trend_2);
        insightTip3.setText(R.string.insight_steady_trend_3);
        // Unlike the score view, the trend icons differ per outcome, so each branch sets its own
        // images before tinting.
        insightTipIcon1.setImageResource(R.drawable.ic_pace_speed_med_fat);
        insightTipIcon2.setImageResource(R.drawable.ic_challenge_med_fat_copy);
        insightTipIcon3.setImageResource(R.drawable.ic_recovery_med_fat);
        int headerText = R.string.insight_steady_trend_header_text;
        int bodyText = R.string.insight_steady_trend_body_text;
        analyticsLabel = "Trend - Steady";

        if(lastJump.getPerformance() == AtlasJumpTestPerformance.BELOW.value)
        {
            circleColor = R.drawable.recovery_easy_btn;
            textColor = R.color.recovery_easy_btn;
            insightTip1.setText(R.string.insight_easy_trend_1);
            insightTip2.setText(R.string.insight_easy_trend_2);
            insightTip3.setText(R.string.insight_easy_trend_3);
            insightTipIcon1.setImageResource(R.drawable.ic_intensity_med_fat);
            insightTipIcon2.setImageResource(R.drawable.ic_distance_med_fat);
            insightTipIcon3.setImageResource(R.drawable.ic_recovery_med_fat);
            headerText = R.string.insight_easy_trend_header_text;
            bodyText = R.string.insight_easy_trend_body_text;
            analyticsLabel = "Trend - Easy";
        }
        else if(lastJump.getPerformance() == AtlasJumpTestPerformance.ABOVE.value)
        {
            circleColor = R.drawable.recovery_push_btn;
            textColor = R.color.recovery_push_btn;
            insightTip1.setText(R.string.insight_push_trend_1);
            insightTip2.setText(R.string.insight_push_trend_2);
            insightTip3.setText(R.string.insight_push_trend_3);
            insightTipIcon1.setImageResource(R.drawable.ic_intensity_med_fat);
            insightTipIcon2.setImageResource(R.drawable.ic_distance_med_fat);
            insightTipIcon3.setImageResource(R.drawable.ic_recovery_med_fat);
            headerText = R.string.insight_push_trend_header_text;
            bodyText = R.string.insight_push_trend_body_text;
            analyticsLabel = "Trend - Push";
        }

        jumpScoreCell.setBackground(ContextCompat.getDrawable(getContext(), circleColor));

        tintImage(insightTipIcon1, textColor);
        tintImage(insightTipIcon2, textColor);
        tintImage(insightTipIcon3, textColor);

        // These two calls repeat visibility values already set at the top of the method. They
        // leave the result unchanged.
        baselines.setVisibility(View.GONE);
        jumpScoreBar.setVisibility(View.VISIBLE);

        updateJumpScoreCarrotPosition(lastJump);

        jumpScoreText.setText(headerText);
        moduleText.setText(bodyText);
    }

    /**
     * Wraps the current drawable so the compat tint API can act on it, and puts the wrapper back
     * into the view. mutate() gives this view its own drawable state, so the tint does not spread
     * to other users of the same resource. invalidate() forces a redraw with the new tint.
     */
    private void tintImage(ImageView image, int colorRes)
    {
        Drawable temp = DrawableCompat.wrap(image.getDrawable());
        image.setImageDrawable(temp);
        DrawableCompat.setTint(image.getDrawable().mutate(), ContextCompat.getColor(getContext(), colorRes));
        image.invalidate();
    }

    private void updateJumpScoreCarrotPosition(JumpTest lastJump)
    {
        // The band labels read easy as min to lower limit, steady as lower to upper, and push as
        // upper to max. The (int) casts truncate, so 42.9 is shown as 42.
        float easyUpper = recovery.getLowerBandLimit();
        float steadyUpper = recovery.getUpperBandLimit();
        float min = recovery.getScoreBandMin();
        float max = recovery.getScoreBandMax();
        easyScoreRange.setText(getContext().getString(R.string.score_range, (int)min, (int)easyUpper));
        steadyScoreRange.setText(getContext().getString(R.string.score_range, (int)easyUpper, (int)steadyUpper));
        pushScoreRange.setText(getContext().getString(R.string.score_range, (int)steadyUpper, (int)max));
        // Fraction of the bar where the marker sits; normal results stay inside the middle band
        float weight = (lastJump.getAirTimeAverage() * 1000 - min) / (max - min);
        if(lastJump.getPerformance() == AtlasJumpTestPerformance.NORMAL.value)
        {
            if(weight < 0.33f){
                weight = 0.33f;
            }
            else if(weight > 0.66f){
                weight = 0.66f;
            }
        }
        // The cast assumes the spacer sits in a PercentRelativeLayout. The spacer's width fraction
        // pushes the marker along the bar.
        PercentRelativeLayout.LayoutParams layout = (PercentRelativeLayout.LayoutParams)jumpScoreCarrotSpacer.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo layoutInfo = layout.getPercentLayoutInfo();
        layoutInfo.widthPercent = weight;
        // Editing widthPercent in place does not trigger a layout pass by itself, so a relayout is
        // requested explicitly.
        jumpScoreCarrotSpacer.requestLayout();
        jumpScoreBar.invalidate();
    }

    private class MyOnViewReportListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Logs the click with the label chosen during population, posts the event for bus
            // subscribers, and then dismisses the card.
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_FATIGUE_INSIGHT, "View Fatigue Report", analyticsLabel);
            eventBus.post(new ViewFatigueReportEvent());
            dismiss();
        }

    }
    private class MyOnTrackWorkoutListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_FATIGUE_INSIGHT, "Track a Workout", analyticsLabel);
            // Opens the record screen through the host activity before the card is dismissed.
            getHostActivity().show(RecordFragment.class, RecordFragment.createArgs(), true);
            dismiss();
        }
    }
    private class MyOnCloseListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Only the close button logs "Dismiss". It then closes the dialog directly through
            // getDialog() rather than the fragment's dismiss().
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_FATIGUE_INSIGHT,
                                        "Dismiss",
                                        analyticsLabel);
            getDialog().dismiss();
        }
    }
}
