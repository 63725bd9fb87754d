/*
 * Maps the current privacy screen state to a success state that carries freshly loaded settings
 * and the consent-required and GDPR flags captured at construction. An existing success state is
 * copied so that fields the copy leaves alone survive. Any other state is replaced with a new
 * success state seeded with the view model's cached countries.
 */
package unnamed;

import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class PrivacySettingsStateUpdater implements Function1 {
    public final boolean consentRequired;
    public final boolean gdprApplies;
    public final PrivacySettings settings;
    public final PrivacyCenterMainViewModel viewModel;

    public PrivacySettingsStateUpdater(PrivacyCenterMainViewModel viewModel, PrivacySettings settings, boolean consentRequired, boolean gdprApplies) {
        this.viewModel = viewModel;
        this.settings = settings;
        this.consentRequired = consentRequired;
        this.gdprApplies = gdprApplies;
    }

    @Override
    public final Object invoke(Object obj) {
        PrivacyScreenState state = (PrivacyScreenState) obj;
        // A null state throws here, before any logging.
        Objects.requireNonNull(state);
        if (state instanceof PrivacySettingsSuccess) {
            PrivacyCenterMainViewModel.getLogger(this.viewModel).debug("PrivacyCenterMainVM", "loadPrivacySettings() - collect: Updating existing Success state");
            // Reusing the old state lets the copy keep whatever fields its mask leaves unset,
            // while the settings and both flags are replaced.
            return PrivacySettingsSuccess.copy((PrivacySettingsSuccess) state, this.settings, false, false, null, null, this.consentRequired, this.gdprApplies, 30);
        }
        PrivacyCenterMainViewModel.getLogger(this.viewModel).debug("PrivacyCenterMainVM", "loadPrivacySettings() - collect: Creating new Success state with " + PrivacyCenterMainViewModel.getCachedCountries(this.viewModel).size() + " cached countries");
        List cachedCountries = PrivacyCenterMainViewModel.getCachedCountries(this.viewModel);
        return new PrivacySettingsSuccess(this.settings, false, false, null, cachedCountries, this.consentRequired, this.gdprApplies);
    }
}
