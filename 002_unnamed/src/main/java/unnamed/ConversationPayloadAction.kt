/*
 * Runs one of many unrelated small actions chosen by the kind byte, using the two values captured
 * when the object was built. Each branch casts first and second to the types it expects, so the
 * kind and the arguments must match. A mismatch throws ClassCastException when invoke runs.
 * Branches return Unit, a computed value, or whatever the called helper returns, and any kind that
 * is not listed falls through to the else branch.
 */
package unnamed

import android.net.Uri
import android.widget.ArrayAdapter
import com.velvadex.android.activity.challenge.friendchallenge.adapter.FriendChallengeSelectFriendAdapter
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectFriendsViewModel
import com.velvadex.android.activity.feed.detail.ActivityStoryFragment
import com.velvadex.android.analytics.appsflyer.AppsFlyerDebugRow
import com.velvadex.android.debug.DebugSettingsFragment
import com.velvadex.android.debug.`DebugSettingsFragment$onViewCreatedSafe$2`
import com.velvadex.android.debug.selectDebugRow
import com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl
import io.didomi.sdk.Didomi
import zendesk.core.ui.android.internal.model.ConversationEntry
import zendesk.messaging.android.internal.AttachmentIntentsLauncher
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenCoordinator
import zendesk.messaging.android.internal.conversationscreen.delegates.FileMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationCellFactory
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListLoadMoreViewHolder
import zendesk.messaging.android.internal.model.MessageLogEntry

/**
 * Holds a fixed pair of arguments plus a selector, so one class can serve as many different
 * no-argument callbacks; nothing checks that kind fits the argument types.
 */
