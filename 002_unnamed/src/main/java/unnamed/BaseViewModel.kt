package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchViewModel
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel2

public abstract class BaseViewModel : ViewModel {
    val loadingLiveData: DefaultWrapper
    private val apiErrorEvent: SingleLiveEvent<Result2.Error>
    val networkErrorEvent: SingleLiveEvent<Void>
    val retryInternetConnectionButtonEvent: SingleLiveEvent<Void>

    constructor() : super() {
        apiErrorEvent = SingleLiveEvent()
        networkErrorEvent = SingleLiveEvent()
        retryInternetConnectionButtonEvent = SingleLiveEvent()
        loadingLiveData = DefaultWrapper()
        // Each subclass needs its own inject overload, so a subclass missing from this list gets
        // no injection. Because this runs in the base constructor, the subclass's own field
        // initializers run afterwards and can overwrite injected values.
        when (this) {
            is RoutinesViewModel -> {
                InjectorHolder.getComponent().inject(this)
            }
            is RoutineDetailsViewModel2 -> {
                InjectorHolder.getComponent().inject(this)
            }
            is RoutineDetailsViewModel -> {
                InjectorHolder.getComponent().inject(this)
            }
            is ActivitySearchViewModel -> {
                InjectorHolder.getComponent().inject(this)
            }
            is BrandRoutinesViewModel -> {
                InjectorHolder.getComponent().inject(this)
            }
            is GymWorkoutsViewModel -> {
                InjectorHolder.getComponent().inject(this)
            }
            is RoutineDetailsActivityViewModel -> {
                InjectorHolder.getComponent().inject(this)
            }
        }
    }

    public fun logApiError(error: Result2.Error) {
        Log.e(
            javaClass.simpleName,
            "Cannot complete call due to error: " + error + ".statusCode : " + error + ".exceptionBody",
            error.cause,
        )
        // The error is also sent as a single event so observers can react to it once.
        apiErrorEvent.send(error)
    }

    fun setLoading(loading: Boolean) {
        loadingLiveData.update(loading)
    }

    companion object {
        @JvmStatic
        suspend fun executeInBackground(viewModel: BaseViewModel, function: Function1<Any?, Any?>): Any? {
            val defaultDispatcher = Dispatchers2.defaultDispatcher
            val dispatcher = DefaultDispatcher.instance
            return ComposeUtils.runWithContextSuspend(ApiCallSuspendFunction(function, viewModel, null), dispatcher)
        }
    }
}
