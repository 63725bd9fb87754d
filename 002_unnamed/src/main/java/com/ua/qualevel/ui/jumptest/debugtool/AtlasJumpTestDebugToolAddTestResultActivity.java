/*
 * Lets a tester build a jump test by hand or from random values, then opens the results screen
 * with it. onCreate swaps the globally registered jump test controller for a debug controller and
 * keeps the previous one so it can be put back when the screen closes. The low, normal and high
 * buttons fill six ground-contact and six air-time fields with random values inside ranges taken
 * from the latest baseline, or from defaults. The date and time pickers set the base time the
 * jumps are stamped with. Save turns the filled rows into jumps, computes a test and a
 * self-assessment, hands them to the debug controller and starts the results screen. The results
 * screen's result code is passed back to this screen's caller.
 */
package com.ua.qualevel.ui.jumptest.debugtool;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ua.qualevel.control.jumptest.AtlasDebugToolJumpTestControllerImpl;
import com.ua.qualevel.control.jumptest.AtlasJumpTestCalculator;
import com.ua.qualevel.control.jumptest.AtlasJumpTestController;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationFinalizedCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationValueAsOfCallback;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;
import com.ua.qualevel.control.jumptest.selfassessment.SelfAssessmentFactory;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.AtlasJumpTestResultsActivity;
import com.ua.qualevel.ui.jumptest.debugtool.util.DebugToolUtil;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;
import io.uacf.dataseries.sdk.datapoint.generated.JumpBaseline;
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;
import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class AtlasJumpTestDebugToolAddTestResultActivity extends AppCompatActivity {

    /**
     * Registered as the global controller in onCreate; Save hands it the computed test, the jumps
     * and the self-assessment through setData.
     */
    private AtlasDebugToolJumpTestControllerImpl debugController;
    /**
     * Whatever controller was registered before this screen replaced it. Cancel, finish() and a
     * rotation-time onDestroy all register it again.
     */
    private AtlasJumpTestController oldController;

    private Random random;

    private Button cancelButtonTop;
    private Button cancelButtonBottom;
    private Button saveButtonTop;
    private Button saveButtonBottom;

    private Button lowButton;
    private Button normalButton;
    private Button highButton;

    private View.OnClickListener cancelButtonOnClickListener;
    private View.OnClickListener saveButtonOnClickListener;
    private View.OnClickListener lowNormalHighButtonsOnClickListener;

    private TextView dayTextView;
    private TextView timeTextView;

    private View.OnClickListener dayTimeOnClickListener;

    /**
     * Jump row n, with offset n-1, is stamped (5 - offset) seconds before the chosen minute. With
     * 14:30 chosen, jump 1 gets 14:29:55 and jump 6 gets 14:30:00.
     */
    private static final int NUMBER_OF_SECONDS_TO_SUBTRACT = 5;
    private static final int SECONDS_PADDING = 1;

    /**
     * Base date and time for the jumps, in Calendar form, so month runs from 0 to 11.
     * setupTextViews sets them to the current time, and the picker callbacks replace them.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    /**
     * Set by the first low, normal or high click and never cleared, so Save stays enabled from
     * then on.
     */
    private boolean dataHasBeenSet;

    /**
     * True only once the baseline read has delivered a non-null baseline. Until then the four
     * limits below keep their defaults, and the low and high buttons use full ranges.
     */
    private boolean baselineEstablished;
    private double lowerBaselineLimitGCT = 0.001;
    private double upperBaselineLimitGCT = 1.0;
    private double lowerBaselineLimitAirTime = 0.2;
    private double upperBaselineLimitAirTime = 1.0;

    private EditText muscleSorenessEditText;
    private EditText energyLevelEditText;
    private EditText sleepQualityEditText;

    private EditText jump1GCTEditText;
    private EditText jump2GCTEditText;
    private EditText jump3GCTEditText;
    private EditText jump4GCTEditText;
    private EditText jump5GCTEditText;
    private EditText jump6GCTEditText;

    private EditText jump1ATEditText;
    private EditText jump2ATEditText;
    private EditText jump3ATEditText;
    private EditText jump4ATEditText;
    private EditText jump5ATEditText;
    private EditText jump6ATEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_jump_test_debug_tool_add_test_result);
        setUpToolbar();

        random = new Random();

        // Views and listeners are ready before the baseline read. A button click handled before
        // the baseline arrives uses the default limits.
        setUpUIElements();
        setUpBaselineLimits();

        // The current controller must be captured before it is replaced on the next lines;
        // otherwise there is nothing to restore on exit.
        oldController = AtlasUiManager.getJumpTestController();
        debugController = new AtlasDebugToolJumpTestControllerImpl();

        // Only shows a toast with the status code the debug controller reports when the test is
        // finalized.
        debugController.setFinalizedCallback(new AtlasCommunicationFinalizedCallback() {
            @Override
            public void onJumpTestFinalized(int result) {
                Toast.makeText(getApplicationContext(), "Jump Test finalized with status " + result, Toast.LENGTH_SHORT).show();
            }
        });

        // From here until finish() or a rotation, every code path that asks the UI manager for the
        // jump test controller gets the debug one.
        AtlasUiManager.setJumpTestController(debugController);
    }

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.devices_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.atlas_clear);

        // The inflated title view replaces everything in the toolbar's centre frame, and the
        // built-in action bar title is hidden so it does not appear as well.
        FrameLayout center = (FrameLayout) toolbar.findViewById(com.ua.dalnelia.ui.R.id.toolbar_center_frame);
        LinearLayout viewToInflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.toolbar_atlas_title, center, false);
        final TextView toolbarTextView = (TextView) viewToInflate.findViewById(R.id.title);
        Typeface typeface = AtlasFontHelper.getInstance().getTitleTypeface(getApplicationContext());
        toolbarTextView.setTypeface(typeface);
        toolbarTextView.setText("Debug Tool - Add Test Result");
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        center.removeAllViews();
        center.addView(viewToInflate);
    }

    private void setUpBaselineLimits() {
        // The limits change only when the callback receives a non-null baseline. The
        // ground-contact limits come from that baseline, while the air-time limits are fetched
        // from the util without it.
        AtlasJumpTestManager.getInstance().readLatestJumpBaseline(new AtlasCommunicationValueAsOfCallback<JumpBaseline>() {
            @Override
            public void onValueAsOf(Integer responseType, JumpBaseline jumpBaseline) {
                if (jumpBaseline != null) {
                    baselineEstablished = true;

                    lowerBaselineLimitGCT = DebugToolUtil.getLowerBaselineLimitGct(jumpBaseline);
                    upperBaselineLimitGCT = DebugToolUtil.getUpperBaseLineLimitGct(jumpBaseline);
                    lowerBaselineLimitAirTime = DebugToolUtil.getLowerBaselineLimitAirTime();
                    upperBaselineLimitAirTime = DebugToolUtil.getUpperBaselineLimitAirTime();
                }
            }
        });
    }

    private void setUpUIElements() {
        setupButtons();
        setupTextViews();
        setUpEditTexts();
    }

    private void setupButtons() {
        saveButtonTop = (Button) findViewById(R.id.saveButtonTop);
        saveButtonBottom = (Button) findViewById(R.id.saveButtonBottom);

        // Both save buttons share one listener instance, because the getter creates it once and
        // caches it in the field.
        saveButtonTop.setOnClickListener(getSaveButtonClickListener());
        saveButtonBottom.setOnClickListener(getSaveButtonClickListener());

        cancelButtonTop = (Button) findViewById(R.id.cancelButtonTop);
        cancelButtonBottom = (Button) findViewById(R.id.cancelButtonBottom);

        cancelButtonTop.setOnClickListener(getCancelButtonClickListener());
        cancelButtonBottom.setOnClickListener(getCancelButtonClickListener());

        // All three buttons share one listener, which tells them apart by comparing the clicked
        // view against these fields.
        lowButton = (Button) findViewById(R.id.fatigueLevelLowButton);
        lowButton.setOnClickListener(getLowNormalHighButtonsOnClickListener());

        normalButton = (Button) findViewById(R.id.fatigueLevelNormalButton);
        normalButton.setOnClickListener(getLowNormalHighButtonsOnClickListener());

        highButton = (Button) findViewById(R.id.fatigueLevelHighButton);
        highButton.setOnClickListener(getLowNormalHighButtonsOnClickListener());
    }

    private View.OnClickListener getSaveButtonClickListener() {
        if (saveButtonOnClickListener == null) {
            saveButtonOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Save does nothing until one of the low, normal or high buttons has filled
                    // the jump fields at least once, nor while a self-assessment field is empty.
                    // Values typed by hand alone are not saved.
                    if (dataHasBeenSet && !jumpFieldsAreEmpty(muscleSorenessEditText, energyLevelEditText, sleepQualityEditText)) {
                        createAndSaveData();
                    }
                }
            };
        }
        return saveButtonOnClickListener;
    }

    private void createAndSaveData() {
        // Rows with an empty field are skipped, so the list holds between zero and six jumps and
        // is passed to the calculator as is.
        List<Jump> listOfJumps = createJumps();
        JumpTest jumpTest = AtlasJumpTestCalculator.calculateJumpTestResults(listOfJumps);

        // The computed test's start and end become the time span of the self-assessment.
        Date startTimeAsDate = AtlasJumpTestCalculator.timeToDate(jumpTest.getStart());
        Date endTimeAsDate = AtlasJumpTestCalculator.timeToDate(jumpTest.getEnd());

        // The three self-assessment fields take digits only, and Save comes here only when none
        // of them is empty.
        SelfAssessment selfAssessment = SelfAssessmentFactory.createSelfAssessmentWithData(
                Integer.parseInt(muscleSorenessEditText.getText().toString()),
                Integer.parseInt(energyLevelEditText.getText().toString()),
                Integer.parseInt(sleepQualityEditText.getText().toString()),
                startTimeAsDate,
                endTimeAsDate);

        // The debug controller is the registered one at this point, so the data is in place before
        // the results screen below is started.
        debugController.setData(jumpTest, listOfJumps, selfAssessment);

        Intent intent = new Intent(this, AtlasJumpTestResultsActivity.class);
        // The request code 1337 is matched in onActivityResult to pass the result back.
        startActivityForResult(intent, 1337);
    }

    private List<Jump> createJumps() {
        List<Jump> listOfJumps = new ArrayList<>();

        // Offsets 0 to 5 space the rows one second apart, ending at the chosen minute.
        Jump jump1 = createJumpWithGCTEditTextAndATEditTextAndAddedSeconds(jump1GCTEditText, jump1ATEditText, 0);
        addJump(jump1, listOfJumps);

        Jump jump2 = createJumpWithGCTEditTextAndATEditTextAndAddedSeconds(jump2GCTEditText, jump2ATEditText, 1);
        addJump(jump2, listOfJumps);

        Jump jump3 = createJumpWithGCTEditTextAndATEditTextAndAddedSeconds(jump3GCTEditText, jump3ATEditText, 2);
        addJump(jump3, listOfJumps);

        Jump jump4 = createJumpWithGCTEditTextAndATEditTextAndAddedSeconds(jump4GCTEditText, jump4ATEditText, 3);
        addJump(jump4, listOfJumps);

        Jump jump5 = createJumpWithGCTEditTextAndATEditTextAndAddedSeconds(jump5GCTEditText, jump5ATEditText, 4);
        addJump(jump5, listOfJumps);

        Jump jump6 = createJumpWithGCTEditTextAndATEditTextAndAddedSeconds(jump6GCTEditText, jump6ATEditText, 5);
        addJump(jump6, listOfJumps);

        return listOfJumps;
    }

    @Nullable
    private Jump createJumpWithGCTEditTextAndATEditTextAndAddedSeconds(EditText gctEditText, EditText airTimeEditText, int seconds) {
        Jump jump = null;

        if (!jumpFieldsAreEmpty(gctEditText, airTimeEditText)) {
            Date date = generateStartAndEndDateForJumpWithSeconds(seconds);

            jump = new Jump(date, date);

            // Entered values are in milliseconds; the jump stores seconds
            float groundContactTime = Float.parseFloat(gctEditText.getText().toString()) / 1000.0F;
            jump.setGroundContactTime(groundContactTime);

            float airTime = Float.parseFloat(airTimeEditText.getText().toString()) / 1000.0F;
            jump.setAirTime(airTime);
        }

        return jump;
    }

    private void addJump(Jump jump, List<Jump> listOfJumps) {
        if (jump != null) {
            listOfJumps.add(jump);
        }
    }

    /**
     * Returns true as soon as any given field has no text, and false when all are filled or none
     * are passed. Save uses it for the three self-assessment fields, and createJump uses it for
     * each ground-contact and air-time pair.
     */
    private boolean jumpFieldsAreEmpty(EditText... fields) {
        boolean result = false;
        for (EditText field : fields) {
            if (field.getText().toString().isEmpty()) {
                result = true;
                break;
            }
        }
        return result;
    }

    private Date generateStartAndEndDateForJumpWithSeconds(int seconds) {
        Calendar calendar = Calendar.getInstance();
        // This set call leaves the millisecond field from getInstance untouched, so each stamp
        // also carries the current sub-second fraction.
        calendar.set(year, month, day, hour, minute, 0);

        long timeInMillis = calendar.getTimeInMillis();
        // Integer arithmetic: with offset 0, 5000 ms are subtracted; with offset 5, nothing is
        // subtracted.
        timeInMillis -= (NUMBER_OF_SECONDS_TO_SUBTRACT - seconds) * 1000;

        return new Date(timeInMillis);
    }

    private View.OnClickListener getCancelButtonClickListener() {
        if (cancelButtonOnClickListener == null) {
            cancelButtonOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finish() registers the old controller as well, so it is restored twice on
                    // this path.
                    AtlasUiManager.setJumpTestController(oldController);
                    finish();
                }
            };
        }
        return cancelButtonOnClickListener;
    }

    private View.OnClickListener getLowNormalHighButtonsOnClickListener() {
        if (lowNormalHighButtonsOnClickListener == null) {
            lowNormalHighButtonsOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before any branch, so even the first click enables Save.
                    dataHasBeenSet = true;

                    // Low draws ground-contact values from 0.001 up to the lower baseline limit
                    // and air time from 0.2 up to its lower limit. Without a baseline, each upper
                    // bound is 1.0.
                    if (view == lowButton) {
                        generateGroundContactTimeDataWithLBLAndUBL(
                                0.001,
                                baselineEstablished ? lowerBaselineLimitGCT : 1.0);

                        generateAirTimeDataWithLBLAndUBL(
                                0.2,
                                baselineEstablished ? lowerBaselineLimitAirTime : 1.0);
                    } else if (view == normalButton) {
                        // Normal uses the current limits. Without a baseline these are the
                        // defaults, 0.001 to 1.0 and 0.2 to 1.0, which are the same ranges low and
                        // high fall back to.
                        generateGroundContactTimeDataWithLBLAndUBL(lowerBaselineLimitGCT, upperBaselineLimitGCT);
                        generateAirTimeDataWithLBLAndUBL(lowerBaselineLimitAirTime, upperBaselineLimitAirTime);
                    } else {
                        // Any view other than the low and normal buttons lands here. High draws
                        // from the upper baseline limit up to 1.0, or from 0.001 and 0.2 without a
                        // baseline.
                        generateGroundContactTimeDataWithLBLAndUBL(
                                baselineEstablished ? upperBaselineLimitGCT : 0.001,
                                1.0);

                        generateAirTimeDataWithLBLAndUBL(
                                baselineEstablished ? upperBaselineLimitAirTime : 0.2,
                                1.0);
                    }
                }
            };
        }
        return lowNormalHighButtonsOnClickListener;
    }

    private void generateGroundContactTimeDataWithLBLAndUBL(double lowerBaselineLimitGCT, double upperBaselineLimitGCT) {
        // Each of the six fields gets its own draw. The int result is written as decimal text,
        // which createJump later parses and divides by 1000.
        int gct = DebugToolUtil.generateRandomNumberWithBounds(lowerBaselineLimitGCT, upperBaselineLimitGCT);
        jump1GCTEditText.setText(Integer.toString(gct));

        gct = DebugToolUtil.generateRandomNumberWithBounds(lowerBaselineLimitGCT, upperBaselineLimitGCT);
        jump2GCTEditText.setText(Integer.toString(gct));

        gct = DebugToolUtil.generateRandomNumberWithBounds(lowerBaselineLimitGCT, upperBaselineLimitGCT);
        jump3GCTEditText.setText(Integer.toString(gct));

        gct = DebugToolUtil.generateRandomNumberWithBounds(lowerBaselineLimitGCT, upperBaselineLimitGCT);
        jump4GCTEditText.setText(Integer.toString(gct));

        gct = DebugToolUtil.generateRandomNumberWithBounds(lowerBaselineLimitGCT, upperBaselineLimitGCT);
        jump5GCTEditText.setText(Integer.toString(gct));

        gct = DebugToolUtil.generateRandomNumberWithBounds(lowerBaselineLimitGCT, upperBaselineLimitGCT);
        jump6GCTEditText.setText(Integer.toString(gct));
    }

    private void generateAirTimeDataWithLBLAndUBL(double lowerBaselineLimitAirTime, double upperBaselineLimitAirTime) {
        int airTime = DebugToolUtil.generateRandomNumberWithBounds(lowerBaselineLimitAirTime, upperBaselineLimitAirTime);
        jump1ATEditText.setText(Integer.toString(airTime));

        airTime = DebugToolUtil.generateRandomNumberWithBounds(lowerBaselineLimitAirTime, upperBaselineLimitAirTime);
        jump2ATEditText.setText(Integer.toString(airTime));

        airTime = DebugToolUtil.generateRandomNumberWithBounds(lowerBaselineLimitAirTime, upperBaselineLimitAirTime);
        jump3ATEditText.setText(Integer.toString(airTime));

        airTime = DebugToolUtil.generateRandomNumberWithBounds(lowerBaselineLimitAirTime, upperBaselineLimitAirTime);
        jump4ATEditText.setText(Integer.toString(airTime));

        airTime = DebugToolUtil.generateRandomNumberWithBounds(lowerBaselineLimitAirTime, upperBaselineLimitAirTime);
        jump5ATEditText.setText(Integer.toString(airTime));

        airTime = DebugToolUtil.generateRandomNumberWithBounds(lowerBaselineLimitAirTime, upperBaselineLimitAirTime);
        jump6ATEditText.setText(Integer.toString(airTime));
    }

    private void setupTextViews() {
        dayTextView = (TextView) findViewById(R.id.dayTextView);
        dayTextView.setOnClickListener(getDayTimeOnClickListener());

        timeTextView = (TextView) findViewById(R.id.timeTextView);
        timeTextView.setOnClickListener(getDayTimeOnClickListener());

        // The base time starts at the moment the screen is created, to the minute; seconds come
        // only from the per-row offsets.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // Calendar months are zero-based, so one is added for display. The date shows as
        // month/day/year without zero padding; the third month shows as 3.
        setDayTextViewText(month+1, day, year);
        setTimeTextViewText(hour, minute);
    }

    private View.OnClickListener getDayTimeOnClickListener() {
        if (dayTimeOnClickListener == null) {
            dayTimeOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any view other than the day text view opens the time picker.
                    if (view == dayTextView) {
                        showDayPickerDialog();
                    } else {
                        showTimePickerDialog();
                    }
                }
            };
        }
        return dayTimeOnClickListener;
    }

    private void showDayPickerDialog() {
        // The picker opens on today's date, not on the stored selection. The stored fields change
        // only when the user confirms a date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The qualified form is needed because the callback parameters shadow the fields
                // of the same names.
                AtlasJumpTestDebugToolAddTestResultActivity.this.year = year;
                AtlasJumpTestDebugToolAddTestResultActivity.this.month = month;
                AtlasJumpTestDebugToolAddTestResultActivity.this.day = day;

                setDayTextViewText(month+1, day, year);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    private void showTimePickerDialog() {
        Calendar calendar = Calendar.getInstance();

        // The final true argument opens the picker in 24-hour mode, which matches HOUR_OF_DAY
        // being stored.
        TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                AtlasJumpTestDebugToolAddTestResultActivity.this.hour = hour;
                AtlasJumpTestDebugToolAddTestResultActivity.this.minute = minute;

                setTimeTextViewText(hour, minute);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        dialog.show();
    }

    private void setDayTextViewText(int month, int day, int year) {
        String text = month + "/" + day + "/" + year;
        dayTextView.setText(text);
    }

    private void setTimeTextViewText(int hour, int minute) {
        // Neither part is zero-padded, so 9:05 shows as 9:5.
        String text = hour+":"+minute;
        timeTextView.setText(text);
    }

    private void setUpEditTexts() {
        jump1GCTEditText = (EditText) findViewById(R.id.jump1GroundEditText);
        jump2GCTEditText = (EditText) findViewById(R.id.jump2GroundEditText);
        jump3GCTEditText = (EditText) findViewById(R.id.jump3GroundEditText);
        jump4GCTEditText = (EditText) findViewById(R.id.jump4GroundEditText);
        jump5GCTEditText = (EditText) findViewById(R.id.jump5GroundEditText);
        jump6GCTEditText = (EditText) findViewById(R.id.jump6GroundEditText);

        jump1ATEditText = (EditText) findViewById(R.id.jump1AirEditText);
        jump2ATEditText = (EditText) findViewById(R.id.jump2AirEditText);
        jump3ATEditText = (EditText) findViewById(R.id.jump3AirEditText);
        jump4ATEditText = (EditText) findViewById(R.id.jump4AirEditText);
        jump5ATEditText = (EditText) findViewById(R.id.jump5AirEditText);
        jump6ATEditText = (EditText) findViewById(R.id.jump6AirEditText);

        muscleSorenessEditText = (EditText) findViewById(R.id.muscleSorenessEditText);
        energyLevelEditText = (EditText) findViewById(R.id.energyLevelEditText);
        sleepQualityEditText = (EditText) findViewById(R.id.sleepQualityEditText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button, shown with the clear icon, closes the screen like cancel; finish()
        // restores the old controller.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void finish() {
        // Every exit through finish() restores the old controller, including cancel, home and the
        // return from the results screen.
        AtlasUiManager.setJumpTestController(oldController);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // A rotation makes a new screen that keeps whatever controller is registered then, so the
        // previous controller is put back first.
        if (isChangingConfigurations()) {
            AtlasUiManager.setJumpTestController(oldController);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1337 is handled: its result code goes unchanged to this screen's caller,
        // and finish() then restores the old controller.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1337) {
            setResult(resultCode);
            finish();
        }
    }
}
