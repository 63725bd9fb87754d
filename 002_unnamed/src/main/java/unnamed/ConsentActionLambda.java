/*
 * Packs several single-argument callbacks into one Function1, with a kind byte choosing the
 * behaviour and two untyped slots plus a flag as captured state. Kind 0 turns a ConsentUiState
 * into an updated state through the view model. Kinds 1 and 2 fill a ConsentBuilder with accept,
 * reject or selection actions and a text entry. Any other kind hands a GoogleMap to one of two
 * holders. Callers must pair each kind with the types it casts first, second and the argument to,
 * or invoke throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentActionLambda implements Function1 {

    /**
     * Selects the switch branch in invoke. The two convenience constructors set 0 and 2, and every
     * other kind comes only from the primary constructor.
     */
    public final byte kind;
    public final boolean flag;
    /**
     * Meaning of first and second depends on kind; note that the TypedPair constructor stores the
     * pair in first and the text in second.
     */
    public final Object first;
    public final Object second;

    public ConsentActionLambda(byte kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public ConsentActionLambda(DataConsentsViewModel viewModel, String text, boolean flag) {
        this((byte) 0, viewModel, text, flag);
    }

    public ConsentActionLambda(boolean flag, String text, TypedPair pair) {
        this((byte) 2, pair, text, flag);
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                final DataConsentsViewModel viewModel = (DataConsentsViewModel)first;
                final String text = (String)second;
                final boolean enabled = flag;

                // Returns whatever transformConsentUpdate$default produces rather than Unit, so
                // this kind acts as a state-transforming function.
                final ConsentUiState uiState = (ConsentUiState)argument;
                return DataConsentsViewModel.transformConsentUpdate$default(
                    viewModel, text, enabled, uiState);
            }
            case 1: {
                final ProviderContext providerContext = (ProviderContext)first;
                final CoroutineScope scope = (CoroutineScope)second;
                final boolean enabled = flag;

                final ConsentBuilder builder = (ConsentBuilder)argument;
                // The flag picks accept or reject, and each side registers two actions:
                // ConsentLambda kinds 0 and 1 under ON_ACCEPT_ALL and ON_ACCEPT_ALL_DONE, or kinds
                // 2 and 3 under ON_REJECT_ALL and ON_REJECT_ALL_DONE, each wrapped with a null
                // first argument.
                if (enabled) {
                    ConsentLambda consentLambda = new ConsentLambda(providerContext, scope, (byte) 0);
                    ConsentKeyType[] consentKeyTypes = ConsentKeyRegistry.KEY_TYPES;
                    ConsentKeyGroup consentGroupOnAcceptAll = ConsentKeyGroup.ON_ACCEPT_ALL;
                    AccessibilityActionData cta = new AccessibilityActionData(null, consentLambda);
                    builder.put(consentGroupOnAcceptAll, cta);
                    consentLambda = new ConsentLambda(providerContext, scope, (byte) 1);
                    consentGroupOnAcceptAll = ConsentKeyGroup.ON_ACCEPT_ALL_DONE;
                    cta = new AccessibilityActionData(null, consentLambda);
                    builder.put(consentGroupOnAcceptAll, cta);
                } else {
                    ConsentLambda consentLambda = new ConsentLambda(providerContext, scope, (byte) 2);
                    ConsentKeyType[] consentKeyTypes = ConsentKeyRegistry.KEY_TYPES;
                    ConsentKeyGroup consentGroupOnRejectAll = ConsentKeyGroup.ON_REJECT_ALL;
                    AccessibilityActionData cta = new AccessibilityActionData(null, consentLambda);
                    builder.put(consentGroupOnRejectAll, cta);
                    consentLambda = new ConsentLambda(providerContext, scope, (byte) 3);
                    consentGroupOnRejectAll = ConsentKeyGroup.ON_REJECT_ALL_DONE;
                    cta = new AccessibilityActionData(null, consentLambda);
                    builder.put(consentGroupOnRejectAll, cta);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final String text = (String)second;
                final TypedPair pair = (TypedPair)first;
                final boolean enabled = flag;

                final ConsentBuilder builder = (ConsentBuilder)argument;
                // The consent value entry, set to 0, is written only when the flag is true; the
                // selection action and text below are written in both cases.
                if (enabled) {
                    ConsentKeyType[] consentKeyTypes = ConsentKeyRegistry.KEY_TYPES;
                    ConsentKey dataConsentKey = ConsentKeyConstants.CONSENT_VALUE_KEY;
                    ConsentKeyType consentKeyType = ConsentKeyRegistry.KEY_TYPES[3];
                    ConsentValue consentValue2 = new ConsentValue(0);
                    builder.put(dataConsentKey, consentValue2);
                }
                // The selection action wraps the captured pair in SwitchableAction kind 25.
                SwitchableAction switchableAction = new SwitchableAction((byte) 25, pair);
                ConsentKeyType[] consentKeyTypes = ConsentKeyRegistry.KEY_TYPES;
                ConsentKeyGroup consentGroupOnSelection = ConsentKeyGroup.ON_SELECTION;
                AccessibilityActionData cta = new AccessibilityActionData(null, switchableAction);
                builder.put(consentGroupOnSelection, cta);
                ConsentKey dataConsentKey = ConsentKeyConstants.TEXT_KEY;
                ConsentKeyType consentKeyType = ConsentKeyRegistry.KEY_TYPES[2];
                builder.put(dataConsentKey, text);
                return Unit.INSTANCE;
            }
            // Handles every kind other than 0, 1 and 2. The map is required: getClass throws
            // NullPointerException on null before either holder is touched.
            default: {
                final ScrollStateHolder firstHolder = (ScrollStateHolder)first;
                final ScrollStateHolder secondHolder = (ScrollStateHolder)second;
                final boolean enabled = flag;

                final GoogleMap map = (GoogleMap)argument;
                map.getClass();
                // A true flag stores the map in the first holder, and a false flag stores it in
                // the second.
                if (enabled) {
                    firstHolder.setValue(map);
                } else {
                    secondHolder.setValue(map);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
