/*
 * Navigation-graph block that, when applied to a RouteGraphBuilder, registers three destinations:
 * a main privacy center screen, a data consents screen with six typed route arguments, and a
 * remove consents screen. Each destination gets its own content object built from the captured
 * fields, which are set at construction and only read here. onDecline and onSave reach both the
 * main and the remove consents screens. onDismiss, onOpenSettings and onAccept reach only the main
 * one.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PrivacyCenterContent implements Function1 {
    public final FeatureLogger consentState;
    public final PrivacyCenterPresenter consentConfig;
    public final Function0 onDismiss;
    public final Function0 onOpenSettings;
    public final Function0 onAccept;
    public final Function0 onDecline;
    public final Function0 onSave;
    public final String countryIso;
    public final Boolean flagOne;
    public final Boolean flagTwo;
    public final String label;
    public final Boolean flagThree;
    public final Boolean flagFour;
    public final Function0 onRetry;
    public final String source;
    public final Function1 onNavigate;
    public final Function0 onClose;

    public PrivacyCenterContent(FeatureLogger consentState, PrivacyCenterPresenter consentConfig, Function0 onDismiss, Function0 onOpenSettings, Function0 onAccept, Function0 onDecline, Function0 onSave, String countryIso, Boolean flagOne, Boolean flagTwo, String label, Boolean flagThree, Boolean flagFour, Function0 onRetry, String source, Function1 onNavigate, Function0 onClose) {
        this.consentState = consentState;
        this.consentConfig = consentConfig;
        this.onDismiss = onDismiss;
        this.onOpenSettings = onOpenSettings;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
        this.onSave = onSave;
        this.countryIso = countryIso;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.label = label;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
        this.onRetry = onRetry;
        this.source = source;
        this.onNavigate = onNavigate;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj) {
        RouteGraphBuilder navGraphBuilder = (RouteGraphBuilder) obj;
        // Calling getClass on a null builder throws NullPointerException here, before any
        // destination is added.
        navGraphBuilder.getClass();
        FeatureLogger consentState = this.consentState;
        PrivacyCenterPresenter consentConfig = this.consentConfig;
        Function0 function0 = this.onDismiss;
        Function0 function02 = this.onOpenSettings;
        Function0 function03 = this.onAccept;
        Function0 function04 = this.onDecline;
        Function0 onSave = this.onSave;
        PrivacyCenterMainScreenRenderer mainRenderer = new PrivacyCenterMainScreenRenderer(consentState, consentConfig, function0, function02, function03, function04, onSave);
        // This route has no placeholders, so no argument list is passed.
        ComposeStateFactory.addDestination(navGraphBuilder, "privacy_center_main", null, new Config2(659794395, true, mainRenderer), 126);
        // Sized for the six placeholders of the data consents route. Slot 0 is filled now and
        // slots 1 to 5 once all builders have run, in the order the placeholders appear.
        NameDescriptorPair[] pairs = new NameDescriptorPair[6];
        RouteArgumentBuilder firstTimeBuilder = new RouteArgumentBuilder();
        // Five of the six arguments share this boolean type with a false default; only
        // previousCountryIso is a string.
        RouteArgType boolType = RouteArgTypes.BOOL_TYPE;
        firstTimeBuilder.type = boolType;
        Boolean falseValue = Boolean.FALSE;
        firstTimeBuilder.setDefaultValue(falseValue);
        RouteArgument firstTimeArg = firstTimeBuilder.build();
        pairs[0] = new NameDescriptorPair("isFirstTime", firstTimeArg);
        RouteArgumentBuilder consentUpdateBuilder = new RouteArgumentBuilder();
        consentUpdateBuilder.type = boolType;
        consentUpdateBuilder.setDefaultValue(falseValue);
        RouteArgument consentUpdateArg = consentUpdateBuilder.build();
        NameDescriptorPair consentUpdatePair = new NameDescriptorPair("requiresConsentUpdate", consentUpdateArg);
        RouteArgumentBuilder countryIsoBuilder = new RouteArgumentBuilder();
        countryIsoBuilder.type = RouteArgTypes.STRING_TYPE;
        // The string default is "none", not an empty string.
        countryIsoBuilder.setDefaultValue("none");
        RouteArgument countryIsoArg = countryIsoBuilder.build();
        NameDescriptorPair countryIsoPair = new NameDescriptorPair("previousCountryIso", countryIsoArg);
        RouteArgumentBuilder signupFlowBuilder = new RouteArgumentBuilder();
        signupFlowBuilder.type = boolType;
        signupFlowBuilder.setDefaultValue(falseValue);
        RouteArgument signupFlowArg = signupFlowBuilder.build();
        NameDescriptorPair signupFlowPair = new NameDescriptorPair("isSignupFlow", signupFlowArg);
        RouteArgumentBuilder forceEditBuilder = new RouteArgumentBuilder();
        forceEditBuilder.type = boolType;
        forceEditBuilder.setDefaultValue(falseValue);
        RouteArgument forceEditArg = forceEditBuilder.build();
        NameDescriptorPair forceEditPair = new NameDescriptorPair("forceEditModeFromMain", forceEditArg);
        RouteArgumentBuilder preRecordBuilder = new RouteArgumentBuilder();
        preRecordBuilder.type = boolType;
        preRecordBuilder.setDefaultValue(falseValue);
        RouteArgument preRecordArg = preRecordBuilder.build();
        NameDescriptorPair preRecordPair = new NameDescriptorPair("isPreRecordInterruptFlow", preRecordArg);
        pairs[1] = consentUpdatePair;
        pairs[2] = countryIsoPair;
        pairs[3] = signupFlowPair;
        pairs[4] = forceEditPair;
        pairs[5] = preRecordPair;
        // listOf keeps the array order, so the argument list follows the route's placeholder
        // order.
        List navArgs = kotlin.collections.CollectionsKt.listOf(pairs);
        // The data consents content gets the country code, the four flags, the label, onRetry,
        // source and onNavigate, none of which the main screen receives.
        DataConsentsNavHostContent dataContent = new DataConsentsNavHostContent(this.consentConfig, this.countryIso, this.flagOne, this.flagTwo, this.label, this.flagThree, this.flagFour, this.consentState, this.onRetry, this.source, this.onNavigate);
        // Each {name} placeholder matches the name of one NameDescriptorPair in navArgs.
        String baseRoute = "data_consents/{isFirstTime}/{requiresConsentUpdate}/{previousCountryIso}/{isSignupFlow}/{forceEditModeFromMain}/{isPreRecordInterruptFlow}";
        Config2 content2 = new Config2(854318482, true, dataContent);
        ComposeStateFactory.addDestination(navGraphBuilder, baseRoute, navArgs, content2, 124);
        // Reuses the same onDecline and onSave callbacks handed to the main screen and adds
        // onClose.
        ConsentsNavGraphRoute consentsContent = new ConsentsNavGraphRoute(this.consentState, this.consentConfig, this.onClose, this.onDecline, this.onSave, (byte) 0);
        ComposeStateFactory.addDestination(navGraphBuilder, "remove_consents", null, new Config2(-1280092269, true, consentsContent), 126);
        // The block works only through its side effects on the builder, so it returns Unit.
        return Unit.INSTANCE;
    }
}
