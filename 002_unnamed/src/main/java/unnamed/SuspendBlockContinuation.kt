/*
 * Runs many small one-shot coroutine blocks through a single SuspendLambda class, with the byte
 * `state` choosing which block runs. Callers build an instance through `create` or `invoke`, and
 * `invokeSuspend` then switches on `state`. Each branch casts `receiver` and `argument` to the
 * types that branch needs and returns its result directly, without ever suspending. Instances are
 * immutable except for `receiver`, which `create` fills in afterwards for the states that take the
 * lambda's input value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.DiffUtil
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.milenex.android2.R
import com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl
import com.pelritor.routes.data.RoutesRepositoryImpl
import com.pelritor.routes.presentation.viewmodel.RoutesListViewModel
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoListViewModel
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel
import com.pelritor.workout.share.presentation.ChallengeShareActivity
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteManagerImpl
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiUserParameters
import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthWithHashParams
import io.didomi.sdk.user.model.UserAuthWithoutParams
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The same class serves every block, so the `state` value fixed at construction decides both which
 * fields `create` copies and which branch `invokeSuspend` runs. Arity 2 matches `Function2`, which
 * takes the input value and the completion.
 */
private class SuspendBlockContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
  /**
   * This is a `var` so that `create` can assign the input value after constructing a copy, in
   * states 7, 14, 15, 23 and 24. Every other state carries the receiver over from the template
   * instance unchanged.
   */
  private var receiver: Any? = null
  private val argument: Any?
  private val state: Byte

  /**
   * This constructor leaves `receiver` null; `create` uses it only where it overwrites `receiver`
   * with the input value straight after construction.
   */
  constructor(state: Byte, completion: Continuation<Any?>?, argument: Any?) : super(2, completion) {
    this.state = state
    this.argument = argument
  }

  /**
   * Copies all three captured values, so the new instance behaves like its template but reports to
   * a new completion.
   */
  constructor(receiver: Any?, argument: Any?, completion: Continuation<Any?>, state: Byte) : super(
    2,
    completion
  ) {
    this.state = state
    this.receiver = receiver
    this.argument = argument
  }

  /**
   * Returns a fresh instance with the same state and argument bound to `completion`. For states 7,
   * 14, 15, 23 and 24 the receiver becomes `value`; for all other states it is copied from this
   * instance. Any state above 28 falls through to `else`, which builds a state-29 instance.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val state = this.state
    val argument = this.argument
    when (state.toInt()) {
      0 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 0)
      1 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 1)
      2 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 2)
      3 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 3)
      4 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 4)
      5 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 5)
      6 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 6)
      7 -> return SuspendBlockContinuation(7, completion as Continuation<Any?>, argument).also { it.receiver = value }
      8 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 8)
      9 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 9)
      10 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 10)
      11 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 11)
      12 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 12)
      13 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 13)
      14 -> return SuspendBlockContinuation(14, completion as Continuation<Any?>, argument).also { it.receiver = value }
      15 -> return SuspendBlockContinuation(15, completion as Continuation<Any?>, argument).also { it.receiver = value }
      16 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 16)
      17 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 17)
      18 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 18)
      19 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 19)
      20 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 20)
      21 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 21)
      22 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 22)
      23 -> return SuspendBlockContinuation(23, completion as Continuation<Any?>, argument).also { it.receiver = value }
      24 -> return SuspendBlockContinuation(24, completion as Continuation<Any?>, argument).also { it.receiver = value }
      25 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 25)
      26 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 26)
      27 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 27)
      28 -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 28)
      else -> return SuspendBlockContinuation(receiver, argument, completion as Continuation<Any?>, 29)
    }
  }

  /**
   * Entry point used when the object is called as a function: it binds a new instance to `p2` as
   * its completion, then runs it at once with a successful Unit result.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p1, p2 as Continuation<Any?>) as SuspendBlockContinuation).invokeSuspend(
      Result.success(Unit)
    )
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failed resume result is rethrown here before any branch runs, so no branch has to check
    // for failure itself.
    result.throwOnFailure()
    when (state.toInt()) {
      0 -> {
        val networkState = (receiver as NetworkStateHolder).state
        val checker = (argument as NetworkConnectivityProvider).networkConnectivityChecker
        val logger = checker.logger
        var connected = false
        // When the check is disabled, when the service has the wrong type, and when any throwable
        // occurs, the result is online; only a positive check that finds neither Wi-Fi nor
        // cellular yields offline.
        if (checker.enabled) {
          try {
            val systemService = checker.context.getSystemService("connectivity")
            if (systemService is ConnectivityManager) {
              val activeNetwork = systemService.activeNetwork
              if (activeNetwork != null) {
                val networkCapabilities = systemService.getNetworkCapabilities(activeNetwork)
                // The device counts as connected only on Wi-Fi or cellular transport. A network
                // that has capabilities but only another transport leaves `connected` false and
                // marks the state offline.
                if (networkCapabilities != null &&
                  (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                ) {
                  connected = true
                }
              }
            } else {
              logger.warn("Service is not an instance of ConnectivityManager. Offline mode is not supported")
              connected = true
            }
          } catch (e: Throwable) {
            logger.error("Error checking network connectivity: " + e.message)
            logger.error(e.stackTraceToString())
            connected = true
          }
        } else {
          // without the check the device is treated as online
          connected = true
        }
        // Example: no active network means `connected` stays false, so `offline` becomes true.
        networkState.offline = !connected
        return Unit
      }
      1 -> return Unit.also { (receiver as UserRepository).storedValue = argument as StoredValue }
      2 -> {
        val diffState = receiver as ListDiffState
        val oldItems = diffState.oldItems
        val newItems = diffState.newItems
        val comparator = (argument as ImageModel).comparator
        // Diffs the old and new lists with the comparator from the argument, passing both sizes
        // explicitly.
        val diffResult = DiffUtil.calculateDiff(
          DiffResultSource(oldItems, newItems, comparator, oldItems.size, newItems.size)
        )
        // true when at least one old item is still present in the new list
        val hasRetainedItems = (0 until oldItems.size).any {
          // For example, with old items [A, B] and new items [C], neither old position maps
          // forward, so the result is false. An empty old list also gives false.
          diffResult.convertOldPositionToNew(it) != DiffUtil.DiffResult.NO_POSITION
        }
        return DiffResultWrapper(diffResult, hasRetainedItems)
      }
      3 -> {
        val activity = receiver as ChallengeShareActivity
        val viewModel = activity.viewModelDelegate.value
        val value = argument as ChallengeShareContent
        val challengeState = value.status
        // Maps the status ordinal to a share message, and any ordinal above 2 throws. The same
        // status and the resolved text are then passed to the view model with fixed fonts and the
        // activity's branding.
        val resId = when (challengeState.ordinal) {
          0 -> R.string.challenge_share_not_joined
          1 -> R.string.challenge_share_joined
          2 -> R.string.challenge_share_completed
          else -> throw NoWhenBranchMatchedException()
        }
        val text = activity.getString(resId)
        val challenge = value.challenge
        val branding = activity.branding
        return Unit.also {
          viewModel.initialize(
            challengeState,
            text,
            challenge,
            BrandingStyle(
              branding.brandColorRes,
              branding.lockupIconRes,
              R.font.barlow_condensed_bold,
              R.font.barlow_bold,
              branding.appNameUpperCase
            )
          )
        }
      }
      4 -> return Unit.also {
        (receiver as RouteRepositoryHolder).conversationListName = (argument as ConversationList).name
      }
      5 -> {
        val notifier = receiver as SessionNotifier
        // Error entries are removed before the notifier sees the list; the order of the remaining
        // entries is unchanged.
        val filtered = (argument as SessionConfig)
          .entries()
          .filter { it !is SessionError }
        return Unit.also {
          notifier.update(
            filtered
          )
        }
      }
      6 -> return Unit.also { (receiver as SessionNotifier).update(argument as ArrayList<Any?>) }
      7 -> {
        val holder = argument as ValueHolder
        // Takes the old job out of the shared reference first, so the launched task receives it
        // while the slot stays empty.
        val previousJob = holder.jobRef.getAndSet(null) as Job?
        val jobRef = holder.jobRef
        // The new task is given the previous job and the holder.
        val launched = (receiver as CoroutineScope).launch(
          block = CoroutineTaskLambda(previousJob, holder, null, 2) as suspend CoroutineScope.() -> Unit
        )
        // store the new job only if no other job was stored in the meantime
        while (true) {
          // Succeeds only while the slot is still empty. The result is true when this launch was
          // stored and false when another job already occupies the slot. A failed CAS followed by
          // a null read loops again.
          if (jobRef.compareAndSet(null, launched)) return true
          if (jobRef.get() != null) return false
        }
      }
      8 -> {
        val sdk = receiver as DidomiConsentSdkImpl
        val userId = argument as String
        val logger = sdk.featureLogger
        // A failure to fetch the auth bundle is logged and treated like a missing bundle, so this
        // branch never throws from the fetch.
        val authBundle = try {
          sdk.didomiAuthProvider.fetchUserAuth()
        } catch (t: Exception) {
          logger.error("DidomiConsentSdkImpl", "Error fetching Didomi auth bundle", t)
          null
        }
        // A bundle gives hashed authentication; a missing expiration stays null rather than
        // failing the conversion.
        val userAuth: UserAuth = if (authBundle != null) {
          UserAuthWithHashParams(
            authBundle.id,
            authBundle.algorithm,
            authBundle.secretId,
            authBundle.digest,
            authBundle.salt,
            authBundle.expiration?.toLong(),
          )
        } else {
          logger.warn("DidomiConsentSdkImpl", "Didomi auth bundle unavailable, using anonymous user", null)
          // The fallback identity is the caller's user id with a fixed prefix.
          UserAuthWithoutParams("mmf_$userId")
        }
        // Errors from setting the user are logged and swallowed, and the branch still returns
        // Unit.
        try {
          Didomi.getInstance().setUser(DidomiUserParameters(userAuth))
          logger.debug("DidomiConsentSdkImpl", "Didomi organization user set")
        } catch (e: Exception) {
          logger.error("DidomiConsentSdkImpl", "Error setting Didomi organization user", e)
        }
        return Unit
      }
      9 -> return Unit.also {
        (receiver as EntityStoreBase).setIds(
          HashSet<String>().also {
            // Only entries that are `EntityRefHolder` with a non-null id are kept. The set
            // collapses duplicate ids, so two entries with id "x" yield one element.
            for (element in (argument as EntitySnapshot).entries) {
              val holder = element as? EntityRefHolder
              val id = holder?.id
              if (id != null) it.add(id)
            }
          }
        )
      }
      // The key removed is the first capture group, so the match must come from a pattern with at
      // least one group.
      10 -> return Unit.also {
        (receiver as DownloadCacheHolder).cache.entries.remove((argument as MatchResult).groupValues[1])
      }
      11 -> return Unit.also { (receiver as StateController).applyUpdate(argument as StateUpdate) }
      12 -> return Unit.also { (receiver as StateController).applyChange(argument as StateChange) }
      13 -> return Unit.also { ((receiver as Holder).cache as DownloadCache).invalidate(argument as String) }
      14 -> {
        val coroutineContext = (receiver as CoroutineScope).coroutineContext
        val block = argument as Function0<Any?>
        try {
          // The helper is set up with the context's job before the block runs. `clearInterrupt`
          // runs in `finally`, so it happens whether the block returns or throws.
          val threadState = ThreadState()
          threadState.setup(coroutineContext.job)
          try {
            return block.invoke()
          } finally {
            threadState.clearInterrupt()
          }
        } catch (e: InterruptedException) {
          // An interrupt raised inside the blocking call is reported as cancellation, with the
          // original exception kept as the cause.
          throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
        }
      }
      15 -> {
        return Unit.also {
          val scope = argument as LifecycleCoroutineScopeImpl
          val lifecycle = scope.lifecycle
          // Lifecycle states order DESTROYED below INITIALIZED, so only a destroyed lifecycle
          // cancels the scope's context; any other state registers the scope as an observer.
          if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            lifecycle.addObserver(scope)
          } else {
            (receiver as CoroutineScope).coroutineContext.cancel(null)
          }
        }
      }
      // Cancels only while the animator reports it is not finished; once finished, the cancellable
      // is left alone.
      16 -> return Unit.also { if (!(receiver as ProgressAnimator).finished) (argument as Cancellable).cancel() }
      17 -> return Unit.also {
        val logger = receiver as FeatureLogger
        val stateFlow = argument as ElevationStateFlow
        val value = stateFlow.value
        logger.debug(
          "PrivacyCenterMainScreen",
          "UI State changed to: ${value.javaClass.kotlin.simpleName}"
        )
        // The flow value is read again here rather than reused from the log line above, and the
        // branch logs details for the success type and an error line for `PrivacySettingsState`.
        val state = stateFlow.value
        if (state is PrivacySettingsSuccess) {
          val settings = state.privacySettings
          logger.debug("PrivacyCenterMainScreen", "Success state: country=${settings.location.country}, consents=${settings.consents.size}, availableCountries=${state.availableCountries.size}")
        } else if (state is PrivacySettingsState) {
          logger.error("PrivacyCenterMainScreen", "Error state: " + R.string.cannot_update_consents_at_this_time, null)
        }
      }
      18 -> return Unit.also {
        val message = argument as ProactiveMessage
        ((receiver as StoreHolder).store as PreferencesStore).save(
          message,
          ProactiveMessage::class.java,
          message.id.toString()
        )
      }
      19 -> {
        // With no start location the camera is left where it is; otherwise it centres on the start
        // point at zoom 14.
        val startPoint = (receiver as MapRouteRenderSpec).routeInfo.startLocation
        if (startPoint != null) {
          val cameraPositionState = argument as CameraPositionState
          cameraPositionState.position =
            CameraPosition.fromLatLngZoom(
              LatLng(startPoint.latitude, startPoint.longitude),
              14.0f
            )
        }
        return Unit
      }
      20 -> {
        // Returns whatever `createRoute` returns, unlike the delete branch below, which returns
        // Unit.
        return ((receiver as RoutesRepositoryImpl).routeManager as RouteManagerImpl).createRoute(argument as Route)
      }
      21 -> return Unit.also {
        ((receiver as RoutesRepositoryImpl).routeManager as RouteManagerImpl).deleteRoute(argument as EntityRef)
      }
      22 -> return Unit.also { (receiver as RoutesListViewModel).onEvent((RoutesEvent((argument as String)))) }
      23 -> {
        // The `!!` throws if the receiver's context has no dispatcher.
        val dispatcher = (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
        // The block starts undispatched on that dispatcher in a global scope, so it begins running
        // in the current thread before the wait below.
        val deferred = CompletableDeferred<Any?>()
        val block = argument as suspend CoroutineScope.() -> Any?
        GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) { deferred.complete(block()) }
        // Interrupts during the blocking wait are ignored and the wait is retried. Once the
        // deferred completes, either `runBlocking` returns its value or the loop exits and the
        // stored result is read.
        while (!deferred.isCompleted) {
          try {
            return runBlocking(dispatcher) { deferred.await() }
          } catch (e: InterruptedException) {
            // keep waiting until the result is available
          }
        }
        return deferred.getCompleted()
      }
      24 -> {
        // Returns the result of `set` on the mutable preferences, storing the string argument
        // under the fixed key.
        return (receiver as MutablePreferences).set(
          PreferenceKeys.valueKey,
          argument as String
        )
      }
      25 -> return Unit.also {
        val wrapper = receiver as StateHolderWrapper<Any, Any>
        // The callback gets the current value only while the status is anything other than
        // `Settled`; a settled state skips it.
        if (wrapper.state.status.value != SettledState.Settled) {
          (argument as Function1<Any?, Unit>).invoke(wrapper.currentValue())
        }
      }
      // Colors are saved under one fixed string key, so each save replaces the previous entry,
      // while messages and conversations are keyed by their own ids.
      26 -> return Unit.also {
        ((receiver as ColorStorageHolder).store as PreferencesStore).save(
          (argument as UserColors),
          UserColors::class.java,
          "UserColorsStorage.KEY_COLORS"
        )
      }
      27 -> return Unit.also {
        val conversation = argument as Conversation
        ((receiver as ConversationHolder).store as PreferencesStore).save(
          conversation,
          Conversation::class.java,
          conversation.id
        )
      }
      // States 28 and 29 forward a state object to the photo list and photo viewer view models
      // respectively; every state from 29 upward runs the viewer branch.
      28 -> return Unit.also { (receiver as WorkoutPhotoListViewModel).handle((argument as WorkoutPhotoListState)) }
      else -> return Unit.also { (receiver as WorkoutPhotoViewerViewModel).handle((argument as WorkoutPhotoViewerState)) }
    }
  }
}
