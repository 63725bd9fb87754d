/*
 * Binds a dashboard recovery model to a card that shows jump test scores, baseline progress and
 * baseline expiry warnings. The constructor inflates the layout once, looks up its child views and
 * records the default images and text of the three baseline slots. onBind then reads the model's
 * view state and hands off to one populate method, which sets visibility, text, backgrounds and
 * button listeners. Each populate method touches only some views, so what a recycled card shows
 * can also depend on earlier binds. Clicks become event-bus posts or a screen launch, plus
 * analytics calls keyed to the model's raw state codes.
 */
package com.velvadex.android.activity.dashboard.adapter;

import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dashboard.DashboardModelManager;
import com.velvadex.android.activity.dashboard.event.AddAtlasFootwearClickEvent;
import com.velvadex.android.activity.dashboard.event.LearnMoreEvent;
import com.velvadex.android.activity.dashboard.event.ShowInfoEvent;
import com.velvadex.android.activity.dashboard.event.StartAtlasDebugToolEvent;
import com.velvadex.android.activity.dashboard.event.StartJumpTestEvent;
import com.velvadex.android.activity.dashboard.event.ViewFatigueReportEvent;
import com.velvadex.android.activity.device.atlas.AtlasDetailFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;
import com.ua.qualevel.control.jumptest.AtlasJumpTestPerformance;
import com.ua.qualevel.control.jumptest.baseline.AtlasBaselineUtil;
import com.ua.qualevel.ui.jumptest.fatiguereport.report.ReportHelper;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

import java.util.Date;
import java.util.List;

/**
 * Card view holder for the recovery module; every visual change happens in onBind or the populate
 * methods it calls, and the inner listener classes read recoveryModel when clicked rather than
 * when created.
 */
public class RecoveryViewHolder extends ModuleViewHolder {

    private TextView headerTitle;
    private LinearLayout jumpScoreCell;
    private TextView jumpScoreValue;
    private TextView jumpScoreTimeAgo;
    private TextView jumpScoreText;
    private View jumpScoreSubTextContainer;
    private TextView jumpScoreSubText;
    private TextView moduleText;
    private Button actionButton;
    private Button learnMoreButton;
    private TextView footerAction;
    /**
     * Last model accepted by onBind; it stays null until the first bind with a Recovery instance,
     * and hasLatestJump checks for that null.
     */
    DashboardModelManager.Recovery recoveryModel;
    private ImageView uaLogo;
    private PercentRelativeLayout baselines;
    private ImageView baselineTest1;
    private ImageView baselineTest2;
    private ImageView baselineTest3;
    private TextView baselineDate1;
    private TextView baselineDate2;
    private TextView baselineDate3;
    /**
     * Images read from the inflated layout before any bind, so populateBaseliningView can put
     * unchecked slots back after a recycled card had them checked.
     */
    private Drawable baselineTest1Default;
    private Drawable baselineTest2Default;
    private Drawable baselineTest3Default;
    /**
     * Slot text read from the layout before any bind, for the same reset in
     * populateBaseliningView.
     */
    private CharSequence baselineDate1Default;
    private CharSequence baselineDate2Default;
    private CharSequence baselineDate3Default;
    private View jumpScoreBar;
    private View jumpScoreCarrotSpacer;
    private TextView moduleWarningText;
    private TextView easyScoreRange;
    private TextView steadyScoreRange;
    private TextView pushScoreRange;
    private TextView debugTextView;
    private View spacer;
    private View emptyView;
    private LinearLayout headerContent;
    private LinearLayout mainContent;
    private TextView jumpScoreLabel;

