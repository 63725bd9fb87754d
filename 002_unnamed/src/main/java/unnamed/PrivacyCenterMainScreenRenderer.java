/*
 * Composable content for the privacy center main screen. invoke logs the navigation and resolves
 * PrivacyCenterMainViewModel from the nearest ViewModelStoreOwner. It then builds seven callbacks
 * from the logger, the navigator and the five Function0 actions given at construction. These go,
 * with the view model, to AppHelpers.privacyCenterMainScreen. Callbacks live in the composer's
 * remembered slots, so one renderer instance can run on every recomposition without rebuilding
 * them.
 */
package unnamed;

import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PrivacyCenterMainScreenRenderer implements Function4 {
    public final Logger2 logger;
    public final ConsentRepository navigator;
    public final Function0 onBack;
    public final Function0 onManagePurposes;
    public final Function0 onVendors;
    public final Function0 onCookies;
    public final Function0 onSettings;

    public PrivacyCenterMainScreenRenderer(Logger2 logger, ConsentRepository navigator, Function0 onBack, Function0 onManagePurposes, Function0 onVendors, Function0 onCookies, Function0 onSettings) {
        this.logger = logger;
        this.navigator = navigator;
        this.onBack = onBack;
        this.onManagePurposes = onManagePurposes;
        this.onVendors = onVendors;
        this.onCookies = onCookies;
        this.onSettings = onSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ViewModelStoreOwnerHolder h = (ViewModelStoreOwnerHolder) obj;
        ConnectionId connectionId = (ConnectionId) obj2;
        Composer composer = (Composer) obj3;
        ((Integer) obj4).intValue();
        // getClass() throws NullPointerException on a null holder or connection id before anything
        // is logged.
        h.getClass();
        connectionId.getClass();
        Logger2 logger = this.logger;
        logger.debug("PrivacyCenterNavHost", "Navigating to Main screen");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1890788296);
        ViewModelStoreOwner owner = ViewModelStoreOwnerLocal.current(composerImpl);
        // Without an owner the whole branch is skipped, and Checks.fail is reached with the
        // LocalViewModelStoreOwner message.
        if (owner != null) {
            ViewModelFactory factory = ViewModelStoreOwnerResolver.createFactory(owner, composerImpl);
            composerImpl.startReplaceGroup(1729797275);
            // Owners with a default factory supply their own creation extras. All other owners
            // fall back to ShareStateHolder.empty.
            ViewModelCreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : ShareStateHolder.empty;
            ViewModel viewModel = ViewModelResolver.resolve(PrivacyCenterMainViewModel.class, owner, factory, extras, composerImpl);
            // These two calls close the replace groups opened after and before the owner lookup,
            // innermost first.
            composerImpl.end(false);
            composerImpl.end(false);
            PrivacyCenterMainViewModel privacyCenterMainViewModel = (PrivacyCenterMainViewModel) viewModel;
            // Each callback is remembered and only rebuilt when its captured values change.
            ConsentRepository navigator = this.navigator;
            boolean changed = composerImpl.changedInstance(logger) | composerImpl.changedInstance(navigator);
            Object rememberedValue = composerImpl.rememberedValue();
            EmptySlotMarker empty = ComposerDefaults.empty;
            // Remembered values are read by position. The seven read-then-update blocks must keep
            // this order on every composition, or a callback would be handed another one's slot.
            if (changed || rememberedValue == empty) {
                // The first callback is a Function3 keyed on logger and navigator. It is rebuilt
                // only when either instance changes.
                rememberedValue = new LoggerNavigatorLambda(logger, navigator, (byte) 9);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function3 function3 = (Function3) rememberedValue;
            Function0 function0 = this.onBack;
            // onBack is wrapped twice. This wrapper also captures the navigator, while the next
            // one captures only the logger; each has its own slot and keys.
            boolean changed2 = composerImpl.changedInstance(logger) | composerImpl.changedInstance(navigator) | composerImpl.changed(function0);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue4 == empty) {
                rememberedValue4 = new LoggerNavigatorActionLambda(logger, navigator, function0, (byte) 17);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Function0 function02 = (Function0) rememberedValue4;
            boolean changed3 = composerImpl.changedInstance(logger) | composerImpl.changed(function0);
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (changed3 || rememberedValue6 == empty) {
                // Each LoggedActionLambda gets the logger, its action and a distinct byte tag,
                // from 0 for back through 4 for settings.
                rememberedValue6 = new LoggedActionLambda(logger, function0, (byte) 0);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            Function0 function03 = (Function0) rememberedValue6;
            Function0 function04 = this.onManagePurposes;
            boolean changed4 = composerImpl.changedInstance(logger) | composerImpl.changed(function04);
            Object rememberedValue8 = composerImpl.rememberedValue();
            if (changed4 || rememberedValue8 == empty) {
                rememberedValue8 = new LoggedActionLambda(logger, function04, (byte) 1);
                composerImpl.updateRememberedValue(rememberedValue8);
            }
            Function0 function05 = (Function0) rememberedValue8;
            Function0 function06 = this.onVendors;
            boolean changed5 = composerImpl.changedInstance(logger) | composerImpl.changed(function06);
            Object rememberedValue10 = composerImpl.rememberedValue();
            if (changed5 || rememberedValue10 == empty) {
                rememberedValue10 = new LoggedActionLambda(logger, function06, (byte) 2);
                composerImpl.updateRememberedValue(rememberedValue10);
            }
            Function0 function07 = (Function0) rememberedValue10;
            Function0 function08 = this.onCookies;
            boolean changed6 = composerImpl.changedInstance(logger) | composerImpl.changed(function08);
            Object rememberedValue12 = composerImpl.rememberedValue();
            if (changed6 || rememberedValue12 == empty) {
                rememberedValue12 = new LoggedActionLambda(logger, function08, (byte) 3);
                composerImpl.updateRememberedValue(rememberedValue12);
            }
            Function0 function09 = (Function0) rememberedValue12;
            Function0 function010 = this.onSettings;
            boolean changed7 = composerImpl.changedInstance(logger) | composerImpl.changed(function010);
            Object rememberedValue14 = composerImpl.rememberedValue();
            if (changed7 || rememberedValue14 == empty) {
                rememberedValue14 = new LoggedActionLambda(logger, function010, (byte) 4);
                composerImpl.updateRememberedValue(rememberedValue14);
            }
            // The view model and the seven callbacks are passed in slot order, with 0 as the flags
            // argument.
            AppHelpers.privacyCenterMainScreen(privacyCenterMainViewModel, function3, function02, function03, function05, function07, function09, (Function0) rememberedValue14, composerImpl, 0);
            return Unit.INSTANCE;
        }
        // This is reached only when no owner was found, and the method then returns null instead
        // of Unit.
        Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return null;
    }
}
