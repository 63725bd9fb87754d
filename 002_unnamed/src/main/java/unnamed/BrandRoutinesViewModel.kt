package unnamed

import androidx.lifecycle.viewModelScope
import com.fennora.identity.sdk.model.UacfAppId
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

    val brandTemplatesCollection = DefaultWrapper<Any?>()

    /**
     * A null app identifier makes the fetch use the "testing" environment filter. Loading is
     * switched on before the fetch starts, on the main dispatcher, tied to this view model's
     * scope.
     */
    fun loadBrandRoutines(appIdentifier: UacfAppId?) {
        val filter = FilterTheme(0)
        if (appIdentifier == null) {
            filter.filterEnvironment = "testing"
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
