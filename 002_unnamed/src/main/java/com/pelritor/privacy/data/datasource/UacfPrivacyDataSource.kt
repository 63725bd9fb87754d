/*
 * Reads the user's consent status from the consent SDK, maps it to PrivacySettings and keeps the
 * result in a StateFlow cache that collectors of state share. The cache is tied to the device
 * language tag and a "domain:uid" session key, and each getPrivacySettings call clears it when
 * either one has changed since the last fetch. Country changes and accept-all calls build a
 * mutable consent status through reflection on the SDK and on the account link whose domain is
 * "MMF". They install it on that link and push the link through updateAccountLink. After that, the
 * cache is either replaced or edited in place.
 */
package com.pelritor.privacy.data.datasource

import android.content.res.Resources
import io.uacf.consentservices.sdk.UacfAgeGateConsentLocation
import io.uacf.consentservices.sdk.UacfConsentStatus
import io.uacf.identity.sdk.model.UacfUser
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.ConsentAcceptanceStore
import unnamed.ConsentLevel
import unnamed.ConsentServiceSdk
import unnamed.ConsentStatus
import unnamed.CountryCode
import unnamed.DispatcherProvider
import unnamed.CountryRegion
import unnamed.CountryChangeResult
import unnamed.FeatureLogger
import unnamed.GdprIsoCodeSource
import com.pelritor.privacy.domain.datasource.PrivacyDataSource
import com.pelritor.privacy.domain.model.PrivacySettings
import unnamed.UserIdentitySdk

/**
 * UACF Privacy Data Source Implementation
 * Implements the PrivacyDataSource interface using the UACF SDK
 */
