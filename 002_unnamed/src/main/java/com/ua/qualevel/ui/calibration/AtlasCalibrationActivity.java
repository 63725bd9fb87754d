/*
 * Runs the shoe calibration flow inside one fragment container. onCreate reads the shoe data and
 * the unit preference from the intent extras, creates the presenter, forwards connection-state
 * changes to it and shows the intro screen. Callbacks from the entry, workout and tool fragments
 * go to the presenter and also send analytics events. The presenter drives the screens through the
 * show methods, which either replace the container fragment or show a dialog that is built once
 * and reused. Loading and saving screens share one back-stack name so back navigation can skip
 * them, and the presenter is cleaned up in onDestroy.
 */
package com.ua.qualevel.ui.calibration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.ralrevio.common.datatypes.Distance;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;
import com.ua.qualevel.core.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;
import com.ua.dalnelia.DeviceLog;
import com.ua.logging.tags.UaLogTags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtlasCalibrationActivity
        extends AppCompatActivity
        implements AtlasCalibrationContract.View,
        AtlasCalibrationEntryFragment.CalibrationEntryListener,
        AtlasCalibrationWorkoutFragment.WorkoutFragmentListener,
        AtlasCalibrationToolFragment.CalibrationToolListener {
    private static final String TAG = AtlasCalibrationActivity.class.getSimpleName();
    /**
     * Intent extra keys: the first holds the Parcelable shoe data, the second a boolean that is
     * true for metric units.
     */
    public static final String ATLAS_SHOE = "atlasShoe";
    public static final String USER_UNITS = "userUnits";
    /**
     * Back-stack name given to both the loading and the saving screens; onBackPressed looks for it
     * to skip those screens.
     */
    private static final String LOAD_TRANSACTION = "loadTransaction";

    private Toolbar atlasToolbar;
    private boolean isMetric;

    private AtlasCalibrationContract.Presenter presenter;
    private AlertDialog calibrationErrorDialog;
    private AlertDialog calibrationSavedDialog;
    private AlertDialog shoeDisconnectDialog;
    private AlertDialog networkErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_calibration);
        atlasToolbar = findViewById(R.id.atlas_toolbar);
        // A missing extra is only logged here; the code below still runs, with defaults.
        if (getIntent().getExtras() == null
                || !getIntent().getExtras().containsKey(ATLAS_SHOE)
                || !getIntent().getExtras().containsKey(USER_UNITS)) {
            DeviceLog.error(TAG + "- onCreate: Missing intent");
        }
        // Bundle.EMPTY avoids a null check on each read, so missing extras give isMetric false and
        // shoeData null.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : Bundle.EMPTY;
        isMetric = extras.getBoolean(USER_UNITS);
        AtlasShoeData shoeData = extras.getParcelable(ATLAS_SHOE);
        // The presenter is created before the null check so that onDestroy can call
        // presenter.cleanup() even when onCreate returns early.
        presenter = new AtlasCalibrationPresenter(this, shoeData);
        if (shoeData == null) {
            DeviceLog.error(Collections.singletonList(UaLogTags.VALIDATION),
                    AtlasCalibrationActivity.class.getSimpleName(),
                    "AtlasShoeData was null");
            // With no shoe data the toolbar is not set up and no fragment is shown.
            return;
        }
        // Observed with this activity as lifecycle owner, so each state update reaches the
        // presenter only while the activity is active.
        AtlasUiManager.getConnectionStateProvider().connectionState(shoeData.getDeviceAddress())
                .observe(this, state -> presenter.updateConnectionState(
                        state.getCurrentState()));
        initToolbar();
        // On recreation the fragment manager restores the back stack itself, so the intro is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            startCalibrationFlow();
        }

    }

    private void initToolbar() {
        atlasToolbar.setTitle(R.string.atlas_detail_calibration_label);
        atlasToolbar.inflateMenu(R.menu.atlas_calibration_menu);
        atlasToolbar.getMenu().findItem(R.id.atlas_calibration_help_item)
                .setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_help_nav));

        atlasToolbar.setNavigationIcon(AppCompatResources.getDrawable(this, R.drawable.back_arrow));
        atlasToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        atlasToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.atlas_calibration_help_item) {
                    showCalibrationInfoScreen();
                    return true;
                }
                return false;
            }
        });
    }

    private void showCalibrationInfoScreen() {
        // Any workout fetch in progress is cancelled before the help screen replaces the current
        // fragment.
        presenter.cancelFetchWorkouts();
        AtlasCalibrationHelpFragment newFragment = AtlasCalibrationHelpFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.atlas_calibration_container, newFragment)
                .addToBackStack("calibrationHelp")
                .commit();
        AtlasAnalyticsUtil.trackAnalytics("atlasGeneric",
                "atlas_calibration_info",
                "screen_name",
                "shoe_calibration"
        );
    }

    private void startCalibrationFlow() {
        AtlasCalibrationEntryFragment newFragment = AtlasCalibrationEntryFragment.newInstance(AtlasCalibrationEntryFragment.FRAGMENT_STATE_INTRO);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.atlas_calibration_container, newFragment)
                .addToBackStack(AtlasCalibrationEntryFragment.FRAGMENT_TAG_INTRO)
                .commit();
    }

    private void trackCalibrationFactorSet(double newFactor) {
        // The analytics value is the factor after AtlasCalibrationUtil.convertToFactor, not the
        // raw value passed in.
        double factorAdjustment = AtlasCalibrationUtil.convertToFactor(newFactor);
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", "shoe_calibration");
        params.put("value", factorAdjustment);
        AtlasAnalyticsUtil.trackAnalytics("atlasCalibration",
                "atlas_calibration_factor", params);
    }

    private void trackRefWorkoutSelectedAnalytics(double distanceMeters) {
        // The reference run distance is reported in miles, whatever units the user has chosen.
        double distanceMiles = Distance.convertMetersToMiles(distanceMeters);
        Map<String, Object> contextData = new HashMap<>();
        contextData.put("screen_name", "shoe_calibration");
        contextData.put("value", distanceMiles);
        AtlasAnalyticsUtil.trackAnalytics("atlasCalibration",
                "atlas_calibration_reference_run",
                contextData);
    }

    private void trackWorkoutsLoadedAnalytics(int workoutsLoaded) {
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", "shoe_calibration");
        params.put("value", workoutsLoaded);
        AtlasAnalyticsUtil.trackAnalytics("atlasCalibration",
                "atlas_calibration_runs", params);
    }

    @Override
    public void onBackPressed() {
        // Example: with the back stack [basicIntro, loadTransaction], the top entry is the loader,
        // so the fetch is cancelled and one entry popped. With [basicIntro, loadTransaction,
        // workout], the entry below the top is the loader, so both are popped together and the
        // intro shows again. With one entry or none, the activity finishes instead of popping down
        // to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            int currentFragment = getSupportFragmentManager().getBackStackEntryCount();
            if (getSupportFragmentManager().getBackStackEntryAt(currentFragment - 1).getName().equals(LOAD_TRANSACTION)) {
                presenter.cancelFetchWorkouts();
                getSupportFragmentManager().popBackStack();
            } else if (getSupportFragmentManager().getBackStackEntryAt(currentFragment - 2).getName().equals(LOAD_TRANSACTION)) {
                getSupportFragmentManager().popBackStack(LOAD_TRANSACTION, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                super.onBackPressed();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCalibrationSet(double calibrationFactor) {
        // The factor goes to the presenter first; the analytics call follows it.
        presenter.onCalibrationSet(calibrationFactor);
        trackCalibrationFactorSet(calibrationFactor);
    }

    @Override
    public void onExitConfirm() {
        finish();
    }

    @Override
    public void onIntroConfirm() {
        // Confirming the intro screen starts the workout fetch in the presenter.
        presenter.fetchWorkouts();
    }

    @Override
    public void onWorkoutSet(AtlasShoeWorkout workout) {
        presenter.onWorkoutSet(workout);
        trackRefWorkoutSelectedAnalytics(workout.getTotalDistance());
    }

    @Override
    protected void onDestroy() {
        presenter.cleanup();
        super.onDestroy();
    }

    @Override
    public void showCalibrationError() {
        // Each dialog is built on first use and reused; the isShowing check keeps a second call
        // from stacking the same dialog.
        if (calibrationErrorDialog == null) {
            calibrationErrorDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.atlas_detail_calibration_write_fail_title)
                    .setMessage(R.string.atlas_detail_calibration_write_fail_copy)
                    .setPositiveButton(R.string.atlas_detail_calibration_write_fail_retry, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // dismiss rather than cancel, so the cancel listener's finish does not
                            // run and the activity stays open for the retry.
                            dialog.dismiss();
                            presenter.onCalibrationRetry();
                        }
                    }).setNegativeButton(R.string.atlas_detail_calibration_write_fail_exit, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // cancel triggers the OnCancelListener below, which closes the
                            // activity.
                            dialog.cancel();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .create();
        }
        if (!calibrationErrorDialog.isShowing()) {
            calibrationErrorDialog.show();
        }
    }

    @Override
    public void showCalibrationSaved() {
        if (calibrationSavedDialog == null) {
            calibrationSavedDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.atlas_detail_calibration_save_success_alert_title)
                    .setMessage(R.string.atlas_detail_calibration_save_success_alert_description)
                    .setPositiveButton(R.string.atlas_detail_calibration_save_success_alert_action, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Closing the success dialog, by the button or by a back press,
                            // cancels it and so finishes the activity.
                            dialog.cancel();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    }).create();
        }
        if (!calibrationSavedDialog.isShowing()) {
            calibrationSavedDialog.show();
        }
    }

    @Override
    public void showCalibrationTool(AtlasCalibrationPayload payload, AtlasShoeWorkout workout) {
        // The payload is given the user's unit preference before it is handed to the tool
        // fragment.
        payload.setMetric(isMetric);
        AtlasCalibrationToolFragment newFragment = AtlasCalibrationToolFragment.newInstance(payload, workout);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.atlas_calibration_container, newFragment)
                .addToBackStack("calibrationTool")
                .commit();
    }

    @Override
    public void showDisconnected() {
        if (shoeDisconnectDialog == null) {
            shoeDisconnectDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.atlas_detail_calibration_shoe_not_connected_alert_title)
                    .setPositiveButton(R.string.atlas_detail_calibration_shoe_not_connected_alert_accept, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .create();
        }
        // The disconnect event is sent only when the dialog is newly shown, not on repeated calls
        // while it is visible.
        if (!shoeDisconnectDialog.isShowing()) {
            AtlasAnalyticsUtil.trackAnalytics("atlasGeneric",
                    "atlas_calibration_disconnect",
                    "screen_name",
                    "shoe_calibration"
            );
            shoeDisconnectDialog.show();
        }
    }

    @Override
    public void showLoading() {
        // Pushed under LOAD_TRANSACTION so onBackPressed can cancel the fetch and pop past this
        // screen.
        AtlasCalibrationLoadingFragment newFragment = AtlasCalibrationLoadingFragment.newInstance(R.string.atlas_detail_calibration_loading_finding_runs);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.atlas_calibration_container, newFragment)
                .addToBackStack(LOAD_TRANSACTION)
                .commit();
        AtlasAnalyticsUtil.trackAnalytics("atlasGeneric",
                "atlas_calibration_start",
                "screen_name",
                "shoe_calibration"
        );
    }

    @Override
    public void showNoWorkouts() {
        AtlasCalibrationEntryFragment newFragment = AtlasCalibrationEntryFragment.newInstance(AtlasCalibrationEntryFragment.FRAGMENT_STATE_EXIT);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.atlas_calibration_container, newFragment)
                .addToBackStack(AtlasCalibrationEntryFragment.FRAGMENT_TAG_EXIT)
                .commit();
        AtlasAnalyticsUtil.trackAnalytics("atlasGeneric",
                "atlas_calibration_no_runs",
                "screen_name",
                "shoe_calibration"
        );
    }

    @Override
    public void showSaving() {
        // Also pushed under LOAD_TRANSACTION, so back from the saving screen is handled the same
        // way as from the loading screen.
        AtlasCalibrationLoadingFragment newFragment = AtlasCalibrationLoadingFragment.newInstance(R.string.atlas_detail_calibration_saving_label);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.atlas_calibration_container, newFragment)
                .addToBackStack(LOAD_TRANSACTION)
                .commit();
    }

    @Override
    public void showWorkoutError() {
        if (networkErrorDialog == null) {
            networkErrorDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.atlas_detail_calibration_network_error_title)
                    .setMessage(R.string.atlas_detail_calibration_network_error_copy)
                    .setPositiveButton(R.string.atlas_detail_calibration_write_fail_retry, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // dismiss keeps the activity open and a new fetch is started.
                            dialog.dismiss();
                            presenter.fetchWorkouts();
                        }
                    }).setNegativeButton(R.string.atlas_detail_calibration_write_fail_exit, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .create();
        }
        if (!networkErrorDialog.isShowing()) {
            networkErrorDialog.show();
        }
    }

    @Override
    public void showWorkouts(List<AtlasShoeWorkout> workouts) {
        // The list is copied into an ArrayList, the type that newInstance takes.
        AtlasCalibrationWorkoutFragment newFragment = AtlasCalibrationWorkoutFragment.newInstance(new ArrayList<>(workouts), isMetric);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.atlas_calibration_container, newFragment)
                .addToBackStack("workout")
                .commit();
        // The number of workouts received is sent as the analytics value.
        trackWorkoutsLoadedAnalytics(workouts.size());
    }
}