class ConversationPayloadAction(
    val first: Any?,
    val second: Any?,
    val kind: Byte
) : Function0<Any?> {
    /**
     * The return type depends on the kind, so callers must know which kind they built; unlisted
     * values, including negative bytes, reach the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        1.toByte() -> {
            // Both casts are to non-null String, so a null argument throws here; for "feed" and
            // "open" the result is "feed.open".
            val (category, action) = first as String to second as String
            val companion = MetricQuery.Companion
            "$category.$action"
        }
        20.toByte() -> {
            val bb = first as EnumCacheHolder
            val s = second as String
            // A cached descriptor is returned unchanged; a new one is only built while bb.cached
            // is null.
            val current = bb.cached as GeneratedEnumDescriptor?
            if (current != null) {
                current
            } else {
                @Suppress("UNCHECKED_CAST")
                val enumConstants = bb.values as Array<Enum<*>>
                // Sized to the number of enum constants, then filled with each constant's name in
                // array order, every one flagged false.
                val newInstance = GeneratedEnumDescriptor(s, enumConstants.size)
                var index = 0
                var ii = enumConstants.size
                while (index < ii) {
                    val v = enumConstants[index]
                    newInstance.addElement(v.name, false)
                    index++
                }
                newInstance
            }
        }
        19.toByte() -> {
            val organizationId = first as String?
            val impl = second as DidomiConsentSdkImpl
            val logger = impl.featureLogger
            // A non-null id starts a coroutine on impl.scope that does the work asynchronously; a
            // null id clears the Didomi user right away on the calling thread.
            if (organizationId != null) {
                ComposeUtils.launch(
                    impl.scope, null, null,
                    SuspendBlockContinuation(impl, organizationId, null, 8.toByte()), 3
                )
            } else {
                try {
                    impl.instanceGuard.javaClass
                    Didomi.getInstance().clearUser()
                    logger.debug("DidomiConsentSdkImpl", "Didomi organization user cleared")
                } catch (ex: Exception) {
                    logger.error("DidomiConsentSdkImpl", "Error setting Didomi organization user", ex)
                }
            }
            Unit
        }
        22.toByte() -> {
            val fileMessageContainer = first as MessageLogEntry.FileMessageContainer
            val callback = second as Function1<Any, Unit>
            FileMessageContainerAdapterDelegate.ViewHolder.b(fileMessageContainer, callback)
        }
        2.toByte() -> {
            val holder = first as FilterTheme
            val supplier = second as Function0<Any?>
            // The supplier runs on every invoke, and its latest result replaces holder.value.
            holder.value = supplier()
            Unit
        }
        23.toByte() -> {
            val holder = first as FilterTheme
            val input = second as ReaderInput
            // Reads with the default options; a read failure propagates out of invoke and leaves
            // holder.value unchanged.
            holder.value = SerialSupport.read(input, ReadOptions.DEFAULT)
            Unit
        }
        11.toByte() -> {
            val listener = first as Function1<Any, Unit>
            val conversationItem = second as ConversationEntry.ConversationItem
            ConversationCellFactory.a(listener, conversationItem)
        }
        14.toByte() -> {
            val viewHolder = first as ConversationsListLoadMoreViewHolder
            val page = second as ConversationEntry.LoadMore
            ConversationsListLoadMoreViewHolder.b(viewHolder, page)
        }
        9.toByte() -> {
            val callback = first as Function1<StoryItem, Any?>
            val storyItem = second as StoryItem
            // The callback's result is dropped and Unit is returned.
            callback(storyItem)
            Unit
        }
        12.toByte() -> {
            val dispatcher = first as ActionDispatcher
            val action = second as DispatchAction
            dispatcher.dispatch(action)
            Unit
        }
        15.toByte() -> {
            val callback = first as Function1<Any?, Any?>
            val consentStatus = second as ConsentStatus
            // Only the consent id is passed to the callback, not the whole status.
            callback(consentStatus.consentId)
            Unit
        }
        18.toByte() -> {
            val item = first as ClickTarget
            val event = second as ClickPayload
            item.onClick.invoke(event)
            Unit
        }
        4.toByte() -> {
            val argument = first as Function1<Any, Unit>
            val appsFlyerDebugRow = second as AppsFlyerDebugRow
            selectDebugRow(argument, appsFlyerDebugRow)
        }
        10.toByte() -> {
            // Finds where the target object sits in the composition's group table and returns the
            // path to it, or an empty path if it is absent.
            val session = (first as CompositionHolder).session
            val table = session.groupTable
            val node = second
            var location: IndexPair? = null
            val reader = table.openReader()
            var group = 0
            try {
                // find the first group whose node or one of whose slots holds the target, directly or wrapped
                search@ while (group < table.groupCount) {
                    if (reader.isNode(group)) {
                        val candidate = reader.nodeAt(group)
                        // A match means the same reference, or a WeakRef whose referent is that
                        // reference; equal but distinct objects do not match.
                        if (candidate === node || (candidate as? WeakRef)?.referent === node) {
                            // A null slot marks a match on the group's node rather than on one of
                            // its slots.
                            location = IndexPair(group, null)
                            break
                        }
                    }
                    val groups = reader.groups
                    // For example, if this group's slots start at 10 and the next group's start is
                    // 14, slots 0 to 3 are scanned; the last group runs up to reader.slotCount.
                    val slotStart = GroupMath.slotStart(group, groups)
                    val next = group + 1
                    // each group takes five ints; the fifth holds where its slots begin
                    val slotCount = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotCount) - slotStart
                    var slot = 0
                    while (slot < slotCount) {
                        val value = reader.slotAt(group, slot)
                        if (value === node || (value as? WeakRef)?.referent === node) {
                            location = IndexPair(group, slot)
                            break@search
                        }
                        slot++
                    }
                    group = next
                }
            } finally {
                // The reader is closed on every exit, whether the scan finds a match, runs out of
                // groups or throws.
                reader.close()
            }
            val snapshots = location?.let {
                // The path is built with a second reader because the first one is already closed;
                // it is also closed in a finally block.
                val pathReader = table.openReader()
                val path = try {
                    GroupPaths.pathTo(pathReader, it.group, it.slot)
                } finally {
                    pathReader.close()
                }
                // The path inside this table comes first and the session's parent path follows it,
                // so the list runs from the match outward.
                path + session.parentPath()
            } ?: emptyList()
            PagedResult(snapshots, session.sourceInfo)
        }
        17.toByte() -> {
            val flow = first as PhoneCallSignalStateFlow
            val provider = second as Function0<Any?>
            // The provider runs on each invoke; its result must be a LayoutNodeRef, and the
            // resolved position is packed into one long.
            val packed = CursorUtil.pack(flow.resolve(provider() as LayoutNodeRef))
            LongValue(packed)
        }
        26.toByte() -> {
            val urlInfo = first as LinkTarget
            val urlCallback = second as LinkHandlerHost
            val fallbackUri: Uri? = urlInfo.secondaryUri
            val uri: Uri? = urlInfo.primaryUri
            // The link goes ahead if either URI is set. The primary one is passed on when present,
            // otherwise the secondary one.
            if ((fallbackUri ?: uri) != null) {
                val onLink = urlCallback.linkCallbacks.onLinkClicked
                if (onLink != null) {
                    // If no link callback is set, nothing happens. For example, with only the
                    // secondary URI set, its string form is passed.
                    onLink.invoke((uri ?: fallbackUri).toString())
                }
            }
            Unit
        }
        8.toByte() -> {
            val content = first as SliceChildrenPool?
            var instance = second as SliceNode?
            if (content != null) {
                // The transforms run in list order on a builder that starts from content.current,
                // and each one sees the changes made by the ones before it.
                val modifiers = content.transforms
                val empty = modifiers.isEmpty()
                var current = content.current
                if (!empty) {
                    val chainBuilder = ChainBuilder(current)
                    val size = modifiers.size
                    var i = 0
                    while (i < size) {
                        val accept = (modifiers.get(i) as Function1<Any, Any?>)
                        accept(chainBuilder)
                        i++
                    }
                    current = chainBuilder.current
                }
                // The result is written back even when there are no transforms, in which case
                // current is unchanged.
                content.current = current
                if (current != null) {
                    // The pool's current node takes priority; the captured second value is
                    // returned only when current is null or there is no pool.
                    instance = current
                }
            }
            instance
        }
        13.toByte() -> {
            val message = first as String
            val coordinator = second as ConversationScreenCoordinator
            ConversationScreenCoordinator.B(message, coordinator)
        }
        24.toByte() -> {
            val controller = first as BackStackController
            val action = second as BackAction
            // The action runs only when pop reports success, but the top entry is notified either
            // way; last() throws if entries is empty.
            if (controller.pop()) {
                action.invoke()
            }
            BackStackController.notifyTop(controller.entries.last() as BackStackEntry)
            Unit
        }
        5.toByte() -> {
            val launcher = first as AttachmentIntentsLauncher
            val callback = second as Function1<Any, Unit>
            AttachmentIntentsLauncher.a(launcher, callback)
        }
        21.toByte() -> {
            val instance = first as MapTypeConverters
            val nv = second as FeedListState
            val instance2 = instance.value as ScrollSnapshot
            val last = nv.layoutInfo().visibleItems.lastOrNull() as VisibleItem?
            val lastIndex = if (last != null) last.index else 0
            // Returns true when more items may load. For example, with 20 items, a last visible
            // index of 17 gives true and 16 gives false. With no visible items the index counts as
            // 0.
            instance2.hasMore && !instance2.loading && !instance2.failed && lastIndex >= instance2.items.size - 3
        }
        0.toByte() -> {
            val storyFragment = first as ActivityStoryFragment
            val storyItem = second as StoryItem
            ActivityStoryFragment.handleStoryItem(storyFragment, storyItem)
        }
        3.toByte() -> {
            val receiver = first as ValueReceiver
            // The second value is passed on as it is, with no cast.
            receiver.setValue(second)
            Unit
        }
        7.toByte() -> {
            val data = first as UiPickerDialogData
            val workflowItemState = second as MapTypeConverters
            // The stored value is replaced only when the selection range or the composition
            // differs, so an equal value never overwrites the stored one.
            if (!RangeComparator.equalsRange(data.selection, (workflowItemState.value as UiPickerDialogData).selection) ||
                data.composition != (workflowItemState.value as UiPickerDialogData).composition
            ) {
                workflowItemState.value = data
            }
            Unit
        }
        6.toByte() -> {
            val layoutState = first as LayoutState
            val l = second as LayoutInput
            // The outline is rebuilt from the shape on every invoke, using the current size and
            // layout direction.
            layoutState.outline = layoutState.shape.createOutline(l.drawParams.getSize(), l.layoutDirection, l)
            Unit
        }
        16.toByte() -> {
            val debugSettingsFragment = first as DebugSettingsFragment
            val ins = second as ArrayAdapter<*>
            `DebugSettingsFragment$onViewCreatedSafe$2`.applyAdapter(debugSettingsFragment, ins)
        }
        25.toByte() -> {
            val adapter = first as FriendChallengeSelectFriendAdapter
            val friend = second as FriendChallengeSelectFriendsViewModel.FriendSelectModel
            FriendChallengeSelectFriendAdapter.onFriendSelected(adapter, friend)
        }
        27.toByte() -> {
            val descriptor = first as FieldDescriptor
            val format = second as FormatConfig
            val map: MutableMap<String, Int> = LinkedHashMap()
            val configuration = format.configuration
            // Names are checked before the alternate names are collected, so a failure there stops
            // the branch before the map is filled.
            SerialSupport.checkNames(format, descriptor)
            val count = descriptor.elementCount()
            for (index in 0 until count) {
                // An element with zero or more than one AlternateNames annotation contributes no
                // alternate names, because singleOrNull returns null in both cases.
                val alternateNames = descriptor.elementAnnotations(index)
                    .filterIsInstance<AlternateNames>()
                    .singleOrNull()
                if (alternateNames != null) {
                    val suggested = alternateNames.names
                    if (suggested != null) {
                        for (s in suggested) {
                            val target = if (descriptor.kind == ElementKind.ENUM) "enum value" else "property"
                            // A name already in the map throws, even if it came earlier from the
                            // same element. For example, element 0 with names a and b, then
                            // element 1 with b, fails at element 1.
                            if (map.containsKey(s)) {
                                throw NameConflictException(
                                    "The suggested name '" + s + "' for " + target + " " + descriptor.elementName(index) +
                                        " is already one of the names for " + target + " " +
                                        descriptor.elementName(map.getValue(s)) + " in " + descriptor
                                )
                            }
                            map[s] = index
                        }
                    }
                }
            }
            // Maps each alternate name to its element index in insertion order; when there are
            // none, the shared empty map is returned instead.
            if (map.isEmpty()) emptyMap() else map
        }
        28.toByte() -> {
            val state = first as StateRef
            val model = second as PagerModel
            val value = state.value as PagerContent
            // The visible range comes from the layout's computed value and must be an IntRange, or
            // the cast throws.
            val content = RangedContent((model.layout.visibleRange as ComputedValue).value as IntRange, value)
            PagerSnapshot(model, value, content)
        }
        else -> {
            val beachCallback = first as ZipRequest
            val hostAccess = second as HostAccess
            // The tracker starts with an empty map alongside the two captured values.
            ResourceUploadRetryTimeTracker(
                beachCallback,
                emptyMap(),
                hostAccess
            )
        }
    }
}
