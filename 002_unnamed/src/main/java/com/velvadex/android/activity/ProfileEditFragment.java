/*
 * Edits the signed-in user's profile in place and saves it to the server, with an optional new
 * profile photo uploaded afterwards. The user comes from saved state or the fragment arguments, or
 * is fetched by reference when neither has one; updateProfileInfo then fills the views and
 * snapshots the starting values. Text watchers, the spinner and the pickers write straight into
 * the shared user object, and the save menu item validates it before calling updateUser. On
 * success with a picked photo, control runs MyFetchProfilePicCallback, then UploadProfilePicTask,
 * then SaveProfilePicTask, which ends in exit; without a photo, exit is called directly.
 */
package com.velvadex.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;

import com.velvadex.android.R;
import com.velvadex.android.activity.dialog.ErrorDialog;
import com.velvadex.android.activity.dialog.HeightDialog;
import com.velvadex.android.activity.dialog.WeightPickerDialog;
import com.velvadex.android.activity.format.HeightFormat;
import com.velvadex.android.activity.format.WeightFormat;
import com.velvadex.android.activity.login.CurrentLocationBuilder;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.config.scope.ForFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.email.EmailVerificationManager;
import com.velvadex.android.event.type.RequestPermissionsEvent;
import com.velvadex.android.event.type.UserProfilePhotoUpdatedEvent;
import com.velvadex.android.media.MediaUploadManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.ui.widget.AlphaNumericInputFilter;
import com.velvadex.android.ui.widget.MenuItemIconCompat;
import com.velvadex.android.user.UserProfilePhotoHack;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.SaveCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.location.Location;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.Gender;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.profilephoto.UserProfilePhoto;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoManager;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoRef;
import com.ua.zenvenix.util.Convert;

import io.uacf.identity.sdk.UacfUserIdentitySdk;
import io.uacf.identity.sdk.model.UacfUser;
import io.uacf.thumbprint.ui.sdk.config.screen.UacfPhotoFlowConfig;
import io.uacf.thumbprint.ui.view.UacfVerifyNowView;
import unnamed.EmailFlowSdk;
import unnamed.PhotoFlowResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * The user object is shared by the listeners, dialogs, callbacks and tasks below, so changes to it
 * anywhere are what saveProfile sends and what determineUserAttributesChanged compares.
 */
public class ProfileEditFragment extends BaseFragment
{
    /**
     * Key for the progress indicator; beginProgress is called in onActivityCreatedSafe and
     * saveProfile, and endProgress in updateProfileInfo, exit and the save error path.
     */
    private static final String MPC_KEY = "multiProgressControllerKey";
    /**
     * Intent extra name under which SaveProfilePicTask returns the medium image URL of the new
     * profile photo with RESULT_OK.
     */
    public static final String IMAGE = "image";
    /**
     * Size of the profile image in density-independent pixels; getMaxImageSize turns it into
     * pixels for both width and height.
     */
    private static final int MAX_IMAGE_SIZE = 80;
    private static final String FILE_FROM = "ProfileEdit";
    private static final String FILE_PREFIX = "IMG_";

    /**
     * Menu item id for the save action, matched in onOptionsItemSelectedSafe.
     */
    private static final int ID_SAVE = 64008;

    /**
     * Inches per meter, used to turn the height dialog's inches into the meters stored on the
     * user, and as the default height for metric users.
     */
    private static final double METER_IN_INCHES = 39.3701;
    /**
     * Default height in inches, one yard, offered when an imperial user has no stored height.
     */
    private static final double YARD_IN_INCHES = 36.0;

    @Inject HeightFormat heightFormat;
    @Inject WeightFormat weightFormat;
    @Inject LocationManager locationManager;
    @Inject EmailVerificationManager emailVerificationManager;
    @Inject RolloutManager rolloutManager;
    @Inject MediaUploadManager mediaUploadManager;
    @ForApplication @Inject UserManager userManager;
    @ForApplication @Inject UserProfilePhotoManager userProfilePhotoManager;
    @Inject UacfUserIdentitySdk userIdentitySdk;
    @Inject UaExceptionHandler uaExceptionHandler;
    @Inject UserProfilePhotoHack userProfilePhotoHack;
    @Inject PermissionsManager permissionsManager;
    @ForApplication @Inject ImageCache imageCache;

    private static final String USER_KEY = "userKey";
    public static final String USER_REF = "userRef";
    private static final String MODEL_IS_SAVED_KEY = "isSaved";

    private EditText firstName;
    private EditText lastName;
    private TextView emailAddressValue;
    private TextView emailAddresText;
    private TextView hometown;
    private Spinner gender;
    private TextView birthdate;
    private TextView height;
    private TextView weight;

    private ImageView profilePic;
    private ImageView profilePicIcon;

    private UacfVerifyNowView verifyNowView;

    private HeightDialog heightDialog;
    private WeightPickerDialog weightDialog;

