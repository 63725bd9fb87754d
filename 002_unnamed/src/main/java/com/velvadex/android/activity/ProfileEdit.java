/*
 * Shows and edits a user's name, gender, birthdate, height and weight, and shows the hometown
 * read-only, then sends the changes to the server. The data being edited lives in a serializable
 * Model holding a UserSummary and a User. It comes from the fragment arguments or from saved
 * state, and any part still missing is fetched by the legacy user manager. Text watchers, the
 * gender spinner and the picker dialogs write straight into model.userSummary, and
 * updateProfileSummaryInfo redraws the views from it. Saving therefore reads the model rather than
 * the views. saveProfile validates the summary, posts a ProfileInfo on the network thread,
 * refreshes both user managers on success and closes with RESULT_OK.
 */
package com.velvadex.android.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.activity.dialog.DateDialog;
import com.velvadex.android.activity.dialog.ErrorDialog;
import com.velvadex.android.activity.dialog.HeightDialog;
import com.velvadex.android.activity.dialog.WeightPickerDialog;
import com.velvadex.android.activity.format.HeightFormat;
import com.velvadex.android.activity.format.WeightFormat;
import com.velvadex.android.ads.AdsPlacement;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.api.ApiRequest;
import com.velvadex.android.api.MMFAPIProfile;
import com.velvadex.android.api.MMFAPIUser;
import com.velvadex.android.api.Result;
import com.velvadex.android.api.data.ProfileInfo;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.user.User;
import com.velvadex.android.dal.user.UserManager;
import com.velvadex.android.dal.user.UserSummary;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.thread.NetworkThread;
import com.ua.zenvenix.cache.CachePolicy;

import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Fragment that handles editing of the user profile stats.
 */
public class ProfileEdit extends BaseFragment
{
    /**
     * Id given to the Save menu item, matched again in onOptionsItemSelectedSafe.
     */
    private static final int MENU_ITEM_SAVE = -100663288;

    @Inject
    UserManager legacyUserManager;

    @Inject
    com.ua.zenvenix.user.UserManager userManager;

    @Inject
    HeightFormat heightFormat;

    @Inject
    WeightFormat weightFormat;

    private EditText firstName;
    private EditText lastName;
    private Spinner gender;
    private TextView birthdate;
    private TextView height;
    private TextView weight;
    private TextView hometown;
    private ImageView profilePic;

    /**
     * Kept in the saved state so that a resume after a successful save, even after recreation,
     * closes the screen.
     */
    private boolean isSaved;

    /**
     * Dialog references are held so onPauseSafe can dismiss them and a second tap can replace an
     * open picker.
     */
    private DateDialog dateDialog;
    private HeightDialog heightDialog;
    private WeightPickerDialog weightDialog;
    /**
     * updateProfileSummaryInfo draws nothing while this is -1; onCreateSafe overwrites it from the
     * arguments.
     */
    private Long userId = -1L;

    /**
     * The edit state; together with isSaved it is all this class writes to the saved-instance
     * bundle.
     */
    private Model model;
    /**
     * Once set it stays true, so only the first back or Up press is consumed with a toast; later
     * presses return false.
     */
    private boolean backPressedOnce = false;

    /**
     * Either object may be null, and onActivityCreatedSafe then fetches it by userId. The keys
     * must match those read in onCreateSafe.
     */
    public static Bundle createArgs(UserSummary userSummary, User user, Long userId)
    {
        Bundle args = new Bundle();
        args.putSerializable("userSummaryKey", userSummary);
        args.putSerializable("userKey", user);
        args.putLong("userid", userId);
        return args;
    }

    /**
     * Stored whole in the saved-instance bundle; Java serialization then also needs UserSummary
     * and User to be serializable.
     */
    private static class Model implements Serializable
    {
        private UserSummary userSummary;
        private User user;
    }

