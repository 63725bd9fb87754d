/*
 * Loads brand routine collections for a screen. loadBrandRoutines turns loading on, launches a
 * coroutine on the main dispatcher and hands the app id and filter to runFetchBrandRoutines, while
 * the two wrappers are exposed as read-only LiveData for results and errors. The injected fields
 * are lateinit, so injection must finish before loading or analytics use.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandRoutinesViewModel : BaseViewModel() {

    @Inject
    lateinit var durationFormat: DurationFormat2

    @Inject
    lateinit var fitnessSessionSdk: FitnessSessionServiceSdk

    @Inject
    lateinit var clientEventsCallback: AnalyticsBridge

    val brandTemplatesCollection = DefaultWrapper<List<UacfBrandFitnessSessionTemplateCollection>>()

    internal val errors = DefaultWrapper<Throwable?>()

    /**
     * Being lazy, this reads clientEventsCallback on the first getAnalytics call rather than at
     * construction, when injection has not yet happened.
     */
    private val analyticsRepository by lazy { createRepository() }

    fun getBrandRoutineCollections(): LiveData<List<UacfBrandFitnessSessionTemplateCollection>> = brandTemplatesCollection

    fun getErrors(): LiveData<Throwable?> = errors

    fun getAnalytics(): BrandRoutinesRepository = analyticsRepository

    fun loadBrandRoutines(appIdentifier: UacfAppId?) {
        var filter: String? = null
        // Only a missing app id sets the "testing" filter; otherwise the filter stays null.
        if (appIdentifier == null) {
            filter = "testing"
        }
        setLoading(true)
        viewModelScope.launch(Dispatchers.Main) {
            runFetchBrandRoutines(appIdentifier, filter)
        }
    }

    fun createRepository(): BrandRoutinesRepository {
        return BrandRoutinesRepository(clientEventsCallback)
    }
}
