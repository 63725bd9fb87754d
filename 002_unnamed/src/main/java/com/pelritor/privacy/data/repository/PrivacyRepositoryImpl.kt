/*
 * Wraps PrivacyDataSource for the domain layer, adding debug logs and turning failures into Result
 * values. getPrivacySettings maps each emitted settings value to a success, and a failing flow
 * ends with one failure. acceptAllConsents and updateCountryRegion delegate their call, log the
 * outcome and return a Result. They rethrow cancellation. getAvailableCountries has no error
 * handling, so a data source exception reaches the caller directly.
 */
package com.pelritor.privacy.data.repository

import unnamed.FeatureLogger
import com.pelritor.privacy.domain.datasource.PrivacyDataSource
import unnamed.CountryChangeResult
import unnamed.CountryRegion
import com.pelritor.privacy.domain.model.PrivacySettings
import com.pelritor.privacy.domain.repository.PrivacyRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of PrivacyRepository
 */
@Singleton
internal class PrivacyRepositoryImpl @Inject constructor(
    private val dataSource: PrivacyDataSource,
    private val featureLogger: FeatureLogger
) : PrivacyRepository {

    /**
     * Holds only the log tag that every call in this class uses.
     */
    companion object {
        private const val TAG = "PrivacyRepository"
    }

    /**
     * The data source's settings as results; a failure of the flow ends it with a failed result.
     */
    override fun getPrivacySettings(): Flow<Result<PrivacySettings>> =
        dataSource.state
            .map { Result.success(it) }
            .catch { e ->
                featureLogger.reportError(TAG, "getPrivacySettings() - Failed", e)
                // catch sees only upstream errors. After this failed value is emitted, the flow
                // completes and no further settings arrive.
                emit(Result.failure(e))
            }

    /**
     * Accepts all consents in data source
     */
    override suspend fun acceptAllConsents(isSignupFlow: Boolean): Result<Unit> {
        // isSignupFlow is logged and passed through, but nothing in this method depends on it.
        featureLogger.debug(TAG, "acceptAllConsents() called (isSignupFlow=$isSignupFlow)")
        return try {
            // A throw here skips the success log, so "Success" appears only when the data source
            // returned normally.
            dataSource.acceptAllConsents(isSignupFlow)
            featureLogger.debug(TAG, "acceptAllConsents() - Success")
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Listed before the general Exception clause, so cancellation is never wrapped in a
            // failed Result.
            throw e
        } catch (e: Exception) {
            // Reported as an error and returned as a failure, and not thrown.
            featureLogger.reportError(TAG, "acceptAllConsents() - Failed (MMF-3012)", e)
            Result.failure(e)
        }
    }

    /**
     * Gets the available countries/regions from data source
     */
    override suspend fun getAvailableCountries(): List<CountryRegion> {
        featureLogger.debug(TAG, "getAvailableCountries() called")
        // Not wrapped in try, so any exception from the data source goes straight to the caller.
        val countries = dataSource.getAvailableCountries()
        // Logs only the count, not the countries.
        featureLogger.debug(TAG, "getAvailableCountries() - returning ${countries.size} countries")
        return countries
    }

    /**
     * Updates country/region in data source
     */
    override suspend fun updateCountryRegion(countryRegion: CountryRegion): Result<CountryChangeResult> {
        // Logs only the region code, not the rest of the CountryRegion.
        featureLogger.debug(TAG, "updateCountryRegion() called with countryRegion=${countryRegion.code}")
        return try {
            // The data source's CountryChangeResult is wrapped unchanged, flags included.
            val result = dataSource.updateCountryRegion(countryRegion)
            featureLogger.debug(TAG, "updateCountryRegion() - Success")
            Result.success(result)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; catching it as a plain Exception
            // would hide it.
            throw e
        } catch (e: Exception) {
            featureLogger.reportError(TAG, "updateCountryRegion() - Failed", e)
            // The failure carries the original exception, so callers can inspect its type.
            Result.failure(e)
        }
    }
}
