/*
 * Collects privacy-center effects from a flow and turns each one into a UI action. emit logs the
 * effect's class name, tests it against each known effect type in turn, and calls the matching
 * callback supplied at construction. Consent resets and consent changes both go through
 * onConsentChanged. Two effect types show a string resource through snackbarHost, and that call
 * may suspend; emit then returns the suspension marker, and completion resumes the collection
 * later.
 */
package unnamed;

import android.content.Context;

import com.milenex.android2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PrivacyCenterEffectHandler implements FlowCollector {
    /**
     * Used only for the debug line that emit writes for every effect.
     */
    public final FeatureLogger uiState;
    public final Function0 onBack;
    /**
     * Takes three arguments: a reset passes FALSE, FALSE, null, and a change passes the effect's
     * consent, TRUE and its details.
     */
    public final Function3 onConsentChanged;
    public final Function0 onOpenDetails;
    public final Function0 onOpenPartners;
    public final Function0 onOpenVendors;
    public final Function0 onOpenSettings;
    /**
     * Shows the region-updated and update-failed messages; its calls can suspend.
     */
    public final SingleFlightFetcher snackbarHost;
    public final Context context;

    public PrivacyCenterEffectHandler(FeatureLogger uiState, Function0 onBack, Function3 onConsentChanged, Function0 onOpenDetails, Function0 onOpenPartners, Function0 onOpenVendors, Function0 onOpenSettings, SingleFlightFetcher snackbarHost, Context context) {
        this.uiState = uiState;
        this.onBack = onBack;
        this.onConsentChanged = onConsentChanged;
        this.onOpenDetails = onOpenDetails;
        this.onOpenPartners = onOpenPartners;
        this.onOpenVendors = onOpenVendors;
        this.onOpenSettings = onOpenSettings;
        this.snackbarHost = snackbarHost;
        this.context = context;
    }

    /**
     * Each value must be a ConsentRequest; the cast throws ClassCastException for anything else.
     */
    @Override
    public final Object emit(Object value, Continuation2 completion) {
        ConsentRequest effect = (ConsentRequest)value;
        FeatureLogger featureLogger = uiState;
        String str = "PrivacyCenterMainScreen";

        StringBuilder sb = new StringBuilder();
        sb.append("Received effect: ");
        // Kotlin reflection supplies the simple class name, so a BackEffect logs as "Received
        // effect: BackEffect".
        sb.append(Reflection.factory.getOrCreateKotlinClass(effect.getClass()).getSimpleName());
        featureLogger.debug(str, sb.toString());

        // The checks form one else-if chain, so exactly one branch runs per effect; the order
        // matters only for an effect that is an instance of several of these types.
        boolean result = effect instanceof BackEffect;
        if (result) {
            onBack.invoke();
        } else {
            result = effect instanceof ConsentReset;
            if (result) {
                onConsentChanged.invoke(Boolean.FALSE, Boolean.FALSE, null);
            } else {
                result = effect instanceof ConsentChanged;
                if (result) {
                    ConsentChanged consentChanged = (ConsentChanged)effect;
                    onConsentChanged.invoke(consentChanged.consent, Boolean.TRUE, consentChanged.details);
                } else {
                    result = effect instanceof OpenDetailsEffect;
                    if (result) {
                        onOpenDetails.invoke();
                    } else {
                        result = effect instanceof OpenPartnersEffect;
                        if (result) {
                            onOpenPartners.invoke();
                        } else {
                            // A ContentBase effect opens the vendors screen.
                            result = effect instanceof ContentBase;
                            if (result) {
                                onOpenVendors.invoke();
                            } else {
                                result = effect instanceof OpenSettingsEffect;
                                if (result) {
                                    onOpenSettings.invoke();
                                } else {
                                    result = effect instanceof CountryRegionUpdated;
                                    if (result) {
                                        String msg = context.getString(R.string.country_region_updated);
                                        SingleFlightFetcher fetcher = snackbarHost;
                                        // If the snackbar call suspends, the COROUTINE_SUSPENDED
                                        // marker is passed back unchanged so the coroutine resumes
                                        // through completion; a call that finishes at once falls
                                        // through to return Unit.
                                        Object fetchResult = SingleFlightFetcher.fetchWithDefaults(fetcher, msg, completion, 14);
                                        if (fetchResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                            return fetchResult;
                                        }
                                    } else {
                                        result = effect instanceof ConsentUpdateFailed;
                                        if (result) {
                                            String msg2 = context.getString(R.string.cannot_update_consents_at_this_time);

                                            SingleFlightFetcher fetcher2 = snackbarHost;
                                            MessageDuration duration = MessageDuration.Short;
                                            // Same pattern as the region message, but with 6
                                            // passed as the last argument instead of 14.
                                            Object fetchResult2 = SingleFlightFetcher.fetchWithDefaults(fetcher2, msg2, completion, 6);
                                            if (fetchResult2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                return fetchResult2;
                                            }
                                        } else {
                                            // Every known effect type is handled above; any other
                                            // subtype ends in ByteDispatcher.throwUnreachable.
                                            ByteDispatcher.throwUnreachable();
                                            return null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every handled effect that did not suspend reports Unit.
        return Unit.INSTANCE;
    }
}
