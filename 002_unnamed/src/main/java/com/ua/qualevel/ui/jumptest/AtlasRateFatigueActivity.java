/*
 * Collects three self-ratings (muscle soreness, energy level and sleep quality) from
 * AtlasRateFatigueComponent sliders before the jump test. Each slider callback stores its index
 * plus one and marks that slider as changed, and once all three are marked the continue button is
 * enabled. Continue passes the three ratings to the jump test controller through
 * setSelfAssessmentData and opens AtlasPrepareAtlasJumpTestActivity for a result. Ratings and
 * changed flags are written to the instance-state Bundle and restored into the sliders. The
 * activity finishes with result 404 when no jump test device is set.
 */
package com.ua.qualevel.ui.jumptest;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ua.qualevel.control.jumptest.AtlasJumpTestController;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;
import com.ua.dalnelia.Device;

public class AtlasRateFatigueActivity extends AtlasJumpTestBaseActivity {

    /**
     * Bundle keys come in pairs for each slider: one for the stored rating and one for its changed
     * flag. They are written in onSaveInstanceState and read in onRestoreInstanceState.
     */
    private static final String MUSCLE_SORENESS_SEEK_BAR_VALUE_KEY = "muscleSorenessSeekBarValueKey";
    private static final String ENERGY_LEVEL_SEEK_BAR_VALUE_KEY = "energyLevelSeekBarValueKey";
    private static final String SLEEP_QUALITY_SEEK_BAR_VALUE_KEY = "sleepQualitySeekBarValueKey";
    private static final String MUSCLE_SORENESS_VALUE_CHANGED_KEY = "muscleSorenessValueChangedKey";
    private static final String ENERGY_LEVEL_VALUE_CHANGED_KEY = "energyLevelValueChangedKey";
    private static final String SLEEP_QUALITY_VALUE_CHANGED_KEY = "sleepQualityValueChangedKey";

    private Button continueButton;
    private AtlasRateFatigueComponent muscleSorenessComponent;
    private AtlasRateFatigueComponent energyLevelComponent;
    private AtlasRateFatigueComponent sleepQualityComponent;

    /**
     * A flag turns true on its slider's first value callback and otherwise changes only when
     * restored from a Bundle. Continue is enabled only when all three are true.
     */
    private boolean muscleSorenessSeekBarValueChanged = false;
    private boolean energyLevelSeekBarValueChanged = false;
    private boolean sleepQualitySeekBarValueChanged = false;

