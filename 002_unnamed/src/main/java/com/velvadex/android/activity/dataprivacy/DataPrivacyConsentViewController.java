/*
 * Runs the data-privacy consent screen: it fetches the consents the user has not yet accepted,
 * shows one tappable row with a checkbox for each, and checks the boxes when the accept button is
 * pressed. register starts the fetch through GetUnacceptedConsentsStatusTask, and that task's
 * callback fills privacyConsentRowData and rebuilds the rows; unregister clears or cancels each of
 * the three background tasks. The isExistingUser flag picks what accept does: existing users send
 * the consent map to the server in a background task, with a retry dialog on failure, while new
 * users have the map stored in the registration model and move on to account creation. The task
 * fields also act as in-flight guards and are nulled when a task ends or is torn down. A consent
 * standard equal to "Canada" makes the address view visible.
 */
package com.velvadex.android.activity.dataprivacy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.velvadex.android.R;
import com.velvadex.android.activity.DeleteAccountWebViewFragment;
import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.login.CreateAccountFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.scope.ForFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsConstants;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsStorage;
import com.velvadex.android.dataprivacy.GetUnacceptedConsentsStatusTask;
import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.ui.widget.TextView;

import io.uacf.consentservices.sdk.UacfConsent;
import io.uacf.consentservices.sdk.UacfConsentLocation;
import io.uacf.consentservices.sdk.UacfConsentStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class DataPrivacyConsentViewController extends BaseConsentController
{
    /**
     * Row models in display order; each row's checked flag is the state the accept button reads,
     * and initializeList copies it back onto the checkboxes whenever the rows are rebuilt.
     */
    private List<DataPrivacyConsentRowData> privacyConsentRowData = new ArrayList<>();
    @Inject Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;
    @ForFragment
    @Inject Context context;
    @Inject DataPrivacyConsentsManager dataPrivacyConsentsManager;
    @Inject Provider<GetUnacceptedConsentsStatusTask> getUnacceptedConsentsStatusTaskProvider;
    @Inject AnalyticsManager analytics;
    @Inject UserCreationModelManager userCreationModelManager;

    /**
     * These three fields are non-null only while their task may still run, which lets unregister
     * cancel whatever is pending and lets the start methods refuse to launch a second copy.
     */
    private GetConsentStatusTask getConsentStatusTask;
    private SendConsentsToServerTask sendConsentsToServerTask;
    private GetUnacceptedConsentsStatusTask getUnacceptedConsentsStatusTask;

    /**
     * Stays false until setIsExistingUser is called, and false selects the registration path in
     * the accept handler.
     */
    private boolean isExistingUser;
    /**
     * Set by setAddressFieldVisibility before that method may start GetConsentStatusTask, which
     * later writes to this view.
     */
    private TextView addressTextView;

    @Inject
    public DataPrivacyConsentViewController()
    {

    }

    /**
     * Removing all views first keeps repeated calls, such as after a retried fetch, from stacking
     * duplicate rows; each row is inflated with attachToRoot false and then added explicitly, one
     * per row model, in list order.
     */
    private void initializeList()
    {
        consentsLayout.removeAllViews();

        for (DataPrivacyConsentRowData data : privacyConsentRowData)
        {
            View consentLayout = layoutInflater.inflate(R.layout.consent_item,
                                                        consentsLayout, false);

            TextView titleText = (TextView) consentLayout.findViewById(R.id.header_text);
            TextView description = (TextView) consentLayout.findViewById(R.id.body_text);
            TextView learnMoreText = (TextView) consentLayout.findViewById(R.id.consent_learn_more_view);

            CheckBox consentCheckBox = (CheckBox) consentLayout.findViewById(R.id.checkBox);

            String titleTextString = data.uacfConsent.getTitle();
            String descriptionString = data.uacfConsent.getContentSummary();

            titleText.setText(titleTextString);
            description.setText(descriptionString);
            consentCheckBox.setChecked(data.checked);

            // The learn-more view gets a listener only when the consent has a content URL; without
            // one, tapping it does nothing.
            if (data.uacfConsent.getContentUrl() != null)
            {
                String learnMoreUrl = data.uacfConsent.getContentUrl().toString();
                ConsentDetailClickListener consentDetailClickListener = new ConsentDetailClickListener(learnMoreUrl, data
                        .uacfConsent.getId());

                learnMoreText.setOnClickListener(consentDetailClickListener);
            }

            // The listener goes on the whole row, so tapping anywhere in it toggles the consent,
            // not just the checkbox itself.
            consentLayout.setOnClickListener(new ConsentClickListener(data));
            consentsLayout.addView(consentLayout);
        }
    }

    /**
     * Every new row model starts unchecked, so a fresh fetch discards any boxes the user had
     * ticked before.
     */
    void setupConsentList(List<? extends UacfConsent> consents)
    {
        privacyConsentRowData.clear();

        for (UacfConsent consent : consents)
        {
            privacyConsentRowData.add(new DataPrivacyConsentRowData(consent));
        }

        initializeList();
    }

    private void startConsentFetchRequest()
    {
        // Only one fetch runs at a time; because the field is cleared only in unregister and
        // onErrorRetrievingConsents, calling register again after a successful fetch does not
        // fetch again.
        if (getUnacceptedConsentsStatusTask == null)
        {
            getUnacceptedConsentsStatusTask = getUnacceptedConsentsStatusTaskProvider.get()
                    .setGetUnacceptedConsentsStatusCallback(new GetConsentStatusTaskCallback());
            getUnacceptedConsentsStatusTask.execute();
        }
    }

    @Override
    public BaseController register()
    {
        startConsentFetchRequest();
        return this;
    }

    /**
     * Tears down in a fixed order: the fetch task is cleared, the send and status tasks are
     * cancelled, and each field is nulled so a later register can start over.
     */
    @Override
    public BaseController unregister()
    {
        if (getUnacceptedConsentsStatusTask != null)
        {
            getUnacceptedConsentsStatusTask.clear();
            getUnacceptedConsentsStatusTask = null;
        }

        if (sendConsentsToServerTask != null)
        {
            sendConsentsToServerTask.cancel();
            sendConsentsToServerTask = null;
        }

        if (getConsentStatusTask != null)
        {
            getConsentStatusTask.cancel();
            getConsentStatusTask = null;
        }
        return this;
    }

    /**
     * Parcelable so a row, including its checked flag, can be saved and restored; the consent is
     * written first and one byte for checked second, and the Parcel constructor must read them
     * back in that same order.
     */
    public static class DataPrivacyConsentRowData implements Parcelable
    {
        public static final Creator<DataPrivacyConsentRowData> CREATOR = new Creator<DataPrivacyConsentRowData>()
        {
            @Override
            public DataPrivacyConsentRowData createFromParcel(Parcel in)
            {
                return new DataPrivacyConsentRowData(in);
            }

            @Override
            public DataPrivacyConsentRowData[] newArray(int size)
            {
                return new DataPrivacyConsentRowData[size];
            }
        };
        private UacfConsent uacfConsent;
        private boolean checked = false;

        DataPrivacyConsentRowData(UacfConsent acfConsent)
        {
            this.uacfConsent = acfConsent;
        }

        DataPrivacyConsentRowData(Parcel in)
        {
            uacfConsent = in.readParcelable(UacfConsent.class.getClassLoader());
            // A byte of 1 means checked and 0 means unchecked, matching writeToParcel.
            checked = in.readByte() != 0;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeParcelable(uacfConsent, flags);
            dest.writeByte((byte) (checked ? 1 : 0));
        }
    }

    /**
     * Flips the row model first and then mirrors it onto the checkbox found inside the clicked
     * row, so the model and the screen stay in step.
     */
    private class ConsentClickListener implements View.OnClickListener
    {
        private final DataPrivacyConsentRowData consentRowData;

        ConsentClickListener(DataPrivacyConsentRowData consentRowData)
        {
            this.consentRowData = consentRowData;
        }

        @Override
        public void onClick(View v)
        {
            consentRowData.checked = !consentRowData.checked;

            CheckBox consentCheckBox = (CheckBox) v.findViewById(R.id.checkBox);

            consentCheckBox.setChecked(consentRowData.checked);
        }
    }

    /**
     * Sends the full consent map for an existing user, shows the grey overlay and spinner while it
     * runs, and returns false rather than throwing when any step fails.
     */
    private class SendConsentsToServerTask extends ExecutorTask<Void, Void, Boolean>
    {
        private final Map<String, Boolean> consentInfo;

        SendConsentsToServerTask(Map<String, Boolean> consentInfo)
        {
            this.consentInfo = consentInfo;
        }

        @Override
        protected Boolean onExecute(Void... params)
        {
            // Stays null if the country lookup itself throws, so the failure event can carry a
            // null country.
            String isoCode = null;
            try
            {
                isoCode = dataPrivacyConsentsManager.getUsersSelectedCountryIsoCodeFromNewSdk();
                dataPrivacyConsentsManager.sendConsentsToServer(consentInfo);
            }
            catch (Exception exception)
            {
                String errorMessage = exception.getMessage();
                MmfLogger.error(DataPrivacyConsentViewController.class, " SendConsentsToServerTask error: " + errorMessage);
                // Both outcomes log the same event name and differ only in consent_result, failed
                // here and consents_accepted below.
                analytics.trackGenericEvent("consent_acceptance_requested",
                                            AnalyticsManager.mapOf("consent_result", "failed",
                                                  "screen_name", screenName,
                                                  "country_selected", isoCode));
                return false;
            }

            analytics.trackGenericEvent("consent_acceptance_requested",
                                        AnalyticsManager.mapOf("consent_result", "consents_accepted",
                                              "screen_name", screenName,
                                              "country_selected", isoCode));
            return true;
        }

        @Override
        protected void onFinally()
        {
            // Clearing the field here is what lets MyRetryConsentDialogClickListener start a new
            // send later.
            sendConsentsToServerTask = null;
            ((HostActivity) context).hideGreyLoadingOverlay();
            loadingIndicator.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Boolean wasSuccessful)
        {
            // A failed send shows the retry dialog with the same consent map unless the storage
            // says the user skipped consents; success, or a failure after skipping, goes straight
            // to the default home screen.
            if(!wasSuccessful && !DataPrivacyConsentsStorage.getInstance().userSkippedConsents())
            {
                privacyConsentSaveFailureAlertDialogFragmentProvider.get()
                    .setMyOnRetryClickListener(new MyRetryConsentDialogClickListener(consentInfo))
                    .show(((HostActivity) context).getSupportFragmentManager(), DataPrivacyConsentViewController.class.getSimpleName());
            }
            else
            {
                ((HostActivity) context).showDefaultHome();
            }
        }

        @Override
        protected void onPreExecute()
        {
            ((HostActivity) context).showGreyLoadingOverlay();
            loadingIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the consent status in the background; it is used only when the registration model
     * has no consent location.
     */
    private class GetConsentStatusTask extends ExecutorTask<Void, Void, UacfConsentStatus>
    {
        @Override
        protected UacfConsentStatus onExecute(Void... params)
        {
            return dataPrivacyConsentsManager.getConsentStatus();
        }

        @Override
        protected void onPostExecute(UacfConsentStatus consentStatus)
        {
            // The standard is checked for null before the exact comparison with "Canada"; this
            // task only ever makes the view visible and never hides it.
            if((consentStatus.getConsentStandard() != null) && consentStatus.getConsentStandard()
                                                                            .equals("Canada"))
            {
                addressTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ties the fetch task's lifecycle to this screen: overlay and spinner on start, removed at the
     * end, and the rows rebuilt from the result.
     */
    private class GetConsentStatusTaskCallback implements GetUnacceptedConsentsStatusTask.GetUnacceptedConsentsStatusCallback
    {
        @Override
        public void onPreExecute()
        {
            ((HostActivity) context).showGreyLoadingOverlay();
            loadingIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinally()
        {
            ((HostActivity) context).hideGreyLoadingOverlay();
            loadingIndicator.setVisibility(View.GONE);
        }

        /**
         * Fetch errors offer the user a retry, which starts a fresh task. The old one is cleared
         * first so the guard in startConsentFetchRequest lets the retry through.
         */
        @Override
        public void onErrorRetrievingConsents()
        {
            if (getUnacceptedConsentsStatusTask != null)
            {
                getUnacceptedConsentsStatusTask.clear();
                getUnacceptedConsentsStatusTask = null;
            }

            // retry the fetch with a fresh task once the user asks for it
            privacyConsentSaveFailureAlertDialogFragmentProvider.get()
                .setMyOnRetryClickListener(new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        startConsentFetchRequest();
                    }
                })
                .show(((HostActivity) context).getSupportFragmentManager(), DataPrivacyConsentViewController.class.getSimpleName());
        }

        /**
         * The consent list replaces every existing row, and each row starts unchecked.
         */
        @Override
        public void onPostExecute(List<? extends UacfConsent> consents)
        {
            setupConsentList(consents);
        }
    }

    /**
     * Link span for the privacy, terms and about texts; privacy and terms taps log an analytics
     * event before opening the page, about opens it with no event, and any other Hyperlinks value
     * does nothing.
     */
    private class MyPrivacyTermsOfUseClickableSpan extends ClickableSpan
    {
        DataPrivacyConsentsConstants.Hyperlinks type;

        MyPrivacyTermsOfUseClickableSpan(DataPrivacyConsentsConstants.Hyperlinks type)
        {
            this.type = type;
        }

        @Override
        public void onClick(View widget)
        {
            switch (type)
            {
                case PRIVACY:
                    analytics.trackGenericEvent("privacy_policy_tapped",
                                                AnalyticsManager.mapOf("screen_name", screenName));
                    WebViewFragment.showPrivacyPolicyIntent((HostActivity) context, true);
                    break;

                case TERMS_OF_USE:
                    analytics.trackGenericEvent("terms_tapped",
                                                AnalyticsManager.mapOf("screen_name", screenName));
                    WebViewFragment.showTermsOfUseIntent((HostActivity) context, true);
                    break;

                case ABOUT:
                    WebViewFragment.showAboutUnderArmourIntent((HostActivity) context, true);
                    break;

                default:
                    break;
            }
        }

        /**
         * Draws the linked text in the app's link color with an underline, in place of the default
         * span styling.
         */
        @Override
        public void updateDrawState(TextPaint ds)
        {
            ds.setColor(ContextCompat.getColor(context, R.color.linkTextColor));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Logs the help tap and then opens the privacy-center help page through
     * DeleteAccountWebViewFragment, with the help string as its title.
     */
    void helpIconOnClick()
    {
        analytics.trackGenericEvent("help_tapped",
                                    AnalyticsManager.mapOf("screen_name", screenName));
        DeleteAccountWebViewFragment.showPrivacyCenter((HostActivity) context,
                                                       "/mobile/privacy_center/help",
                                                       "privacy_help",
                                                       true,
                                                       R.string.help,
                                                       false);
    }

    /**
     * Also sets screenName, which every analytics event in this class sends: "consent_interrupt"
     * for existing users and "registration_consents" for new ones.
     */
    DataPrivacyConsentViewController setIsExistingUser(boolean value)
    {
        isExistingUser = value;
        screenName = value ? "consent_interrupt" : "registration_consents";
        return this;
    }

    /**
     * Only wires the click listener; the button's state is not changed here.
     */
    DataPrivacyConsentViewController setAcceptButtonView(Button acceptButtonView)
    {
        acceptButtonView.setOnClickListener(new AcceptButtonClickListener());

        return this;
    }

    /**
     * When the registration model already has a consent location, the address view is shown or
     * hidden straight away from its standard; otherwise the status is fetched in the background
     * and the view is left as it is until that task finishes.
     */
    DataPrivacyConsentViewController setAddressFieldVisibility(TextView addressTextView)
    {
        this.addressTextView = addressTextView;

        if (userCreationModelManager.getConsentLocation() != null)
        {
            String addressTextViewInfoString = userCreationModelManager.getAgeGateConsentLocation().getStandard();

            addressTextView.setVisibility((addressTextViewInfoString.equals("Canada")) ? View.VISIBLE : View.GONE);
        }
        else
        {
            getConsentStatusTask = new GetConsentStatusTask();
            getConsentStatusTask.execute();
        }

        return this;
    }

    private class AcceptButtonClickListener implements View.OnClickListener
    {
        /**
         * Runs the country lookup and the denied event on a separate thread, so onClick returns
         * without waiting for them.
         */
        private void sendAgeGateAnalytics(final List<String> uncheckedIds)
        {
            new Thread(new Runnable() {
                @Override
                public void run()
                {
                    String isoCode = dataPrivacyConsentsManager.getUsersSelectedCountryIsoCodeFromNewSdk();
                    analytics.trackGenericEvent("consent_acceptance_requested",
                                                AnalyticsManager.mapOf("consent_result", "consents_denied",
                                                      "screen_name",
                                                      screenName,
                                                      "consents_denied",
                                                      uncheckedIds,
                                                      "country_selected",
                                                      isoCode));
                }
            }).start();

        }

        @Override
        public void onClick(View v)
        {
            // Check to see if every checkbox that needs to be checked is checked
            Map<String, Boolean> userConsents = new HashMap<>();
            List<String> listOfUncheckedConsentIds = new ArrayList<>();

            // Every consent id goes into the map as true, and unchecked ids are also collected;
            // for example, with three rows where only the second is unchecked, the map holds three
            // true entries and the list holds the second id, so the dialog path is taken.
            for (DataPrivacyConsentRowData data : privacyConsentRowData)
            {
                userConsents.put(data.uacfConsent.getId(), true);

                if (!data.checked)
                {
                    listOfUncheckedConsentIds.add(data.uacfConsent.getId());
                }
            }

            // Any unchecked consent blocks progress: the ids are logged and a dialog is shown,
            // titled and worded for either an existing or a new user.
            if (!listOfUncheckedConsentIds.isEmpty())
            {
                sendAgeGateAnalytics(listOfUncheckedConsentIds);

                AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(isExistingUser ? R.string.access_denied : R.string.consents_not_accepted)
                    .setMessage(isExistingUser ? R.string.unable_to_allow_access : R.string.gdpr_dialog_string)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    })
                    .create();
                ((HostActivity) context).showDialogNowOrOnResume(dialog);
            }
            else
            {
                // Reaching here means every box is checked, so the all-true map matches what the
                // user chose.
                if (isExistingUser)
                {
                    sendConsentsToServerTask = new SendConsentsToServerTask(userConsents);
                    sendConsentsToServerTask.execute();
                }
                else
                {
                    // New users are not sent to the server here; the map is stored in the
                    // registration model, and the event reads the country from that model's
                    // consent location.
                    userCreationModelManager.setAcceptedConsents(userConsents);
                    analytics.trackGenericEvent("consent_acceptance_requested",
                                                AnalyticsManager.mapOf("consent_result", "consents_accepted",
                                                      "screen_name", screenName,
                                                      "country_selected", userCreationModelManager.getConsentLocation().getIsoCode()));
                    ((HostActivity) context).show(CreateAccountFragment.class, null, true);
                }
            }
        }
    }

    /**
     * Retries the send with the map from the failed attempt, but only when no send is in flight,
     * which onFinally ensures by clearing the field.
     */
    private class MyRetryConsentDialogClickListener implements DialogInterface.OnClickListener
    {
        private final Map<String, Boolean> consentInfo;

        public MyRetryConsentDialogClickListener(Map<String, Boolean> consentInfo)
        {
            this.consentInfo = consentInfo;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            if(sendConsentsToServerTask == null)
            {
                sendConsentsToServerTask = new SendConsentsToServerTask(consentInfo);
                sendConsentsToServerTask.execute();
            }
        }
    }

    /**
     * Makes the text from webLinkStartIndex to the end clickable; for example, "Read our Privacy
     * Policy" with index 9 links "Privacy Policy". The index must lie between 0 and the string
     * length, or setSpan throws.
     */
    SpannableString getClickableSpanWebLinkText(String completeString, ClickableSpan clickableSpan, int webLinkStartIndex)
    {
        SpannableString partialLink = new SpannableString(completeString);

        partialLink.setSpan(clickableSpan, webLinkStartIndex, completeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return partialLink;
    }

    /**
     * Replaces the list reference without rebuilding the rows, so the screen shows the new data
     * only after the next initializeList.
     */
    void setPrivacyConsentRowData(List<DataPrivacyConsentRowData> dataList)
    {
        privacyConsentRowData = dataList;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this controller.
     */
    List<DataPrivacyConsentRowData> getPrivacyConsentRowData()
    {
        return privacyConsentRowData;
    }
}