    /**
     * The user being edited; it is changed in place by every edit and may be null until the fetch
     * in onActivityCreatedSafe returns, which is why the dialog and save entry points check it
     * first.
     */
    private User user;
    /**
     * Copy of the editable fields taken on the first updateProfileInfo call and never replaced, so
     * it holds the values before any edit and serves as the baseline for the analytics diff.
     */
    private User initialUserState;

    /**
     * Email read from the identity SDK in onCreateSafe, only for phase-1 users; onResumeSafe
     * compares it with a fresh read to detect a change made in the email flow.
     */
    private String uacfEmailAddress;
    private EntityRef<User> userRef;

    /**
     * Set once updateUser is started and cleared again on a failed save; when true, onResumeSafe
     * finishes with RESULT_OK instead of showing the form.
     */
    private boolean isSaved;

    /**
     * Local copy of the newly picked photo in the external cache; while it is non-null the image
     * view shows it, and a successful user save goes on to upload it.
     */
    private File photoFile;
    private UploadProfilePicTask uploadProfilePicTask;
    private SaveProfilePicTask saveProfilePicTask;
    private MyPhotoLoaderTask photoLoaderTask;
    /**
     * Never reset, so after the first warning press every later back press leaves the screen.
     */
    private boolean backPressedOnce = false;
    private String profilePicChangedAnalytic;

    @ForFragment
    @Inject Context context;

    /**
     * Photo flow settings asking for a square profile image; passed to launchPhotoFlow by
     * MyProfilePicListener.
     */
    private UacfPhotoFlowConfig config = new UacfPhotoFlowConfig(UacfPhotoFlowConfig.ProfileImageShape.SQUARE);

    /**
     * Receives the picked image file from the photo flow and copies it into the cache. Any loader
     * still running is cancelled first so only the latest pick can set photoFile.
     */
    private PhotoFlowResult photoResult = new PhotoFlowResult() {
        @Override
        public void resultCallback(@NotNull File file)
        {
            if (photoLoaderTask != null)
            {
                photoLoaderTask.cancel();
                photoLoaderTask = null;
            }
            photoLoaderTask = new MyPhotoLoaderTask();
            photoLoaderTask.execute(Uri.fromFile(file));
        }
    };



    /**
     * @param user to be edited
     * @return args to be given to setArguments
     */
    public static Bundle createArgs(User user, EntityRef userRef) {
        // Keys match those read in onCreateSafe: USER_KEY gives the editable user, and USER_REF
        // gives the reference used to fetch the user if none was passed.
        Bundle bundle = new Bundle();
        bundle.putParcelable(USER_KEY, user);
        bundle.putParcelable(USER_REF, userRef);
        return bundle;
    }

    /**
     * Names the fields that differ between the edited user and the starting snapshot, for
     * analytics. It returns an empty list when either object is null. Example: changing only the
     * last name and height gives ["lastname", "height"].
     */
    private List<String> determineUserAttributesChanged() {
        List<String> diffs =  new ArrayList<>();

        if (user == null || initialUserState == null) {
            return diffs;
        }

        if (!Objects.equals(user.getFirstName(), initialUserState.getFirstName())) {
            diffs.add("firstname");
        }
        if (!Objects.equals(user.getLastName(), initialUserState.getLastName())) {
            diffs.add("lastname");
        }
        if (!Objects.equals(user.getGender(), initialUserState.getGender())) {
            diffs.add("gender");
        }
        if (!Objects.equals(user.getBirthdate(), initialUserState.getBirthdate())) {
            diffs.add("birthdate");
        }
        if (!Objects.equals(user.getHeight(), initialUserState.getHeight())) {
            diffs.add("height");
        }
        if (!Objects.equals(user.getWeight(), initialUserState.getWeight())) {
            diffs.add("weight");
        }
        Location updatedLoc = user.getLocation();
        Location initialLoc = initialUserState.getLocation();
        // Hometown counts as changed when a location is added where there was none, or when both
        // exist and their localities differ; a location removed, going from non-null to null, is
        // not reported.
        if ((initialLoc == null && updatedLoc != null) || (initialLoc != null && updatedLoc != null && !Objects.equals(initialLoc.getLocality(),updatedLoc.getLocality()))) {
            diffs.add("hometown");
        }

        return diffs;
    }

    /**
     * Reports the changed fields, ends the progress started for the save, and closes the screen;
     * it is reached after a save with no photo, or at the end of the photo upload chain.
     */
    private void exit() {
        analytics.trackProfileEdited(determineUserAttributesChanged(), profilePicChangedAnalytic);

        progressController.endProgress(MPC_KEY);
        finish();
    }

