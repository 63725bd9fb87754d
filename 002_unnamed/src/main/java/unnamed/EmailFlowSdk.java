/*
 * Entry point for the email verification, photo and change-password screens. initialize installs a
 * view model factory and creates the singleton; the constructor merges any style it is given into
 * the shared default style. launchEmailFlow builds per-screen config and style maps for the
 * verify-email and change-email screens and starts the navigator on VERIFY_EMAIL. launchPhotoFlow
 * stores the result listener on the instance, where getPhotoFlowResult reads it, and then starts
 * the chooser activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import io.uacf.thumbprint.ui.config.screen.UacfChangeEmailConfig;
import io.uacf.thumbprint.ui.config.screen.UacfEmailVerificationConfig;
import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider;
import io.uacf.thumbprint.ui.internal.email.EmailFlowNavigatorActivity;
import io.uacf.thumbprint.ui.internal.password.ChangePasswordActivity;
import io.uacf.thumbprint.ui.internal.photo.PhotoSourceChooserActivity;
import io.uacf.thumbprint.ui.sdk.UacfThumbprintUiSdkInitParamsForNewIdentity;
import io.uacf.thumbprint.ui.sdk.config.screen.UacfPhotoFlowConfig;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public final class EmailFlowSdk implements EmailFlowApi {
    /**
     * Null until initialize runs. Each call to initialize replaces this instance and merges its
     * style into the shared default again.
     */
    private static EmailFlowSdk instance;
    /**
     * Listener from the most recent launchPhotoFlow call; each launch overwrites it, and it is
     * null before the first launch.
     */
    private PhotoFlowResult photoFlowResult;

    /**
     * Sets the SDK up from the app's init params: the thumbprint screens' view models are made by
     * IdentityViewModelFactory on the given identity SDKs, and the default style is merged in.
     */
    public static void initialize(UacfThumbprintUiSdkInitParamsForNewIdentity params) {
        ViewModelFactories.setFactory(IdentityViewModelFactory.getInstance(params.getApplication(),
                params.getUserIdentitySdk(), params.getVerifierIdentitySdk(),
                params.getPasswordIdentitySdk(), params.getUacfClientEventsCallback()));
        instance = new EmailFlowSdk(params.getDefaultStyleProvider());
    }

    public static EmailFlowSdk retrieveEmailFlowSdkInstance() {
        return instance;
    }

    /**
     * launchEmailFlow builds configs and styles for these two screens only. A CHANGE_PASSWORD
     * entry in either override map is ignored.
     */
    private EnumSet<EmailFlowScreen> emailVerificationScreens = EnumSet.of(EmailFlowScreen.VERIFY_EMAIL, EmailFlowScreen.CHANGE_EMAIL);

    public final void launchEmailFlow(Context context, Map configOverrides, Map styleOverrides) {
        HashMap flowConfigs = new HashMap<>();
        HashMap styleMap = new HashMap<EmailFlowScreen, UacfStyleProvider>();

        // An empty map gives default configs for both screens. Otherwise each of the two screens
        // uses its override when one is present and the same default when not, so both keys always
        // end up in the map.
        if (configOverrides.isEmpty()) {
            flowConfigs.put(EmailFlowScreen.VERIFY_EMAIL, new UacfEmailVerificationConfig(new UacfEmailVerificationConfig.UacfEmailVerificationConfigBuilder(), 0));
            flowConfigs.put(EmailFlowScreen.CHANGE_EMAIL, new UacfChangeEmailConfig.Builder().build());
        } else {
            for (EmailFlowScreen key : emailVerificationScreens) {
                if (!configOverrides.containsKey(key)) {
                    if (key == EmailFlowScreen.VERIFY_EMAIL) {
                        flowConfigs.put(key, new UacfEmailVerificationConfig(new UacfEmailVerificationConfig.UacfEmailVerificationConfigBuilder(), 0));
                    }

                    if (key == EmailFlowScreen.CHANGE_EMAIL) {
                        flowConfigs.put(key, new UacfChangeEmailConfig.Builder().build());
                    }
                } else {
                    // The override is stored exactly as given; unlike a style override, it is not
                    // combined with a default.
                    flowConfigs.put(key, configOverrides.get(key));
                }
            }
        }

        if (styleOverrides.isEmpty()) {
            styleMap.put(EmailFlowScreen.VERIFY_EMAIL, UacfStyleProvider.defaultStyleProvider);
            styleMap.put(EmailFlowScreen.CHANGE_EMAIL, UacfStyleProvider.defaultStyleProvider);
        } else {
            for (EmailFlowScreen key : emailVerificationScreens) {
                if (!styleOverrides.containsKey(key)) {
                    styleMap.put(key, UacfStyleProvider.defaultStyleProvider);
                } else {
                    UacfStyleProvider provider = (UacfStyleProvider) styleOverrides.get(key);
                    // The override style is merged onto the shared default rather than used by
                    // itself.
                    styleMap.put(key, UacfStyleProvider.defaultStyleProvider.merge(provider));
                }
            }
        }
        // The flow always opens on VERIFY_EMAIL, whatever the maps contain.
        EmailFlowNavigatorActivity.start(context, flowConfigs, styleMap, EmailFlowScreen.VERIFY_EMAIL);

    }

    /**
     * The config is passed to the chooser activity as an Intent extra under the key
     * PhotoFlowConfigTag. The listener is only stored here so it can be read back later.
     */
    public final void launchPhotoFlow(FragmentActivity activity, UacfPhotoFlowConfig config, PhotoFlowResult listener) {
        this.photoFlowResult = listener;
        Intent intent = new Intent(activity, PhotoSourceChooserActivity.class);
        intent.putExtra("PhotoFlowConfigTag", config);
        activity.startActivity(intent);
    }

    public final void showChangePasswordFlow(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    public final PhotoFlowResult getPhotoFlowResult() {
        return photoFlowResult;
    }

    public EmailFlowSdk(UacfStyleProvider styleProvider) {
        if (styleProvider != null) {
            // The default style is a static field, so this merge affects every later flow.
            // Creating a second instance merges its style again on top of the current result.
            UacfStyleProvider.defaultStyleProvider = UacfStyleProvider.defaultStyleProvider.merge(styleProvider);

        }
    }

    /**
     * Keys for the config and style maps; launchEmailFlow never uses CHANGE_PASSWORD.
     */
    public enum EmailFlowScreen {
        VERIFY_EMAIL,
        CHANGE_EMAIL,
        CHANGE_PASSWORD
    }
}
