/*
 * Packs many unrelated one-argument callbacks into one function type. The byte kind picks the
 * branch, arg is the value captured when the callback was built, and p is the value passed at call
 * time. Each branch casts arg and p to the types it expects, so a mismatched pairing fails with
 * ClassCastException when invoked, not when constructed. Many branches forward to a view model,
 * fragment, activity or helper, and a few compute a value such as a clamped delta, a rewritten
 * span or a packed size.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import com.velvadex.android.dal.settings.voice.VoiceSettingsDao_Impl
import com.velvadex.android.device.oobe.ShoeOobeFoundFragment
import com.velvadex.android.device.settings.ShoeDetailFragment
import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel
import com.pelritor.workout.photos.presentation.WorkoutPhotoListActivity
import com.pelritor.workout.photos.presentation.WorkoutPhotosActivity
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoListViewModel
import com.pelritor.workout.share.presentation.WorkoutShareActivity
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel
import com.ua.qualevel.control.shoehome.AtlasShoeData
import zendesk.messaging.android.internal.UriHandler
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.TypingIndicatorContainerAdapterDelegate
import zendesk.messaging.android.internal.model.MessagingTheme

class SwitchLambda4(val kind: Byte, val arg: Any?) : (Any?) -> Any? {

    /**
     * The tag is not stored; it only selects this overload, which fixes kind 10 and captures inner
     * as the callback that receives menu data.
     */
    constructor(inner: SwitchLambda4, tag: ConstructorTag) : this(10.toByte(), inner)

    override operator fun invoke(p: Any?): Any? {
        return when (kind.toInt()) {
            // Returns the captured value whatever the list holds; the cast on p only enforces that
            // the argument is a List.
            0 -> {
                val result = arg as ResolvedValue
                p as List<*>
                result
            }
            1 -> ShoeDetailFragment.onShoeDataLoaded(arg as ShoeDetailFragment, p as AtlasShoeData)
            2 -> ShoeOobeFoundFragment.onBluetoothStateChanged(arg as ShoeOobeFoundFragment, p as Int?)
            // Records p as watched: the first object sits alone in workingSoleWatchedObject, the
            // second moves both into a new ElementSet and clears the sole slot, and later ones
            // join the set. Watching A, B and C gives sole=A, then set={A,B} with sole null, then
            // set={A,B,C}. The two fields are never meant to be non-null together.
            3 -> {
                val manager = arg as SnapshotFlowManager
                val subscription = manager.subscription
                if (manager.subscription != subscription) {
                    Preconditions2.throwIllegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val first = manager.workingWatchSet
                val second = manager.workingSoleWatchedObject
                if (first == null) {
                    if (second == null) {
                        manager.workingSoleWatchedObject = p
                    } else {
                        val newSet = ElementSet()
                        newSet.add(second)
                        newSet.add(p)
                        manager.workingWatchSet = newSet
                        manager.workingSoleWatchedObject = null
                    }
                } else {
                    if (second != null) {
                        Preconditions2.throwIllegalState("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    first.add(p)
                }
                Unit
            }
            4 -> {
                val target = arg as SelectionTarget
                (p as TargetedEvent).target == target
            }
            // Holds observer.lock while recording so code synchronizing on the same lock never
            // sees the maps half-updated. It requires a current map and scope, because both are
            // dereferenced with !!. The first read in a scope creates its ReadTokenMap and
            // registers it in scopeToValues, and later reads reuse it.
            5 -> {
                val observer = arg as StateObserver
                synchronized(observer.lock) {
                    val map = observer.currentMap!!
                    val dst = map.currentScope!!
                    val token = map.currentToken
                    var reads = map.currentScopeReads
                    if (reads == null) {
                        reads = ReadTokenMap()
                        map.currentScopeReads = reads
                        map.scopeToValues.set(dst, reads)
                    }
                    map.recordRead(p, token, dst, reads)
                }
                Unit
            }
            6 -> StoryDetailViewModel.applyDraftChanged(arg as DraftChangedEvent, p as StoryRequest)
            7 -> {
                val story = arg as FeedStoryModel
                (p as StoryRequest).copy(story)
            }
            8 -> {
                val drawable = arg as Drawable
                val scope = p as DrawingScope
                // Each dimension is truncated toward zero by toInt, so a 100.7 by 50.2 scope gives
                // bounds 0, 0, 100, 50.
                val canvas = scope.drawContext.canvas
                // The size is packed as two float bit patterns: width in the high half, height in the low half
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((scope.size shr 32).toInt()).toInt(),
                    Float.fromBits((0xffffffffL and scope.size).toInt()).toInt()
                )
                drawable.draw(CanvasFactory.nativeCanvas(canvas))
                Unit
            }
            // Applies p, which must be a function, to the captured receiver and discards its
            // result.
            9 -> {
                val receiver = arg as ReceiverValue
                (p as (Any?) -> Any?).invoke(receiver)
                Unit
            }
            // For a ContextMenuDataNode, its menuData goes to the wrapped callback and the branch
            // returns true; any other node type is passed to StateErrors.throwIllegalState.
            10 -> {
                val callback = arg as SwitchLambda4
                val node = p as Node2
                var handled: Boolean? = null
                if (node is ContextMenuDataNode) {
                    callback.invoke(node.menuData)
                    handled = true
                } else {
                    StateErrors.throwIllegalState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                handled
            }
            // Moves offset by delta but keeps it within 0..maxOffset, returning only the part
            // actually applied. With offset 80 and max 100, a delta of 30 gives next 110, so 20 is
            // applied and returned and offset ends at 100. A delta of -90 gives next -10, so -80
            // is applied and offset ends at 0.
            11 -> {
                val limits = arg as OffsetLimits
                var delta = p as Float

                val source = limits.offset
                val next = source.floatValue + delta

                val destination = limits.maxOffset

                delta = when {
                    next > destination.floatValue -> destination.floatValue - source.floatValue
                    next < 0f -> -source.floatValue
                    else -> delta
                }

                source.floatValue = source.floatValue + delta

                delta
            }

            // Link annotations without styles get the captured styles through a copied span.
            // Annotations that already have styles, and any other item type, return the same span.
            12 -> {
                val styles = arg as QuadValues
                val target = p as AnnotatedSpan
                val annotation = target.item as Annotation2
                when {
                    annotation is UrlLinkAnnotation && annotation.styles == null -> target.copy(
                        UrlLinkAnnotation(annotation.url, styles)
                    )

                    annotation is NamedShadowAlt && annotation.styles == null -> target.copy(
                        NamedShadowAlt(annotation.tag, styles)
                    )

                    else -> target
                }
            }

            13 -> TextMessageContainerAdapterDelegate.ViewHolder.onUriClicked(arg as UriHandler, p as String)
            14 -> {
                val serializer = arg as TripleElementSerializer
                val builder = p as DescriptorBuilder
                builder.element("first", serializer.firstSerializer.descriptor)
                builder.element("second", serializer.secondSerializer.descriptor)
                builder.element("third", serializer.thirdSerializer.descriptor)
                Unit
            }
            15 -> TypingIndicatorContainerAdapterDelegate.ViewHolder.renderTypingIndicator(arg as MessagingTheme, p as TypingIndicatorRendering)
            // Dialog keeps a single cancel listener, so this replaces any earlier one.
            16 -> {
                val owner = arg as DialogOwner
                val dialog: Dialog = p as AppDialog
                dialog.setOnCancelListener(DialogCancelDispatcher(8.toByte(), owner))
                Unit
            }
            17 -> VoiceSettingsDao_Impl.queryVoiceSettings(arg as VoiceSettingsDao_Impl, p as QueryParser)
            18 -> {
                val factory = arg as CellFactory
                val context = p as Context
                CellContainer(context, factory.createCell(context))
            }
            // viewModel is nullable here, so a back press while it is null has no effect.
            19 -> {
                val activity = arg as WorkoutPhotoListActivity
                p as BackPressHandle
                activity.viewModel?.onEvent(PhotoListBackEvent)
                Unit
            }

            // Rounded values 3 and 4 pack to (3 shl 32) or 4 = 12884901892. Masking the second to
            // 32 bits stops a negative value from sign-extending into the high half that holds the
            // first.
            20 -> {
                val pair = arg as FloatPair
                p as DensityProvider
                val first = MathHelpers.roundToInt(pair.first)
                // Packs both rounded values into one long: first in the high half, second in the low half
                val packed = (MathHelpers.roundToInt(pair.second).toLong() and 0xffffffffL) or (first.toLong() shl 32)
                PackedIntSize(packed)
            }

            21 -> {
                val model = arg as WorkoutPhotoListViewModel
                model.onEvent(PhotoSelectedEvent(p as Int))
                Unit
            }

            22 -> {
                val activity = arg as WorkoutPhotosActivity
                p as BackPressHandle
                activity.viewModel.onEvent(PhotosBackEvent)
                Unit
            }

            23 -> {
                val activity = arg as WorkoutShareActivity
                p as BackPressHandle
                if (activity.isEditing) {
                    activity.editorViewModel.onEditorEvent(EditorBackEvent)
                } else {
                    activity.shareViewModel.onEvent(ShareBackEvent)
                }
                Unit
            }

            24 -> {
                val model = arg as WorkoutShareViewModel
                val event = p as NavigationEvent2
                model.onEvent(ShareTargetSelectedEvent(event))
                Unit
            }
            25 -> ToggleHandler.onToggleChanged(arg as ToggleHandler, p as Boolean)
            else -> {
                // Reached for kind 26 and above and for negative kinds. It launches a SuspendTask
                // in the handler's scope and returns Unit without waiting for the task; the cast
                // fails unless the provider yields a LaunchScope.
                val handler = arg as ScopedEventHandler
                val event = p as PendingEvent
                CoroutineLaunchers.launch(
                    handler.scopeProvider.get() as LaunchScope,
                    block = SuspendTask(handler, event, null, 25.toByte())
                )
                Unit
            }
        }
    }
}
