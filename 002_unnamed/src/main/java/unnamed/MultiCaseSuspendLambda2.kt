// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutine block with three bodies chosen by kind; 0 and 1 pick their own branch and any other
 * value takes the third. The four args are stored untyped and cast back per kind. For kind 0,
 * owner is the CoroutineScope given to create. For the other kinds it is a view model passed at
 * construction.
 */
class MultiCaseSuspendLambda2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    private val kind: Byte
    private var owner : Any? = null
    private val arg0 : Any?
    private val arg1 : Any?
    private val arg2 : Any?
    private val arg3 : Any?

    constructor(arg0: StreamAvatarSuspender, arg1: ChatRenderer, arg2: DisposableHandle2, arg3: JobInvoker, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        this.kind = 0
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * General constructor, used by create for kinds 1 and 2 with the view model as owner.
     */
    constructor(owner : Any?, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, completion: Continuation<*>?, kind : Byte) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.owner = owner
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Each call builds a fresh instance bound to completion. Only kind 0 keeps value, as its
     * owner. Kinds 1 and 2 ignore value and carry the existing owner over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (this.kind) {
        0.toByte() -> MultiCaseSuspendLambda2(arg0 as StreamAvatarSuspender, arg1 as ChatRenderer,
            arg2 as DisposableHandle2, arg3 as JobInvoker, completion).apply { owner = value }
        1.toByte() -> MultiCaseSuspendLambda2(owner as LoginEditViewModel, this.arg0 as Bitmap, this.arg1 as CreativeSlotResolver, this.arg2 as Map<*,*>,
            this.arg3 as ProgressListener, completion, 1)
        else -> MultiCaseSuspendLambda2(owner as UwCardViewModel, this.arg0 as ConnectionHost, this.arg1 as Map<*,*>,
            this.arg2 as ElevationStateFlow, this.arg3 as ConnectionController, completion, 2)
    }

    /**
     * p1 must be a CoroutineScope or the cast throws. The new instance's body is then started at
     * once with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (this.kind) {
        0.toByte() -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as MultiCaseSuspendLambda2)
        1.toByte() -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as MultiCaseSuspendLambda2)
        else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as MultiCaseSuspendLambda2)
    }.invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? = when (this.kind) {
        0.toByte() -> {
            result.throwOnFailure()
            val scope = owner as CoroutineScope
            val streamAvatarSuspender = arg0 as StreamAvatarSuspender
            // The two launches run as concurrent children of the scope and neither is awaited. The
            // branch's value is the Job from the second launch, which becomes the block's result.
            scope.launch(
                block = LoadAvatar(
                    streamAvatarSuspender, arg1 as ChatRenderer,
                    arg2 as DisposableHandle2, null, 9
                )
            )
            scope.launch(
                block = LoadAvatarPhotos(
                    streamAvatarSuspender, arg3 as JobInvoker, null, 25
                )
            )
        }
        1.toByte() -> {
            result.throwOnFailure()
            val loginEditViewModel = owner as LoginEditViewModel
            val loginIcon = ImageView(loginEditViewModel.context)
            val value  = arg0 as Bitmap
            val creative  = arg1 as CreativeSlotResolver
            val map  = arg2 as Map<String,String>
            val listener  = arg3 as ProgressListener
            loginIcon.setImageBitmap(value)
            loginIcon.scaleType = ImageView.ScaleType.CENTER_CROP
            // Width and height come from the primary creative; each falls back to MATCH_PARENT
            // when the creative or its value is missing.
            loginIcon.layoutParams = FrameLayout.LayoutParams(
                creative.primaryCreative?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                creative.primaryCreative?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
                17
            )
            loginEditViewModel.addView(loginIcon)

            val response = creative.response
            response.trackEventsForType(14, map)

            loginIcon.setOnClickListener(
                DispatchClickListener(
                    creative, loginEditViewModel, listener, 2
                )
            )
            Unit
        }
        else -> {
            // These bare casts smart-cast arg1 and arg0 for the uses below, so a wrong type fails
            // here, even before the result is checked.
            arg1 as MutableMap<Any?,Any?>
            arg0 as ConnectionHost

            result.throwOnFailure()

            val viewModel = owner as UwCardViewModel
            // Work runs only when the selection equals the active connection and arg0's current
            // state is either unset or that same connection.
            if (viewModel.selection.currentValue() == viewModel.activeConnection.value && (arg0.connectionState.current() == null || viewModel.activeConnection.value == arg0.connectionState.current())) {
                val connectionController = arg3 as ConnectionController
                (arg2 as ElevationStateFlow).value.forEach { conversationId ->
                    connectionController.registry().release(conversationId)
                }
                // Keys to drop are gathered first and removed in a second pass, because removing
                // from the map while iterating it would break the iteration. For example, with
                // keys a, b and c and an active id b, a and c are removed and only b's entry is
                // left.
                val filteredMap = LinkedHashMap<Any?,Any?>()
                val connectionMap = arg1
                for (entry in connectionMap) {
                    if (entry.key != (viewModel.activeConnection.value as ConnectionId).id) {
                        filteredMap[entry.key] = entry.value
                    }
                }
                for (entry in filteredMap) {
                    connectionMap.remove(entry.key)
                }
            }
            Unit
        }
    }
}
