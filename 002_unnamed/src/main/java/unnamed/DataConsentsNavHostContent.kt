/*
 * Turns a navigation entry into the data-consents screen. Boolean and country flags are read from
 * the entry's extras. Constructor overrides replace them only when this is the start route, and
 * the result is logged. Everything is then passed, with a Hilt-created DataConsentsViewModel, to
 * DataConsentsClient. The class is a Function4, so a nav host can call it with an owner holder,
 * connection id, composer and change mask. Its four callbacks are cached in composer slots,
 * rebuilt only when the values they capture change, and end in presenter.closeSection, onFinish or
 * onNavigate.
 */
package unnamed

import com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel

import kotlin.jvm.functions.Function4

/**
 * Each nullable override applies only on the start route; a null override falls back to the
 * matching navigation argument.
 */
class DataConsentsNavHostContent(
    val presenter: PrivacyCenterPresenter,
    val route: String,
    val isFirstTimeOverride: Boolean?,
    val requiresConsentUpdateOverride: Boolean?,
    val previousCountryIsoOverride: String?,
    val isSignupFlowOverride: Boolean?,
    val isPreRecordInterruptFlowOverride: Boolean?,
    val logger: FeatureLogger,
    val onFinish: () -> Unit,
    val returnRoute: String,
    val onNavigate: (String) -> Unit
) : Function4<ViewModelStoreOwnerHolder, ConnectionId, Composer?, Int, Unit> {
    override fun invoke(
        owner: ViewModelStoreOwnerHolder,
        connectionId: ConnectionId,
        composer: Composer?,
        changed: Int
    ) {
        // When extras is null, each boolean flag defaults to false through the elvis operator.
        val navArgIsFirstTime = connectionId.extras?.getBoolean("isFirstTime") ?: false
        val navArgRequiresConsentUpdate = connectionId.extras?.getBoolean("requiresConsentUpdate") ?: false
        // The value "none" is mapped to null, so it behaves the same as having no previous
        // country.
        val navArgPreviousCountryIso = connectionId.extras?.getString("previousCountryIso")?.takeIf { it != "none" }
        val navArgIsSignupFlow = connectionId.extras?.getBoolean("isSignupFlow") ?: false
        val navArgForceEditModeFromMain = connectionId.extras?.getBoolean("forceEditModeFromMain") ?: false
        val navArgIsPreRecordInterruptFlow = connectionId.extras?.getBoolean("isPreRecordInterruptFlow") ?: false
        // Overrides count only when the presenter reports no start route and this route lies under
        // "data_consents/".
        val isStartRoute = presenter.startRouteOrNull() == null && route.startsWith("data_consents/")
        // Example: on the start route, with isFirstTimeOverride = false and the extra true, the
        // result is false; with the override null, or off the start route, the extra's true wins.
        val resolvedIsFirstTime = (if (isStartRoute) isFirstTimeOverride else null)
            ?: navArgIsFirstTime
        val resolvedRequiresConsentUpdate = (if (isStartRoute) requiresConsentUpdateOverride else null)
            ?: navArgRequiresConsentUpdate
        val resolvedPreviousCountryIso = (if (isStartRoute) previousCountryIsoOverride else null)
            ?: navArgPreviousCountryIso
        val resolvedIsSignupFlow = (if (isStartRoute) isSignupFlowOverride else null)
            ?: navArgIsSignupFlow
        // forceEditModeFromMain has no override and always comes from the extras.
        val resolvedForceEditModeFromMain = navArgForceEditModeFromMain
        val resolvedIsPreRecordInterruptFlow = (if (isStartRoute) isPreRecordInterruptFlowOverride else null)
            ?: navArgIsPreRecordInterruptFlow
        logger.debug(
            "PrivacyCenterNavHost",
            "DataConsents route resolved (startRoute=$isStartRoute, " +
                "navArgs=[$navArgIsFirstTime,$navArgRequiresConsentUpdate,$navArgPreviousCountryIso," +
                "$navArgIsSignupFlow,$navArgForceEditModeFromMain,$navArgIsPreRecordInterruptFlow], " +
                "resolved=[$resolvedIsFirstTime,$resolvedRequiresConsentUpdate," +
                "$resolvedPreviousCountryIso,$resolvedIsSignupFlow," +
                "$resolvedForceEditModeFromMain,$resolvedIsPreRecordInterruptFlow])"
        )
        // The composer must be a ComposerImpl; a null or any other type makes this cast throw.
        val composerImpl = composer as ComposerImpl
        // Obtains the view model through the Hilt factory of the current ViewModelStoreOwner
        composerImpl.startReplaceGroup(1890788296)
        // Without an owner in LocalViewModelStoreOwner this throws IllegalStateException with the
        // message below.
        val viewModelStoreOwner = checkNotNull(currentViewModelStoreOwner(composerImpl)) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createHiltViewModelFactory(viewModelStoreOwner, composerImpl)
        composerImpl.startReplaceGroup(1729797275)
        // Owners that expose a default factory contribute their creation extras; any other owner
        // gets CreationExtras.Empty.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val model = obtainViewModel(
            DataConsentsViewModel::class.java,
            viewModelStoreOwner,
            factory,
            extras,
            composerImpl
        )
        // These two ends close the two replace groups opened above, innermost first, and must stay
        // paired with them.
        composerImpl.end(false)
        composerImpl.end(false)
        val viewModel = model as DataConsentsViewModel
        // Each callback reads its own slot in call order, so these four remembered blocks must
        // keep their order; a slot is rebuilt when it is still Composer.Empty or a captured value
        // changed.
        val closeChanged = composerImpl.changedInstance(logger) or composerImpl.changedInstance(presenter)
        var onClose = composerImpl.rememberedValue()
        if (closeChanged || onClose === Composer.Empty) {
            onClose = { logger.info("PrivacyCenterNavHost", "Closing data consents screen"); presenter.closeSection() }
            composerImpl.updateRememberedValue(onClose)
        }
        val deleteChanged = composerImpl.changedInstance(logger) or composerImpl.changedInstance(presenter)
        var onDelete = composerImpl.rememberedValue()
        if (deleteChanged || onDelete === Composer.Empty) {
            onDelete = { logger.info("PrivacyCenterNavHost", "Deleting data consents screen"); presenter.closeSection() }
            composerImpl.updateRememberedValue(onDelete)
        }
        // The signup flag is part of the key because the lambda branches on it: signup completion
        // calls onFinish, otherwise the section closes.
        val completeChanged = composerImpl.changedInstance(logger) or
            composerImpl.changed(resolvedIsSignupFlow) or
            composerImpl.changed(onFinish) or
            composerImpl.changedInstance(presenter)
        var onComplete = composerImpl.rememberedValue()
        if (completeChanged || onComplete === Composer.Empty) {
            onComplete = {
                if (resolvedIsSignupFlow) {
                    logger.info("PrivacyCenterNavHost", "DataConsents signup flow completion triggered")
                    onFinish()
                } else {
                    logger.info("PrivacyCenterNavHost", "DataConsents completion triggered")
                    presenter.closeSection()
                }
            }
            composerImpl.updateRememberedValue(onComplete)
        }
        val navigateChanged = composerImpl.changedInstance(logger) or
            composerImpl.changed(returnRoute) or
            composerImpl.changed(onNavigate)
        var onNavigateTo = composerImpl.rememberedValue()
        if (navigateChanged || onNavigateTo === Composer.Empty) {
            // A target of "back" is redirected to returnRoute; any other string passes to
            // onNavigate unchanged.
            onNavigateTo = { route: String ->
                logger.debug("PrivacyCenterNavHost", "DataConsents navigating to $route")
                if (route == "back") onNavigate(returnRoute)
                else onNavigate(route)
            }
            composerImpl.updateRememberedValue(onNavigateTo)
        }
        // The casts restore the function types of the slot values, which rememberedValue returns
        // untyped.
        @Suppress("UNCHECKED_CAST")
        DataConsentsClient(
            viewModel = viewModel,
            isFirstTime = resolvedIsFirstTime,
            requiresConsentUpdate = resolvedRequiresConsentUpdate,
            previousCountryIso = resolvedPreviousCountryIso,
            isSignupFlow = resolvedIsSignupFlow,
            forceEditModeFromMain = resolvedForceEditModeFromMain,
            isPreRecordInterruptFlow = resolvedIsPreRecordInterruptFlow,
            onClose = onClose as () -> Unit,
            onDelete = onDelete as () -> Unit,
            onComplete = onComplete as () -> Unit,
            onNavigateTo = onNavigateTo as (String) -> Unit,
            composer = composerImpl,
            changed = 0
        )
    }
}