@Singleton
class UacfPrivacyDataSource @Inject constructor(
    private val consentServiceSdk: ConsentServiceSdk,
    private val identitySdk: UserIdentitySdk,
    private val dispatcherProvider: DispatcherProvider,
    private val gdprIsoCodeProvider: GdprIsoCodeSource,
    private val consentAcceptanceStore: ConsentAcceptanceStore,
    private val featureLogger: FeatureLogger,
) : PrivacyDataSource {

    // Cache of privacy settings fetched from backend
    private val privacySettingsCache = MutableStateFlow<PrivacySettings?>(null)
    /**
     * Language tag recorded when the cache was last filled. While it is null there is no baseline,
     * so the locale check never clears the cache. A session change sets it back to null.
     */
    private var lastLocaleTag: String? = null
    /**
     * Session key recorded at the first getPrivacySettings call and again after each successful
     * fetch or country update. A locale change sets it back to null, so the next session check
     * seeds it again instead of comparing.
     */
    private var lastSessionKey: String? = null

    /**
     * Only logs. The configured consent locations are read here once, at construction.
     */
    init {
        featureLogger.debug("UacfPrivacyDataSource", "init: UacfPrivacyDataSource initialized")
        featureLogger.debug("UacfPrivacyDataSource", "init: consentServiceSdk.consentLocations=${consentServiceSdk.consentLocations}")
    }

    /**
     * Get privacy settings reactively
     * Fetches data from UACF SDK and caches it
     */
    override val state: Flow<PrivacySettings>
        get() = getPrivacySettings()

    /**
     * Both freshness checks run when this method is called, not when the flow is collected. The
     * getter of state calls this method, so every access to state runs them. The returned flow is
     * the shared cache, and filterNotNull hides its null state. A collector that is already active
     * sees no new value after a clear until another collector's onStart, or updateCountryRegion,
     * fills the cache again.
     */
    fun getPrivacySettings(): Flow<PrivacySettings> {
        // The session check runs first. If it finds a new session it clears the cache and
        // lastLocaleTag, so the locale check that follows sees no baseline and does nothing. On
        // the very first call it also seeds lastSessionKey.
        ensureSessionFreshCache("getPrivacySettings")
        ensureLocaleFreshCache("getPrivacySettings")
        val cache = privacySettingsCache
        featureLogger.debug("UacfPrivacyDataSource", "getPrivacySettings() called, current cached value=${cache.value}")
        return cache
            .onStart {
                // The cache starts null and is cleared by the session and locale checks, so the
                // first collector after either event refetches. The locale and session keys are
                // recorded only after a fetch, which makes the next freshness check compare
                // against the state that produced this cache. The defaults of a failed fetch (no
                // updatedAt) go to this collector only, so the next collector fetches again.
                if (privacySettingsCache.value == null) {
                    // The fetch runs in the collecting coroutine. Collectors that all start while
                    // the cache is null each make their own fetch, and the last successful one to
                    // write wins.
                    val settings = fetchPrivacySettingsFromUacf()
                    // A successful mapping always sets updatedAt to the current time, while the
                    // fallback leaves it null. That makes updatedAt the marker that decides
                    // between emitting directly and caching.
                    if (settings.updatedAt == null) emit(settings) else {
                        privacySettingsCache.value = settings
                        // The keys are written after the value, so that the next freshness check
                        // compares against the locale and session that produced this cache.
                        lastLocaleTag = getDeviceLanguageTag()
                        lastSessionKey = getSessionKey()
                    }
                }
            }
            .filterNotNull()
    }

    /**
     * Update country region
     */
    override suspend fun updateCountryRegion(location: CountryRegion): CountryChangeResult {
        featureLogger.debug("UacfPrivacyDataSource", "updateCountryRegion() called with countryRegion=${location.code}")
        // Uppercasing with Locale.ROOT keeps ISO codes from taking locale-specific case rules. For
        // example, "us" becomes "US" even under a Turkish default locale.
        val requestedIsoCode = location.code.isoCode.uppercase(Locale.ROOT)
        featureLogger.debug("UacfPrivacyDataSource", "updateCountryRegion() - begin update cycle for requestedIsoCode=$requestedIsoCode")
        try {
            // This baseline is read with no ISO code, so it reflects the current status as the
            // backend sees it. Consents with a null id are dropped from both id sets.
            val previousStatus = withContext(dispatcherProvider.io) { consentServiceSdk.getConsentStatus() }
            val previousConsentIds = previousStatus.consents.orEmpty().mapNotNull { it.id }.toSet()
            val previousAcceptedIds = previousStatus.consents.orEmpty().filter { it.status }.mapNotNull { it.id }.toSet()
            logConsentSnapshot("before_country_update", requestedIsoCode, previousStatus, previousConsentIds, previousAcceptedIds)

            // Both failures throw IllegalStateException. The outer catch logs it and rethrows, and
            // the cache is left as it was.
            val user = identitySdk.getCachedUser()
                ?: throw IllegalStateException("Cannot update country: user not logged in")
            // Any reflection failure becomes null here and then an empty list, which ends in the
            // "MMF account link not found" exception.
            val links = runCatching {
                UacfUser::class.java.getMethod("getUserAccountLinks").invoke(user) as? List<*>
            }.getOrNull()
            val link = findMmfAccountLink(links.orEmpty().filterNotNull())
                ?: throw IllegalStateException("Cannot update country: MMF account link not found")
            // The new status copies the previous one, carries over the link's current
            // updated-consents map and sets the requested ISO code. It must be installed on the
            // link before updateAccountLink sends the link.
            setConsentStatusProvider(link, createStatusWithIsoCode(previousStatus, requestedIsoCode, readUpdatedConsents(link)))
            withContext(dispatcherProvider.io) { identitySdk.updateAccountLink(user, link) }

            // The status is read again with the requested code, so the comparison uses the status
            // for the new country.
            val updatedStatus = withContext(dispatcherProvider.io) { consentServiceSdk.getConsentStatus(requestedIsoCode) }
            val updatedConsentIds = updatedStatus.consents.orEmpty().mapNotNull { it.id }.toSet()
            val updatedAcceptedIds = updatedStatus.consents.orEmpty().filter { it.status }.mapNotNull { it.id }.toSet()
            logConsentSnapshot("after_country_update", requestedIsoCode, updatedStatus, updatedConsentIds, updatedAcceptedIds)

            // Only ids are compared, not acceptance. For example, ids before {a,b} and after {a,c}
            // give added [c], removed [b] and hasDifferentConsents true. If only acceptance flips,
            // the result is false.
            val hasDifferentConsents = previousConsentIds != updatedConsentIds
            val needsTos = updatedStatus.consentLevel == ConsentLevel.MISSING_TOS
            val addedConsentIds = (updatedConsentIds - previousConsentIds).sorted()
            val removedConsentIds = (previousConsentIds - updatedConsentIds).sorted()
            // Required consents that the user has not accepted yet
            val unresolvedRequiredConsentIds = updatedStatus.consents.orEmpty()
                .filter { it.isRequired && !it.status }
                .mapNotNull { it.id }
                .sorted()
            // This is true when the backend reports MISSING_TOS or any required consent is still
            // not accepted. For example, required consent c with status false gives [c] and true.
            val requiresDataConsents = unresolvedRequiredConsentIds.isNotEmpty() || needsTos

            featureLogger.debug(
                "UacfPrivacyDataSource",
                "updateCountryRegion() - decision requestedIsoCode=$requestedIsoCode previousIsoCode=${previousStatus.isoCode} newIsoCode=${updatedStatus.isoCode} hasDifferentConsents=$hasDifferentConsents needsTos=$needsTos requiresDataConsents=$requiresDataConsents addedConsentIds=$addedConsentIds removedConsentIds=$removedConsentIds unresolvedRequiredConsentIds=$unresolvedRequiredConsentIds"
            )

            // Only a failure of the age-gate lookup is looked at, and it is logged as a warning
            // without stopping the country update.
            val ageGateResult = runCatching<UacfAgeGateConsentLocation> {
                withContext(dispatcherProvider.io) { consentServiceSdk.getAgeGateConsentLocation(requestedIsoCode) }
            }
            ageGateResult.exceptionOrNull()?.let { error ->
                featureLogger.warn("UacfPrivacyDataSource", "updateCountryRegion() - Failed to fetch age gate location for $requestedIsoCode", error)
            }

            // The cache is rebuilt from the new status, but with the caller's CountryCode rather
            // than one mapped from the response. The keys are then re-recorded so the next
            // getPrivacySettings keeps this value.
            privacySettingsCache.value = mapUacfConsentStatusToPrivacySettings(updatedStatus, location.code)
            lastLocaleTag = getDeviceLanguageTag()
            lastSessionKey = getSessionKey()

            // newIsoCode is the uppercased requested code, not the isoCode that came back in the
            // response.
            return CountryChangeResult(
                hasDifferentConsents = hasDifferentConsents,
                needsTos = needsTos,
                requiresDataConsents = requiresDataConsents,
                newIsoCode = requestedIsoCode,
            )
        } catch (e: Exception) {
            // This catches failures from any step above, logs them and rethrows them unchanged to
            // the caller.
            featureLogger.error("UacfPrivacyDataSource", "updateCountryRegion() - Failed to update country via backend", e)
            throw e
        }
    }

    /**
     * A location counts as supported when its ISO code is US or USA (in any case) or is null.
     * Codes that are null or unknown map to UNITED_STATES, so several locations can collapse into
     * it. distinctBy keeps the first entry per CountryCode together with its supported flag, and
     * the list is then sorted by enum name.
     */
    override suspend fun getAvailableCountries(): List<CountryRegion> {
        featureLogger.debug("UacfPrivacyDataSource", "getAvailableCountries() called")
        return try {
            // Get available consent locations from UACF
            val consentLocations = consentServiceSdk.consentLocations

            featureLogger.debug("UacfPrivacyDataSource", "getAvailableCountries() - consentServiceSdk.consentLocations=${consentLocations.size} locations")

            // Map UACF consent locations to domain CountryRegion objects
            consentLocations.map { location ->
                CountryRegion(
                    mapIsoCodeToCountryCode(location.isoCode),
                    location.isoCode?.uppercase(Locale.ROOT) in listOf("US", "USA", null),
                )
            }.distinctBy { it.code } // Remove duplicates
                .sortedBy { it.code.name }
                ?: run {
                    featureLogger.debug("UacfPrivacyDataSource", "getAvailableCountries() - consentLocations is null, returning defaults")
                    getDefaultCountries()
                }
        } catch (e: Exception) {
            // Any exception while reading or mapping locations falls back to the full enum list.
            featureLogger.error("UacfPrivacyDataSource", "getAvailableCountries() - Error fetching locations, using defaults", e)
            // Fallback to defaults if SDK call fails
            getDefaultCountries()
        }
    }

    /**
     * The signup flow only stores accepted ids locally. Any other flow writes every consent as
     * accepted to the "MMF" account link and marks all cached consents as granted.
     */
    override suspend fun acceptAllConsents(isSignupFlow: Boolean) {
        featureLogger.debug("UacfPrivacyDataSource", "acceptAllConsents() called (isSignupFlow=$isSignupFlow)")

        val status = withContext(dispatcherProvider.io) { consentServiceSdk.getConsentStatus() }
        val provider = createMutableConsentStatus(status)
        // This is null when there is no cached user and an empty map when no link or consent map
        // is found. The existing entries are kept, and every non-blank id from the primary consent
        // and the consent list is then set to true on top of them.
        val existingConsents = identitySdk.getCachedUser()?.let { user ->
            val links = runCatching {
                UacfUser::class.java.getMethod("getUserAccountLinks").invoke(user) as? List<*>
            }.getOrNull()
            findMmfAccountLink(links.orEmpty().filterNotNull())?.let { readUpdatedConsents(it) } ?: emptyMap()
        }
        val updatedMap = existingConsents.orEmpty().toMutableMap().apply {
            status.primaryConsent?.id?.takeIf { it.isNotBlank() }?.let { put(it, true) }
            status.consents?.forEach { consent ->
                consent.id?.takeIf { it.isNotBlank() }?.let { put(it, true) }
            }
        }
        // The map is applied before the branch, but only the non-signup path installs this
        // provider on a link.
        applyConsentMap(provider, updatedMap)

        if (!isSignupFlow) {
            // The cached user is read again here. Without a user or an "MMF" link, this path
            // throws IllegalStateException and the cache stays unchanged.
            val existingUser = identitySdk.getCachedUser()
                ?: throw IllegalStateException("Cannot accept consents: user not available")
            val links = runCatching {
                UacfUser::class.java.getMethod("getUserAccountLinks").invoke(existingUser) as? List<*>
            }.getOrNull()
            val link = findMmfAccountLink(links.orEmpty().filterNotNull())
                ?: throw IllegalStateException("Cannot accept consents: MMF account link not found")

            setConsentStatusProvider(link, provider)
            withContext(dispatcherProvider.io) { identitySdk.updateAccountLink(existingUser, link) }

            // A null cache stays null, so the next collector fetches from the backend. Otherwise
            // every cached consent becomes granted with the current time. The locale and session
            // keys are not touched here.
            privacySettingsCache.update { cachedParams ->
                cachedParams?.copy(
                    consents = cachedParams.consents.map { consent ->
                        consent.copy(
                            isGranted = true,
                            lastUpdated = System.currentTimeMillis(),
                        )
                    },
                    updatedAt = System.currentTimeMillis(),
                )
            }
            return
        }

        // LinkedHashMap keeps the primary consent first and then the list order. A repeated id
        // keeps its first position. Unlike the other path, entries already on the link are not
        // included.
        val acceptedConsentIds = LinkedHashMap<String, Boolean>()
        status.primaryConsent?.id?.takeIf { it.isNotBlank() }?.let { acceptedConsentIds[it] = true }
        status.consents?.forEach { consent ->
            consent.id?.takeIf { it.isNotBlank() }?.let { acceptedConsentIds[it] = true }
        }
        consentAcceptanceStore.saveAcceptedConsents(acceptedConsentIds)
        featureLogger.debug(
            "UacfPrivacyDataSource",
            "acceptAllConsents() - Saved ${acceptedConsentIds.size} accepted consents (including TOS when present) for signup flow",
        )
    }

    /**
     * Appends an account link to the user's account link list.
     */
    fun addUserAccountLink(user: UacfUser, link: Any) {
        // The runtime object returned must have a public add(Object) method. Reflection exceptions
        // from either call reach the caller unwrapped.
        val links = UacfUser::class.java.getMethod("getUserAccountLinks").invoke(user)
        links.javaClass.getMethod("add", Any::class.java).invoke(links, link)
    }

    // ========== Private Mapping Methods ==========

    private fun getDeviceLanguageTag(): String {
        // This reads the system-wide configuration rather than the app's, so the tag follows the
        // device setting. A null first locale or an empty tag falls back to the JVM default
        // locale.
        val languageTag = Resources.getSystem().configuration.locales.get(0)?.toLanguageTag().orEmpty()
        return languageTag.ifBlank { Locale.getDefault().toLanguageTag() }
    }

    /**
     * A link whose getDomain call fails or returns null counts as no match, and the first link
     * with domain "MMF" wins.
     */
    private fun findMmfAccountLink(links: List<Any>): Any? = links.firstOrNull { link ->
        runCatching { link.javaClass.getMethod("getDomain").invoke(link)?.toString() }.getOrNull() == "MMF"
    }

    /**
     * A missing provider or map, or any reflection failure, gives an empty map. Entries whose key
     * is not a String or whose value is not a Boolean are dropped one by one.
     */
    private fun readUpdatedConsents(link: Any): Map<String, Boolean> {
        val provider = runCatching {
            link.javaClass.getMethod("getUacfUserConsentStatusProvider").invoke(link)
        }.getOrNull() ?: return emptyMap()
        val consents = runCatching {
            provider.javaClass.getMethod("getUpdatedConsents").invoke(provider) as? Map<*, *>
        }.getOrNull() ?: return emptyMap()
        return consents.entries.mapNotNull { (key, value) ->
            val consentId = key as? String
            val accepted = value as? Boolean
            if (consentId != null && accepted != null) consentId to accepted else null
        }.toMap()
    }

    /**
     * The setter is matched by name and one parameter only, and the first such public method wins.
     * The provider's type is not checked before invoke.
     */
    private fun setConsentStatusProvider(link: Any, provider: Any) {
        val setter = link.javaClass.methods.firstOrNull {
            it.name == "setUacfUserConsentStatusProvider" && it.parameterTypes.size == 1
        } ?: throw IllegalStateException("Unable to find consent status provider setter on account link")
        setter.invoke(link, provider)
    }

    /**
     * Failure to call setUpdatedConsents is rethrown as IllegalStateException with the original
     * error as its cause.
     */
    private fun applyConsentMap(provider: Any, consents: Map<String, Boolean>) {
        val result = runCatching {
            provider.javaClass.getMethod("setUpdatedConsents", Map::class.java).invoke(provider, consents)
        }
        val error = result.exceptionOrNull() ?: return
        throw IllegalStateException("Unable to set consent status map on mutable consent status provider", error)
    }

    /**
     * The order is: build from the status, apply the consent map, then set the ISO code. The
     * setter must take exactly one String.
     */
    private fun createStatusWithIsoCode(
        status: UacfConsentStatus,
        isoCode: String,
        consents: Map<String, Boolean>,
    ): Any {
        val provider = createMutableConsentStatus(status)
        applyConsentMap(provider, consents)
        val setter = provider.javaClass.methods.firstOrNull {
            it.name == "setIsoCode" && it.parameterTypes.size == 1 && it.parameterTypes[0] == String::class.java
        } ?: throw IllegalStateException("Unable to find setIsoCode on mutable consent status provider")
        setter.invoke(provider, isoCode)
        return provider
    }

    /**
     * The factory is found by name and arity on the SDK's runtime class and is called with the
     * given status. A null result throws.
     */
    private fun createMutableConsentStatus(status: UacfConsentStatus): Any {
        val sdk = consentServiceSdk
        val factory = sdk.javaClass.methods.firstOrNull {
            it.name == "getUacfUserConsentStatus" && it.parameterTypes.size == 1
        } ?: throw IllegalStateException("Unable to find getUacfUserConsentStatus on consent SDK")
        return factory.invoke(sdk, status)
            ?: throw IllegalStateException("Unable to create mutable user consent status")
    }

    /**
     * Fetch privacy settings from UACF backend via SDK
     *
     * Steps:
     * 1. Read the cached user and its profile ISO code from identitySdk
     * 2. Fetch consent status from the consent service SDK
     * 3. Extract isoCode from the response, falling back to the profile ISO code and then "US"
     * 4. Map response to PrivacySettings with proper country and consents
     */
    private suspend fun fetchPrivacySettingsFromUacf(): PrivacySettings {
        featureLogger.debug("UacfPrivacyDataSource", "fetchPrivacySettingsFromUacf() called")

        try {
            val user = identitySdk.getCachedUser()
            // hasUser becomes preferBackendContext. With a user, no ISO code is sent. Without one,
            // the profile code is null as well, so only the provider's code can be sent.
            val hasUser = user != null
            featureLogger.debug("UacfPrivacyDataSource", "fetchPrivacySettingsFromUacf() - identitySdk.getCachedUser() userId=${user?.userId}")
            val profileIsoCode = user?.userProfile?.location?.country

            featureLogger.debug("UacfPrivacyDataSource", "fetchPrivacySettingsFromUacf() - calling consentServiceSdk.getConsentStatus()")

            var requestIsoCode: String? = null
            val consentStatus = withContext(dispatcherProvider.io) {
                // The code is assigned inside the IO block so it is resolved off the caller's
                // thread. The captured var is read afterwards only for the log.
                requestIsoCode = resolveGdprIsoCode(profileIsoCode, hasUser)
                consentServiceSdk.getConsentStatus(requestIsoCode)
            }
            featureLogger.debug("UacfPrivacyDataSource", "fetchPrivacySettingsFromUacf() - created isoCodeProvider with requestIsoCode=$requestIsoCode (profileIsoCode=$profileIsoCode)")

            featureLogger.debug("UacfPrivacyDataSource", "fetchPrivacySettingsFromUacf() - consentStatus received: hasAccepted=${consentStatus?.hasAccepted}, consents=${consentStatus?.consents?.size ?: 0}, gdprIsoCode=${consentStatus?.isoCode}")
            // Blank values count as absent. For example, a response code "" with profile code "de"
            // resolves to "de", and with neither of them it resolves to "US".
            val resolvedIsoCode = consentStatus?.isoCode
                ?.takeIf { it.isNotBlank() }
                ?: profileIsoCode?.takeIf { it.isNotBlank() }
                ?: "US"

            featureLogger.debug("UacfPrivacyDataSource", "fetchPrivacySettingsFromUacf() - resolvedIsoCode=$resolvedIsoCode")

            // Map to country code and build privacy settings
            val countryCode = mapIsoCodeToCountryCode(resolvedIsoCode)
            featureLogger.debug("UacfPrivacyDataSource", "fetchPrivacySettingsFromUacf() - mapped countryCode: $countryCode")

            // The supported flag inside comes from the response isoCode, not from resolvedIsoCode.
            val privacySettings = mapUacfConsentStatusToPrivacySettings(consentStatus!!, countryCode)
            featureLogger.debug("UacfPrivacyDataSource", "fetchPrivacySettingsFromUacf() - returning PrivacySettings with country=${privacySettings.countryRegion.code}, consents=${privacySettings.consents.size}")

            return privacySettings
        } catch (e: Exception) {
            // A cancellation propagates. Any other failure returns fixed US defaults with both
            // consents not granted, rather than propagating. The error is still logged. The caller
            // does not cache the defaults.
            if (e is CancellationException) throw e
            featureLogger.error("UacfPrivacyDataSource", "fetchPrivacySettingsFromUacf() - Error fetching from UACF, using defaults", e)
            // Fallback to default US settings if fetch fails
            val fallbackCountryCode = CountryCode.UNITED_STATES
            // updatedAt is null here, which tells getPrivacySettings to emit these defaults to one
            // collector without caching them.
            val defaultSettings = PrivacySettings(
                countryRegion = CountryRegion(fallbackCountryCode, true),
                consents = listOf(
                    ConsentStatus(
                        consentId = "sensitive_data_processing_default",
                        title = "Sensitive Data Processing",
                        isGranted = false,
                        lastUpdated = null,
                        consentText = "Example Wellness Ltd. and its affiliates are allowed to process my sensitive personal data to provide wellness and fitness services.",
                        contentUrl = null
                    ),
                    ConsentStatus(
                        consentId = "transfer_outside_country_default",
                        title = "Transfer Outside of Country/Region",
                        isGranted = false,
                        lastUpdated = null,
                        consentText = "Example Wellness Ltd. is allowed to transfer my personal data to the US to enable this service. I'm aware US laws may be less protective than those of my country/region.",
                        contentUrl = null
                    )
                ),
                hasAcceptedConsents = false,
                updatedAt = null
            )
            featureLogger.debug("UacfPrivacyDataSource", "fetchPrivacySettingsFromUacf() - returning default PrivacySettings with country=$fallbackCountryCode")
            return defaultSettings
        }
    }

    /**
     * Every CountryCode entry is returned, sorted by name, and only UNITED_STATES is marked
     * supported.
     */
    private fun getDefaultCountries(): List<CountryRegion> {
        // Return all known countries
        val allCountries = CountryCode.entries
        featureLogger.debug("UacfPrivacyDataSource", "getDefaultCountries() called, returning ${allCountries.size} countries")
        return allCountries.map { countryCode ->
            CountryRegion(
                countryCode,
                // Mark US as supported by default
                countryCode == CountryCode.UNITED_STATES,
            )
        }.sortedBy { it.code.name }
    }

    /**
     * The ids are sorted so that the before and after log lines can be compared line by line.
     */
    private fun logConsentSnapshot(
        phase: String,
        requestedIsoCode: String,
        status: UacfConsentStatus,
        consentIds: Set<String>,
        acceptedConsentIds: Set<String>,
    ) {
        val sortedConsentIds = consentIds.sorted()
        val sortedAcceptedIds = acceptedConsentIds.sorted()
        featureLogger.debug(
            "UacfPrivacyDataSource",
            "updateCountryRegion() - $phase requestedIsoCode=$requestedIsoCode responseIsoCode=${status.isoCode} responseStatus=${status.consentLevel} consentCount=${sortedConsentIds.size} acceptedConsentCount=${sortedAcceptedIds.size} consentIds=$sortedConsentIds acceptedConsentIds=$sortedAcceptedIds",
        )
    }

    /**
     * Both a null code and a code that fromIsoCode does not recognize give UNITED_STATES. The log
     * in also runs only in the unrecognized case.
     */
    private fun mapIsoCodeToCountryCode(isoCode: String?): CountryCode {
        if (isoCode == null) {
            featureLogger.debug("UacfPrivacyDataSource", "mapIsoCodeToCountryCode() - isoCode is null, returning UNITED_STATES")
            return CountryCode.UNITED_STATES
        }
        return CountryCode.fromIsoCode(isoCode) ?: CountryCode.UNITED_STATES.also { resolved ->
            featureLogger.debug("UacfPrivacyDataSource", "mapIsoCodeToCountryCode() - mapped '$isoCode' to $resolved")
        }
    }

    /**
     * Map UACF consent status to domain PrivacySettings.
     * Consents with a blank id are filtered out.
     */
    private fun mapUacfConsentStatusToPrivacySettings(
        uacfStatus: UacfConsentStatus,
        countryCode: CountryCode,
    ): PrivacySettings {
        featureLogger.debug("UacfPrivacyDataSource", ">>> mapUacfConsentStatusToPrivacySettings() START")
        featureLogger.debug("UacfPrivacyDataSource", "    Input: countryCode=$countryCode, gdprIsoCode=${uacfStatus.isoCode}")
        featureLogger.debug("UacfPrivacyDataSource", "    Input: hasAccepted=${uacfStatus.hasAccepted}")
        featureLogger.debug("UacfPrivacyDataSource", "    Input: uacfStatus.consents size=${uacfStatus.consents?.size ?: 0}")
        uacfStatus.consents?.forEachIndexed { index, consent ->
            featureLogger.debug(
                "UacfPrivacyDataSource",
                "    Raw UacfConsent[$index]: id=${consent.id}, contentUrl=${consent.contentUrl}, contentUrl==null=${consent.contentUrl == null}",
            )
        }

        // Ids are trimmed and blank ones are dropped. A blank or missing title falls back to the
        // id. lastUpdated is the mapping time, not a backend time, and a null summary becomes
        // empty text.
        val consents = uacfStatus.consents?.mapNotNull { consent ->
            featureLogger.debug("UacfPrivacyDataSource", ">>> mapUacfConsentToDomainConsent() START")
            featureLogger.debug("UacfPrivacyDataSource", "    Input uacfConsent.id=${consent.id}")
            featureLogger.debug("UacfPrivacyDataSource", "    Input uacfConsent.title=${consent.title}")
            featureLogger.debug("UacfPrivacyDataSource", "    Input uacfConsent.isAccepted=${consent.status}")
            featureLogger.debug("UacfPrivacyDataSource", "    Input uacfConsent.contentSummary=${consent.contentSummary}")
            featureLogger.debug("UacfPrivacyDataSource", "    Input uacfConsent.contentUrl=${consent.contentUrl}")
            featureLogger.debug("UacfPrivacyDataSource", "    Input uacfConsent.contentUrl==null=${consent.contentUrl == null}")
            val consentId = consent.id?.trim().orEmpty()
            if (consentId.isBlank()) {
                featureLogger.warn("UacfPrivacyDataSource", "    Unsupported consent with blank id; filtering out", null)
                featureLogger.debug("UacfPrivacyDataSource", "<<< mapUacfConsentToDomainConsent() END")
                return@mapNotNull null
            }
            val title = consent.title?.trim()?.takeIf { it.isNotBlank() } ?: consentId
            val contentUrl = consent.contentUrl
            featureLogger.debug("UacfPrivacyDataSource", "    Converted URL to string: $contentUrl")
            val domainConsent = ConsentStatus(
                consentId = consentId,
                title = title,
                isGranted = consent.status,
                lastUpdated = System.currentTimeMillis(),
                consentText = consent.contentSummary.orEmpty(),
                contentUrl = contentUrl,
            )
            featureLogger.debug(
                "UacfPrivacyDataSource",
                "    Created ConsentStatus: consentId=$consentId, title=$title, contentUrl=$contentUrl",
            )
            featureLogger.debug("UacfPrivacyDataSource", "<<< mapUacfConsentToDomainConsent() END")
            domainConsent
        } ?: emptyList()

        featureLogger.debug("UacfPrivacyDataSource", "    Mapped consents count: ${consents.size}")
        consents.forEachIndexed { index, consent ->
            featureLogger.debug(
                "UacfPrivacyDataSource",
                "    Mapped Consent[$index]: consentId=${consent.consentId}, title=${consent.title}, contentUrl=${consent.contentUrl}, contentUrl.isNullOrBlank=${consent.contentUrl.isNullOrBlank()}",
            )
        }

        // Only a response code of US or USA (in any case), or a null one, marks the region
        // supported. For example, "de" gives false even when countryCode is UNITED_STATES.
        val isSupported = uacfStatus.isoCode?.uppercase(Locale.ROOT) in listOf("US", "USA", null)
        val privacySettings = PrivacySettings(
            countryRegion = CountryRegion(countryCode, isSupported),
            consents = consents,
            hasAcceptedConsents = uacfStatus.hasAccepted,
            updatedAt = System.currentTimeMillis(),
        )
        featureLogger.debug(
            "UacfPrivacyDataSource",
            "<<< mapUacfConsentStatusToPrivacySettings() END - created PrivacySettings with ${consents.size} consents",
        )
        return privacySettings
    }

    /**
     * Resolve the ISO code sent to the consent backend.
     *
     * - `preferBackendContext=true`: no ISO code is passed, the backend decides.
     * - `preferBackendContext=false`: the profile ISO code is used, else the provider's ISO code.
     */
    private suspend fun resolveGdprIsoCode(
        profileIsoCode: String?,
        preferBackendContext: Boolean,
    ): String? {
        // Both candidates are treated the same way: a blank one becomes null and the rest are
        // uppercased with Locale.ROOT.
        val profileIso = profileIsoCode
            ?.takeIf { it.isNotBlank() }
            ?.uppercase(Locale.ROOT)
        // The provider is asked every time, even when preferBackendContext throws its answer away.
        val providerIso = gdprIsoCodeProvider.getIsoCode()
            ?.takeIf { it.isNotBlank() }
            ?.uppercase(Locale.ROOT)
        // For example, a profile code "fr" with provider "DE" gives FR when the backend is not
        // preferred, and null when it is.
        val resolvedIso = when {
            preferBackendContext -> null
            else -> profileIso ?: providerIso
        }

        featureLogger.debug(
            "UacfPrivacyDataSource",
            "resolveGdprIsoCode() - profileIso=$profileIso providerIso=$providerIso preferBackendContext=$preferBackendContext resolvedIso=$resolvedIso",
        )

        return resolvedIso
    }

    /**
     * With no user the key is "UNKNOWN:ANON". A blank userId or a failed reflective getDomain call
     * falls back to those parts one by one.
     */
    private fun getSessionKey(): String {
        val user = identitySdk.getCachedUser()
        val uid = user?.userId?.toString().orEmpty().ifBlank { "ANON" }
        val domain = runCatching {
            user?.let { UacfUser::class.java.getMethod("getDomain").invoke(it)?.toString() }
        }.getOrNull().orEmpty().ifBlank { "UNKNOWN" }
        return "$domain:$uid"
    }

    /**
     * The cache is cleared only when there is a cached value, a recorded baseline and a different
     * current tag. Clearing also sets lastSessionKey to null, so the session check seeds it again
     * on the next call.
     */
    private fun ensureLocaleFreshCache(source: String) {
        val currentLocale = getDeviceLanguageTag()
        val previousLocale = lastLocaleTag
        val currentCache = privacySettingsCache.value
        if (currentCache != null && previousLocale != null && previousLocale != currentLocale) {
            featureLogger.debug(
                "UacfPrivacyDataSource",
                "ensureLocaleFreshCache($source) - locale changed from $previousLocale to $currentLocale, clearing privacy cache",
            )
            privacySettingsCache.value = null
            lastSessionKey = null
        }
    }

    /**
     * For example, a baseline of "X:1" with a current "X:2" and a filled cache clears the cache
     * and lastLocaleTag. With no cache, the key is left as it was.
     */
    private fun ensureSessionFreshCache(source: String) {
        val currentSessionKey = getSessionKey()
        val previousSessionKey = lastSessionKey
        val currentCache = privacySettingsCache.value
        if (currentCache != null && previousSessionKey != null && previousSessionKey != currentSessionKey) {
            featureLogger.debug(
                "UacfPrivacyDataSource",
                "ensureSessionFreshCache($source) - session changed from $previousSessionKey to $currentSessionKey, clearing privacy cache",
            )
            privacySettingsCache.value = null
            lastLocaleTag = null
        }
        // The key is seeded on the first call, and again after a locale clear, so later calls have
        // a baseline to compare against.
        if (lastSessionKey == null) {
            lastSessionKey = currentSessionKey
        }
    }
}