    public RecoveryViewHolder(ViewGroup parent, ModuleViewHolderHelper moduleViewHolderHelper) {
        // The view is inflated with attachToRoot false, so RecyclerView rather than the inflater
        // adds it to the parent.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recovery, parent, false), moduleViewHolderHelper);

        headerTitle = (TextView) itemView.findViewById(R.id.header_title);
        // The header listener is attached once here; the footer and action button listeners are
        // instead replaced on every bind, because their targets depend on the view state.
        headerTitle.setOnClickListener(new MyShowInfoListener());
        jumpScoreCell = (LinearLayout) itemView.findViewById(R.id.jumpScoreCell);
        headerContent = (LinearLayout) itemView.findViewById(R.id.header_content);
        mainContent = (LinearLayout) itemView.findViewById(R.id.main_content);
        jumpScoreLabel = (TextView) itemView.findViewById(R.id.jumpScoreLabel);
        jumpScoreValue = (TextView) itemView.findViewById(R.id.jumpScoreValue);
        jumpScoreTimeAgo = (TextView) itemView.findViewById(R.id.jumpScoreTimeAgo);
        jumpScoreText = (TextView) itemView.findViewById(R.id.jumpScoreText);
        jumpScoreSubTextContainer = itemView.findViewById(R.id.jumpScoreSubTextContainer);
        jumpScoreSubText = (TextView) itemView.findViewById(R.id.jumpScoreSubText);
        moduleText = (TextView) itemView.findViewById(R.id.moduleText);
        actionButton = (Button) itemView.findViewById(R.id.recoveryActionButton);
        learnMoreButton = (Button) itemView.findViewById(R.id.learnMoreBtn);
        learnMoreButton.setOnClickListener(new MyLearnMoreClickListener());
        footerAction = (TextView) itemView.findViewById(R.id.footerAction);
        uaLogo = (ImageView) itemView.findViewById(R.id.uaLogo);
        baselines = (PercentRelativeLayout) itemView.findViewById(R.id.baselines);
        baselineTest1 = (ImageView) itemView.findViewById(R.id.baseline_test_1);
        baselineTest2 = (ImageView) itemView.findViewById(R.id.baseline_test_2);
        baselineTest3 = (ImageView) itemView.findViewById(R.id.baseline_test_3);
        baselineDate1 = (TextView) itemView.findViewById(R.id.baseline_1_date);
        baselineDate2 = (TextView) itemView.findViewById(R.id.baseline_2_date);
        baselineDate3 = (TextView) itemView.findViewById(R.id.baseline_3_date);
        baselineTest1Default = baselineTest1.getDrawable();
        baselineTest2Default = baselineTest2.getDrawable();
        baselineTest3Default = baselineTest3.getDrawable();
        baselineDate1Default = baselineDate1.getText();
        baselineDate2Default = baselineDate2.getText();
        baselineDate3Default = baselineDate3.getText();
        jumpScoreBar = itemView.findViewById(R.id.jumpScoreBar);
        jumpScoreCarrotSpacer = itemView.findViewById(R.id.jumptest_carrot_spacer);
        moduleWarningText = (TextView) itemView.findViewById(R.id.moduleWarningText);
        easyScoreRange = (TextView) itemView.findViewById(R.id.easyScoreRange);
        steadyScoreRange = (TextView) itemView.findViewById(R.id.steadyScoreRange);
        pushScoreRange = (TextView) itemView.findViewById(R.id.pushScoreRange);

        // The debug view is looked up and shown only when the user flag is set at construction
        // time, so debugTextView stays null otherwise and must not be used without that check.
        if (UserInfo.getAccessAtlasDebugTool()) {
            debugTextView = (TextView) itemView.findViewById(R.id.debug_button);
            debugTextView.setOnClickListener(new MyAtlasDebugToolListener());
            debugTextView.setVisibility(View.VISIBLE);
        }

        spacer = itemView.findViewById(R.id.spacer);
        emptyView = itemView.findViewById(R.id.empty_view);
    }

    @Override
    protected void onBind(Object model) {
        // A null or non-Recovery model is ignored, which leaves both recoveryModel and the views
        // from the previous bind in place.
        if (model != null && model instanceof DashboardModelManager.Recovery) {
            recoveryModel = (DashboardModelManager.Recovery) model;
            // UPSELL and any unlisted state both go to the empty state, which hides the main
            // content and turns the footer into a connect-shoes link.
            if (recoveryModel.getViewState() == DashboardModelManager.Recovery.ViewState.UPSELL) {
                showEmptyState(true);
            } else if (recoveryModel.getViewState() == DashboardModelManager.Recovery.ViewState.FIRMWARE_UPDATE) {
                populateFirmwareUpdate();
            } else if (recoveryModel.getViewState() == DashboardModelManager.Recovery.ViewState.INITIAL) {
                populateNoBaselineView();
            } else if (recoveryModel.getViewState() == DashboardModelManager.Recovery.ViewState.FIRST_BASELINE
                    || recoveryModel.getViewState() == DashboardModelManager.Recovery.ViewState.REBASELINE) {
                // FIRST_BASELINE and REBASELINE share one layout; setBaselineText later picks
                // different wording for each.
                populateBaseliningView();
            } else if (recoveryModel.getViewState() == DashboardModelManager.Recovery.ViewState.ACTIVE_BASELINE) {
                populateActiveBaselineView();
            } else if (recoveryModel.getViewState() == DashboardModelManager.Recovery.ViewState.BASELINE_EXPIRED) {
                populateBaselineExpiredView();
            } else if (recoveryModel.getViewState() == DashboardModelManager.Recovery.ViewState.ERROR) {
                // Leave the current views untouched on error.
            } else {
                showEmptyState(true);
            }
        }
    }

    /**
     * Switches between the empty view and the main content, and rebinds the footer's text and
     * click target to match. Every populate method except the upsell path calls this with false
     * first, so the footer opens the fatigue report before the method decides whether the footer
     * is visible.
     */
    private void showEmptyState(boolean show) {
        if (show) {
            emptyView.setVisibility(View.VISIBLE);
            mainContent.setVisibility(View.GONE);
            footerAction.setText(R.string.learn_more_connect_shoe_text);
            footerAction.setOnClickListener(new MyConnectShoesListener());
        } else {
            emptyView.setVisibility(View.GONE);
            mainContent.setVisibility(View.VISIBLE);
            footerAction.setText(R.string.view_fatigue_report);
            footerAction.setOnClickListener(new MyViewFatigueReportClickListener());
        }
    }

