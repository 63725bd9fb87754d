/*
 * Runs the email verification and change-email screens inside one activity container. start copies
 * each screen's config and style provider out of two maps into intent extras, along with the first
 * screen to show. onCreate reads those extras to pick a theme and to add the first fragment. The
 * verification fragment gets this activity as its edit-email listener when it attaches, so its
 * button calls showChangeEmailFragment, which swaps the change-email screen into the same
 * container.
 */
package io.uacf.thumbprint.ui.internal.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.uacf.thumbprint.ui.config.screen.UacfChangeEmailConfig;
import io.uacf.thumbprint.ui.config.screen.UacfEmailVerificationConfig;
import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider;
import io.uacf.thumbprint.ui.R;

import java.util.Map;

import unnamed.ChangeEmailFragment;
import unnamed.EmailFlowSdk;
import unnamed.EmailVerificationFragment;
import unnamed.OnEditEmailButtonClickListener;

public final class EmailFlowNavigatorActivity extends AppCompatActivity implements OnEditEmailButtonClickListener {
    private static final String FRAGMENT_TAG_VERIFY_EMAIL = "EmailVerificationFragment";
    static final String FRAGMENT_TAG_CHANGE_EMAIL = "ChangeEmailFragment";
    private static final String STYLE_PROVIDER_CHANGE_EMAIL_KEY = "ChangeEmailStyleProvider";
    private static final String STYLE_PROVIDER_EMAIL_VERIFICATION_KEY = "EmailVerificationStyleProvider";
    /**
     * The extra keys are written by start and read back by onCreate and showChangeEmailFragment,
     * so the two sides must keep using the same constants.
     */
    protected static final String SCREEN_TO_BE_DISPLAYED_KEY = "ScreenToShowKey";
    protected static final String SCREEN_CONFIG_EMAIL_CHANGE_KEY = "ChangeEmailScreenConfigKey";
    protected static final String SCREEN_CONFIG_EMAIL_VERIFY_KEY = "EmailVerificationScreenConfigKey";

    /**
     * Starts the email flow.
     *
     * @param context context used to start the activity
     * @param screenConfigs configuration for each screen
     * @param styleProviders style provider for each screen
     * @param initialScreen first screen to be displayed
     */
    public static void start(Context context, Map screenConfigs,
                             Map styleProviders, EmailFlowSdk.EmailFlowScreen initialScreen) {
        Intent intent = new Intent(context, EmailFlowNavigatorActivity.class);
        // Each map value is cast to the type onCreate reads back, so a value of another type
        // throws ClassCastException here. A screen missing from the map is stored as a null extra.
        intent.putExtra(EmailFlowNavigatorActivity.SCREEN_CONFIG_EMAIL_VERIFY_KEY, (UacfEmailVerificationConfig)screenConfigs.get(EmailFlowSdk.EmailFlowScreen.VERIFY_EMAIL));
        intent.putExtra(EmailFlowNavigatorActivity.SCREEN_CONFIG_EMAIL_CHANGE_KEY, (UacfChangeEmailConfig)screenConfigs.get(EmailFlowSdk.EmailFlowScreen.CHANGE_EMAIL));
        // The cast to Parcelable selects the Parcelable putExtra overload. A null provider ends up
        // as a missing theme, which onCreate skips.
        intent.putExtra(STYLE_PROVIDER_CHANGE_EMAIL_KEY, (Parcelable) styleProviders.get(EmailFlowSdk.EmailFlowScreen.CHANGE_EMAIL));
        intent.putExtra(STYLE_PROVIDER_EMAIL_VERIFICATION_KEY, (Parcelable) styleProviders.get(EmailFlowSdk.EmailFlowScreen.VERIFY_EMAIL));
        // The screen enum is stored as a Serializable, which is why onCreate reads it with
        // getSerializableExtra.
        intent.putExtra(SCREEN_TO_BE_DISPLAYED_KEY, initialScreen);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Only the change-email style provider decides the theme, even when the verification
            // screen is shown first.
            UacfStyleProvider styleProvider = getIntent().getParcelableExtra(STYLE_PROVIDER_CHANGE_EMAIL_KEY);
            if (styleProvider != null) {
                int theme = styleProvider.getTheme();
                // A theme id of 0 means none was set, so the activity keeps its default theme.
                if (theme != 0) {
                    setTheme(theme);
                }
            }
        }
        // setTheme has to run before super.onCreate and setContentView so that the layout inflates
        // with the chosen theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verification);
        // Adding a fragment again on recreation would put a second screen into the container.
        if (savedInstanceState != null) {
            // The fragment manager restores the screen that was showing.
            return;
        }
        EmailFlowSdk.EmailFlowScreen screenToShow = (EmailFlowSdk.EmailFlowScreen) getIntent().getSerializableExtra(SCREEN_TO_BE_DISPLAYED_KEY);
        switch (screenToShow) {
            case VERIFY_EMAIL:
                if (getIntent() != null) {
                    UacfStyleProvider styleProvider = getIntent().getParcelableExtra(STYLE_PROVIDER_EMAIL_VERIFICATION_KEY);
                    UacfEmailVerificationConfig screenConfig = getIntent().getParcelableExtra(SCREEN_CONFIG_EMAIL_VERIFY_KEY);
                    Fragment fragment = EmailVerificationFragment.Companion.newInstance(styleProvider, screenConfig);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // add is enough here because the container is still empty on a fresh launch.
                    transaction.add(
                            R.id.email_verification_root_layout,
                            fragment,
                            FRAGMENT_TAG_VERIFY_EMAIL);
                    transaction.commit();
                }
                break;
            case CHANGE_EMAIL:
                // There is no back-stack entry, so Back from a change-email screen that opened
                // first finishes the activity.
                showChangeEmailFragment(false);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        if (fragment instanceof EmailVerificationFragment) {
            ((EmailVerificationFragment) fragment).setOnEditEmailButtonClickListener(this);
        }
    }

    @Override
    public final void showChangeEmailFragment(boolean addToBackStack) {
        if (getIntent() != null) {
            UacfStyleProvider styleProvider = getIntent().getParcelableExtra(STYLE_PROVIDER_CHANGE_EMAIL_KEY);
            UacfChangeEmailConfig screenConfig = getIntent().getParcelableExtra(SCREEN_CONFIG_EMAIL_CHANGE_KEY);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            Fragment fragment = ChangeEmailFragment.Companion.newInstance(styleProvider, screenConfig);
            // replace removes whatever fragment is in the container, so only one screen shows at a
            // time.
            transaction.replace(R.id.email_verification_root_layout, fragment, FRAGMENT_TAG_CHANGE_EMAIL);
            transaction.commit();
        }
    }
}
