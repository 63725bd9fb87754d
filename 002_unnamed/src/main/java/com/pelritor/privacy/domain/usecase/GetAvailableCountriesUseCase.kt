package com.pelritor.privacy.domain.usecase

import com.pelritor.privacy.domain.repository.PrivacyRepository
import java.util.concurrent.CancellationException
import javax.inject.Inject
import unnamed.CountryRegion

/**
 * The countries/regions the user can pick; the repository's failure comes back as a failed result.
 */
class GetAvailableCountriesUseCase @Inject constructor(
    private val repository: PrivacyRepository
) {
    suspend operator fun invoke(): Result<List<CountryRegion>> = try {
        Result.success(repository.getAvailableCountries())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
