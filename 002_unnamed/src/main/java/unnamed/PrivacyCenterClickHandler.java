/*
 * Click callback for the Privacy Center main screen. Each instance stands for one control, chosen
 * by kind, and on invoke it writes a debug line under the PrivacyCenterMainScreen tag and then
 * sends the matching singleton action to the view model's onAction. Kinds 0 to 3 map to back, data
 * consents, privacy choices and privacy policy, and any other kind maps to terms of use. Every
 * invocation returns Unit.
 */
package unnamed;

import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles click events for Privacy Center Main Screen
 */
public final class PrivacyCenterClickHandler implements Function0 {
    /**
     * Read only in invoke. For example, kind 4, or an out-of-range value such as 9, dispatches
     * TermsOfUseClicked.
     */
    public final byte kind;
    public final PrivacyCenterMainViewModel viewModel;
    public final FeatureLogger logger;

    /**
     * The logger comes first here, and every kind stores both references unchanged. Neither
     * reference is checked for null, so a null one fails only when invoke runs.
     */
    public PrivacyCenterClickHandler(FeatureLogger logger, PrivacyCenterMainViewModel viewModel, byte kind) {
        this.kind = kind;

        switch (kind) {
            case 0:
                this.logger = logger;
                this.viewModel = viewModel;
                break;
            case 1:
                this.logger = logger;
                this.viewModel = viewModel;
                break;
            case 2:
                this.logger = logger;
                this.viewModel = viewModel;
                break;
            case 3:
                this.logger = logger;
                this.viewModel = viewModel;
                break;
            default:
                this.logger = logger;
                this.viewModel = viewModel;
        }
    }

    @Override
    public final Object invoke() {
        PrivacyCenterMainViewModel viewModel;
        FeatureLogger logger;

        switch (kind) {
            case 0: {
                logger = this.logger;
                viewModel = this.viewModel;

                // The log line is written before the action is dispatched, so it is recorded even
                // if onAction throws.
                logger.debug("PrivacyCenterMainScreen", "Back button clicked");
                viewModel.onAction(BackClicked.INSTANCE);

                return Unit.INSTANCE;
            }
            case 1: {
                logger = this.logger;
                viewModel = this.viewModel;

                logger.debug("PrivacyCenterMainScreen", "Data Consents clicked");
                viewModel.onAction(DataConsentsClicked.INSTANCE);

                return Unit.INSTANCE;
            }
            case 2: {
                logger = this.logger;
                viewModel = this.viewModel;

                logger.debug("PrivacyCenterMainScreen", "Your Privacy Choices clicked");
                viewModel.onAction(PrivacyChoicesClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                logger = this.logger;
                viewModel = this.viewModel;

                logger.debug("PrivacyCenterMainScreen", "Privacy Policy clicked");
                viewModel.onAction(PrivacyPolicyClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                logger = this.logger;
                viewModel = this.viewModel;

                logger.debug("PrivacyCenterMainScreen", "Terms of Use clicked");
                viewModel.onAction(TermsOfUseClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        }

    }
}
