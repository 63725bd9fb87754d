package unnamed;

import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument Kotlin function that sends a fixed event to the captured PrivacyCenterMainViewModel,
 * th9.a for kind 0 and sh9.a for any other kind, and then returns Unit.
 */
public final class PrivacyCenterActions implements Function0 {

    public final byte kind;
    public final PrivacyCenterMainViewModel viewModel;

    public PrivacyCenterActions(PrivacyCenterMainViewModel privacyCenterMainViewModel, byte kind) {
        this.kind = kind;
        this.viewModel = privacyCenterMainViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        PrivacyCenterMainViewModel privacyCenterMainViewModel = this.viewModel;
        switch (b) {
            case 0:
                privacyCenterMainViewModel.performEvent(th9.a);
                // Unit is returned because a Function0 must yield an object, even though only the
                // event matters here.
                return Unit.INSTANCE;
            default:
                privacyCenterMainViewModel.performEvent(sh9.a);
                return Unit.INSTANCE;
        }
    }
}
