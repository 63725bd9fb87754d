/*
 * Base class for screen view models. On construction it creates the loading state and the error
 * and retry events that screens observe, then asks InjectorHolder's component to inject the
 * concrete subclass. Subclasses run calls through executeInBackground, which wraps the call in
 * ApiCallSuspendFunction together with this view model. They report failures through logApiError
 * and onNetworkError.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchViewModel
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public abstract class BaseViewModel : ViewModel {
    val loadingLiveData: DefaultWrapper<Boolean>
    /**
     * Within this class it is only ever written, by logApiError.
     */
    private val apiErrorEvent: SingleLiveEvent<Result2.Error>
    val networkErrorEvent: SingleLiveEvent<Void>
    val retryInternetConnectionButtonEvent: SingleLiveEvent<Void>

    constructor() : super() {
        apiErrorEvent = SingleLiveEvent()
        networkErrorEvent = SingleLiveEvent()
        retryInternetConnectionButtonEvent = SingleLiveEvent()
        loadingLiveData = DefaultWrapper<Boolean>()
        // Only the first matching branch runs, and a subclass matching none of these types gets no
        // injection here. This runs inside the base constructor, before any subclass property
        // initializers.
        when (this) {
            is RoutinesViewModel -> {
                InjectorHolder.getComponent().injectRoutinesViewModel(this)
            }
            is RoutineDetailsFragmentViewModel -> {
                InjectorHolder.getComponent().injectRoutineDetailsViewModel(this)
            }
            is RoutineDetailsViewModel -> {
                InjectorHolder.getComponent().injectRoutineDetailsViewModel(this)
            }
            is ActivitySearchViewModel -> {
                InjectorHolder.getComponent().injectActivitySearchViewModel(this)
            }
            is BrandRoutinesViewModel -> {
                InjectorHolder.getComponent().injectBrandRoutinesViewModel(this)
            }
            is GymWorkoutsViewModel -> {
                InjectorHolder.getComponent().injectGymWorkoutsViewModel(this)
            }
            is RoutineDetailsActivityViewModel -> {
                InjectorHolder.getComponent().injectRoutineDetailsActivityViewModel(this)
            }
        }
    }

    public fun logApiError(error: Result2.Error) {
        Log.e(
            javaClass.simpleName,
            "Cannot complete call due to error: " + error + ".statusCode : " + error + ".exceptionBody",
            error.cause,
        )
        // Logging comes first, so each reported error yields both a log line tagged with the
        // subclass's simple name and a posted event.
        apiErrorEvent.postValue(error)
    }

    fun setLoading(loading: Boolean) {
        loadingLiveData.value = loading
    }

    /** Shows the offline view of the screen that observes networkErrorEvent. */
    fun onNetworkError() {
        // A Void event carries no data, so null is the only value it can take; setting it is the
        // whole signal.
        networkErrorEvent.value = null
    }

    /** Runs the call off the main thread; a failure comes back as Result2.Error or, offline, as Result2.Loading. */
    suspend fun <T> executeInBackground(function: suspend () -> T): Result2<T> =
        withContext(Dispatchers.Default) { ApiCallSuspendFunction(function, this@BaseViewModel).invoke() }

    companion object {
        @JvmStatic
        suspend fun <T> executeInBackground(viewModel: BaseViewModel, function: suspend () -> T): Result2<T> =
            viewModel.executeInBackground(function)
    }
}