    /**
     * Converts the dp size into pixels for the current screen; for example 80 dp at a density of
     * 2.0 gives 160 px, and any fraction is dropped by the int cast.
     */
    private int getMaxImageSize()
    {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MAX_IMAGE_SIZE, getResources().getDisplayMetrics());
    }

    private String getUacfEmailAddress()
    {
        // An empty string is returned when no user is cached, so callers always get a non-null
        // value to show or compare.
        UacfUser uacfUser = userIdentitySdk.getCachedUser();
        return uacfUser != null ? uacfUser.getPrimaryEmail() : "";
    }

    /**
     * A freshly picked local photo wins; otherwise the cached server photo for the user is shown
     * at the same pixel size.
     */
    private void loadProfileImage()
    {
        int max = getMaxImageSize();

        if (photoFile != null)
        {
            imageCache.loadImage(profilePic, photoFile, max, max);
        }
        else
        {
            userProfilePhotoHack.setImageViewFromCache(max, user, profilePic);
        }
    }

    private void removeImage()
    {
        profilePic.setImageBitmap(null);

        photoFile = null;
        updateImageView();
    }

    /**
     * Saves the selected photo in the user's profile for display and future use.
     */
    private void savePhotoToServer() {
        // The current profile photo is fetched only to get its reference; the callback then starts
        // the upload of photoFile against that reference.
        if (photoFile != null) {
            UserProfilePhotoRef photoRef = UserProfilePhotoRef.getBuilder()
                    .setId(user.getId())
                    .build();
            userProfilePhotoManager.fetchCurrentProfilePhoto(photoRef, new MyFetchProfilePicCallback());
        }
    }

    /**
     * Takes the valid data from the UI and saves it to the profile and server.
     */
    private void saveProfile()
    {
        if (null == user)
        {
            MmfLogger.warn("User summary data is NULL and still loading.");
            return;
        }

        // validateInfo shows its own error dialog, so a failed check just returns without saving
        // or starting progress.
        if (!validateInfo())
        {
            return;
        }

        // isSaved is set before the request so that onResumeSafe finishes the screen if the
        // fragment resumes while or after the save runs; MySaveUserCallback clears it again on
        // failure.
        isSaved = true;
        progressController.beginProgress(MPC_KEY);
        userManager.updateUser(user, new MySaveUserCallback());
    }

    /**
     * Adds all the listeners to the UI.
     * @param view to add listeners to
     */
    private void setupClickListeners(View view)
    {
        view.findViewById(R.id.profileBirthdateLabel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDOBDialog();
            }
        });
        view.findViewById(R.id.profileHeightLabel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showHeightDialog();
            }
        });
        view.findViewById(R.id.profileWeightLabel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showWeightDialog();
            }
        });

        // afterTextChanged copies the full field text into the user on every edit; setText in
        // updateProfileInfo also fires it, which writes the same value back. Edits are ignored
        // while the user is still loading.
        firstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (user != null) {
                    user.setFirstName(firstName.getText().toString());
                }
            }
        });

        lastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (user != null) {
                    user.setLastName(lastName.getText().toString());
                }
            }
        });

        // Only phase-1 users can tap the email to open the email change flow; for others the field
        // is hidden in onCreateViewSafe.
        if (emailVerificationManager.isUserInPhase1())
        {

            emailAddressValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emailVerificationManager.showEmailChangeFlow(getActivity());
                }
            });
        }

        gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (user != null) {
                    // Spinner position 0 maps to MALE and any other position to FEMALE;
                    // updateProfileInfo uses the reverse mapping when it selects the spinner item.
                    user.setGender(position == 0 ? Gender.MALE : Gender.FEMALE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping the hometown asks for confirmation before looking up the current location.
        hometown.setOnClickListener(new FindHometownListener());
    }

    /**
     * Opens a date picker starting at the stored birthdate, or at today's date when none is set,
     * and writes the picked date through MyDatePickerSetListener.
     */
    private void showDOBDialog()
    {
        if (null == user)
        {
            MmfLogger.warn("User summary data is NULL or still loading.");
            return;
        }

        DateTime dateTime;
        if (null != user.getBirthdate())
        {
            dateTime = new DateTime(user.getBirthdate());
        }
        else
        {
            dateTime = new DateTime();
        }

        int year = dateTime.getYear();
        int month = dateTime.getMonth();
        int day = dateTime.getDay();
        // The picker is built with year, month and day taken as they are from DateTime, and they
        // come back through onDateSet in the same form.
        DatePickerDialog dialog = new DatePickerDialogYearFirst(getActivity(), new MyDatePickerSetListener(), year, month, day);

        // compute the minimum age
        Calendar minAgeCal = Calendar.getInstance(java.util.Locale.getDefault());
        // Subtracting 13 years from now and using it as the picker's maximum date means only
        // birthdates at least 13 years ago can be chosen.
        minAgeCal.add(Calendar.YEAR, -13);
        DateTime minAge = new DateTime(minAgeCal.getTime());

        dialog.getDatePicker().setMaxDate(minAge.getTimeInMillis());
        dialog.show();
    }

    private void showHeightDialog()
    {
        if (null == user)
        {
            MmfLogger.warn("User summary data is NULL or still loading.");
            return;
        }

        // Any height dialog still showing is dismissed first, so only one is ever shown at a time.
        if (heightDialog != null) {
            heightDialog.dismiss();
            heightDialog = null;
        }

        double heightInInches;
        if (null == user.getHeight())
        {
            // With no stored height the dialog starts at one yard for imperial users and one meter
            // otherwise; the stored value is in meters, so for example 1.8 m converts to about
            // 70.9 inches.
            heightInInches = user.getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL ? YARD_IN_INCHES : METER_IN_INCHES;
        }
        else
        {
           heightInInches = Convert.meterToInch(user.getHeight()).doubleValue();
        }
        heightDialog = new HeightDialog();
        heightDialog.setArguments(heightInInches, R.string.setHeight);
        heightDialog.setDialogListener(new HeightDialog.DialogListener()
        {
            @Override
            public void onResult(double inches)
            {
                // The dialog returns inches, which are divided by 39.3701 to store meters; for
                // example 70 inches becomes about 1.778 m.
                user.setHeight(inches  / METER_IN_INCHES);
                updateProfileInfo();
            }
        });
        heightDialog.show(getChildFragmentManager(), "HeightDialog");
    }

    private void showWeightDialog()
    {
        if (null == user)
        {
            MmfLogger.warn("User summary data is NULL or still loading.");
            return;
        }

        // An open weight dialog is dismissed first so a second tap does not stack dialogs.
        if (weightDialog != null)
        {
            weightDialog.dismiss();
            weightDialog = null;
        }

        double weightInLbs;
        if (null == user.getWeight())
        {
            // A missing weight starts the picker at zero pounds; a stored weight is kept in
            // kilograms and converted to pounds for the dialog.
            weightInLbs = 0;
        }
        else
        {
            weightInLbs = Convert.kgToLbs(user.getWeight()).doubleValue();
        }
        weightDialog = new WeightPickerDialog();
        weightDialog.setArguments(weightInLbs, R.string.setWeight);
        weightDialog.setDialogListener(new WeightPickerDialog.DialogListener()
        {
            @Override
            public void onResult(double v)
            {
                // The picker works in pounds, so the result is converted back to kilograms before
                // storing and refreshing the views.
                user.setWeight(Convert.lbsToKg(v));
                updateProfileInfo();
            }
        });
        weightDialog.show(getChildFragmentManager(), "WeightDialog");
    }

    private void updateHometownLocation()
    {
        // When permission is not yet granted this returns at once; a granted
        // RequestPermissionsEvent with code 0 later calls this method again.
        if (!permissionsManager.requestLocationPermissionsIfNecessary(getActivity())) {
            return;
        }

        try
        {
            getHostActivity().setProgressBarIndeterminateVisibility(true);
            android.location.Location currentLocation = locationManager.getBestLocation();

            // The address from the best known location is used only for the text shown; the
            // location stored on the user is built separately by CurrentLocationBuilder.
            Address address = locationManager.getAddressForLocation(getContext(), currentLocation);
            if(null != address)
            {
                // Shows locality and admin area joined by a comma, while updateProfileInfo later
                // shows only the stored locality.
                hometown.setText(address.getLocality() + ", " + address.getAdminArea());

                Location location = new CurrentLocationBuilder(getActivity()).build();
                user.setLocation(location);
            }
            else
            {
                Toast.makeText(getContext(), getString(R.string.failed_to_find_hometown), Toast.LENGTH_SHORT).show();
            }

        }
        catch (Exception e)
        {
            MmfLogger.error("Could not find current location.", e);
            Toast.makeText(getContext(), getString(com.velvadex.android.R.string.error), Toast.LENGTH_SHORT).show();
        }

        // Reached after success, a missing address or a caught exception, so the busy indicator is
        // always turned off once the lookup was attempted.
        getHostActivity().setProgressBarIndeterminateVisibility(false);
    }

    private void updateImageView()
    {
        // Does nothing without a picked photo; unlike loadProfileImage it does not fall back to
        // the server photo.
        if (photoFile != null)
        {
            int max = getMaxImageSize();
            imageCache.loadImage(profilePic, photoFile, max, max);
        }
    }

    /**
     * Updates the UI with the current profile data.
     */
    private void updateProfileInfo()
    {

        //hold on to the user data we got as it is.
        if (initialUserState == null) {
            // The snapshot copies only the fields that determineUserAttributesChanged compares,
            // into a separate UserImpl, so later edits to user leave it unchanged.
            initialUserState = new UserImpl();
            initialUserState.setFirstName(user.getFirstName());
            initialUserState.setLastName(user.getLastName());
            initialUserState.setGender(user.getGender());
            initialUserState.setBirthdate(user.getBirthdate());
            initialUserState.setHeight(user.getHeight());
            initialUserState.setWeight(user.getWeight());
            initialUserState.setLocation(user.getLocation());
        }

        // The views are only filled while the fragment is attached and both the user and its
        // reference are known; the progress is still ended below in every case.
        if (isAdded() && user != null && userRef != null)
        {
            loadProfileImage();

            // Load name values
            firstName.setText(user.getFirstName());
            lastName.setText(user.getLastName());

            if (user.getGender() != null)
            {
                // A null gender leaves the spinner where it is.
                gender.setSelection(user.getGender() == Gender.MALE ? 0 : 1);
            }

            if (null != user.getBirthdate())
            {
                DateTime dt = new DateTime(user.getBirthdate());
                birthdate.setText(dt.getLocaleDisplayDate(getContext()));
            }

            // A height or weight of zero or less is shown as NA, the same as a missing value.
            // Both height and weight follow the user's display system.
            if (null != user.getHeight() && user.getHeight() > 0)
            {
                boolean displayMetric = !(MeasurementSystem.IMPERIAL.equals(user.getDisplayMeasurementSystem()));
                // Height is formatted as metric unless the user's display system is IMPERIAL; a
                // missing or non-positive value shows NA instead.
                height.setText(heightFormat.format(user.getHeight(), displayMetric));
            }
            else
            {
                height.setText(getString(R.string.NA));
            }

            if (null != user.getWeight() && user.getWeight() > 0)
            {
                weight.setText(weightFormat.format(user.getWeight(), true));
            }
            else
            {
                weight.setText(getString(R.string.NA));
            }

            // The hometown shows the stored locality only when it is non-empty; otherwise the
            // prompt to find a location is shown.
            if (null != user && null != user.getLocation() && null != user.getLocation().getLocality() && !user.getLocation().getLocality().isEmpty())
            {
                hometown.setText(user.getLocation().getLocality());
            }
            else
            {
                hometown.setText(getString(R.string.findLocation));
            }

        }
        // Ends the progress started in onActivityCreatedSafe; it is also reached after dialog
        // edits and uploads, where the progress may already be ended.
        progressController.endProgress(MPC_KEY);
    }

    /**
     * Checks that first name, last name, gender and birthdate are set, collects a message for each
     * that is missing, shows them in one error dialog and returns whether all four passed.
     */
    private boolean validateInfo()
    {
        StringBuilder errorMessage = new StringBuilder();
        boolean isValid = true;
        Resources res = getHostActivity().getResources();
        // Header shown once before the first error, followed by a blank line.
        String newline = String.format("%s\n\n", res.getString(R.string.somethingDoesntLookRight));
        if (TextUtils.isEmpty(user.getFirstName()))
        {
            String error = res.getString(R.string.firstNameRequired);
            errorMessage.append(newline);
            errorMessage.append(error);
            isValid = false;
        }
        if (TextUtils.isEmpty(user.getLastName()))
        {
            String error = res.getString(R.string.lastNameRequired);
            // The first failing check gets the header and later ones a single newline. Example:
            // missing first name and gender gives the header, a blank line, the first-name
            // message, a newline, then the gender message.
            errorMessage.append(errorMessage.length() > 0 ? "\n" : newline);
            errorMessage.append(error);
            isValid = false;
        }
        if (user.getGender() ==  null)
        {
            String error = res.getString(R.string.genderRequired);
            errorMessage.append(errorMessage.length() > 0 ? "\n" : newline);
            errorMessage.append(error);
            isValid = false;
        }
        if (null == user.getBirthdate())
        {
            String error = res.getString(R.string.birthDateRequired);
            errorMessage.append(errorMessage.length() > 0 ? "\n" : newline);
            errorMessage.append(error);
            isValid = false;
        }
        if(!isValid) {
            ErrorDialog.newInstance(errorMessage.toString()).show(getChildFragmentManager(), "ErrorDialog");
        }

        return isValid;
    }

    @Override
    public String getAnalyticsKey()
    {
        return "user_profile_stats_edit";
    }

    @Override
    protected void inject()
    {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onActivityCreatedSafe(Bundle savedInstanceState)
    {
        progressController.beginProgress(MPC_KEY);

        getHostActivity().setContentTitle(R.string.profile);

        // A user passed in arguments or restored from saved state is shown at once; only without
        // one is it fetched by reference, and MyUserCallback fills the views when it arrives.
        if (user == null)
        {
            userManager.fetchUser(userRef, new MyUserCallback());
        }
        else
        {
            updateProfileInfo();
        }
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data)
    {
        // When the launched activity is cancelled the image is reloaded so it shows photoFile or
        // the cached server photo again.
        if (resultCode == Activity.RESULT_CANCELED)
        {
            loadProfileImage();
        }
    }

    @Override
    public boolean onBackPressed()
    {
        // The second back press logs the dismissal and returns false, letting the default back
        // handling close the screen without saving.
        if (backPressedOnce)
        {
            analytics.trackProfileEditDismissed(determineUserAttributesChanged(), profilePicChangedAnalytic);
            return false;
        }

        // The first press is consumed and only warns with a toast, so leaving without saving takes
        // two presses.
        backPressedOnce = true;
        Toast.makeText(getContext(), R.string.stopEditing, Toast.LENGTH_SHORT).show();

        return true;
    }

    @Override
    public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {
        // Adds the save action with a check icon, shown in the action bar when there is room.
        MenuItem save = menu.add(Menu.NONE, ID_SAVE, Menu.NONE, R.string.save);
        MenuItemIconCompat.setIcon(getContext(), save, R.drawable.ic_check_black);
        MenuItemCompat.setShowAsAction(save, MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState)
    {
        Bundle args = getArguments();

        // Saved state takes priority over the arguments, so edits made before the fragment was
        // recreated are kept; the saved flag stored in onSaveInstanceStateSafe is not read here.
        if (savedInstanceState != null) {
            user = savedInstanceState.getParcelable(USER_KEY);
        } else {
            user = args.getParcelable(USER_KEY);
        }

        // The reference always comes from the arguments, so createArgs must have been used to
        // build them.
        userRef = args.getParcelable(USER_REF);

        if (emailVerificationManager.isUserInPhase1())
        {
            // The email is captured once here as the baseline that onResumeSafe compares against.
            uacfEmailAddress = getUacfEmailAddress();
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.profileedit, container, false);
        verifyNowView = (UacfVerifyNowView)v.findViewById(R.id.verify_now_view);
        profilePic = (ImageView) v.findViewById(R.id.profile_image);
        profilePicIcon = (ImageView) v.findViewById(R.id.camera_icon);
        firstName = (EditText) v.findViewById(R.id.firstName);
        lastName = (EditText) v.findViewById(R.id.lastName);
        emailAddressValue = (TextView) v.findViewById(R.id.emailAddress);
        emailAddresText = (TextView) v.findViewById(R.id.emailAddressText);
        hometown = (TextView) v.findViewById(R.id.hometown);
        gender = (Spinner) v.findViewById(R.id.profileGender);
        birthdate = (TextView) v.findViewById(R.id.profileBirthdate);
        height = (TextView) v.findViewById(R.id.profileHeight);
        weight = (TextView) v.findViewById(R.id.profileWeight);

        // Both the picture and its camera icon open the same photo flow.
        profilePic.setOnClickListener(new MyProfilePicListener());
        profilePicIcon.setOnClickListener(new MyProfilePicListener());

        // The spinner order comes from the genderArray resource and must match the index mapping
        // used for gender, 0 for male and anything else for female.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.genderArray, R.layout.edit_profile_spinner_text);
        adapter.setDropDownViewResource(R.layout.spinner_text_dropdown);
        gender.setAdapter(adapter);

        setupClickListeners(v);

        // set alphanumeric filter for first and last name edits
        AlphaNumericInputFilter filter = new AlphaNumericInputFilter();
        // Both name fields share one alphanumeric filter, limiting which characters can be typed.
        firstName.setFilters(new InputFilter[] { filter });
        lastName.setFilters(new InputFilter[] { filter });

        // The email label and value are hidden for users not in phase 1.
        if (!emailVerificationManager.isUserInPhase1())
        {
            emailAddresText.setVisibility(View.GONE);
            emailAddressValue.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item)
    {
        switch (item.getItemId())
        {
            case ID_SAVE:
                saveProfile();
                return true;

            // The toolbar's up arrow uses the same two-press back rule as the system back button.
            case android.R.id.home:
                return onBackPressed();

            default:
                return super.onOptionsItemSelectedSafe(item);
        }
    }

    @Override
    public void onPauseSafe()
    {
        // Open dialogs are dismissed when the fragment pauses; the fields stay set and are
        // dismissed and replaced the next time a dialog is shown.
        if (heightDialog != null)
        {
            heightDialog.dismiss();
        }

        if (weightDialog != null)
        {
            weightDialog.dismiss();
        }
    }

    @Subscribe
    public void onRequestPermissionsEvent(RequestPermissionsEvent event) {
        // request code 0 is the location permission request
        if (permissionsManager.areResultsGranted(event.getGrantResults())) {
            if (event.getRequestCode() == 0) {
                updateHometownLocation();
            }
        } else {
            if (event.getRequestCode() == 0) {
                // A denied location request may show a rationale explaining why the hometown needs
                // location access.
                permissionsManager.showLocationDeniedRationaleIfNecessary(getActivity(), R.string.location_hometown_permission_rationale);
            }
        }
    }

    @Override
    public void onResumeSafe()
    {
        // A save already started means the screen finishes with RESULT_OK here rather than
        // redrawing the form.
        if (isSaved)
        {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        firstName.requestFocus();

        boolean isUserInPhase1 = emailVerificationManager.isUserInPhase1();
        // The verify-now banner is shown only to phase-1 users whose email is not yet verified.
        boolean shouldShowPhase1Snackbar = isUserInPhase1 && !emailVerificationManager.isUserVerified();

        if (shouldShowPhase1Snackbar)
        {
            verifyNowView.setButtonOnClickListener(new MyVerifyNowViewOnClickListener());
            verifyNowView.setVisibility(View.VISIBLE);
        }
        else
        {
            verifyNowView.setVisibility(View.GONE);
        }

        if (isUserInPhase1)
        {
            String uacfEmailAddress = getUacfEmailAddress();
            emailAddressValue.setText(uacfEmailAddress);

            // When the identity email differs from the one read at creation, for example after the
            // email change flow, it is copied to the user and sent to the server with no callback.
            if (!this.uacfEmailAddress.equals(uacfEmailAddress))
            {
                user.setEmail(uacfEmailAddress);
                userManager.updateUser(user, null);
            }
        }

        getHostActivity().setAds(getAnalyticsKey(), null, null);
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState)
    {
        // Stores the edited user so onCreateSafe can restore unsaved changes after recreation.
        outState.putParcelable(USER_KEY, user);
        outState.putBoolean(MODEL_IS_SAVED_KEY, isSaved);
    }

    @Override
    public void onStartSafe()
    {
        // The fragment receives bus events, including permission results, only between start and
        // stop.
        eventBus.register(this);
    }

    @Override
    public void onStopSafe()
    {
        // Stopping cancels the photo copy and the final photo fetch so their results are not
        // applied to a stopped fragment; a running upload task is left alone.
        eventBus.unregister(this);

        if (this.saveProfilePicTask != null)
        {
            saveProfilePicTask.cancel();
            saveProfilePicTask = null;
        }
        if (photoLoaderTask != null)
        {
            photoLoaderTask.cancel();
            photoLoaderTask = null;
        }
    }


    private class MyVerifyNowViewOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            emailVerificationManager.showEmailVerificationFlow(getActivity(), "user_profile");
        }
    }

    private class MyDatePickerSetListener implements DatePickerDialog.OnDateSetListener
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            user.setBirthdate(new LocalDate(year, monthOfYear, dayOfMonth));
            updateProfileInfo();
        }
    }

    /**
     * Copies the picked image from its URI into a new file in the external cache and hands the
     * file to onPostExecute, or null when opening, creating or copying fails.
     */
    private class MyPhotoLoaderTask extends ExecutorTask<Uri, Void, File>
    {
        @Override
        protected File onExecute(Uri... params)
        {
            InputStream iStream;
            try {
                // The URI is opened through the content resolver so content URIs work as well as
                // file URIs.
                iStream = getContext().getContentResolver().openInputStream(params[0]);
            } catch (FileNotFoundException e) {
                MmfLogger.error("Photo file not found.", e);
                return null;
            }

            File imageFile = null;

            // use a timestamp to ensure no file name collision
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            // name the image file with prefix, timestamp and where it is from
            String imageFileName = FILE_PREFIX + timeStamp + FILE_FROM;

            // get a pointer to the external cache directory
            File cacheDir = getContext().getExternalCacheDir();

            // create a file for this image in the external cache
            imageFile = new File(cacheDir, imageFileName);

            OutputStream oStream;
            try
            {
                // If the output file cannot be created, the already opened input stream is closed
                // before giving up.
                oStream = new FileOutputStream(imageFile);
            }
            catch (FileNotFoundException e)
            {
                MmfLogger.error("Photo file not found.", e);
                try
                {
                    iStream.close();
                }
                catch (IOException ioe)
                {
                    MmfLogger.error("Photo was not able to be cached", ioe);
                }
                return null;
            }

            try
            {
                // copy the image data from the OS to the new image file
                byte[] buffer = new byte[1024];
                // Copies in 1024-byte blocks until read returns -1 at end of stream, writing only
                // the bytes actually read each time.
                for (int len; (len = iStream.read(buffer)) != -1; )
                {
                    oStream.write(buffer, 0, len);
                }
                oStream.flush();
            }
            catch (IOException e)
            {
                MmfLogger.error("Photo was not able to be cached", e);
                // A failed copy returns null so no partial file is used; both streams are still
                // closed in the finally block.
                imageFile = null;
            }
            finally
            {
                try
                {
                    oStream.close();
                }
                catch (IOException e)
                {
                    MmfLogger.error("Photo was not able to be cached", e);
                }
                try
                {
                    iStream.close();
                }
                catch (IOException e)
                {
                    MmfLogger.error("Photo was not able to be cached", e);
                }
            }

            return imageFile;
        }

        @Override
        protected void onPostExecute(File result)
        {
            // Results that arrive after the fragment is detached are dropped; a null result shows
            // an error toast instead of changing photoFile.
            if (isAdded())
            {
                if (result == null)
                {
                    Toast.makeText(getActivity(), R.string.error_image, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    photoFile = result;
                    updateImageView();
                }
            }
        }
    }

    /**
     * Last step of the photo chain: fetches the new profile photo's medium image URL and bitmap,
     * announces the bitmap on the event bus, returns the URL to the caller and closes the screen.
     */
    private class SaveProfilePicTask extends ExecutorTask<Void, Void, Bitmap>
    {

        private String url;

        @Override
        protected Bitmap onExecute(Void... voids) {
            Bitmap bitmap = null;
            try {
                UserProfilePhotoRef ref = UserProfilePhotoRef.getBuilder().setId(user.getId()).build();
                // Both the photo fetch and the image load here are blocking calls; any of the
                // caught errors leave the bitmap null and the URL as last set.
                String mediumImageURL = userProfilePhotoManager.fetchCurrentProfilePhoto(ref).getMediumImageURL();
                url = mediumImageURL;
                bitmap = imageCache.loadImage(mediumImageURL);

            } catch (ExecutionException | InterruptedException | UaException e) {
                MmfLogger.error(ProfileEditFragment.class, "Unable to load bitmap from url!", e);
            }
            return bitmap;
        }

        @Override
        protected void onFinally() {
            // Clearing the field lets a later upload start another save task, since
            // UploadProfilePicTask only starts one when this is null.
            saveProfilePicTask = null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The event and result are sent even when loading failed, in which case the bitmap,
            // and possibly the URL, is null.
            eventBus.postAsync(new UserProfilePhotoUpdatedEvent(bitmap));
            Intent i = new Intent().putExtra(IMAGE, url);
            setResult(Activity.RESULT_OK, i);
            exit();
        }
    }

    /**
     * Uploads photoFile against the fetched profile photo reference, then refreshes caches and the
     * views and starts SaveProfilePicTask.
     */
    private class UploadProfilePicTask extends ExecutorTask<Void, Void, Void>
    {
        final UserProfilePhoto profilePicture;

        private UploadProfilePicTask(UserProfilePhoto profilePicture) {
            this.profilePicture = profilePicture;
        }

        @Override
        protected Void onExecute(Void... voids) {
            // The file is shared through the app's FileProvider as a content URI for the upload
            // manager.
            final Uri contentUri = FileProvider.getUriForFile(appContext, appConfig.getFileProviderKey(), photoFile);
            try {
                mediaUploadManager.uploadProfileImage(contentUri, profilePicture.getRef());
            } catch (UaException | IOException e) {
                // Upload errors are only logged, so the chain still continues to
                // SaveProfilePicTask and the screen closes.
                MmfLogger.error("unable to upload new profile picture for user!", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Both caches are reset so updateProfileInfo and SaveProfilePicTask load the new photo
            // rather than the old one.
            userProfilePhotoHack.bustProfilePhotoTimestampCache();
            imageCache.clear(context);
            updateProfileInfo();

            // Only one save task runs at a time; if one is already running, no second one is
            // started.
            if (saveProfilePicTask == null)
            {
                saveProfilePicTask = new SaveProfilePicTask();
                saveProfilePicTask.execute();
            }
        }
    }

    /**
     * Handles the current-photo fetch started by savePhotoToServer: on success, with a picked
     * photo still set, it replaces any running upload with a new one for this photo; on failure it
     * passes the error to the exception handler.
     */
    private class MyFetchProfilePicCallback implements FetchCallback<UserProfilePhoto> {
        @Override
        public void onFetched(UserProfilePhoto photo, UaException e) {
            if (e == null) {
                if (photoFile != null) {
                    if (uploadProfilePicTask != null) {
                        uploadProfilePicTask.cancel();
                        uploadProfilePicTask = null;
                    }

                    uploadProfilePicTask = new UploadProfilePicTask(photo);
                    uploadProfilePicTask.execute();
                }
            } else {
                uaExceptionHandler.handleException("Failed to fetch profile picture", e);
            }
        }
    }

    private class MyProfilePicListener implements View.OnClickListener
    {

        @Override
        public void onClick(View view) {
            // Launches the photo flow with the square config; the picked file comes back through
            // photoResult.
            EmailFlowSdk manager = EmailFlowSdk.retrieveEmailFlowSdkInstance();
            manager.launchPhotoFlow(getActivity(), config, photoResult);
        }
    }

    private class FindHometownListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Builds a yes or no dialog; yes looks up the current location as the hometown and no
            // just closes the dialog.
            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());

            b.setMessage(R.string.findLocationDialog)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            updateHometownLocation();

                            // close the dialog
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            // close the dialog
                            dialogInterface.dismiss();
                        }
                    });

            AlertDialog alert = b.create();
            alert.show();
        }
    }

    private class MySaveUserCallback implements SaveCallback<User>
    {
        @Override
        public void onSaved(User entity, UaException e)
        {
            if (null == e)
            {
                // A result is only set when the fragment is still attached to an activity. On
                // error, the message is shown only while the fragment is visible, and the progress
                // started in saveProfile is ended.
                if (getActivity() != null)
                {
                    // The result is set before the photo check, so the caller sees RESULT_OK even
                    // if the later photo steps fail.
                    setResult(Activity.RESULT_OK);

                    if (photoFile != null)
                        savePhotoToServer();
                    else
                        exit();
                }
            }
            else
            {
                // Clearing isSaved keeps onResumeSafe from closing the screen, so the user can fix
                // the problem and save again.
                isSaved = false;
                progressController.endProgress(MPC_KEY);
                if (isVisible())
                {
                    uaExceptionHandler.handleException("Error Saving User", e);
                }
            }
        }
    }

    /**
     * Receives the user fetched in onActivityCreatedSafe; a fetch error is only logged, and the
     * form stays empty.
     */
    private class MyUserCallback implements FetchCallback<User>
    {
        @Override
        public void onFetched(User entity, UaException e)
        {
            if (null == e)
            {
                user = entity;

                updateProfileInfo();
            }
            else
            {
                MmfLogger.error("Failed to fetch user.", e);
            }
        }
    }
}