    /**
     * Ratings are kept one-based, one higher than the slider index they came from.
     */
    private int muscleSorenessSeekBarValue = 0;
    private int energyLevelSeekBarValue = 0;
    private int sleepQualitySeekBarValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no device, the activity finishes with result 404, and none of the views or
        // listeners below are set up.
        Device device = AtlasUiManager.getJumpTestDevice();
        if (device == null) {
            setResult(404);
            finish();

        } else {
            // This screen connects once in onCreate, whereas the prepare screen connects on every
            // resume.
            getJumpTestController().connect(device);
            getSupportActionBar().setTitle(R.string.ua_devices_atlas_jumpTest_actionBar_title);

            // Views are looked up only after this layout is set.
            setBodyFrameLayout(R.layout.activity_atlas_rate_fatigue);

            continueButton = (Button) findViewById(R.id.atlas_continue_button);
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // The action is logged with the fixed label Filled rather than the label that
                // getAnalyticsLabelForCurrentState would give.
                trackActionAnalytics("Continue", "Self-Reported Measures", "Filled");
                // The ratings are handed to the controller before the next screen is launched.
                updateSelfAssessmentDataInController();
                Intent i = new Intent(AtlasRateFatigueActivity.this, AtlasPrepareAtlasJumpTestActivity.class);
                startActivityForResult(i, 1337);
                }
            });

            // Each rating starts at 1, the stored form of slider index 0.
            muscleSorenessSeekBarValue = 1;
            energyLevelSeekBarValue = 1;
            sleepQualitySeekBarValue = 1;

            setUpTextViews();
            setUpMuscleSorenessComponent();
            setUpEnergyLevelComponent();
            setUpSleepQualityComponent();

            trackViewAnalytics("Self-Reported Measures");
        }
    }

    /**
     * Reads the controller from AtlasUiManager and passes the three ratings in the order soreness,
     * energy, sleep.
     */
    private void updateSelfAssessmentDataInController() {
        AtlasJumpTestController jumpTestController = AtlasUiManager.getJumpTestController();
        jumpTestController.setSelfAssessmentData(muscleSorenessSeekBarValue, energyLevelSeekBarValue, sleepQualitySeekBarValue);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        // All six values are saved, so a recreated activity gets back both the ratings and which
        // sliders had been moved.
        outState.putInt(MUSCLE_SORENESS_SEEK_BAR_VALUE_KEY, muscleSorenessSeekBarValue);
        outState.putBoolean(MUSCLE_SORENESS_VALUE_CHANGED_KEY, muscleSorenessSeekBarValueChanged);
        outState.putInt(ENERGY_LEVEL_SEEK_BAR_VALUE_KEY, energyLevelSeekBarValue);
        outState.putBoolean(ENERGY_LEVEL_VALUE_CHANGED_KEY, energyLevelSeekBarValueChanged);
        outState.putInt(SLEEP_QUALITY_SEEK_BAR_VALUE_KEY, sleepQualitySeekBarValue);
        outState.putBoolean(SLEEP_QUALITY_VALUE_CHANGED_KEY, sleepQualitySeekBarValueChanged);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This runs after onCreate has built the components, so the sliders can be set here. A
        // stored rating r puts its slider at index r - 1 (for example, 3 gives index 2), and a
        // stored 0 leaves the slider untouched.
        if(savedInstanceState.containsKey(MUSCLE_SORENESS_SEEK_BAR_VALUE_KEY)) {
            muscleSorenessSeekBarValue = savedInstanceState.getInt(MUSCLE_SORENESS_SEEK_BAR_VALUE_KEY);

            if (muscleSorenessSeekBarValue > 0) {
                muscleSorenessComponent.updateComponentSeekBarValue(muscleSorenessSeekBarValue -1);
            }
        }
        // The flag is read after the slider update above, so the saved flag value is what remains.
        if(savedInstanceState.containsKey(MUSCLE_SORENESS_VALUE_CHANGED_KEY)) {
            muscleSorenessSeekBarValueChanged = savedInstanceState.getBoolean(MUSCLE_SORENESS_VALUE_CHANGED_KEY);
        }

        if(savedInstanceState.containsKey(ENERGY_LEVEL_SEEK_BAR_VALUE_KEY)) {
            energyLevelSeekBarValue = savedInstanceState.getInt(ENERGY_LEVEL_SEEK_BAR_VALUE_KEY);

            if (energyLevelSeekBarValue > 0) {
                energyLevelComponent.updateComponentSeekBarValue(energyLevelSeekBarValue -1);
            }
        }
        if(savedInstanceState.containsKey(ENERGY_LEVEL_VALUE_CHANGED_KEY)) {
            energyLevelSeekBarValueChanged = savedInstanceState.getBoolean(ENERGY_LEVEL_VALUE_CHANGED_KEY);
        }

        if(savedInstanceState.containsKey(SLEEP_QUALITY_SEEK_BAR_VALUE_KEY)) {
            sleepQualitySeekBarValue = savedInstanceState.getInt(SLEEP_QUALITY_SEEK_BAR_VALUE_KEY);

            if (sleepQualitySeekBarValue > 0) {
                sleepQualityComponent.updateComponentSeekBarValue(sleepQualitySeekBarValue -1);
            }
        }
        if(savedInstanceState.containsKey(SLEEP_QUALITY_VALUE_CHANGED_KEY)) {
            sleepQualitySeekBarValueChanged = savedInstanceState.getBoolean(SLEEP_QUALITY_VALUE_CHANGED_KEY);
        }

        // Re-checks the continue button once all flags are restored, since the saved flags may
        // already all be true.
        updateContinueButtonStateIfAllValuesSet();
    }

    private void setUpTextViews() {
        // The header title gets the title typeface and the subtitle gets the regular typeface.
        TextView headerTitleTextView = (TextView)findViewById(R.id.jump_test_header_title_text_view);
        headerTitleTextView.setText(R.string.ua_devices_atlas_jumpTest_rateFatigue_header_title);

        TextView headerSubTitleTextView = (TextView)findViewById(R.id.jump_test_header_subtitle_text_view);
        headerSubTitleTextView.setText(R.string.ua_devices_atlas_jumpTest_rateFatigue_header_subtitle);

        AtlasFontHelper fontHelper = AtlasFontHelper.getInstance();
        headerTitleTextView.setTypeface(fontHelper.getTitleTypeface(getApplicationContext()));
        headerSubTitleTextView.setTypeface(fontHelper.getRegularTypeface(getApplicationContext()));
    }

    /**
     * Sets the soreness slider's titles, its per-position value labels from a string array, its
     * low and high legends, and its change listener. The energy and sleep setups below follow the
     * same steps with their own resources.
     */
    private void setUpMuscleSorenessComponent() {
        muscleSorenessComponent = (AtlasRateFatigueComponent) findViewById(R.id.rate_fatigue_muscle_soreness_component);
        String muscleSorenessTitle = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_sorenessSlider_title);
        String muscleSorenessSubTitle = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_sorenessSlider_title_with_separator);
        muscleSorenessComponent.setComponentTitle(muscleSorenessTitle);
        muscleSorenessComponent.setSecondaryComponentTitle(muscleSorenessSubTitle);

        String[] component1Values = getResources().getStringArray(R.array.report_fatigue_muscle_soreness_values);
        muscleSorenessComponent.setComponentValuesMapping(component1Values);

        String muscleSorenessLeftTitle = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_sorenessSlider_legend_low);
        String muscleSorenessRightTitle = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_sorenessSlider_legend_high);
        muscleSorenessComponent.setComponentMinimumMaximumDisplayValues(muscleSorenessLeftTitle, muscleSorenessRightTitle);
        muscleSorenessComponent.setComponentOnValueChangeListener(new AtlasRateFatigueComponentOnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                muscleSorenessSeekBarValueChanged = true;
                // Stores index plus one, so index 0 becomes rating 1 and index 4 becomes rating 5.
                muscleSorenessSeekBarValue = value+1;

                // Checked on every change, so continue is enabled as soon as the last of the three
                // sliders is first moved.
                updateContinueButtonStateIfAllValuesSet();
            }
        });
    }

    private void setUpEnergyLevelComponent() {
        energyLevelComponent= (AtlasRateFatigueComponent) findViewById(R.id.rate_fatigue_energy_level_component);
        String energyLevelTitle = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_energySlider_title);
        String energyLevelSubTitle = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_energySlider_title_with_separator);
        energyLevelComponent.setComponentTitle(energyLevelTitle);
        energyLevelComponent.setSecondaryComponentTitle(energyLevelSubTitle);

        String[] component1Values = getResources().getStringArray(R.array.report_fatigue_energy_level_values);
        energyLevelComponent.setComponentValuesMapping(component1Values);

        String energyLevelLeftTitle = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_energySlider_legend_low);
        String energyLevelRightTitle = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_energySlider_legend_high);
        energyLevelComponent.setComponentMinimumMaximumDisplayValues(energyLevelLeftTitle, energyLevelRightTitle);
        energyLevelComponent.setComponentOnValueChangeListener(new AtlasRateFatigueComponentOnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                energyLevelSeekBarValueChanged = true;
                energyLevelSeekBarValue = value+1;

                updateContinueButtonStateIfAllValuesSet();
            }
        });
    }

    private void setUpSleepQualityComponent() {
        sleepQualityComponent = (AtlasRateFatigueComponent) findViewById(R.id.rate_fatigue_sleep_quality_component);
        String sleepQualityTitle = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_sleepSlider_title);
        String sleepQualitySubTitle = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_sleepSlider_title_with_separator);
        sleepQualityComponent.setComponentTitle(sleepQualityTitle);
        sleepQualityComponent.setSecondaryComponentTitle(sleepQualitySubTitle);

        String[] component1Values = getResources().getStringArray(R.array.report_fatigue_sleep_quality_values);
        sleepQualityComponent.setComponentValuesMapping(component1Values);

        // The sleep legends use the poor and great strings instead of low and high.
        String sleepQualityLeftTitle = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_sleepSlider_legend_poor);
        String sleepQualityRightTitle = getResources().getString(R.string.ua_devices_atlas_jumpTest_rateFatigue_ratings_sleepSlider_legend_great);
        sleepQualityComponent.setComponentMinimumMaximumDisplayValues(sleepQualityLeftTitle, sleepQualityRightTitle);
        sleepQualityComponent.setComponentOnValueChangeListener(new AtlasRateFatigueComponentOnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                sleepQualitySeekBarValueChanged = true;
                sleepQualitySeekBarValue = value+1;

                updateContinueButtonStateIfAllValuesSet();
            }
        });
    }

    /**
     * Only ever enables the button, and nothing in this class disables it, so once all three
     * sliders have been moved it stays enabled.
     */
    private void updateContinueButtonStateIfAllValuesSet() {
        if(muscleSorenessSeekBarValueChanged && energyLevelSeekBarValueChanged && sleepQualitySeekBarValueChanged){
            continueButton.setEnabled(true);
        }
    }

    @Override
    boolean restartJumpTestFromHere() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean shouldShowTitle() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the cancel item is logged, with a label describing how far the ratings got; every
        // item is still passed to super.
        if(item.getItemId() == R.id.jump_test_cancel) {
            trackActionAnalytics("Cancel Jump Test", "Self-Reported Measures", getAnalyticsLabelForCurrentState());
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * All three changed gives Filled, none changed gives Empty, and any mix gives Adjusting. For
     * example, moving only the energy slider yields Adjusting.
     */
    private String getAnalyticsLabelForCurrentState() {
        String label;

        if (muscleSorenessSeekBarValueChanged && energyLevelSeekBarValueChanged && sleepQualitySeekBarValueChanged) {
            label = "Filled";
        } else if (!muscleSorenessSeekBarValueChanged && !energyLevelSeekBarValueChanged && !sleepQualitySeekBarValueChanged) {
            label = "Empty";
        } else {
            label = "Adjusting";
        }

        return label;
    }
}