    @Override
    public String getAnalyticsKey()
    {
        return "User_Profile_Stats_Edit";
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // On recreation the saved model, with any unsaved edits, is used and the argument objects
        // are not read again.
        if (savedInstanceState != null) {
            model = (Model) savedInstanceState.getSerializable("ProfileEditModel");
            isSaved = savedInstanceState.getBoolean("isSaved");
        } else {
            model = new Model();
            model.userSummary = (UserSummary) args.getSerializable("userSummaryKey");
            model.user = (User) args.getSerializable("userKey");
        }
        // Read from the arguments in both branches, because userId is not part of the saved state.
        userId = args.getLong("userid");

        // Without this, onCreateOptionsMenuSafe is not called and no Save item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreatedSafe(Bundle savedInstanceState)
    {
        // Every path of onActivityCreatedSafe ends this progress, either in
        // updateProfileSummaryInfo or, when the summary fetch fails, in its error callback.
        progressController.beginProgress("multiProgressControllerKey");

        getHostActivity().setContentTitle(R.string.profile);
        getHostActivity().setBannerAd(AdsPlacement.PROFILE);

        // Summary and user load independently: a part already present renders at once, and a
        // missing one renders when its callback arrives.
        if (model.userSummary == null)
        {
            legacyUserManager.getUserSummary(userId, true, new UserManager.UserSummaryCallback()
            {
                @Override
                public void onDataReceived(final UserSummary data)
                {
                    model.userSummary = data;
                    updateProfileSummaryInfo();
                }

                @Override
                public void onDataError(int response)
                {
                    MmfLogger.error("Profile: Error retrieving user summary.");
                    progressController.endProgress("multiProgressControllerKey");
                }
            });
        }
        else
        {
            updateProfileSummaryInfo();
        }

        // Only the hometown depends on the User; it is shown but never edited or saved here.
        if (model.user == null)
        {
            legacyUserManager.getUser(userId, new UserManager.UserCallback()
            {
                @Override
                public void onDataReceived(final User data)
                {
                    model.user = data;
                    updateProfileUserInfo();
                }

                @Override
                public void onDataError(int response)
                {
                    // On failure only a log is written, so the hometown keeps whatever text the
                    // layout gave it.
                    MmfLogger.error("Profile: Error retrieving user.");
                }
            });
        }
        else
        {
            updateProfileUserInfo();
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState)
    {
        // All view fields are assigned here, before setupClickListeners attaches watchers to
        // firstName, lastName and gender.
        final View view = inflater.inflate(com.milenex.android2.R.layout.profileedit, container, false);

        // Look up the views
        profilePic = (ImageView) view.findViewById(com.milenex.android2.R.id.profile_image);
        firstName = (EditText) view.findViewById(com.milenex.android2.R.id.first_name);
        lastName = (EditText) view.findViewById(com.milenex.android2.R.id.last_name);
        hometown = (TextView) view.findViewById(com.milenex.android2.R.id.hometown);
        gender = (Spinner) view.findViewById(com.milenex.android2.R.id.profileGender);
        birthdate = (TextView) view.findViewById(com.milenex.android2.R.id.profileBirthdate);
        height = (TextView) view.findViewById(com.milenex.android2.R.id.profileHeight);
        weight = (TextView) view.findViewById(com.milenex.android2.R.id.profileWeight);

        // Create an ArrayAdapter using the string array and a default spinner layout
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(),
                com.milenex.android2.R.array.genderArray,
                com.milenex.android2.R.layout.spinner_text
                                                                                  );
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(com.milenex.android2.R.layout.spinner_text_dropdown);

        // Apply the adapter to the spinner
        gender.setAdapter(adapter);

        // Init the click listeners
        setupClickListeners(view);

        return view;
    }

    @Override
    public void onResumeSafe()
    {
        // isSaved is set by a successful save, so a resume after saving finishes the host with
        // RESULT_OK instead of showing the form.
        if (isSaved)
        {
            // TODO: investigate another way to disable this screen when going "back" from saving
            setResult(Activity.RESULT_OK);
            finish();
        }
        else
        {
            // Focus moves to the separator view so that it does not start in a name field.
            getView().findViewById(com.milenex.android2.R.id.name_separator).requestFocus();
        }
    }

    @Override
    public void onPauseSafe()
    {
        // Closes any open picker on pause; each show method also dismisses and replaces its own
        // dialog before opening a new one.
        if (dateDialog != null)
        {
            dateDialog.dismiss();
        }
        if (heightDialog != null)
        {
            heightDialog.dismiss();
        }
        if (weightDialog != null)
        {
            weightDialog.dismiss();
        }
    }

    @Override
    public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater)
    {
        menu.add(0, MENU_ITEM_SAVE, 0, R.string.save)
                .setIcon(R.drawable.ic_action_save);
        // getItem(0) picks the Save item only while it is the first item in this menu.
        MenuItemCompat.setShowAsAction(menu.getItem(0), MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item)
    {
        boolean handled;
        switch (item.getItemId())
        {
            case MENU_ITEM_SAVE:
                saveProfile();
                handled = true;
                break;
            // The Up button goes through the same one-time confirmation as back.
            case android.R.id.home:
                handled = onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelectedSafe(item);
                break;
        }
        return handled;
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState)
    {
        super.onSaveInstanceStateSafe(outState);
        // The whole model is saved, so edits not yet sent survive a configuration change.
        outState.putSerializable("ProfileEditModel", model);
        outState.putBoolean("isSaved", isSaved);
    }

    @Override
    public boolean onBackPressed()
    {
        // Returns true on the first press to block leaving and show the stopEditing toast; every
        // later press returns false.
        boolean handled = false;
        if (!backPressedOnce)
        {
            backPressedOnce = true;
            Toast.makeText(getContext(), R.string.stopEditing, Toast.LENGTH_SHORT).show();

            handled = true;
        }

        return handled;
    }

    private void setupClickListeners(View view)
    {
        view.findViewById(com.milenex.android2.R.id.profileBirthdateLabel)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showDOBDialog();
                    }
                });

        view.findViewById(com.milenex.android2.R.id.profileHeightLabel)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showHeightDialog();
                    }
                });

        view.findViewById(com.milenex.android2.R.id.profileWeightLabel)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showWeightDialog();
                    }
                });

        // The watcher copies each change into the summary. setText in updateProfileSummaryInfo
        // also fires it, writing the same value back.
        firstName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Typing is ignored until the summary arrives, and the later setText overwrites
                // the field anyway.
                if (model.userSummary != null)
                {
                    model.userSummary.setFirstName(firstName.getText().toString());
                }
            }
        });

        lastName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Same rule as the first name: nothing is stored while the summary is null.
                if (model.userSummary != null)
                {
                    model.userSummary.setLastName(lastName.getText().toString());
                }
            }
        });

        gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                if (model.userSummary != null)
                {
                    // Position 0 stores "M" and any other position stores "F".
                    // updateProfileSummaryInfo reverses this, so a sex starting with 'M' selects 0
                    // and anything else selects 1.
                    model.userSummary.setSex(pos == 0 ? "M" : "F");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

    }

    private void updateProfileSummaryInfo()
    {
        // isAdded guards callbacks that arrive after detaching; a missing summary or a userId of
        // -1 also skips drawing.
        if (isAdded() && (model.userSummary != null) && (userId != -1L))
        {
            // The avatar thumbnail is loaded by user id into profilePic through the shared image
            // cache.
            final String url = MMFAPIUser.GetAvatar.getAvatarImageUrl(userId, MMFAPIUser.GetAvatar.AvatarSize.THUMBNAIL);
            ImageCache.getInstance(getActivity()).loadImage(profilePic, url);

            firstName.setText(model.userSummary.getFirstName());
            lastName.setText(model.userSummary.getLastName());
            // An empty or null sex leaves the spinner where it is.
            if (!TextUtils.isEmpty(model.userSummary.getSex()))
            {
                gender.setSelection(model.userSummary.getSex().charAt(0) == 'M' ? 0 : 1);
            }
            if (model.userSummary.getBirthdate() != null)
            {
                final DateTime dt = new DateTime(model.userSummary.getBirthdate());
                birthdate.setText(dt.getServerDisplayDate(getContext()));
            }
            // The stored height goes through Utils.inchesToCm and is divided by 100 before
            // formatting. If that gives 177.8 for 70, heightFormat receives 1.778. Null, zero or
            // negative heights show NA.
            if ((model.userSummary.getHeight() != null) && !(model.userSummary.getHeight() <= 0))
            {
                Double inches = model.userSummary.getHeight();
                final Float cm = Utils.inchesToCm(inches.floatValue());
                height.setText(heightFormat.format(cm / 100));
            }
            else
            {
                height.setText(getString(R.string.NA));
            }
            // The stored weight is converted by Utils.lbsToKilos before formatting; null, zero or
            // negative weights show NA.
            if ((model.userSummary.getWeight() != null) && !(model.userSummary.getWeight() <= 0))
            {
                Double lbs = model.userSummary.getWeight();
                final Double kg = Utils.lbsToKilos(lbs);
                weight.setText(weightFormat.format(kg));
            }
            else
            {
                weight.setText(getString(R.string.NA));
            }


        }
        // This runs even when nothing was drawn, so a detached fragment or a missing summary still
        // ends the progress.
        progressController.endProgress("multiProgressControllerKey");


    }

    private void updateProfileUserInfo()
    {
        if (isAdded())
        {
            // A null user, a null hometown or an empty one all show a blank field.
            if ((model.user!= null) && (model.user.getHometown() != null) && !model.user.getHometown().isEmpty())
            {
                hometown.setText(model.user.getHometown());
            }
            else
            {
                hometown.setText("");
            }

        }
    }

    /**
     * Saving is ignored while the summary is still loading. isSaved is set once the server accepts
     * the save, so onResumeSafe closes the screen on a later resume.
     */
    private void saveProfile()
    {
        if (model.userSummary == null)
        {
            MmfLogger.warn("User summary data is NULL and still loading.");
        }
        else
        {
            if (validateInfo())
            {

                // Every value comes from the model, which the watchers and dialogs keep current,
                // and none is read from the views.
                final ProfileInfo stats = new ProfileInfo();
                stats.setFirstName(model.userSummary.getFirstName());
                stats.setLastName(model.userSummary.getLastName());
                if (model.userSummary.getBirthdate() != null)
                {
                    stats.setBirthdate(new DateTime(model.userSummary.getBirthdate()));
                }
                stats.setSex(model.userSummary.getSex());
                // A missing weight or height is sent as 0.
                stats.setWeight((model.userSummary.getWeight() != null) ? model.userSummary.getWeight().floatValue() : 0);
                stats.setHeight((model.userSummary.getHeight() != null) ? model.userSummary.getHeight().floatValue() : 0);
                // The unit flag follows the app setting; the stored values themselves are sent as
                // they are.
                stats.setMeasurementUnit(UserInfo.isEnglishUnits() ? "english" : "metric");

                // Sends the device's default time zone id, for example "America/Chicago".
                stats.setDefaultTz(TimeZone.getDefault().getID());

                //TODO: Error Handling
                NetworkThread.getInstance().execute(getHostActivity(), new MMFAPIProfile.SetProfileSettings(stats), new ApiRequest.OnCompleteListener()
                {
                    @Override
                    public void onComplete(ApiRequest.MMFAPIRequestChain chain, ApiRequest.MMFAPIResponse complete)
                    {
                        // A response whose data is not a Result is ignored: no flag, no refresh
                        // and no message.
                        if (complete.getData() instanceof Result)
                        {
                            Result result = (Result)complete.getData();

                            if (result.isSuccessful())
                            {
                                // Set before the refreshes and before finishing, so a later
                                // onResumeSafe also closes the screen.
                                isSaved = true;
                                // update the UA UserManager user obj with the fetchUser method w/ CachePolicy.NETWORK_ONLY
                                userManager.fetchUser(userManager.getCurrentUserRef(), CachePolicy.NETWORK_ONLY, null);
                                // update the MMF Android UserManager object
                                legacyUserManager.getUserSummary(UserInfo.getUserIdAsLong(), true, null);
                                
                                analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT, "Edit Profile", null, getClass().getName());

                                // Finishing needs an attached activity; without one only isSaved
                                // records the success.
                                if (getActivity() != null)
                                {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            }
                            else if (isVisible())
                            {
                                Utils.getAlertWindow(
                                        getString(R.string.error),
                                        result.getErrorMessage().replace("&#039;",""),
                                        getActivity()
                                                    ).show();
                            }
                        }
                    }
                }, null);
            }
        }
    }

    /**
     * Checks the first name, last name, sex and birthdate of the summary and shows a single
     * ErrorDialog listing every missing one. It assumes model.userSummary is non-null, which
     * saveProfile ensures. Height and weight are not checked.
     */
    private boolean validateInfo()
    {
        boolean valid = true;
        final StringBuilder sb = new StringBuilder();

        final Resources resources = getHostActivity().getResources();
        // The header text followed by a blank line starts the error message.
        final String somethingDoesntLookRight =
                String.format("%s\n\n", resources.getString(R.string.somethingDoesntLookRight));

        String fieldErrorMessage;

        if (TextUtils.isEmpty(model.userSummary.getFirstName()))
        {
            valid = false;
            sb.append(somethingDoesntLookRight);

            fieldErrorMessage = resources.getString(R.string.firstNameRequired);
            sb.append(fieldErrorMessage);
        }
        if (TextUtils.isEmpty(model.userSummary.getLastName()))
        {
            valid = false;
            fieldErrorMessage = resources.getString(R.string.lastNameRequired);
            // If the first name was also empty, the builder already holds the header and this adds
            // "\n" plus the last-name text. If this is the first error, the header is added first.
            sb.append(sb.length() > 0 ? "\n" : somethingDoesntLookRight).append(fieldErrorMessage);
        }
        if (TextUtils.isEmpty(model.userSummary.getSex()))
        {
            valid = false;
            fieldErrorMessage = resources.getString(R.string.genderRequired);
            sb.append(sb.length() > 0 ? "\n" : somethingDoesntLookRight).append(fieldErrorMessage);
        }
        if (model.userSummary.getBirthdate() == null)
        {
            valid = false;
            fieldErrorMessage = resources.getString(R.string.birthDateRequired);
            sb.append(sb.length() > 0 ? "\n" : somethingDoesntLookRight).append(fieldErrorMessage);
        }

        // Nothing is shown when every check passes.
        if (!valid)
        {
            final ErrorDialog errorDialog = ErrorDialog.newInstance(sb.toString());
            errorDialog.show(getChildFragmentManager(), "ErrorDialog");
        }

        return valid;
    }

    private void showDOBDialog()
    {
        // The picker cannot open until the summary has loaded; the tap is only logged.
        if (model.userSummary == null)
        {
            MmfLogger.warn("User summary data is NULL or still loading.");
        }
        else
        {
            // Any earlier date dialog is closed first, so only one is open at a time.
            if (dateDialog != null)
            {
                dateDialog.dismiss();
                dateDialog = null;
            }
            DateTime dt = null;

            // Set the date if one exists, use the current one otherwise.
            if (model.userSummary.getBirthdate() != null)
            {
                dt = new DateTime(model.userSummary.getBirthdate());
            }
            else
            {
                dt = new DateTime();
            }
            // The dialog works in US/Central whatever the device zone is. onResult stores
            // calendar.getTime(), which is an absolute instant.
            dt.setTimeZone(TimeZone.getTimeZone("US/Central"));
            dateDialog = new DateDialog();
            dateDialog.setArguments(dt, R.string.setDOB, true);
            dateDialog.setDateDialogListener(new DateDialog.DateDialogListener()
            {
                @Override
                public void onResult(Calendar calendar)
                {
                    // The chosen date goes into the model, and the redraw shows it in the
                    // birthdate field.
                    model.userSummary.setBirthdate(calendar.getTime());
                    updateProfileSummaryInfo();
                }
            });
            dateDialog.show(getChildFragmentManager(), "DateDialog");
        }
    }

    private void showHeightDialog()
    {
        // The same null guard as the date picker: no dialog opens before the summary exists.
        if (model.userSummary == null)
        {
            MmfLogger.warn("User summary data is NULL or still loading.");
        }
        else
        {
            if (heightDialog != null)
            {
                heightDialog.dismiss();
                heightDialog = null;
            }
            double height;
            if (model.userSummary.getHeight() == null)
            {
                //set to default in inches, one meter or 3 feet
                height = heightFormat.isMetric() ? 39.3701 : 36;
            }
            else
            {
                height = model.userSummary.getHeight();
            }

            heightDialog = new HeightDialog();
            heightDialog.setArguments(height, R.string.setHeight);
            heightDialog.setDialogListener(new HeightDialog.DialogListener()
            {
                @Override
                public void onResult(float result)
                {
                    // The picker's float is stored as the new height, and updateProfileSummaryInfo
                    // reformats it from inches.
                    model.userSummary.setHeight((double)result);
                    updateProfileSummaryInfo();
                }
            });
            heightDialog.show(getChildFragmentManager(), "DateDialog");
        }
    }

    private void showWeightDialog()
    {
        if (model.userSummary == null)
        {
            MmfLogger.warn("User summary data is NULL or still loading.");
        }
        else
        {
            if (weightDialog != null)
            {
                weightDialog.dismiss();
                weightDialog = null;
            }
            double weightLbs;
            if (model.userSummary.getWeight() == null)
            {
                // With no stored weight the picker starts at 0 pounds.
                weightLbs = 0D;
            }
            else
            {
                weightLbs = model.userSummary.getWeight();
            }

            weightDialog = new WeightPickerDialog();
            weightDialog.setArguments(weightLbs, R.string.setWeight);
            weightDialog.setDialogListener(new WeightPickerDialog.DialogListener()
            {
                @Override
                public void onResult(float result)
                {
                    // The picked value replaces the stored weight, and the redraw converts it
                    // through lbsToKilos for display.
                    model.userSummary.setWeight((double)result);
                    updateProfileSummaryInfo();
                }
            });

            weightDialog.show(getChildFragmentManager(), "DateDialog");
        }
    }
}
