/*
 * Drives a screen where the user picks a consent location from a spinner, then either saves it to
 * the server for a signed-in user or returns it to the calling activity. The host wires views and
 * options through the package-private setters, then calls register, which fills the spinner and
 * preselects a starting or guessed location. Each spinner selection starts a background age-gate
 * lookup, replacing any unfinished one. It also stores the choice on the user-creation model when
 * nobody is signed in and sends an analytics event. The next button and the failure dialog's retry
 * both start the same save task, whose outcome navigates on, offers a retry, or returns home.
 */
package com.velvadex.android.activity.dataprivacy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.config.scope.ForFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsStorage;
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController;
import com.velvadex.android.registration.UserCreationModelManager;
import com.ua.zenvenix.premium.user.UserManager;

import io.uacf.consentservices.sdk.UacfConsentLocation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class DataPrivacyLocationSelectionController extends BaseController {

    @Inject
    @ForFragment
    Context context;

    @Inject
    Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;

    @Inject
    UserCreationModelManager userCreationModelManager;

    @Inject
    @ForApplication
    UserManager userManager;

    /**
     * Used for the location list, the guess, the name-to-location lookup and the server save. The
     * separately injected dataPrivacyConsentsManager below is used only by the age-gate lookup.
     */
    @Inject
    DataPrivacyConsentsManager dataPrivacyConsentManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    ExistingUserConsentNavigationController existingUserConsentNavigationController;

    @Inject
    DataPrivacyConsentsManager dataPrivacyConsentsManager;

    private Spinner location;
    private Button nextButton;
    private ProgressBar loadingIndicator;

    private String startingLocationIsoCode;
    /**
     * Last location resolved from the spinner's display name. It may be null if the name lookup
     * found nothing, and it is what the save task and the returned result carry.
     */
    private UacfConsentLocation chosenUacfConsentLocation;

    /**
     * Holds the most recent lookup that has not been replaced or finished. It is cleared by
     * unregister, by a newer selection, or by the task itself when it finishes while still
     * current.
     */
    private GetAgeGateConsentLocationTask getAgeGateConsentLocationTask;
    /**
     * Non-null from the start of a save until its onFinally runs. The click and retry listeners
     * use it to avoid starting a second save.
     */
    private SaveLocationToIdmTask saveLocationToIdmTask;

    private boolean existingUser;

    /**
     * Created empty for injection. setLocationSpinner must be called before register, and
     * setNextButton and setLoadingIndicator before the next button can be tapped, because these
     * views are dereferenced without null checks.
     */
    @Inject
    public DataPrivacyLocationSelectionController() {
    }

    @Override
    public BaseController register() {
        // Fills the spinner immediately, so the location spinner and any starting ISO code must
        // already be set.
        initializeLocationSpinner();
        return this;
    }
    private void initializeLocationSpinner() {
        // Display names are added in the manager's list order, so each name's adapter position
        // matches its index in uacfConsentLocationList.
        List<String> locationListforDisplay = new ArrayList<>();
        List<UacfConsentLocation> uacfConsentLocationList = dataPrivacyConsentManager.getConsentLocations();
        String usersCurrentLocation = dataPrivacyConsentManager.getUsersCurrentConsentLocationGuess();

        //Collect the display names and find the starting and guessed locations
        UacfConsentLocation userSelectedLocation = null;
        UacfConsentLocation defaultLocation = null;
        for (UacfConsentLocation uacfConsentLocation : uacfConsentLocationList) {
            locationListforDisplay.add(uacfConsentLocation.getDisplayName());

            // The caller's starting ISO code takes priority over the manager's guess. If several
            // entries share an ISO code, the last matching entry in the list wins.
            if (uacfConsentLocation.getIsoCode().equals(startingLocationIsoCode)) {
                userSelectedLocation = uacfConsentLocation;
            }
            if (uacfConsentLocation.getIsoCode().equals(usersCurrentLocation)) {
                defaultLocation = uacfConsentLocation;
            }
        }

        ArrayAdapter<String> locationListAdapter = new ArrayAdapter<>(context, R.layout.consent_location_spinner_item, locationListforDisplay);
        locationListAdapter.setDropDownViewResource(R.layout.consent_location_spinner_item);
        location.setAdapter(locationListAdapter);

        //Set the default value
        if (userSelectedLocation ==null) {
            // Falls back to the guessed location. Example: with entries X (code AA) and Y (code
            // BB), no starting code and a guess of BB, the fallback gives Y, getPosition returns
            // 1, and Y is preselected.
            userSelectedLocation = defaultLocation;
        }
        if (userSelectedLocation != null ) {
            // getPosition returns the first matching display name, so duplicate names select the
            // earliest entry. A result of -1 means not found and leaves the spinner's current
            // selection alone.
            int spinnerPosition = locationListAdapter.getPosition(userSelectedLocation.getDisplayName());
            if (spinnerPosition > -1) {
                location.setSelection(spinnerPosition);
            }
        }
    }
    @Override
    public BaseController unregister() {
        // Only the age-gate lookup is cancelled here; a save task already started is left to
        // complete.
        if (getAgeGateConsentLocationTask !=null) {
            getAgeGateConsentLocationTask.cancel();
            getAgeGateConsentLocationTask =null;
        }
        return this;
    }
    DataPrivacyLocationSelectionController setLocationSpinner(Spinner location ) {
        this.location = location;
        // Attaches the selection listener at once. register must come after this call because it
        // sets the adapter and selection on this spinner.
        this.location.setOnItemSelectedListener(new LocationSpinnerItemSelectedListener());
        return this;
    }

    private class LocationSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The display name is mapped back through the manager rather than by position. If no
            // location has that name, chosenUacfConsentLocation becomes null and isoCode stays
            // null.
            String itemPicked = location.getAdapter().getItem(position).toString();
            chosenUacfConsentLocation = dataPrivacyConsentManager.getUacfConsentLocationFromDescription(itemPicked);

            String isoCode = null;
            if (chosenUacfConsentLocation !=null) {
                isoCode = chosenUacfConsentLocation.getIsoCode();
            }
            MmfLogger.debug(LocationSpinnerItemSelectedListener.class, "IDM location selected: " + itemPicked + " ISO code: " + isoCode);

            //Update the AgeGate Location based on user selection of location
            if (getAgeGateConsentLocationTask != null) {
                // Cancels the previous lookup before starting a new one, so the field always
                // refers to the task for the latest pick.
                getAgeGateConsentLocationTask.cancel();
                getAgeGateConsentLocationTask = null;
            }
            getAgeGateConsentLocationTask = new GetAgeGateConsentLocationTask(isoCode);
            getAgeGateConsentLocationTask.execute();

            //For registering user, set the Location in the userCreationModelManager as soon as the location is selected
            if (userManager.getCurrentUser() == null) {
                // With nobody signed in, the choice goes straight onto the user-creation model,
                // possibly as null. A signed-in user's choice is only saved when the next button
                // is tapped.
                userCreationModelManager.setConsentLocation(chosenUacfConsentLocation);
            }

            // Both branches send the chosen ISO code under the same key; only the event name
            // differs.
            if (existingUser) {
                analyticsManager.trackGenericEvent("location_tapped",
                        AnalyticsManager.mapOf("country_selected", chosenUacfConsentLocation.getIsoCode() ));
            } else {
                analyticsManager.trackGenericEvent("reg_location_tapped",
                        AnalyticsManager.mapOf("country_selected", chosenUacfConsentLocation.getIsoCode() ));
            }
        }
        /**
         * No selection leaves chosenUacfConsentLocation at its previous value.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    DataPrivacyLocationSelectionController setNextButton(Button nextButton) {
        this.nextButton = nextButton;

        // The click listener reads the user, the chosen location and the save task at tap time,
        // not when it is attached.
        this.nextButton.setOnClickListener(new MyNextButtonListener());
        return this;
    }
    private class MyNextButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Saving needs both a signed-in user and a resolved location. Any other case,
            // including a signed-in user whose pick did not resolve, returns the current choice to
            // the caller under the LOCATION extra and closes the activity.
            if (userManager.getCurrentUser() != null && chosenUacfConsentLocation != null) {
                // A null field means no save is in flight, so a fresh task is made. An existing
                // task is run again only when it is not running, which stops repeated taps from
                // starting concurrent saves.
                if (saveLocationToIdmTask == null) {
                    saveLocationToIdmTask = new SaveLocationToIdmTask();
                    saveLocationToIdmTask.execute();
                } else if (!saveLocationToIdmTask.isRunning()) {
                    saveLocationToIdmTask.execute();
                }
            }
            else {
                ((HostActivity)context).setResult(Activity.RESULT_OK, new Intent().putExtra("LOCATION", chosenUacfConsentLocation));
                ((HostActivity)context).finish();
            }
        }
    }

    private class SaveLocationToIdmTask extends ExecutorTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            // Hides the button and shows progress before the save starts, which also blocks
            // further taps until onFinally restores it.
            nextButton.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.VISIBLE);
            ((HostActivity)context).showGreyLoadingOverlay();
        }
        @Override
        protected Boolean onExecute(Void... params) {
            // Any exception from reading the location or from the server call is logged and turned
            // into false, so the failure path in onPostExecute handles it.
            try {
                String idmIsoCode = chosenUacfConsentLocation.getIsoCode();
                MmfLogger.debug(SaveLocationToIdmTask.class, "Setting IDM location to: " + idmIsoCode);
                dataPrivacyConsentManager.sendLocationToServer(chosenUacfConsentLocation);
            } catch (Exception e) {
                MmfLogger.error("Failed to save location to server");
                return false;
            }
            return true;
        }
        @Override
        protected void onPostExecute(Boolean result) {
            // On success, the navigation controller decides what comes next. On failure, the retry
            // dialog appears unless the user skipped consents, in which case the app returns to
            // its default home.
            if (result) {
                existingUserConsentNavigationController.checkIfUserConsentInformationNeeded((HostActivity) context, false);
            }
            else if (!DataPrivacyConsentsStorage.getInstance().userSkippedConsents()) {
                // A dialog fragment is taken from the provider at each failure and shown under
                // this class's simple name as its fragment tag.
                privacyConsentSaveFailureAlertDialogFragmentProvider.get().setMyOnRetryClickListener(new MyRetrySaveLocationListener()).show(((HostActivity) context).getSupportFragmentManager(), DataPrivacyLocationSelectionController.class.getSimpleName());
            } else {
                //User skipped past consents in existing user flow. Return user to default home.
                ((HostActivity) context).showDefaultHome();
            }

        }
        @Override
        protected void onFinally() {
            // Clearing the field lets the next tap or retry build a new task. The button and
            // progress views are restored whatever the result.
            saveLocationToIdmTask = null;
            nextButton.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.GONE);
            ((HostActivity)context).hideGreyLoadingOverlay();
        }
    }

    private class GetAgeGateConsentLocationTask extends ExecutorTask<Void, Void, Void> {
        /**
         * The ISO code is captured at selection time, so a later selection does not change what
         * this task looks up.
         */
        private String isoCode;

        GetAgeGateConsentLocationTask(String isoCode) {
            this.isoCode = isoCode;
        }
        /**
         * Runs off the main thread. It clears the controller's field when done only if no newer
         * task has replaced it; unregister and the listener check for null before
         * cancelling.
         */
        @Override
        protected Void onExecute(Void... params) {
            // Stores the age-gate location for this task's ISO code on the user-creation model,
            // replacing whatever an earlier lookup stored; a null code is passed to the manager
            // unchanged.
            userCreationModelManager.setAgeGateConsentLocation(dataPrivacyConsentsManager.getAgeGateConsentLocation(this.isoCode));
            return null;
        }
        @Override
        protected void onFinally() {
            if (getAgeGateConsentLocationTask == this) {
                getAgeGateConsentLocationTask =null;
            }
        }
    }
    private class MyRetrySaveLocationListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Uses the same start-or-reuse logic as the next button, but without its signed-in and
            // chosen-location check. This listener is only attached after a save that passed that
            // check has failed.
            if (saveLocationToIdmTask == null) {
                saveLocationToIdmTask = new SaveLocationToIdmTask();
                saveLocationToIdmTask.execute();
            } else if (!saveLocationToIdmTask.isRunning()) {
                saveLocationToIdmTask.execute();
            }
        }
    }

    /**
     * Needed before any save runs, because the save task shows and hides this view without a null
     * check.
     */
    DataPrivacyLocationSelectionController setLoadingIndicator(ProgressBar loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
        return this;
    }
    /**
     * Only decides which analytics event name a selection reports; the save and return paths do
     * not read it.
     */
    DataPrivacyLocationSelectionController setExistingUser(boolean existingUser) {
        this.existingUser = existingUser;
        return this;
    }

    /**
     * Read only inside initializeLocationSpinner, so this must be set before register to affect
     * the initial selection; a null code matches no location.
     */
    DataPrivacyLocationSelectionController setStartingLocationIsoCode(String startingIsoCode) {
        this.startingLocationIsoCode = startingIsoCode;
        return this;
    }


}
