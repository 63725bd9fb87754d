/*
 * Builds a privacy-center screen as a chain of composable lambdas, all instances of this one class
 * told apart by a kind byte. Each invocation reads the composer and change bits, then either runs
 * its layer, creating the next layer with the same screen name, settings and activity, or skips to
 * the group end. The innermost layer turns the optional settings into nullable values, remembers
 * one action per slot for the activity and passes everything to the navigation host.
 */
package unnamed;

import com.pelritor.privacy.presentation.PrivacyCenterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PrivacyCenterComposable implements Function2 {
    /**
     * Kind selects the layer; values other than 0, 1 and 2 fall into the navigation-host branch.
     */
    public final byte kind;
    public final PrivacyCenterActivity activity;
    public final String screenName;
    public final PrivacySettings settings;

    public PrivacyCenterComposable(String str, PrivacySettings privacySettings, PrivacyCenterActivity privacyCenterActivity, byte b) {
        this.kind = b;
        this.screenName = str;
        this.settings = privacySettings;
        this.activity = privacyCenterActivity;
    }

    /**
     * Entry point into the chain: kind is fixed to 1, the outermost layer.
     */
    public PrivacyCenterComposable(PrivacyCenterActivity privacyCenterActivity, String str, PrivacySettings privacySettings) {
        this.kind = (byte) 1;
        this.activity = privacyCenterActivity;
        this.screenName = str;
        this.settings = privacySettings;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the change bitmask; only its low two bits are inspected below.
        int intValue = ((Number) obj2).intValue();
        int stable = PrivacyCenterActivity.STABLE;
        byte b = this.kind;
        PrivacyCenterActivity privacyCenterActivity = this.activity;
        PrivacySettings privacySettings = this.settings;
        String str = this.screenName;
        // Each kind wraps the next: 1 provides locals, 2 applies the theme, 0 draws the surface, 3 hosts navigation.
        switch (b) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) obj;
                // The second argument is false only when the low two bits equal 2, so a mask of 2
                // gives false and 3 gives true; a skip must jump to the group end so later groups
                // stay aligned.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The surface fills the screen and takes its background from the theme colours
                    // read through ThemeLocals.colors at this point in the composition.
                    Surfaces.surface(SizeModifiers.fillMaxSize, null, ((ThemeColors) composerImpl.consume(ThemeLocals.colors)).background, 0L, 0.0F, null, ComposableLambdas.remember(-1322026897, new PrivacyCenterComposable(str, privacySettings, privacyCenterActivity, (byte) 3), composerImpl), composerImpl, 12582918, 122);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                if (composerImpl2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The activity's feature logger is provided through a composition local before
                    // the theme layer runs, so everything nested below can read it.
                    LocalProviders.provide(ViewModelFactories.local.provides(privacyCenterActivity.getFeatureLogger()), ComposableLambdas.remember(1583255523, new PrivacyCenterComposable(str, privacySettings, privacyCenterActivity, (byte) 2), composerImpl2), composerImpl2, 56);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composerImpl3 = (ComposerImpl) obj;
                if (composerImpl3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MmfTheme.MmfThemedContent(ComposableLambdas.remember(1787883796, new PrivacyCenterComposable(str, privacySettings, privacyCenterActivity, (byte) 0), composerImpl3), composerImpl3, 48, 1);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl4 = (ComposerImpl) obj;
                if (composerImpl4.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The presenter comes from a helper given an empty controller array and the
                    // composer.
                    PrivacyCenterPresenter privacyCenterPresenter = ComposerSetters.rememberCachedFactories(new ConnectionController[0], composerImpl4);
                    // A missing screen name falls back to the main privacy-center screen key.
                    if (str == null) {
                        str = "privacy_center_main";
                    }
                    // With null settings all five derived values are null, so the navigation host
                    // receives absent options; otherwise the booleans are boxed from the fields.
                    Boolean flag = privacySettings != null ? Boolean.valueOf(privacySettings.flag) : null;
                    Boolean option = privacySettings != null ? Boolean.valueOf(privacySettings.option) : null;
                    String text = privacySettings != null ? privacySettings.text : null;
                    Boolean toggle = privacySettings != null ? Boolean.valueOf(privacySettings.toggle) : null;
                    Boolean setting = privacySettings != null ? Boolean.valueOf(privacySettings.setting) : null;
                    // Each of the next eight blocks reads one remembered slot in a fixed order and
                    // rebuilds its callback only when the activity instance changed or the slot is
                    // still empty; reordering them or skipping one conditionally would shift every
                    // slot read after it.
                    boolean changed1 = composerImpl4.changedInstance(privacyCenterActivity);
                    Object remembered1 = composerImpl4.rememberedValue();
                    EmptySlotMarker emptySlotMarker = ComposerDefaults.EMPTY;
                    if (changed1 || remembered1 == emptySlotMarker) {
                        // Actions 1 through 6 and 0 wrap the same activity and differ only by kind
                        // byte; they are passed to the host in the order 1 to 6 then 0.
                        remembered1 = new PrivacyCenterAction(privacyCenterActivity, (byte) 1);
                        composerImpl4.updateRememberedValue(remembered1);
                    }
                    Function0 action1 = (Function0) remembered1;
                    boolean changed2 = composerImpl4.changedInstance(privacyCenterActivity);
                    Object remembered2 = composerImpl4.rememberedValue();
                    if (changed2 || remembered2 == emptySlotMarker) {
                        remembered2 = new PrivacyCenterAction(privacyCenterActivity, (byte) 2);
                        composerImpl4.updateRememberedValue(remembered2);
                    }
                    Function0 action2 = (Function0) remembered2;
                    boolean changed3 = composerImpl4.changedInstance(privacyCenterActivity);
                    Object remembered3 = composerImpl4.rememberedValue();
                    if (changed3 || remembered3 == emptySlotMarker) {
                        remembered3 = new PrivacyCenterAction(privacyCenterActivity, (byte) 3);
                        composerImpl4.updateRememberedValue(remembered3);
                    }
                    Function0 action3 = (Function0) remembered3;
                    boolean changed4 = composerImpl4.changedInstance(privacyCenterActivity);
                    Object remembered4 = composerImpl4.rememberedValue();
                    if (changed4 || remembered4 == emptySlotMarker) {
                        remembered4 = new PrivacyCenterAction(privacyCenterActivity, (byte) 4);
                        composerImpl4.updateRememberedValue(remembered4);
                    }
                    Function0 action4 = (Function0) remembered4;
                    boolean changed5 = composerImpl4.changedInstance(privacyCenterActivity);
                    Object remembered5 = composerImpl4.rememberedValue();
                    if (changed5 || remembered5 == emptySlotMarker) {
                        remembered5 = new PrivacyCenterAction(privacyCenterActivity, (byte) 5);
                        composerImpl4.updateRememberedValue(remembered5);
                    }
                    Function0 action5 = (Function0) remembered5;
                    boolean changed6 = composerImpl4.changedInstance(privacyCenterActivity);
                    Object remembered6 = composerImpl4.rememberedValue();
                    if (changed6 || remembered6 == emptySlotMarker) {
                        remembered6 = new PrivacyCenterAction(privacyCenterActivity, (byte) 6);
                        composerImpl4.updateRememberedValue(remembered6);
                    }
                    Function0 action6 = (Function0) remembered6;
                    boolean changed0 = composerImpl4.changedInstance(privacyCenterActivity);
                    Object remembered0 = composerImpl4.rememberedValue();
                    if (changed0 || remembered0 == emptySlotMarker) {
                        remembered0 = new PrivacyCenterAction(privacyCenterActivity, (byte) 0);
                        composerImpl4.updateRememberedValue(remembered0);
                    }
                    Function0 action0 = (Function0) remembered0;
                    boolean changedCallback = composerImpl4.changedInstance(privacyCenterActivity);
                    Object rememberedCallback = composerImpl4.rememberedValue();
                    if (changedCallback || rememberedCallback == emptySlotMarker) {
                        // The last slot holds the only callback cast to Function1, built with kind
                        // 4.
                        rememberedCallback = new DispatchLambda3((byte) 4, privacyCenterActivity);
                        composerImpl4.updateRememberedValue(rememberedCallback);
                    }
                    // Argument order matters: the host receives the presenter, screen name, five
                    // optional settings, seven actions, the one-argument callback, the composer
                    // and a zero change mask.
                    PrivacyCenterNavigation.PrivacyCenterNavHost(privacyCenterPresenter, str, flag, option, text, toggle, setting, action1, action2, action3, action4, action5, action6, action0, (Function1) rememberedCallback, composerImpl4, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
