/*
 * Runs the personalization step of a user creation flow. It binds the height, weight, profile
 * photo, terms and email opt-in views, keeps the edited user and photo in a PersonalizedUserModel,
 * and hands both to UserCreationModelManager once the done button gets past the terms check. The
 * host calls the view setters, then setupState, setupViews and setupButtons, and then register and
 * loadUserData. loadUserData starts a background age-gate check, reloads any saved photo through a
 * background copy task and fills the height and weight fields. The height and weight dialogs write
 * straight into the current User and redraw the fields, and unregister cancels both background
 * tasks.
 */
package com.velvadex.android.activity.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import com.github.mikephil.charting.utils.Utils;
import com.velvadex.android.R;
import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dataprivacy.DataPrivacyConsentViewController;
import com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment;
import com.velvadex.android.activity.dialog.HeightDialog;
import com.velvadex.android.activity.dialog.WeightPickerDialog;
import com.velvadex.android.activity.format.HeightFormat;
import com.velvadex.android.activity.format.WeightFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.util.ColorUtil;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.registration.AgeRequirementManager;
import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.ui.widget.BottomSheetAttachmentDialog;
import com.velvadex.android.ui.widget.EditText;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.util.Convert;

import io.uacf.consentservices.sdk.UacfAgeGateConsentLocation;
import io.uacf.core.api.UacfApiException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class PersonalizationUserFragmentController extends BaseUserCreationFlowViewController
{

    /**
     * Set by setupState from the consent location. When true, the done button refuses to save
     * until termsOfServiceAgreementCheckbox is checked. setupTermsOfServiceText reads it to decide
     * whether the checkbox is visible.
     */
    @VisibleForTesting
    protected boolean shouldShowGDPRTermsOfServiceAcceptCheckbox = false;

    /**
     * Set by setupState, and always the opposite of shouldShowGDPRTermsOfServiceAcceptCheckbox.
     * When true, the opt-in checkbox is shown and its value is saved as the promotional choice.
     * When false, saving moves on to EmailOptInFragment instead.
     */
    @VisibleForTesting
    protected boolean shouldShowEmailOptIn = false;

    /**
     * Holds the photo file this screen picked. It may also hold a User, which getUser prefers over
     * the one in UserCreationModelManager.
     */
    @VisibleForTesting
    protected PersonalizedUserModel model = new PersonalizedUserModel();

    /**
     * The one photo copy task whose result may still be applied. It is replaced by
     * executePhotoLoaderTask, cleared by the task's own onFinally only while it is still current,
     * and cancelled by unregister.
     */
    @VisibleForTesting
    protected LoadProfilePhotoTask photoLoaderTask;

    /**
     * Kept so that a second open, or onLifecyclePause, can dismiss the dialog already showing.
     * These fields are not nulled on pause, so the show methods dismiss them again before
     * replacing them.
     */
    @VisibleForTesting
    protected HeightDialog heightDialog;

    @VisibleForTesting
    protected WeightPickerDialog weightDialog;

    /**
     * Shows the gallery and camera choices and owns the camera photo URI. onLoadNewCameraImage and
     * setupUserProfilePhotoFromModel read that URI back.
     */
    @VisibleForTesting
    protected BottomSheetAttachmentDialog attachmentDialog = new BottomSheetAttachmentDialog();

    @VisibleForTesting
    protected TextView termsOfServiceAgreementTextView;

    @VisibleForTesting
    protected LinearLayout termsOfServiceAgreementLayout;

    @VisibleForTesting
    protected CheckBox termsOfServiceAgreementCheckbox;

    @VisibleForTesting
    protected CheckBox emailOptInAgreementCheckbox;

    @VisibleForTesting
    protected TextView emailOptInAgreementTextView;

    @VisibleForTesting
    protected View emailOptInAgreementLayout;

    /**
     * The running age-gate task, or null. The task clears this field itself in onFinally, so a
     * finished check leaves it null and the next validateAgeGate builds a new one.
     */
    @VisibleForTesting
    protected AgeGateChecker ageGateChecker;


    @VisibleForTesting
    protected ImageView profileImageButton;

    @VisibleForTesting
    protected TextView profileImageButtonEditText;

    @VisibleForTesting
    protected EditText heightEditText;

    @VisibleForTesting
    protected EditText weightEditText;

    @VisibleForTesting
    protected ConstraintLayout weightContainer;

    @VisibleForTesting
    protected ConstraintLayout heightContainer;

    @VisibleForTesting
    protected TextView heightLabel;

    @VisibleForTesting
    protected TextView weightLabel;

    @VisibleForTesting
    protected TextView weightUnitText;

    @VisibleForTesting
    protected TextView heightWeightDescriptionText;

    @VisibleForTesting
    protected Button doneButton;

    @VisibleForTesting
    protected ProgressBar loadingIndicatorProgressBar;

    @Inject
    protected EventBus eventBus;

    @Inject
    protected HeightFormat heightFormat;

    @Inject
    protected WeightFormat weightFormat;

    @Inject
    protected UserCreationModelManager userCreationModelManager;

    @Inject
    protected RolloutManager rolloutManager;

    @Inject
    protected AppConfig appConfig;

    @Inject
    protected Resources res;

    @Inject
    protected AgeRequirementManager ageRequirementManager;

    @Inject
    @ForApplication
    protected ImageCache imageCache;

    @Inject
    protected AnalyticsManager analytics;

    @Inject
    protected Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;

    /**
     * Pieces of the cache file name built by LoadProfilePhotoTask: this prefix, a yyyyMMdd_HHmmss
     * timestamp, then FILE_FROM, with no extension.
     */
    private static final String FILE_PREFIX = "IMG_";
    private static final String FILE_FROM = "Personalization";
    /**
     * Used only to turn dialog inches into stored meters. For example, 67 inches / 39.3701 gives
     * about 1.7018 m.
     */
    private static final double METER_IN_INCHES = 39.3701;
    /**
     * Starting values for the pickers when the user has no stored height or weight. They are in
     * the dialogs' own units, inches and pounds, not in the User's meters and kilograms.
     */
    private static final int DEFAULT_HEIGHT = 67; //inches
    private static final int DEFAULT_WEIGHT = 150; //pounds
    /**
     * Screen height in dp at or above which the height and weight description is made visible.
     */
    @VisibleForTesting
    static final int MINIMUM_SCREEN_HEIGHT_THRESHOLD_DP = 569;

    /**
     * The result of checking with the age gate service
     */
    private enum AgeGateResult
    {
        //the age gate check was successful and the user passed the age gate
        SUCCESS,
        //the age gate check was successful and the user did NOT pass the age gate
        FAILED,
        //an error occurred with the check
        ERROR
    }

    /**
     * Injected fields are filled by the injector after this constructor returns, so nothing here
     * may touch them.
     */
    @Inject
    public PersonalizationUserFragmentController()
    {
        super();
    }

    /**
     * Must run after the view setters and after setupState, because the two text setup calls read
     * the shouldShow flags. Running it before setupState leaves both flags false, which shows the
     * terms checkbox and hides the email opt-in. The hints use zero-valued formatted strings in
     * upper case.
     */
    public PersonalizationUserFragmentController setupViews()
    {
        heightEditText.setHint(heightFormat.format(0.0, false).toUpperCase());
        weightEditText.setHint(weightFormat.getWeightWithoutDecimals(0.0).toUpperCase());

        weightUnitText.setText(weightFormat.getUnits());

        // only show height and weight descriptions if screen height exceeds threshold
        DisplayMetrics metrics = res.getDisplayMetrics();
        // heightPixels is an int and density a float, so the quotient is a float dp value. For
        // example, 1920 px at density 3.0 is 640 dp, which shows the text; 960 px at density 2.0
        // is 480 dp, which leaves the view in whatever visibility the layout gave it.
        if((metrics.heightPixels / metrics.density) >= MINIMUM_SCREEN_HEIGHT_THRESHOLD_DP)
        {
            heightWeightDescriptionText.setVisibility(View.VISIBLE);
        }

        setupTermsOfServiceText();
        setupEmailOptInText();

        return this;
    }

    /**
     * Reset the content in the email opt in layout
     */
    @VisibleForTesting
    protected void setupEmailOptInText()
    {
        if(shouldShowEmailOptIn)
        {
            emailOptInAgreementLayout.setVisibility(View.VISIBLE);
            // The checkbox label gets the product name filled into its format argument. When
            // hidden, the layout is GONE, so it takes no space.
            emailOptInAgreementTextView.setText(context.getString(R.string.yes_send_me_emails_sign_in_checkbox_text,
                    context.getString(R.string.product_name)));
        }
        else
        {
            emailOptInAgreementLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Determine the application state based on the age gate consent location, this will prevent
     * unneeded checking of it later on.
     */
    public PersonalizationUserFragmentController setupState()
    {
        String standard = null;
        UacfAgeGateConsentLocation consentLocation = userCreationModelManager.getAgeGateConsentLocation();
        if(consentLocation != null)
        {
            standard = consentLocation.getStandard();
        }

        boolean showTermsOfServiceCheckboxGDPR = false;
        boolean showEmailOptIn = false;
        // Only a standard that equals "US", ignoring case, counts as a United States location. A
        // null location, a null standard or any other value selects the GDPR terms checkbox and
        // hides the email opt-in, so exactly one of the two flags ends up true.
        boolean isUnitedStatesLocation = (standard != null && standard.equalsIgnoreCase("US"));

        showTermsOfServiceCheckboxGDPR = !isUnitedStatesLocation;
        showEmailOptIn = isUnitedStatesLocation;

        this.shouldShowGDPRTermsOfServiceAcceptCheckbox = showTermsOfServiceCheckboxGDPR;
        this.shouldShowEmailOptIn = showEmailOptIn;

        return this;
    }

    /**
     * Builds the agreement sentence and turns the terms and privacy names inside it into tappable
     * links. With the GDPR checkbox the sentence uses joinAgreement. Without it the sentence uses
     * joinAgreementWithoutCheckbox, which also takes the app name, and the text and its layout are
     * centred because no checkbox sits beside them.
     */
    @VisibleForTesting
    protected void setupTermsOfServiceText()
    {
        String terms = null;
        String clickableTextWithTerms = null;

        if(shouldShowGDPRTermsOfServiceAcceptCheckbox)
        {
            termsOfServiceAgreementCheckbox.setVisibility(View.VISIBLE);

            clickableTextWithTerms = context.getString(R.string.joinAgreement,
                    context.getString(R.string.privacyPolicy),
                    context.getString(R.string.termsAndConditions));
        }
        else
        {
            termsOfServiceAgreementCheckbox.setVisibility(View.GONE);

            clickableTextWithTerms = context.getString(R.string.joinAgreementWithoutCheckbox,
                    appConfig.getAppName(),
                    context.getString(R.string.privacyPolicy),
                    context.getString(R.string.termsAndConditions));

            termsOfServiceAgreementTextView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

            termsOfServiceAgreementTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            termsOfServiceAgreementLayout.setGravity(Gravity.CENTER);
        }

        terms = context.getString(R.string.termsAndConditions);
        // Each span covers the first occurrence of the link's own string inside the formatted
        // message, found with indexOf. The format strings must therefore contain the terms and
        // privacy strings unchanged.
        SpannableString formattedTermsMsg = new SpannableString(clickableTextWithTerms);
        formattedTermsMsg.setSpan(new TermsOfUseClickableSpan(),
                clickableTextWithTerms.indexOf(terms),
                clickableTextWithTerms.indexOf(terms) + terms.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        terms = context.getString(R.string.privacyPolicy);
        formattedTermsMsg.setSpan(new PrivacyPolicyClickableSpan(),
                clickableTextWithTerms.indexOf(terms),
                clickableTextWithTerms.indexOf(terms) + terms.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsOfServiceAgreementTextView.setText(formattedTermsMsg);
        // The custom movement method is what lets taps on the spans reach their onClick handlers.
        termsOfServiceAgreementTextView.setMovementMethod(new TermsOfUseMovementMethod());
    }

    @Override
    public BaseController register()
    {
        eventBus.register(this);
        return this;
    }

    /**
     * Stops event delivery and cancels both background tasks, so no late result touches views
     * after teardown. Nulling the fields means a later validateAgeGate or photo load starts fresh.
     */
    @Override
    public BaseController unregister()
    {
        eventBus.unregister(this);

        if (photoLoaderTask != null)
        {
            photoLoaderTask.cancel();
            photoLoaderTask = null;
        }

        cancelAgeGateCheckerTask();
        return this;
    }

    @VisibleForTesting
    protected void cancelAgeGateCheckerTask()
    {
        if (ageGateChecker != null)
        {
            ageGateChecker.cancel();
            ageGateChecker = null;
        }
    }

    @Override
    public void onLifecyclePause()
    {
        super.onLifecyclePause();
        // Both dialogs are dismissed on pause so they are not left attached across the pause.
        // Nothing here clears the fields.
        if (heightDialog != null)
        {
            heightDialog.dismiss();
        }
        if (weightDialog != null)
        {
            weightDialog.dismiss();
        }
    }

    /**
     * Load the user data into the view.
     */
    public void loadUserData()
    {
        // The age-gate check runs asynchronously, so the photo reload and field fill happen while
        // it is still pending. A failure later covers the screen with a blocking dialog.
        validateAgeGate();
        setupUserProfilePhotoFromModel();
        updateProfileInfoUIFromModel();
    }

    @Override
    protected void onStartedCheckForUnacceptedConsentsTask()
    {
        // These overrides of the base consent-check hooks show and hide the grey overlay and
        // spinner. They act only when the context is an active HostActivity, so an inactive host
        // leaves the views untouched.
        if (context instanceof HostActivity)
        {
            HostActivity hostActivity = (HostActivity) context;
            if(hostActivity.isActive())
            {
                hostActivity.showGreyLoadingOverlay();
                loadingIndicatorProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCompletedCheckForUnacceptedConsentsTask()
    {
        if (context instanceof HostActivity)
        {
            HostActivity hostActivity = (HostActivity) context;
            if(hostActivity.isActive())
            {
                hostActivity.hideGreyLoadingOverlay();
                loadingIndicatorProgressBar.setVisibility(View.GONE);
            }
        }
    }


    public void onLoadNewSelectedPhotoImage(Intent data)
    {
        // The current photo is cleared before anything else, so a null result intent leaves the
        // placeholder showing plus an error toast.
        removeImage();
        if (data == null)
        {
            Toast.makeText(context, R.string.error_image, Toast.LENGTH_SHORT).show();
        }
        else
        {
            executePhotoLoaderTask(data.getData());
        }
    }

    public void onLoadNewCameraImage()
    {
        removeImage();
        // The camera wrote to the URI held by attachmentDialog, so that URI is copied again like a
        // gallery pick.
        executePhotoLoaderTask(attachmentDialog.getPhotoUri());
    }

    public void onLoadNewCameraImageFailed()
    {
        // Only the model is cleared. formatProfilePictureImageView is not called here, so the view
        // is not redrawn by this method.
        model.setPhotoFile(null);
    }

    /**
     * Execute a task to load the photo into the Personalization screen
     *
     * @param photoUri a URI pointing to the photo
     */
    @VisibleForTesting
    protected void executePhotoLoaderTask(Uri photoUri)
    {
        // Any running task is cancelled so that only the newest load can set the photo.
        if (photoLoaderTask != null)
        {
            photoLoaderTask.cancel();
            photoLoaderTask = null;
        }
        photoLoaderTask = new LoadProfilePhotoTask();
        photoLoaderTask.execute(photoUri);
    }

    /**
     * Load the Personalization screen with the photo from the {@link PersonalizedUserModel}.
     */
    @VisibleForTesting
    protected void setupUserProfilePhotoFromModel()
    {
        File photoFile = model.getPhotoFile();
        if (photoFile != null)
        {
            // A camera URI from attachmentDialog is preferred. Otherwise the saved file is exposed
            // as a content URI through FileProvider with the configured authority, so the copy
            // task can read it through the content resolver.
            Uri photoUri = attachmentDialog.getPhotoUri();
            if(photoUri == null)
            {
                photoUri = FileProvider.getUriForFile(context, appConfig.getFileProviderKey(), photoFile);
            }

            executePhotoLoaderTask(photoUri);
        }
    }

    /**
     * Set the photo in the Personalization screen with the photo from the {@link PersonalizedUserModel}.
     */
    @VisibleForTesting
    protected void formatProfilePictureImageView()
    {
        File photoFile = model.getPhotoFile();

        if (photoFile != null)
        {
            // The photo is drawn with a corner radius of 8, and the edit label is shown.
            imageCache.loadRoundedCornerImage(profileImageButton, photoFile.getPath(), 8);
            profileImageButton.setElevation(6);
            profileImageButtonEditText.setVisibility(View.VISIBLE);

            // This call runs after setElevation(6), so the 25 dp value converted to pixels is the
            // elevation left in place. The empty branch sets zero both ways.
            ViewCompat.setElevation(profileImageButton, Utils.convertDpToPixel(25));
        }
        else
        {
            imageCache.loadImage(profileImageButton, R.drawable.profpic_empty);
            profileImageButton.setElevation(0);
            profileImageButtonEditText.setVisibility(View.GONE);

            ViewCompat.setElevation(profileImageButton, 0);
        }
    }

    /**
     * Prefers a User held by the local model and falls back to the manager's user. The result may
     * be null, which every caller checks. Edits from the dialogs change whichever object this
     * returns.
     */
    @VisibleForTesting
    protected User getUser()
    {
        User user = model.getUser();

        if (user == null)
        {
            user = userCreationModelManager.getUser();
        }
        return user;
    }

    /**
     * Update the user weight and height with the model and update the UI of the Weight and
     * Height entry fields.
     */
    @VisibleForTesting
    protected void updateProfileInfoUIFromModel()
    {
        User user = getUser();
        if (user != null)
        {
            Double heightInMeter = user.getHeight();
            // A missing or non-positive value clears the field, so the zero-valued hint from
            // setupViews shows instead.
            if ((heightInMeter == null) || (heightInMeter <= 0))
            {
                heightEditText.setText("");
            }
            else
            {
                heightEditText.setText(heightFormat.format(heightInMeter, false).toUpperCase());
            }

            Double weightInKg = user.getWeight();
            if ((weightInKg == null) || (weightInKg <= 0))
            {
                weightEditText.setText("");

                // The unit label is dimmed to the tertiary colour while no weight is set, and uses
                // the primary colour once one is.
                weightUnitText.setTextColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_foreground_tertiary));
            }
            else
            {
                weightEditText.setText(weightFormat.getWeightWithoutDecimals(weightInKg));

                weightUnitText.setTextColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_foreground_primary));
            }
        }
    }

    public void onRequestStartCameraForProfilePhoto()
    {
        attachmentDialog.startCameraCaptureIntentForResult();
    }

    /**
     * Runs when the done button is tapped. When the GDPR checkbox is shown but unchecked, it
     * records a failed tap and shows a dialog, and nothing is saved. Otherwise it records a
     * successful tap, stores the user and photo file in the manager and clears the image cache. It
     * then either saves the opt-in choice and starts user creation, or shows EmailOptInFragment
     * when the opt-in is hidden.
     */
    @VisibleForTesting
    protected void onSaveUserPersonalization()
    {
        boolean termsOfServiceAcceptanceConflicts = shouldShowGDPRTermsOfServiceAcceptCheckbox && !termsOfServiceAgreementCheckbox.isChecked();
        if(termsOfServiceAcceptanceConflicts)
        {
            sendPersonalizationScreenAnalytic(false);
            showTermsOfServiceNotAcceptedDialog();
        }
        else
        {
            sendPersonalizationScreenAnalytic(true);

            User user = getUser();

            userCreationModelManager.setUser(user)
                                    .setProfilePhoto(model.getPhotoFile());
            imageCache.clear(context);

            if(shouldShowEmailOptIn)
            {
                // The checkbox state becomes the promotional choice and is also sent as the result
                // of a marketing consent analytics event.
                boolean result = emailOptInAgreementCheckbox.isChecked();

                userCreationModelManager.setPromotionalDetails(result);

                Map<String, Object> analyticsMap = new HashMap<>();
                analyticsMap.put("result", result);

                analytics.trackGenericEvent("marketing_consent_requested", analyticsMap);
                onStartCreateUserFlow();
            }
            else
            {
                ((HostActivity) context).show(EmailOptInFragment.class, null, false);
            }
        }
    }

    /**
     * Track the "Next" button tapped event for the Personalization screen
     *
     * @param result boolean indicating whether or not the button was able to allow the user to
     *               move on to the next screen
     */
    private void sendPersonalizationScreenAnalytic(boolean result)
    {
        // The flags reflect whether the fields have text. A user without a stored value has an
        // empty field after updateProfileInfoUIFromModel, so the flag reports false. Null views or
        // null text also count as not entered.
        boolean heightEntered = false;
        if(heightEditText != null && heightEditText.getText() != null)
        {
            heightEntered = !heightEditText.getText().toString().isEmpty();
        }

        boolean weightEntered = false;
        if(weightEditText != null && weightEditText.getText() != null)
        {
            weightEntered = !weightEditText.getText().toString().isEmpty();
        }

        Map<String, Object> analyticsMap = AnalyticsManager.mapOf(
                "result", result,
                "height_entered", heightEntered,
                "weight_entered", weightEntered,
                "screen_name", "personalization"
        );

        analytics.trackGenericEvent("personalization_next_tapped", analyticsMap);
    }

    /**
     * Clears the shown bitmap and the model's file, then redraws through
     * formatProfilePictureImageView, whose empty branch loads the placeholder and hides the edit
     * label.
     */
    @VisibleForTesting
    protected void removeImage()
    {
        profileImageButton.setImageBitmap(null);
        model.setPhotoFile(null);
        formatProfilePictureImageView();
    }

    /**
     * Opens the attachment sheet only when it is not already added, so repeated taps do not stack
     * sheets. It shows only inside a HostActivity.
     */
    private class ProfileImageClickListener implements View.OnClickListener
    {
        public ProfileImageClickListener()
        {
            super();
        }

        @Override
        public void onClick(View view)
        {
            if (attachmentDialog == null || !attachmentDialog.isAdded())
            {
                if (context instanceof HostActivity)
                {
                    attachmentDialog.show(((HostActivity) context).getSupportFragmentManager(),
                            "AttachmentDialog");
                }
            }
        }
    }

    /**
     * Copies the image behind a content URI into a new file in the external cache directory on a
     * background thread, then hands that file to the model on completion. Only the first URI
     * argument is read. Any open, copy or null-stream failure makes the result null, which shows
     * an error toast.
     */
    private class LoadProfilePhotoTask extends ExecutorTask<Uri, Void, File>
    {
        private LoadProfilePhotoTask()
        {
        }

        @Override
        protected File onExecute(Uri... photoUri)
        {
            InputStream photoStream;
            try
            {
                // A URI that cannot be opened ends the task at once with a null result, before any
                // file is created.
                photoStream = context.getContentResolver().openInputStream(photoUri[0]);
            }
            catch (FileNotFoundException e)
            {
                MmfLogger.error(LoadProfilePhotoTask.class, "Photo file not found.", e);
                return null;
            }

            // Locale.US keeps the timestamp digits in ASCII whatever the device locale. The name
            // resolves only to the second.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

            String imageFileName = FILE_PREFIX + timeStamp + FILE_FROM;

            File photoFile = new File(context.getExternalCacheDir(), imageFileName);

            try
            {
                OutputStream outputStream = new FileOutputStream(photoFile);

                try
                {
                    int read = 0;
                    byte[] buf = new byte[1024];
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while ((read = photoStream.read(buf)) != -1)
                    {
                        outputStream.write(buf, 0, read);
                    }

                    outputStream.flush();
                }
                catch (IOException e)
                {
                    MmfLogger.error(LoadProfilePhotoTask.class, "Photo was not able to be cached", e);
                    photoFile = null;
                }
                catch (NullPointerException e)
                {
                    // A null input stream makes the first read throw. That is caught here and
                    // treated like a failed copy.
                    MmfLogger.error(LoadProfilePhotoTask.class, "Photo file input stream null");
                    photoFile = null;
                }
                finally
                {
                    try
                    {
                        outputStream.close();
                    }
                    catch (IOException e)
                    {
                        MmfLogger.error(LoadProfilePhotoTask.class, "Photo was not able to be cached", e);
                    }
                }
            }
            catch (FileNotFoundException e)
            {
                MmfLogger.error(LoadProfilePhotoTask.class, "Photo file not found.", e);
                photoFile = null;
            }
            finally
            {
                // The input stream is closed whether the copy succeeded or not. A failed close is
                // only logged and does not change the result.
                try
                {
                    if (photoStream != null)
                    {
                        photoStream.close();
                    }
                }
                catch (IOException e)
                {
                    MmfLogger.error(LoadProfilePhotoTask.class, "Photo input stream could not be closed", e);
                }
            }

            return photoFile;
        }

        @Override
        protected void onPostExecute(File result)
        {
            // On success the copied file becomes the model's photo and the image view is redrawn
            // from it.
            if (result == null)
            {
                Toast.makeText(context, R.string.error_image, Toast.LENGTH_SHORT).show();
            }
            else
            {
                model.setPhotoFile(result);
                formatProfilePictureImageView();
            }
        }

        @Override
        protected void onFinally()
        {
            // Clears the shared field only if this task is still the current one. A cancelled
            // older task finishing late therefore cannot wipe out the reference to a newer task.
            if (photoLoaderTask == this)
            {
                photoLoaderTask = null;
            }
        }
    }

    /**
     * Returns without showing anything when there is no user yet. Any open height dialog is
     * dismissed first, so at most one is tracked. The stored meters are converted to inches for
     * the picker, and the result comes back through EditUserHeightDialogListener.
     */
    @VisibleForTesting
    protected void showHeightDialog()
    {
        User user = this.getUser();
        if (user == null)
        {
            MmfLogger.warn(PersonalizationUserFragmentController.class, "User summary data is NULL or still loading.");
            return;
        }

        if (heightDialog != null)
        {
            heightDialog.dismiss();
            heightDialog = null;
        }

        if (context instanceof HostActivity)
        {
            Double heightInMeter = user.getHeight();
            // Only a null height falls back to the default; any stored number, including zero, is
            // converted.
            double heightInInches = DEFAULT_HEIGHT;
            if (heightInMeter != null)
            {
                heightInInches = Convert.meterToInch(heightInMeter);
            }
            heightDialog = new HeightDialog();
            heightDialog.setArguments(heightInInches, R.string.setHeight);

            heightDialog.setDialogListener(new EditUserHeightDialogListener());
            heightDialog.show(((HostActivity) context).getSupportFragmentManager(), "HeightDialog");
        }
    }

    @VisibleForTesting
    protected void showWeightDialog()
    {
        // Works like showHeightDialog, with kilograms converted to pounds for the picker. A null
        // weight starts the picker at 150 lbs.
        User user = this.getUser();
        if (user == null)
        {
            MmfLogger.warn(PersonalizationUserFragmentController.class, "User summary data is NULL or still loading.");
            return;
        }

        if (weightDialog != null)
        {
            weightDialog.dismiss();
            weightDialog = null;
        }

        if (context instanceof HostActivity)
        {
            Double weightInKg = user.getWeight();
            double weightInLbs = DEFAULT_WEIGHT;
            if (weightInKg != null)
            {
                weightInLbs = Convert.kgToLbs(weightInKg);
            }
            weightDialog = new WeightPickerDialog();
            weightDialog.setArguments(weightInLbs, R.string.setWeight);

            weightDialog.setDialogListener(new EditUserWeightDialogListener());
            weightDialog.show(((HostActivity) context).getSupportFragmentManager(), "WeightDialog");
        }
    }

    /**
     * Shows the blocking age-gate dialog. It cannot be cancelled, so the only way out is OK, which
     * dismisses it and sends the host to its default home screen. showDialogNowOrOnResume is used
     * so the dialog can still appear if the host is not resumed.
     */
    @VisibleForTesting
    protected void showRequirementsNotMetDialog()
    {
        if (context instanceof HostActivity)
        {
            final HostActivity hostActivity = (HostActivity) context;
            AlertDialog dialog = new AlertDialog.Builder(hostActivity)
                    .setTitle(R.string.access_denied)
                    .setCancelable(false)
                    .setMessage(R.string.unable_to_allow_access)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            hostActivity.showDefaultHome();
                        }
                    }).create();
            hostActivity.showDialogNowOrOnResume(dialog);
        }
    }

    /**
     * A plain dismissible notice. The user stays on this screen, and can check the box and tap
     * done again.
     */
    @VisibleForTesting
    protected void showTermsOfServiceNotAcceptedDialog()
    {
        if (context instanceof HostActivity)
        {
            HostActivity hostActivity = (HostActivity) context;
            AlertDialog dialog = new AlertDialog.Builder(hostActivity)
                    .setMessage(R.string.terms_of_service_not_accepted)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).create();
            hostActivity.showDialogNowOrOnResume(dialog);
        }
    }

    private class EditUserHeightDialogListener implements HeightDialog.DialogListener
    {
        @Override
        public void onResult(double inches)
        {
            User user = getUser();
            if (user != null)
            {
                // Inches from the picker become meters by dividing by METER_IN_INCHES, for example
                // 70 / 39.3701 is about 1.778 m. The change goes straight into the User from
                // getUser, and then the fields are redrawn from it.
                double meters = inches / METER_IN_INCHES;
                user.setHeight(meters);
                updateProfileInfoUIFromModel();
            }
        }
    }
    private class EditUserWeightDialogListener implements WeightPickerDialog.DialogListener
    {
        @Override
        public void onResult(double lbs)
        {
            User user = getUser();
            if (user != null)
            {
                // The picker's pounds become kilograms before being stored, and the weight field
                // and unit colour are then redrawn.
                double kg = Convert.lbsToKg(lbs);
                user.setWeight(kg);
                updateProfileInfoUIFromModel();
            }
        }
    }

    /**
     * Link span over the terms text. A tap logs an analytics event for the personalization screen
     * and opens the terms page through WebViewFragment. It does this only when the context is a
     * HostActivity.
     */
    private class TermsOfUseClickableSpan extends ClickableSpan
    {
        @Override
        public void onClick(View widget)
        {
            if (context instanceof HostActivity)
            {
                Map<String, Object> analyticsMap = AnalyticsManager.mapOf(
                        "screen_name", "personalization"
                );
                analytics.trackGenericEvent("terms_tapped", analyticsMap);

                WebViewFragment.showTermsOfUseIntent((HostActivity) context, true);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds)
        {
            // Both link spans draw in the brand colour with an underline, in place of the default
            // link style.
            ds.setColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_brand_primary));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Same as the terms span, but logs a privacy-policy event and opens the privacy policy page.
     */
    private class PrivacyPolicyClickableSpan extends ClickableSpan
    {
        @Override
        public void onClick(View widget)
        {
            if (context instanceof HostActivity)
            {
                Map<String, Object> analyticsMap = AnalyticsManager.mapOf(
                        "screen_name", "personalization"
                );
                analytics.trackGenericEvent("privacy_policy_tapped", analyticsMap);

                WebViewFragment.showPrivacyPolicyIntent((HostActivity) context, true);

            }
        }

        @Override
        public void updateDrawState(TextPaint ds)
        {
            ds.setColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_brand_primary));
            ds.setUnderlineText(true);
        }
    }

    /**
     * One listener shared by the done button and the height and weight views; the profile image
     * has its own. The keyboard is hidden before any dialog opens.
     */
    private class PersonalizeUserButtonClickListener implements View.OnClickListener
    {
        public PersonalizeUserButtonClickListener()
        {
            super();
        }

        @Override
        public void onClick(View view)
        {
            if (context instanceof HostActivity)
            {
                ((HostActivity) context).hideKeyboard();

                // Weight ids open the weight picker, height ids open the height picker and done
                // saves. Any other id only hides the keyboard.
                switch (view.getId())
                {
                    case R.id.weight:
                    case R.id.weightUnit:
                    case R.id.weight_container:

                        showWeightDialog();
                        break;

                    case R.id.height:
                    case R.id.height_container:
                        showHeightDialog();
                        break;

                    case R.id.done:
                        onSaveUserPersonalization();
                        break;
                }
            }
        }
    }

    /**
     * Each setter stores one view and returns this so calls can be chained. All of them must run
     * before setupViews and setupButtons, which dereference these fields. heightLabel and
     * weightLabel are stored but not read in this class.
     */
    public PersonalizationUserFragmentController setDoneButton(@NonNull Button doneButton)
    {
        this.doneButton = doneButton;
        return this;
    }

    public PersonalizationUserFragmentController setHeightContainer(@NonNull ConstraintLayout heightContainer)
    {
        this.heightContainer = heightContainer;
        return this;
    }

    public PersonalizationUserFragmentController setHeightEditText(@NonNull EditText heightEditText)
    {
        this.heightEditText = heightEditText;
        return this;
    }

    public PersonalizationUserFragmentController setHeightLabel(@NonNull TextView heightLabel)
    {
        this.heightLabel = heightLabel;
        return this;
    }

    public PersonalizationUserFragmentController setHeightWeightDescriptionText(@NonNull TextView view)
    {
        this.heightWeightDescriptionText = view;
        return this;
    }

    public PersonalizationUserFragmentController setLoadingIndicatorProgressBar(@NonNull ProgressBar loadingIndicatorProgressBar)
    {
        this.loadingIndicatorProgressBar = loadingIndicatorProgressBar;
        return this;
    }

    public PersonalizationUserFragmentController setProfileImageButton(@NonNull ImageView profileImageButton)
    {
        this.profileImageButton = profileImageButton;
        return this;
    }

    public PersonalizationUserFragmentController setProfileImageButtonEditTextView(@NonNull TextView profileImageButtonEditText)
    {
        this.profileImageButtonEditText = profileImageButtonEditText;
        return this;
    }

    public PersonalizationUserFragmentController setTermsOfServiceAgreementCheckBox(@NonNull CheckBox checkBox)
    {
        this.termsOfServiceAgreementCheckbox = checkBox;
        return this;
    }

    public PersonalizationUserFragmentController setEmailOptInAgreementCheckbox(@NonNull CheckBox emailOptInCheckBox)
    {
        this.emailOptInAgreementCheckbox = emailOptInCheckBox;
        return this;
    }

    public PersonalizationUserFragmentController setTermsOfServiceAgreementLayout(@NonNull LinearLayout layout)
    {
        this.termsOfServiceAgreementLayout = layout;
        return this;
    }

    public PersonalizationUserFragmentController setEmailOptInAgreementTextView(@NonNull TextView textView)
    {
        this.emailOptInAgreementTextView = textView;
        return this;
    }

    public PersonalizationUserFragmentController setEmailOptInLayout(@NonNull View layout)
    {
        this.emailOptInAgreementLayout = layout;
        return this;
    }

    public PersonalizationUserFragmentController setTermsOfServiceAgreementTextView(@NonNull TextView textView)
    {
        this.termsOfServiceAgreementTextView = textView;
        return this;
    }

    public PersonalizationUserFragmentController setWeightContainer(@NonNull ConstraintLayout weightContainer)
    {
        this.weightContainer = weightContainer;
        return this;
    }

    public PersonalizationUserFragmentController setWeightEditText(@NonNull EditText weightEditText)
    {
        this.weightEditText = weightEditText;
        return this;
    }

    public PersonalizationUserFragmentController setWeightLabel(@NonNull TextView weightLabel)
    {
        this.weightLabel = weightLabel;
        return this;
    }

    public PersonalizationUserFragmentController setWeightUnitText(@NonNull TextView weightUnitText)
    {
        this.weightUnitText = weightUnitText;
        return this;
    }

    /**
     * Requires the profile image, done button, both edit texts, the weight unit text and both
     * containers to be set already.
     */
    public PersonalizationUserFragmentController setupButtons()
    {
        profileImageButton.setOnClickListener(new ProfileImageClickListener());

        PersonalizeUserButtonClickListener listener = new PersonalizeUserButtonClickListener();

        doneButton.setOnClickListener(listener);

        weightEditText.setOnClickListener(listener);
        weightUnitText.setOnClickListener(listener);
        heightEditText.setOnClickListener(listener);
        weightContainer.setOnClickListener(listener);
        heightContainer.setOnClickListener(listener);

        return this;
    }

    /**
     * Check with the age gate service if the user passes the age gate. If the user is not allowed
     * to log in based on their age or an API error occurs then the appropriate view is presented.
     */
    @VisibleForTesting
    protected void validateAgeGate()
    {
        // With no task yet, a new one is created and run. Otherwise the stored task is cancelled
        // and the same instance is executed again. Because the task nulls this field in its
        // onFinally, the usual path after a finished check is to create a new one, including on
        // retry from the error dialog.
        if(ageGateChecker == null)
        {
            ageGateChecker = new AgeGateChecker();
            ageGateChecker.execute();
        }
        else
        {
            ageGateChecker.cancel();
            ageGateChecker.execute();
        }
    }

    /**
     * An {@link ExecutorTask} that will check with the age gate service to determine if the user
     * passes the age gate.
     */
    private class AgeGateChecker extends ExecutorTask<Void, Void, AgeGateResult>
    {
        /**
         * Asks AgeRequirementManager on a background thread. A true answer is SUCCESS, false is
         * FAILED, and a UacfApiException is logged and reported as ERROR instead of being thrown.
         */
        @Override
        protected AgeGateResult onExecute(Void... params)
        {
            try
            {
                return ageRequirementManager.userPassesAgeGate() ? AgeGateResult.SUCCESS : AgeGateResult.FAILED;
            }
            catch (UacfApiException e)
            {
                MmfLogger.error(AgeGateChecker.class, "retrieving age gate: " + e);
                return AgeGateResult.ERROR;
            }
        }

        @Override
        protected void onPostExecute(AgeGateResult result)
        {
            // SUCCESS does nothing, so the screen stays usable. FAILED shows the blocking dialog
            // and logs two analytics events. ERROR offers a retry dialog.
            switch (result)
            {
                case FAILED:
                    showRequirementsNotMetDialog();

                    final Map<String, Object> analyticsMap = new HashMap<String, Object>()
                    {
                        {
                            // The age-gate event carries the chosen country's ISO code and the
                            // entered age, both read from the manager at the time the result
                            // arrives.
                            put("country_selected", userCreationModelManager.getConsentLocation().getIsoCode());
                            put("age_selected", userCreationModelManager.getAge());
                        }
                    };
                    analytics.trackGenericEvent("age_gate_triggered", analyticsMap);

                    analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT, "birthdate", "birthdate_invalid");
                    break;
                case ERROR:
                    showDataPrivacyApiError();
                    break;
                default:
                    break;
            }
        }

        /**
         * Shows the consent-save failure dialog from a fresh provider instance. Its retry button
         * runs validateAgeGate again. It shows only when the context is a HostActivity.
         */
        private void showDataPrivacyApiError()
        {
            if(context instanceof HostActivity)
            {
                privacyConsentSaveFailureAlertDialogFragmentProvider.get()
                        .setMyOnRetryClickListener(new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                validateAgeGate();
                            }
                        }).show(((HostActivity) context).getSupportFragmentManager(),
                        DataPrivacyConsentViewController.class.getSimpleName());
            }
        }

        @Override
        protected void onPreExecute()
        {
            // Shows the grey overlay and spinner for the duration of the check, only when the host
            // is active.
            if (context instanceof HostActivity)
            {
                HostActivity hostActivity = (HostActivity) context;
                if(hostActivity.isActive())
                {
                    hostActivity.showGreyLoadingOverlay();
                    loadingIndicatorProgressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        protected void onFinally()
        {
            if (context instanceof HostActivity)
            {
                HostActivity hostActivity = (HostActivity) context;
                if(hostActivity.isActive())
                {
                    hostActivity.hideGreyLoadingOverlay();
                    loadingIndicatorProgressBar.setVisibility(View.GONE);
                }
            }

            // Hides the loading UI and then clears ageGateChecker, so a finished or failed check
            // never stays as the stored task.
            cancelAgeGateCheckerTask();
        }
    }
}
