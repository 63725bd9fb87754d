/*
 * Shows an existing user the terms-of-service consent summary and records their acceptance.
 * register starts a background fetch of the current terms consent, which stores its id in
 * consentId and loads its content URL into the WebView. The accept button starts a second task
 * that sends that id as accepted. That task then hands off to
 * ExistingUserConsentNavigationController, shows a retry dialog, or opens the default home. Each
 * task field doubles as a guard that is non-null only while its task runs, so repeated taps or
 * registrations do not start a second copy. The setters are meant to be chained before register,
 * and the injected context must be a HostActivity for the casts in the click handlers.
 */
package com.velvadex.android.activity.dataprivacy;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.velvadex.android.R;
import com.velvadex.android.activity.DeleteAccountWebViewFragment;
import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.scope.ForFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsConstants;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsStorage;
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.TextView;

import io.uacf.consentservices.sdk.UacfConsent;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class ExistingUserTosController extends BaseController {
    private static final String TAG = "existingUserTosController";

    /**
     * Fragment-scoped context. It is cast to HostActivity for navigation and dialogs, so it must
     * be one.
     */
    @ForFragment
    @Inject
    Context context;

    private ProgressBar progressBar;
    private WebView consentSummary;
    private MyGetContentSummaryTask myGetContentSummaryTask;
    private MyAcceptTosTask myAcceptTosTask;
    /**
     * Shared between the two tasks: the summary fetch sets it, and the accept task looks it up
     * itself if it is still null.
     */
    private String consentId;

    @Inject
    ExistingUserConsentNavigationController existingUserConsentNavigationController;
    @Inject
    DataPrivacyConsentsManager dataPrivacyConsentsManager;
    @Inject
    AnalyticsManager analytics;

    @Inject
    Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;

    @Inject
    public ExistingUserTosController() {
    }

    @Override
    public BaseController register() {
        // Starts the fetch only when none is in progress, so calling register twice without
        // unregister does not load the summary twice.
        if (myGetContentSummaryTask == null) {
            myGetContentSummaryTask = new MyGetContentSummaryTask();
            myGetContentSummaryTask.execute();
        }
        return this;
    }

    @Override
    public BaseController unregister() {
        // Cancels and clears both tasks so that a later register or tap starts fresh ones.
        // Clearing the fields also reopens their guards.
        if (myGetContentSummaryTask != null) {
            myGetContentSummaryTask.cancel();
            myGetContentSummaryTask = null;
        }

        if (myAcceptTosTask != null) {
            myAcceptTosTask.cancel();
            myAcceptTosTask = null;
        }
        return this;
    }

    /**
     * Must be set before the summary task finishes, because its onFinally calls bringToFront on
     * this view without a null check.
     */
    ExistingUserTosController setConsentSummaryWebView(WebView view) {
        consentSummary = view;
        consentSummary.setVerticalScrollBarEnabled(true);
        return this;
    }

    ExistingUserTosController setAcceptButtonClickListener(Button button) {
        button.setOnClickListener(new MyAcceptButtonOnClickListener());
        return this;
    }

    /**
     * Turns the whole label into one link. The movement method is what makes a TextView deliver
     * taps to a ClickableSpan.
     */
    ExistingUserTosController setTermsOfUseClickListener(TextView view) {
        view.setText(
                getClickableSpanWebLinkText(view.getText().toString(),
                        new MyPrivacyTermsOfUseClickableSpan(DataPrivacyConsentsConstants.Hyperlinks.TERMS_OF_USE),
                        0));
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    ExistingUserTosController setPrivacyPolicyClickListener(TextView view) {
        view.setText(
                getClickableSpanWebLinkText(view.getText().toString(),
                        new MyPrivacyTermsOfUseClickableSpan(DataPrivacyConsentsConstants.Hyperlinks.PRIVACY),
                        0));
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * The span runs from hyperLinkStartIndex to the end of s, so with start 0 and "Terms of Use"
     * it covers 0 to 12, the whole text. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
     * outside the link. A start greater than s.length() makes setSpan throw.
     */
    SpannableString getClickableSpanWebLinkText(String s, ClickableSpan clickableSpan, int hyperLinkStartIndex) {
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(clickableSpan, hyperLinkStartIndex, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    ExistingUserTosController setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        return this;
    }

    private class MyAcceptButtonOnClickListener implements Button.OnClickListener {
        @Override
        public void onClick(View v) {
            // Ignores taps while an accept request is running, which prevents duplicate
            // submissions.
            if (myAcceptTosTask == null) {
                myAcceptTosTask = new MyAcceptTosTask();
                myAcceptTosTask.execute();
            }
        }
    }

    private class MyPrivacyTermsOfUseClickableSpan extends ClickableSpan {
        DataPrivacyConsentsConstants.Hyperlinks type;

        MyPrivacyTermsOfUseClickableSpan(DataPrivacyConsentsConstants.Hyperlinks typeIn) {
            type = typeIn;
        }

        @Override
        public void onClick(View widget) {
            // Only TERMS_OF_USE and PRIVACY are handled; for any other Hyperlinks value the tap
            // does nothing.
            switch (type) {
                case TERMS_OF_USE:
                    analytics.trackGenericEvent("terms_tapped", AnalyticsManager.mapOf("screen_name", "terms_and_privacy"));
                    WebViewFragment.showTermsOfUseIntent((HostActivity) context, true);
                    break;
                case PRIVACY:
                    analytics.trackGenericEvent("privacy_policy_tapped", AnalyticsManager.mapOf("screen_name", "terms_and_privacy"));
                    WebViewFragment.showPrivacyPolicyIntent((HostActivity) context, true);
                    break;
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Styles the link with the app's link colour and an underline instead of the default
            // span appearance.
            ds.setColor(ContextCompat.getColor(context, R.color.linkTextColor));
            ds.setUnderlineText(true);
        }
    }

    void helpIconOnClick() {
        // Along with the help tap, a terms_accepted event with result false is recorded, so
        // leaving for help counts as not accepting.
        analytics.trackGenericEvent("help_tapped", AnalyticsManager.mapOf("screen_name", "terms_and_privacy"));

        analytics.trackGenericEvent("terms_accepted", AnalyticsManager.mapOf(
                "result", false,
                "screen_name", "terms_and_privacy"));

        DeleteAccountWebViewFragment.showPrivacyCenter((HostActivity) context,
                "/mobile/privacy_center/help",
                "privacy_help",
                true,
                R.string.help,false);
    }

    private class MyGetContentSummaryTask extends ExecutorTask<Void, Void, URL> {
        @Override
        protected void onPreExecute() {
            // The progress bar is optional, and each use of it is null-checked.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected URL onExecute(Void... voids) {
            URL summaryURL;
            try {
                UacfConsent consent = dataPrivacyConsentsManager.getConsentStatus().getTos();
                // consentId is stored here for MyAcceptTosTask. If this fetch fails, or acceptance
                // starts before the fetch ends, MyAcceptTosTask looks the id up itself.
                consentId = consent.getId();
                summaryURL = consent.getContentUrl();
            } catch (Exception e) {
                summaryURL = null;
                MmfLogger.error(TAG + " " + e.getMessage(), e);
            }
            return summaryURL;
        }

        @Override
        protected void onFinally() {
            // Clearing the field lets register start a new fetch later.
            myGetContentSummaryTask = null;
            consentSummary.bringToFront();
        }

        @Override
        protected void onPostExecute(URL summaryURL) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // Both the view and the URL must exist; otherwise the view's visibility is left
            // unchanged.
            if (consentSummary != null && summaryURL != null) {
                consentSummary.setVisibility(View.VISIBLE);
                consentSummary.loadUrl(summaryURL.toString());
            }
        }
    }

    private class MyAcceptTosTask extends ExecutorTask<Void, Void, Boolean> {
        @Override
        protected Boolean onExecute(Void... voids) {
            try {
                // Covers a failed or unfinished summary fetch by asking the manager for the id
                // directly.
                if (consentId == null) {
                    consentId = dataPrivacyConsentsManager.getConsentStatus().getTos().getId();
                }
                // The payload sent to the server is a single-entry map with the consent id mapped
                // to true.
                Map<String, Boolean> consents = new HashMap<String, Boolean>();
                consents.put(consentId, true);
                dataPrivacyConsentsManager.sendConsentsToServer(consents);
            } catch (Exception e) {
                MmfLogger.debug(TAG + " " + e.getMessage());
                return false;
            }
            return true;
        }

        @Override
        protected void onFinally() {
            myAcceptTosTask = null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // This event carries the real outcome, whereas onException and onCancelled always
            // report false.
            analytics.trackGenericEvent("terms_accepted", AnalyticsManager.mapOf(
                    "result", result,
                    "screen_name", "terms_and_privacy"));

            // onExecute returns only true or false, so unboxing result here never meets null.
            if (result) {
                // On success the navigation controller decides the next consent screen, with false
                // passed as its second argument.
                existingUserConsentNavigationController.checkIfUserConsentInformationNeeded((HostActivity)context, false);
            } else if (!DataPrivacyConsentsStorage.getInstance().userSkippedConsents()) {
                // only show dialog if this isn't an existing user that decided to skip consents when they logged in
                privacyConsentSaveFailureAlertDialogFragmentProvider.get()
                        .setMyOnRetryClickListener(new MyRetryConsentDialogClickListener())
                        .show(((HostActivity)context).getSupportFragmentManager(), ExistingUserTosController.class.getSimpleName());
            } else {
                ((HostActivity)context).showDefaultHome();
            }
        }

        @Override
        protected void onException(Exception e) {
            analytics.trackGenericEvent("terms_accepted", AnalyticsManager.mapOf(
                    "result", false,
                    "screen_name", "terms_and_privacy"));
        }

        @Override
        protected void onCancelled() {
            analytics.trackGenericEvent("terms_accepted", AnalyticsManager.mapOf(
                    "result", false,
                    "screen_name", "terms_and_privacy"));
        }

        private class MyRetryConsentDialogClickListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retry uses the same guard as the accept button, so it does nothing while an
                // attempt is still running.
                if (myAcceptTosTask == null) {
                    myAcceptTosTask = new MyAcceptTosTask();
                    myAcceptTosTask.execute();
                }
            }
        }
    }
}