    private void populateUpsell() {
        jumpScoreCell.setVisibility(View.GONE);
        jumpScoreTimeAgo.setVisibility(View.GONE);
        uaLogo.setVisibility(View.VISIBLE);
        baselines.setVisibility(View.GONE);
        footerAction.setVisibility(View.GONE);
        jumpScoreBar.setVisibility(View.GONE);
        jumpScoreText.setText(R.string.recovery_header_upsell);
        mainContent.setBackgroundResource(R.color.black);
        jumpScoreSubTextContainer.setVisibility(View.VISIBLE);
        jumpScoreSubText.setText(R.string.recovery_module_upsell_text);
        moduleText.setVisibility(View.GONE);
        actionButton.setText(R.string.getStarted);
        actionButton.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_red));
        actionButton.setOnClickListener(new MyLearnMoreClickListener());
        moduleWarningText.setVisibility(View.GONE);
        spacer.setVisibility(View.GONE);

        boolean hasLatestJump = hasLatestJump();
        if (hasLatestJump) {
            footerAction.setVisibility(View.VISIBLE);
        } else {
            footerAction.setVisibility(View.GONE);
        }

        if (moduleViewHolderHelper.getAnalyticsManager() != null) {
            moduleViewHolderHelper.getAnalyticsManager().trackView("recovery_upsell");
        }
    }

    /**
     * Builds the update-shoes card. The header and body text are set twice: the second pass, after
     * hasLatestJump, chooses the with-history wording when any jump test exists, and that pass
     * decides what is shown.
     */
    private void populateFirmwareUpdate() {
        showEmptyState(false);

        jumpScoreCell.setVisibility(View.GONE);
        jumpScoreTimeAgo.setVisibility(View.GONE);
        uaLogo.setVisibility(View.VISIBLE);
        baselines.setVisibility(View.GONE);
        jumpScoreText.setText(R.string.recovery_header_update_shoes);
        jumpScoreSubTextContainer.setVisibility(View.GONE);
        moduleText.setText(R.string.recovery_module_firmware_update_text);
        actionButton.setEnabled(true);
        actionButton.setText(R.string.update_shoes);
        actionButton.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_red));
        // This listener and the red background hold only while the shoes are connected;
        // setupJumpTestButton below replaces the text, disables the button and clears the listener
        // when they are not.
        actionButton.setOnClickListener(new MyUpdateFirmwareClickListener());
        // We want to use the background color.
        mainContent.setBackgroundResource(0);
        spacer.setVisibility(View.VISIBLE);
        moduleWarningText.setVisibility(View.GONE);

        // Any last jump, valid or not, counts as history here and shows the fatigue report footer.
        boolean hasLatestJump = hasLatestJump();
        if (hasLatestJump) {
            footerAction.setVisibility(View.VISIBLE);
            jumpScoreText.setText(R.string.recovery_header_update_shoes_with_history);
            moduleText.setText(R.string.recovery_module_firmware_update_text_with_history);
        } else {
            footerAction.setVisibility(View.GONE);
            jumpScoreText.setText(R.string.recovery_header_update_shoes);
            moduleText.setText(R.string.recovery_module_firmware_update_text);
        }

        setupJumpTestButton(R.string.update_shoes, R.drawable.selector_red, new MyUpdateFirmwareClickListener());

        if (moduleViewHolderHelper.getAnalyticsManager() != null) {
            moduleViewHolderHelper.getAnalyticsManager().trackView("Recovery Update Firmware");
        }
    }

    /**
     * Builds the card asking for the first baseline test, with the logo in place of a score and no
     * score bar or baseline slots.
     */
    private void populateNoBaselineView() {
        showEmptyState(false);

        jumpScoreCell.setVisibility(View.GONE);
        jumpScoreTimeAgo.setVisibility(View.GONE);
        uaLogo.setVisibility(View.VISIBLE);
        baselines.setVisibility(View.GONE);
        jumpScoreBar.setVisibility(View.GONE);
        jumpScoreText.setText(R.string.recovery_header);
        // We want to use the background color.
        mainContent.setBackgroundResource(0);
        jumpScoreSubTextContainer.setVisibility(View.GONE);
        moduleText.setText(R.string.recovery_module_complete_baseline_text);
        actionButton.setEnabled(true);
        actionButton.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_green));
        actionButton.setText(R.string.recover_test_button_text);
        spacer.setVisibility(View.VISIBLE);
        moduleWarningText.setVisibility(View.GONE);
        // We want to use the background color.
        mainContent.setBackgroundResource(0);

        // The green test button and its text set above only survive if the gear is connected;
        // otherwise this call shows the disconnected text and disables the button.
        setupJumpTestButton(R.string.recover_test_button_text, R.drawable.selector_green, new MyJumpTestClickListener());

        boolean hasLatestJump = hasLatestJump();
        if (hasLatestJump) {
            footerAction.setVisibility(View.VISIBLE);
        } else {
            footerAction.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the scored card for a set baseline: the latest valid test's score, its age, the
     * position on the score bar, a color and text by performance, and then any expiry warning.
     */
    private void populateActiveBaselineView() {
        showEmptyState(false);

        JumpTest lastJump = recoveryModel.getLastValidJumpTest();

        // With no valid test, an error is reported and nothing below runs, so the card keeps
        // whatever the previous bind showed apart from the empty-state toggle.
        if (lastJump == null) {
            MmfLogger.reportError("Recovery Module data error : no jump tests found while populating Active Baseline view.", new RuntimeException());
        } else {
            setupJumpTestButton(R.string.recover_test_button_text, R.drawable.selector_green, new MyJumpTestClickListener());
            jumpScoreCell.setVisibility(View.VISIBLE);
            jumpScoreTimeAgo.setVisibility(View.VISIBLE);
            uaLogo.setVisibility(View.GONE);
            footerAction.setVisibility(View.VISIBLE);
            // The score shown comes from the average air time via ReportHelper;
            // updateJumpScoreCarrotPosition uses the same value multiplied by 1000.
            jumpScoreValue.setText(ReportHelper.formatScore(lastJump.getAirTimeAverage()));

            // The end timestamp is scaled down by 1,000,000 before it becomes a DateTime; every
            // date built from a jump test in this class uses that same scaling.
            DateTime lastJumpTestDateTime = new DateTime(lastJump.getEnd().asTimestamp() / 1000000);
            jumpScoreTimeAgo.setText(lastJumpTestDateTime.howLongAgo(itemView.getContext()));
            jumpScoreSubTextContainer.setVisibility(View.GONE);
            baselines.setVisibility(View.GONE);
            // We want to use the background color.
            mainContent.setBackgroundResource(0);
            spacer.setVisibility(View.VISIBLE);
            jumpScoreBar.setVisibility(View.VISIBLE);
            updateJumpScoreCarrotPosition(lastJump);

            // Performance is matched against three enum values; any other value leaves the cell
            // background and both texts as they were before this bind.
            if (lastJump.getPerformance() == AtlasJumpTestPerformance.BELOW.value) {
                jumpScoreCell.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.recovery_easy_btn));
                jumpScoreText.setText(R.string.easy_just_score_title);
                moduleText.setText(R.string.easy_just_score_text);
            } else if (lastJump.getPerformance() == AtlasJumpTestPerformance.NORMAL.value) {
                jumpScoreCell.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.recovery_steady_btn));
                jumpScoreText.setText(R.string.steady_just_score_title);
                moduleText.setText(R.string.steady_just_score_text);
            } else if (lastJump.getPerformance() == AtlasJumpTestPerformance.ABOVE.value) {
                jumpScoreCell.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.recovery_push_btn));
                jumpScoreText.setText(R.string.push_just_score_title);
                moduleText.setText(R.string.push_just_score_text);
            }

            // The warning runs last on purpose, since setActiveExpireWarning may overwrite the
            // header and body text just set by performance. Example: 2 days left and 1 test left
            // replaces both with the expiring warning text.
            int daysSinceLastJumpTest = lastJumpTestDateTime.daysAgo();
            int daysLeftInBaseline = (int) recoveryModel.getDaysRemainingInBaseline();
            setActiveExpireWarning(daysLeftInBaseline,recoveryModel.getJumpsUntilNextBaseline(),daysSinceLastJumpTest);
        }
    }

    /**
     * Builds the card for an expired baseline: the last valid score on a grey cell, the bar
     * position, a re-baseline warning and the test button.
     */
    private void populateBaselineExpiredView() {
        showEmptyState(false);

        JumpTest lastJump = recoveryModel.getLastValidJumpTest();

        if (lastJump == null) {
            MmfLogger.reportError("Recovery Module data error : no jump tests found while populating Expired Baseline view.", new RuntimeException());
        } else {
            // Both date helpers return an empty string instead of throwing when any part of the
            // date is missing, so this log line is built even for incomplete tests.
            MmfLogger.info("LastJump: Start Date " + getStartDateForJumpTest(lastJump) + " End Date: " + getEndDateForJumpTest(lastJump));

            jumpScoreCell.setVisibility(View.VISIBLE);
            jumpScoreCell.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.btn_grey_bg));
            jumpScoreTimeAgo.setVisibility(View.VISIBLE);
            uaLogo.setVisibility(View.GONE);
            footerAction.setVisibility(View.VISIBLE);
            jumpScoreValue.setText(ReportHelper.formatScore(lastJump.getAirTimeAverage()));

            DateTime dateTime = new DateTime(lastJump.getEnd().asTimestamp() / 1000000);
            jumpScoreTimeAgo.setText(dateTime.howLongAgo(itemView.getContext()));
            jumpScoreText.setText(R.string.time_to_reset_baseline);
            jumpScoreSubTextContainer.setVisibility(View.GONE);
            baselines.setVisibility(View.GONE);
            moduleWarningText.setVisibility(View.VISIBLE);
            moduleWarningText.setText(R.string.rebaseline_message);
            moduleText.setText(R.string.expired_baseline_message);
            spacer.setVisibility(View.VISIBLE);
            jumpScoreBar.setVisibility(View.VISIBLE);
            // Unlike the active view, no performance color or expiry warning is applied here; only
            // the bar carrot moves.
            setupJumpTestButton(R.string.recover_test_button_text, R.drawable.selector_green, new MyJumpTestClickListener());
            updateJumpScoreCarrotPosition(lastJump);
        }
    }

    /**
     * Returns the end date's Date.toString() text, or an empty string if the test, its end or its
     * date is null.
     */
    private String getEndDateForJumpTest(JumpTest jt) {
        return  (jt != null && jt.getEnd() != null && jt.getEnd().asDate() != null && jt.getEnd().asDate().toString() != null) ? jt.getEnd().asDate().toString() : "";
    }

    /**
     * Same as getEndDateForJumpTest, but for the start date.
     */
    private String getStartDateForJumpTest(JumpTest jt) {
        return (jt != null && jt.getStart() != null && jt.getStart().asDate() != null && jt.getStart().asDate().toString() != null) ? jt.getStart().asDate().toString() : "";
    }

    /**
     * Builds the card shown while baseline tests are collected: up to three slots, checked in list
     * order with each test's month and day, plus the latest test's score and age.
     */
    private void populateBaseliningView() {
        showEmptyState(false);

        jumpScoreCell.setVisibility(View.VISIBLE);
        jumpScoreCell.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_gray));
        jumpScoreTimeAgo.setVisibility(View.VISIBLE);
        uaLogo.setVisibility(View.GONE);
        footerAction.setVisibility(View.VISIBLE);

        jumpScoreSubTextContainer.setVisibility(View.GONE);
        baselines.setVisibility(View.VISIBLE);
        jumpScoreBar.setVisibility(View.GONE);
        spacer.setVisibility(View.VISIBLE);
        // We want to use the background color.
        mainContent.setBackgroundResource(0);
        moduleWarningText.setVisibility(View.GONE);
        setupJumpTestButton(R.string.recover_test_button_text, R.drawable.selector_green, new MyJumpTestClickListener());

        // The count for the header text is taken before the slot loop below removes entries from
        // this same list with remove(0), so the order of these steps matters.
        List<JumpTest> jumpsForBaseline = recoveryModel.getJumpsForBaseline();

        setBaselineText(jumpsForBaseline.size());

        // Slots are reset to the defaults from the constructor first; without this a recycled card
        // that had three checks would keep them when bound to a model with fewer tests.
        baselineTest1.setImageDrawable(baselineTest1Default);
        baselineTest2.setImageDrawable(baselineTest2Default);
        baselineTest3.setImageDrawable(baselineTest3Default);
        baselineDate1.setText(baselineDate1Default);
        baselineDate2.setText(baselineDate2Default);
        baselineDate3.setText(baselineDate3Default);

        // An empty list reports an error and leaves the score, age and slots at their reset or
        // earlier values.
        if (jumpsForBaseline.isEmpty()) {
            MmfLogger.reportError("Recovery Module data error : no jump tests found while populating Baseline view.", new RuntimeException());
        } else {
            // last jump by end date, not the last one in the array
            JumpTest lastJump = AtlasBaselineUtil.getLatestJumpTest(jumpsForBaseline);
            // The latest test is chosen by end date from the list before any entry is removed, so
            // it can be any of the tests, not only the first or last.
            DateTime lastJumpDateTime = new DateTime(lastJump.getEnd().asTimestamp() / 1000000);
            jumpScoreTimeAgo.setText(lastJumpDateTime.howLongAgo(itemView.getContext()));
            jumpScoreValue.setText(ReportHelper.formatScore(lastJump.getAirTimeAverage()));

            // Each block takes the next test from the front of the list. Example: two tests fill
            // slots 1 and 2 with a check and a date, and slot 3 keeps its default image and text;
            // a fourth test or more is never shown.
            if (!jumpsForBaseline.isEmpty()) {
                baselineTest1.setImageResource(R.drawable.baseline_check);
                JumpTest jumpTest = jumpsForBaseline.remove(0);
                Date date = new Date(jumpTest.getEnd().asTimestamp() / 1000000);
                // Date takes epoch milliseconds, which is what the scaled timestamp is used as;
                // the format pattern comes from ModuleViewHolderHelper.
                baselineDate1.setText(DateFormat.format(ModuleViewHolderHelper.monthDayFormat, date));
            }

            if (!jumpsForBaseline.isEmpty()) {
                baselineTest2.setImageResource(R.drawable.baseline_check);
                JumpTest jumpTest = jumpsForBaseline.remove(0);
                Date date = new Date(jumpTest.getEnd().asTimestamp() / 1000000);
                baselineDate2.setText(DateFormat.format(ModuleViewHolderHelper.monthDayFormat, date));
            }

            if (!jumpsForBaseline.isEmpty()) {
                baselineTest3.setImageResource(R.drawable.baseline_check);
                JumpTest jumpTest = jumpsForBaseline.remove(0);
                Date date = new Date(jumpTest.getEnd().asTimestamp() / 1000000);
                baselineDate3.setText(DateFormat.format(ModuleViewHolderHelper.monthDayFormat, date));
            }

            // Only state code 3 adds the expiry warning here, and it can replace the header and
            // body text that setBaselineText just set.
            if (recoveryModel.getState() == 3){
                int daysSinceLastJumpTest = lastJumpDateTime.daysAgo();
                int daysLeftInBaseline = (int) recoveryModel.getDaysRemainingInBaseline();
                setActiveExpireWarning(daysLeftInBaseline,recoveryModel.getJumpsUntilNextBaseline(),daysSinceLastJumpTest);
            }
        }
    }

    /**
     * Picks the header and body text from the view state and the number of tests done. Any state
     * or count outside these cases leaves the header and body empty.
     */
    private void setBaselineText(int jumpsDoneCount){

        // Zero means no header string was picked; it is turned into empty text below instead of
        // being passed to getString.
        int headerText = 0;
        String moduleTextString = "";
        long daysLeft = recoveryModel.getDaysRemainingInBaseline();

        // Example: FIRST_BASELINE with 2 tests done and 5 days left gives the second-test header
        // and the two-baselines body formatted with 5; with 3 tests both states show the
        // baseline-set text, which takes no day count.
        if(recoveryModel.getViewState() == DashboardModelManager.Recovery.ViewState.FIRST_BASELINE){
            if (jumpsDoneCount == 1){
                headerText = R.string.first_test_down;
                moduleTextString = itemView.getContext().getString(R.string.one_baseline_text,daysLeft);
            } else if (jumpsDoneCount == 2){
                headerText = R.string.second_test_down;
                moduleTextString = itemView.getContext().getString(R.string.two_baselines_text,daysLeft);
            } else if(jumpsDoneCount == 3) {
                headerText = R.string.baseline_set;
                moduleTextString = itemView.getContext().getString(R.string.baseline_set_text);
            }
        } else if (recoveryModel.getViewState() == DashboardModelManager.Recovery.ViewState.REBASELINE){
            if (jumpsDoneCount == 1){
                headerText = R.string.rebaselining_message;
                moduleTextString = itemView.getContext().getString(R.string.one_rebaseline_text,daysLeft);
            } else if (jumpsDoneCount == 2){
                headerText = R.string.rebaselining_message;
                moduleTextString = itemView.getContext().getString(R.string.two_rebaselines_text,daysLeft);
            } else if(jumpsDoneCount == 3) {
                headerText = R.string.baseline_set;
                moduleTextString = itemView.getContext().getString(R.string.baseline_set_text);
            }
        }

        // Both views are always written, so text left from an earlier bind is cleared when no case
        // matched.
        jumpScoreText.setText(headerText != 0 ? itemView.getContext().getString(headerText) : "");
        moduleText.setText(moduleTextString);

    }

    /**
     * Picks the warning by days left in the baseline first and by days since the last test second.
     * Example: 5 days left and 4 days since the last test gives the jump-test-due header and
     * first-warning body; 5 days left and 2 days since changes only the warning line, hiding it.
     */
    private void setActiveExpireWarning(int daysLeftInBaseline, int jumpTestsLeft, int daysSinceLastJump){
        // If there is only one day left in warning, we may show a subset of things
        if(daysLeftInBaseline == 1) {
            // If one day left and only one jump left to take, show a reminder worded by whether a test was taken today
            if (jumpTestsLeft == 1) {
                // With one day left, the reminder shows only when exactly one test remains; the
                // today or tomorrow wording is chosen by whether the last test was taken zero days
                // ago.
                moduleWarningText.setVisibility(View.VISIBLE);
                moduleWarningText.setText(daysSinceLastJump == 0 ? R.string.baseline_expiration_jump_reminder_tomorrow : R.string.baseline_expiration_jump_reminder_today);
                moduleText.setText(R.string.baseline_expiring_warning);
            } else {
                // One day left and any other count of tests left hides the warning line and leaves
                // the header and body untouched.
                moduleWarningText.setVisibility(View.GONE);
            }
        } else if (daysLeftInBaseline <= 3) {
            // This branch covers every value up to 3 except 1, so 0 and negative day counts also
            // show the expiring warning.
            jumpScoreText.setText(R.string.baseline_expiring_header_warning);
            moduleWarningText.setVisibility(View.VISIBLE);
            if (jumpTestsLeft == 1) {
                // With one test left the plural form gets only the day count as its argument;
                // otherwise it gets the test count and then the day count. Example: 2 tests and 3
                // days format with 2 and 3 under the plural quantity 2.
                moduleWarningText.setText(itemView.getContext().getResources().getQuantityString(R.plurals.baseline_expiration_jump_reminder, jumpTestsLeft, daysLeftInBaseline));
            } else {
                moduleWarningText.setText(itemView.getContext().getResources().getQuantityString(R.plurals.baseline_expiration_jump_reminder, jumpTestsLeft, jumpTestsLeft, daysLeftInBaseline));
            }
            moduleText.setText(R.string.baseline_expiring_warning);
        } else if (daysLeftInBaseline < 7 && daysLeftInBaseline > 3) {
            if (daysSinceLastJump < 4){
                // From 4 to 6 days left, the warning line is always hidden; the header and body
                // change only when 4 or more days have passed since the last test.
                moduleWarningText.setVisibility(View.GONE);
            } else {
                jumpScoreText.setText(R.string.jump_test_due_warning);
                moduleWarningText.setVisibility(View.GONE);
                moduleText.setText(R.string.baseline_expiring_first_warning);
            }
        } else if (daysSinceLastJump >= 4) {
            //If 4 or more days since last jump, show that a jump test is due soon
            jumpScoreText.setText(R.string.jump_test_due_warning);
            // This branch is reached only with 7 or more days left, and sets the same texts as the
            // 4 to 6 day case with a late test.
            moduleWarningText.setVisibility(View.GONE);
            moduleText.setText(R.string.baseline_expiring_first_warning);
        } else {
            //If less than 4 days since last jump, and more than 3 days left in baseline, don't show warning.
            moduleWarningText.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the three range labels from the model's band limits and moves the carrot spacer along
     * the score bar to the test's score.
     */
    private void updateJumpScoreCarrotPosition(JumpTest jumpTest) {
        float leftSection = recoveryModel.getLowerBandLimit();
        float rightSection = recoveryModel.getUpperBandLimit();
        float totalMin = recoveryModel.getScoreBandMin();
        float totalMax = recoveryModel.getScoreBandMax();

        // The float limits are cast to int, which drops the fraction, so a limit of 349.9 is shown
        // as 349.
        easyScoreRange.setText(itemView.getContext().getString(R.string.score_range, (int)totalMin, (int)leftSection));
        steadyScoreRange.setText(itemView.getContext().getString(R.string.score_range, (int)leftSection, (int)rightSection));
        pushScoreRange.setText(itemView.getContext().getString(R.string.score_range, (int)rightSection, (int)totalMax));

        // Air time is multiplied by 1000 to match the band limits. Example: min 200, max 600 and
        // an average of 0.45 gives 450 and a fraction of 250 / 400 = 0.625.
        float currentJumpScore = jumpTest.getAirTimeAverage() * 1000;
        // The fraction is held between 0 and 1, so a score outside min and max stays at the ends
        // of the bar. If min equals max, the division has a zero denominator.
        float percent = (currentJumpScore - totalMin) / (totalMax - totalMin);
        percent = Math.max(0f, Math.min(1f, percent));

        // A NORMAL result is pinned to the middle third of the bar, so the carrot stays in the
        // steady section even when the raw fraction falls outside it. Example: a fraction of 0.25
        // becomes 0.33.
        if (jumpTest.getPerformance() == AtlasJumpTestPerformance.NORMAL.value) {
            if (percent < 0.33f) {
                percent = 0.33f;
            } else if (percent > 0.66f) {
                percent = 0.66f;
            }
        }

        // The spacer's layout params must be PercentRelativeLayout params, so the spacer has to
        // sit inside a PercentRelativeLayout or this cast throws.
        PercentRelativeLayout.LayoutParams layoutParams = (PercentRelativeLayout.LayoutParams) jumpScoreCarrotSpacer.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo layoutInfo = layoutParams.getPercentLayoutInfo();
        // The percent info is changed in place; requestLayout is what makes the new width take
        // effect on the next layout pass.
        layoutInfo.widthPercent = percent;

        jumpScoreCarrotSpacer.requestLayout();
        jumpScoreBar.invalidate();
    }

    /**
     * Applies the caller's text, background and listener only while the gear is connected. When
     * disconnected, the button is disabled with no listener and keeps whatever background it had
     * before.
     */
    private void setupJumpTestButton(int connectedText,int connectedColor, View.OnClickListener connectedAction){
        if(recoveryModel.isAtlasGearConnected()) {
            actionButton.setText(connectedText);
            actionButton.setEnabled(true);
            actionButton.setBackground(ContextCompat.getDrawable(itemView.getContext(), connectedColor));
            actionButton.setOnClickListener(connectedAction);
        } else {
            actionButton.setText(R.string.shoes_disconnected);
            actionButton.setEnabled(false);
            actionButton.setOnClickListener(null);
        }
        // The paired view is tracked on every bind that reaches this method while the gear is
        // connected, not once per connection.
        if(moduleViewHolderHelper.getAnalyticsManager() != null && recoveryModel.isAtlasGearConnected()){
            moduleViewHolderHelper.getAnalyticsManager().trackView("Recovery Shoe Paired");
        }
    }

    /**
     * Posts the add-footwear event; with no event bus the click does nothing.
     */
    private class MyConnectShoesListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if(moduleViewHolderHelper.getEventBus() != null){
                moduleViewHolderHelper.getEventBus().post(new AddAtlasFootwearClickEvent());
            }
        }
    }
    /**
     * Posts the info event from the header title; with no event bus the click does nothing.
     */
    private class MyShowInfoListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if (moduleViewHolderHelper.getEventBus() != null){
                moduleViewHolderHelper.getEventBus().post(new ShowInfoEvent());
            }
        }
    }

    /**
     * Footer listener used whenever the main content is shown.
     */
    private class MyViewFatigueReportClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (moduleViewHolderHelper.getEventBus() != null) {
                moduleViewHolderHelper.getEventBus().post(new ViewFatigueReportEvent());

                // Analytics are nested inside the event bus check, so no analytics are sent when
                // there is no bus. Two events go out: one labelled by jump history and one
                // labelled by model state.
                if (moduleViewHolderHelper.getAnalyticsManager() != null) {
                    moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_SHOE_PAIRED, "View Fatigue Report",
                            hasLatestJump() ? "With Jump History" : "No Jump History");

                    trackRecoveryShoePairedEvent("View Fatigue Report");
                }
            }
        }
    }

    /**
     * Posts the learn-more event and then one upsell analytics event, both only when an event bus
     * exists.
     */
    private class MyLearnMoreClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (moduleViewHolderHelper.getEventBus() != null) {
                moduleViewHolderHelper.getEventBus().post(new LearnMoreEvent());

                if (moduleViewHolderHelper.getAnalyticsManager() != null) {
                    moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_UPSELL, "Learn More", null);
                }
            }
        }
    }

    /**
     * Opens the Atlas detail screen for the model's device instead of posting to the event bus.
     */
    private class MyUpdateFirmwareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Without a device nothing is opened, but the analytics event below is still sent.
            if (recoveryModel.getAtlasDevice() != null) {
                HostActivity.show(
                        v.getContext(),
                        AtlasDetailFragment.class,
                        AtlasDetailFragment.createArgs(recoveryModel.getAtlasDevice().getDeviceAddress(), null, true),
                        false);
            }

            if (moduleViewHolderHelper.getAnalyticsManager() != null) {
                moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_UPDATE_FIRMWARE, "Update Firmware",
                        hasLatestJump() ? "With Jump History" : "No Jump History");
            }
        }
    }

    /**
     * Posts the start-test event, then sends one generic analytics event and one labelled by model
     * state.
     */
    private class MyJumpTestClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (moduleViewHolderHelper.getEventBus() != null) {
                moduleViewHolderHelper.getEventBus().post(new StartJumpTestEvent());

                if (moduleViewHolderHelper.getAnalyticsManager() != null) {
                    moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_SHOE_PAIRED, "Take a Test", null);
                    trackRecoveryShoePairedEvent("Take a Test");
                }
            }
        }
    }

    /**
     * Attached only when the debug view was set up in the constructor.
     */
    private class MyAtlasDebugToolListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (moduleViewHolderHelper.getEventBus() != null) {
                moduleViewHolderHelper.getEventBus().post(new StartAtlasDebugToolEvent());
            }
        }
    }

    /**
     * Sends one analytics event labelled by the raw state code 0, 1, 2 or 3; any other code sends
     * nothing. Reads recoveryModel at click time, so it reflects the last bind.
     */
    private void trackRecoveryShoePairedEvent(String action) {
        if (moduleViewHolderHelper.getAnalyticsManager() != null) {
            if (recoveryModel.getState() == 0) {
                moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_SHOE_PAIRED, action, "No Baseline");

            } else if (recoveryModel.getState() == 1) {

                // For state 1, a missing current baseline chooses the first-baselining label and
                // an existing one the re-baselining label.
                if (recoveryModel.getCurrentBaseline() == null) {
                    moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_SHOE_PAIRED, action, "Baselining");

                } else {
                    moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_SHOE_PAIRED, action, "Re-Baselining");
                }

            } else if (recoveryModel.getState() == 3) {

                // For state 3, an empty or null jump list still gets the baselining label;
                // otherwise the days left and the list size pick the expiring event.
                if (recoveryModel.getJumpsForBaseline() == null || recoveryModel.getJumpsForBaseline().isEmpty()) {
                    moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_SHOE_PAIRED, action, "Baselining");

                } else {
                    int daysLeft = (int) recoveryModel.getDaysRemainingInBaseline();
                    int jumpsForBaseline = recoveryModel.getJumpsForBaseline().size();

                    trackRecoveryShoePairedExpiringEvent(action, daysLeft, jumpsForBaseline);
                }

            }else if (recoveryModel.getState() == 2) {
                moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_SHOE_PAIRED, action, "Jump Test Expired");
            }

        }
    }

    /**
     * Has no null check of its own and relies on its only caller having checked the analytics
     * manager. Every branch sends the same label, so it only decides whether to send: 3 or more
     * days left always, 2 days left with 1 or 2 jumps, 1 day left with 2 jumps.
     */
    private void  trackRecoveryShoePairedExpiringEvent(String action, int daysLeft, int numOfJumps) {

        //If there are 7 or more days left at any number of jumps
        if (daysLeft >= 7) {
            moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_SHOE_PAIRED, action, "Jump Test Expiration Warning");

        // If 3-6 days left at any number of jumps
        } else if(daysLeft >= 3) {
            moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_SHOE_PAIRED, action, "Jump Test Expiration Warning");
        } else if ( daysLeft == 2) {
            // With 2 days left and 0 or 3 or more jumps, no event is sent.
            if (numOfJumps == 1) {
                moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_SHOE_PAIRED, action, "Jump Test Expiration Warning");
            } else if (numOfJumps == 2) {
                moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_SHOE_PAIRED, action, "Jump Test Expiration Warning");
            }
        } else if ( daysLeft == 1) {
            // With 1 day left, only exactly 2 jumps sends; 0 days or fewer never sends.
            if (numOfJumps == 2) {
                moduleViewHolderHelper.getAnalyticsManager().trackGenericEvent(AnalyticsManager.EventCategory.RECOVERY_SHOE_PAIRED, action, "Jump Test Expiration Warning");
            }
        }
    }

    /**
     * True when the model has any last jump test; uses getLastJumpTest, not the valid-only test
     * the scored views read, so an invalid last test still counts as history.
     */
    private boolean hasLatestJump() {
        if (recoveryModel == null) return false;
        JumpTest jump = recoveryModel.getLastJumpTest();
        return jump != null;
    }

}
