/*
 * Tests the privacy repository directly, under runBlocking, with a fake data source that either
 * succeeds or throws a given exception. Successful calls pass through the use cases to the source
 * and come back as successful Results. A thrown exception is returned inside the Result and
 * reported to the logger once, under the "PrivacyRepository" tag. A CancellationException is
 * rethrown instead and is not reported.
 */
package com.pelritor.privacy

import com.pelritor.privacy.data.repository.PrivacyRepositoryImpl_Factory
import com.pelritor.privacy.domain.datasource.PrivacyDataSource
import com.pelritor.privacy.domain.usecase.AcceptAllConsentsUseCase_Factory
import com.pelritor.privacy.domain.usecase.UpdateCountryRegionUseCase_Factory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.CountryChangeResult
import unnamed.CountryCode
import unnamed.CountryRegion
import unnamed.FeatureLogger

/** Privacy choices go to the data source; its failures come back as results, cancellation does not. */
class PrivacyRepositoryTest {
    /**
     * Tag and throwable of each reportError call; the !! makes a report without a throwable fail
     * the test.
     */
    private val reported = mutableListOf<Pair<String, Throwable>>()
    private val logger = object : FeatureLogger {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warn(tag: String, message: String, throwable: Throwable?) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun reportError(tag: String, message: String, throwable: Throwable?) { reported += tag to throwable!! }
    }

    /**
     * When failure is set, both write calls throw it before recording anything. The state flow is
     * empty because these tests never read the settings.
     */
    private class Source(val failure: Exception? = null) : PrivacyDataSource {
        override val state = kotlinx.coroutines.flow.emptyFlow<com.pelritor.privacy.domain.model.PrivacySettings>()
        val accepted = mutableListOf<Boolean>()
        override suspend fun acceptAllConsents(isSignupFlow: Boolean) {
            failure?.let { throw it }
            accepted += isSignupFlow
        }
        override suspend fun getAvailableCountries() = listOf(CountryRegion(CountryCode.UNITED_STATES, true))
        override suspend fun updateCountryRegion(countryRegion: CountryRegion): CountryChangeResult {
            failure?.let { throw it }
            // The third flag is true here, so the test can see that the source's own result comes
            // back unchanged.
            return CountryChangeResult(false, false, true, countryRegion.code.isoCode)
        }
    }

    @Test
    fun acceptAllAndCountryChangeReachTheDataSource() = runBlocking {
        val source = Source()
        val repository = PrivacyRepositoryImpl_Factory.newInstance(source, logger)
        // acceptAll(true) must reach the source with isSignupFlow true.
        assertTrue(AcceptAllConsentsUseCase_Factory.newInstance(repository).acceptAll(true).isSuccess)
        assertEquals(listOf(true), source.accepted)
        val change = UpdateCountryRegionUseCase_Factory.newInstance(repository)
            .updateCountryRegion(CountryRegion(CountryCode.UNITED_STATES, false))
        // The use case returns the source's result as it is, with "US" as the ISO code.
        assertEquals(CountryChangeResult(false, false, true, "US"), change.getOrThrow())
        assertTrue(reported.isEmpty())
    }

    @Test
    fun failuresAreReportedAndReturnedButCancellationIsThrown() = runBlocking {
        val failure = IllegalStateException("offline")
        val repository = PrivacyRepositoryImpl_Factory.newInstance(Source(failure), logger)
        assertSame(failure, AcceptAllConsentsUseCase_Factory.newInstance(repository).acceptAll(false).exceptionOrNull())
        // Calling the repository directly, without the use case, returns the same exception
        // instance.
        assertSame(failure, repository.updateCountryRegion(CountryRegion(CountryCode.UNITED_STATES, true)).exceptionOrNull())
        // One report per failed call, two in all, both under the same tag.
        assertEquals(listOf("PrivacyRepository" to failure, "PrivacyRepository" to failure), reported)

        // On the JVM, kotlinx.coroutines' CancellationException is an alias of this
        // java.util.concurrent type, so the repository treats it as cancellation.
        val cancelled = PrivacyRepositoryImpl_Factory.newInstance(Source(CancellationException("left")), logger)
        // runCatching captures the rethrown exception so the test can check its type.
        val thrown = runCatching { cancelled.acceptAllConsents(false) }.exceptionOrNull()
        assertTrue(thrown is CancellationException)
        // Still two reports, so the cancellation added none.
        assertEquals(2, reported.size)
    }
}
