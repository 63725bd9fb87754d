/*
 * Implements a one-argument function whose behavior is picked by the classId byte fixed at
 * construction, with target as the receiver and the invoke argument as input. Each branch casts
 * target and p1 to the types that branch expects, so a mismatched id and receiver fails with a
 * ClassCastException when invoked. Branches either forward to a static helper, change receiver
 * state and return Unit, or build a new value such as a Retrofit service or a clipped draw result.
 * Several branches return new DispatchingCallback, DispatchingEffect or DispatchingConsumer
 * objects with their own ids, which continue the dispatch elsewhere.
 */
package unnamed

import android.graphics.Path
import android.graphics.RectF
import android.text.Editable
import com.google.android.gms.maps.model.Marker
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengesViewModel
import com.velvadex.android.activity.livetracking.LiveTrackingFragment
import com.velvadex.android.activity.login.view.ForgotPasswordFragment
import com.velvadex.android.activity.login.view.PersonalizationUserFragment
import com.velvadex.android.activity.login.viewmodel.ForgotPasswordState
import com.velvadex.android.analytics.queue.PendingAmplitudeEvent
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.dal.settings.gear.GearSettingsDao_Impl
import com.pelritor.notificationinbox.data.api.InboxApiClient
import com.pelritor.notificationinbox.data.api.InboxService
import com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel
import com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.user.User
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsFragment
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.ModifyStatsFragment
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsRouter
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel
import java.io.File
import zendesk.messaging.android.internal.conversationscreen.MessageLogEntryMapper
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.ui.android.conversation.composer.MessageComposerView

/**
 * Single function object that runs one of several callbacks, chosen by [classId], on the captured [target].
 */
class DispatchingFunction12 : Function1<Any?, Any?> {
    @JvmField
    val classId: Byte

    @JvmField
    val target: Any?

    constructor(target: Any?, unused: Any?, classId: Byte) {
        this.classId = classId
        this.target = target
    }

    /**
     * Same fields as the three-argument constructor, with the id given first.
     */
    constructor(classId: Byte, target: Any?) {
        this.classId = classId
        this.target = target
    }

    override fun invoke(p1: Any?): Any? {
        // Stays 0 unless branch 13 accepts a scroll, and branch 27 also uses it as the page delta
        // when the page span is zero.
        var result = 0.0f
        val receiver = target
        when (classId.toInt()) {
            // Runs perform on only the first size slots of items, so slots past size are skipped
            // even if filled.
            0 -> {
                val entry = receiver as NodeEntry
                val items = entry.items
                val size = entry.size
                for (i in 0 until size) {
                    (items[i] as NodeAction).perform()
                }
                return Unit
            }
            // Copies weight, style, synthesis and cacheKey from the incoming query into a new
            // query with a null family, and returns the resolved value.
            1 -> {
                val resolver = receiver as TypefaceResolver
                val query = p1 as TypefaceQuery
                val weight = query.weight
                val style = query.style
                val synthesis = query.synthesis
                val cacheKey = query.cacheKey
                // Resolve again without a font family
                return resolver.resolve(TypefaceQuery(null, weight, style, synthesis, cacheKey)).value
            }
            // Branches 2 to 5 pass the receiver and argument to a static helper on the receiver's
            // class and return whatever it gives.
            2 -> return ForgotPasswordFragment.handleResetPasswordState(
                receiver as ForgotPasswordFragment, p1 as ForgotPasswordState
            )
            3 -> return FriendChallengeDetailsViewModel.applyActivityType(
                receiver as FriendChallengeDetailsViewModel, p1 as ActivityType
            )
            4 -> return FriendChallengesViewModel.updateInviteCount(receiver as FriendChallengesViewModel, p1 as Int?)
            5 -> return GearSettingsDao_Impl.queryGearSetting(receiver as GearSettingsDao_Impl, p1 as QueryParams)
            // The selection is closed even when the fragment has no activity; only with an
            // activity is the template posted, cached and opened.
            6 -> {
                val fragment = receiver as GymWorkoutsFragment
                val template = p1 as UacfBrandFitnessSessionTemplate
                fragment.closeSelection()
                val activity = fragment.activity
                if (activity != null) {
                    val selection = RoutineDetailsCache.getSelection()
                    val builder = TemplateBuilder()
                    builder.withTemplate(template)
                    builder.withUserId(fragment.userProvider.getCurrentUserId())
                    // The builder carries the template and the current user id before it is
                    // wrapped in the posted selection.
                    selection.post(BrandTemplateSelection(builder, template, null, false, 12, null))
                    RoutineDetailsCache.setRoutine(RoutineDetailsWrapper(template))
                    RoutineDetailsRouter.open(RoutineDetailsRouter(activity), RoutineEntryPoint.BRAND_ROUTINE_DETAILS)
                }
                return Unit
            }
            // The builder's action and style are first copied from the incoming options. The style
            // is then replaced by a copy using the config palette's primary and secondary colors,
            // and the action by a DispatchingCallback with id 25 over source, so the original
            // action is discarded.
            7 -> {
                val source = receiver as StyleSource
                val options = p1 as StyledOptions
                val builder = OptionsBuilder(9.toByte())
                builder.action = options.action
                val style = options.style
                builder.style = style
                val palette = source.config.palette
                builder.style = OptionsStyle.copyWith(
                    style, null, null, null, palette.primary, palette.secondary, null, null, 207
                )
                builder.action = DispatchingCallback(25.toByte(), source)
                return StyledOptions(builder)
            }
            8 -> {
                val client = receiver as InboxApiClient
                // p1 is the base URL, and a new service instance is built from the client's
                // Retrofit factory on each call.
                val baseUrl = p1 as String
                return client.retrofitFactory.build(baseUrl).create(InboxService::class.java)
            }
            9 -> {
                val viewModel = receiver as InboxBellViewModel
                // The badge refresh is requested before a fresh BellUpdate is returned.
                viewModel.refreshBadge()
                return BellUpdate()
            }
            // Builds a path for the node's shape, then intersects it with a bar along the bottom
            // edge and draws through that clip.
            10 -> {
                val node = receiver as ShapeIndicatorNode
                val scope = p1 as DrawCacheScope
                val heightDp = (node.indicatorHeight.current() as DpValue).value
                // The dp height is multiplied by density, so a 4 dp indicator at density 2 gives 8
                // px.
                val heightPx = scope.getDensity() * heightDp
                val shapePath = Paths.create()
                val shape = node.shape
                // An explicit node shape takes precedence, and otherwise the default shape from
                // the current ShapeSet is used. The outline is built at the cached size and layout
                // direction.
                val outline = (shape ?: ShapeTokens.resolve(
                    NodeLocals.currentValueOf(node, ShapeTokens.LocalShapes) as ShapeSet, ShapeKey.DEFAULT
                )).createOutline(scope.cacheParams.getSize(), scope.cacheParams.getLayoutDirection(), scope)
                if (outline is RectOutline) {
                    PathImpl.addRect(shapePath, outline.rect)
                } else if (outline is RoundedOutline) {
                    PathImpl.addRoundRect(shapePath, outline.roundRect)
                } else {
                    if (outline !is GenericOutline) {
                        Errors.noWhenBranchMatched()
                        return null
                    }
                    PathImpl.addPath(shapePath, outline.path)
                }
                // Bar of the indicator height along the bottom edge; the size is packed as width/height float bits
                val barPath = Paths.create()
                // With a packed height of 100 and heightPx 8, the bar spans from 0 to the width
                // horizontally and from 92 to 100 vertically.
                val top = Float.fromBits((scope.cacheParams.getSize() and 0xffffffffL).toInt()) - heightPx
                val right = Float.fromBits((scope.cacheParams.getSize() shr 32).toInt())
                val bottom = Float.fromBits((scope.cacheParams.getSize() and 0xffffffffL).toInt())
                if (0.0f.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                    Paths.throwIllegalState("Invalid rectangle, make sure no value is NaN")
                }
                // An existing RectF on the bar path is reused, and one is created and stored only
                // when absent.
                var rect = barPath.rectF
                if (rect == null) {
                    rect = RectF()
                    barPath.rectF = rect
                }
                rect.set(0.0f, top, right, bottom)
                val path = barPath.internalPath
                val bounds = barPath.rectF
                path.addRect(bounds, Path.Direction.CCW)
                val clipPath = Paths.create()
                // Combines the bar and the shape path into clipPath, which is then captured by a
                // DispatchingConsumer with id 22 for drawing with content.
                clipPath.op(barPath, shapePath, 1)
                return scope.onDrawWithContent(DispatchingConsumer(clipPath, node, 22.toByte()))
            }
            // Branches 11 and 12 ignore p1 and wrap the receiver in DispatchingEffect objects with
            // ids 8 and 10.
            11 -> return DispatchingEffect(8.toByte(), receiver)
            12 -> return DispatchingEffect(10.toByte(), receiver)
            // Negates the drag amount. A drag toward a direction the state cannot scroll returns 0
            // and leaves the state unchanged.
            13 -> {
                val state = receiver as ScrollState
                var delta = -(p1 as Float)
                if ((!(delta < 0.0f) || state.canScrollForward()) && (!(delta > 0.0f) || state.canScrollBackward())) {
                    // A leftover pending amount above 0.5 at entry is treated as an illegal state.
                    if (!(Math.abs(state.pendingScrollDelta) <= 0.5f)) {
                        Preconditions2.throwIllegalState("entered drag with non-zero pending scroll")
                    }
                    state.scrollInProgress = true
                    state.pendingScrollDelta += delta
                    // Amounts of 0.5 or less only accumulate in pendingScrollDelta; nothing is
                    // measured, and the whole delta is reported as consumed.
                    if (Math.abs(state.pendingScrollDelta) > 0.5f) {
                        val pending = state.pendingScrollDelta
                        val rounded = Math.round(pending)
                        var measured: LazyMeasureResult? = null
                        // Tries to shift the current layout by the rounded delta. When an approach
                        // result exists, its shifted copy must also succeed; otherwise a full
                        // remeasure is forced.
                        val copied = (state.layoutResult.value as LazyMeasureResult)
                            .copyWithScrollDelta(rounded, !state.isLookingAhead)
                        if (copied != null) {
                            val approach = state.approachResult
                            if (approach != null) {
                                val approachCopy = approach.copyWithScrollDelta(rounded, true)
                                if (approachCopy != null) {
                                    state.approachResult = approachCopy
                                    measured = copied
                                }
                            } else {
                                measured = copied
                            }
                        }
                        if (measured != null) {
                            state.applyMeasureResult(measured, state.isLookingAhead, true)
                            state.measurementTrigger.setValue(Unit)
                            // The amount reported as scrolled is the pending value before
                            // measuring minus what is still pending afterwards.
                            state.notifyScrolled(pending - state.pendingScrollDelta, measured)
                        } else {
                            state.remeasurement?.forceRemeasure()
                            state.notifyScrolled(pending - state.pendingScrollDelta, state.currentLayoutInfo())
                        }
                    }
                    // Whatever could not be consumed is reported back
                    if (!(Math.abs(state.pendingScrollDelta) <= 0.5f)) {
                        // For p1 = 10, delta is -10. If -3 is still pending, delta becomes -7,
                        // pending is cleared and 7 is returned. With nothing left pending, 10 is
                        // returned.
                        delta -= state.pendingScrollDelta
                        state.pendingScrollDelta = 0.0f
                    }
                    result = delta
                }
                return -result
            }
            // A null rule accepts every input.
            14 -> {
                val rule = receiver as FilterRule?
                return if (rule != null) rule.test(p1) else true
            }
            15 -> return LiveTrackingFragment.onUserUpdated(receiver as LiveTrackingFragment, p1 as User)
            // Scans manager items in order and returns the first MarkerItem holding an equal
            // marker, or null when none matches.
            16 -> {
                val manager = receiver as MarkerManager
                val marker = p1 as Marker
                var found: Any? = null
                for (item in manager.items) {
                    if (item is MarkerItem && item.marker == marker) {
                        found = item
                        break
                    }
                }
                return found as MarkerItem?
            }
            17 -> return (receiver as IntLookup).lookup(p1 as Int?)
            // Non-blank text first triggers view.a(true). In every case the trimmed text is then
            // passed to view.e.d.
            18 -> {
                val view = receiver as MessageComposerView
                val editable = p1 as Editable?
                if (editable != null) {
                    if (!editable.isBlank()) {
                        view.a(true)
                    }
                }
                view.e.d.invoke(editable.toString().trim())
                return Unit
            }
            19 -> return MessageLogEntryMapper.a(receiver as MessageLogContext, p1 as String)
            20 -> return MessagingActivity.f(receiver as MessagingActivity, p1 as MessagingState)
            // Pushes the selected stat ids into the view model, then invalidates the options menu
            // only if the fragment still has an activity.
            21 -> {
                val fragment = receiver as ModifyStatsFragment
                @Suppress("UNCHECKED_CAST")
                val statPrefs = p1 as List<Int>
                (fragment.getViewModel() as RoutineDetailsViewModel).setSelectedStatTargets(statPrefs)
                fragment.activity?.invalidateOptionsMenu()
                return Unit
            }
            22 -> return QueryProcessor.process(receiver as QueryProcessor, p1 as QueryParams)
            // Clears the holder's job by setting it to null and returns Unit.
            23 -> {
                (receiver as JobHolder).setJob(null)
                return Unit
            }
            24 -> return NotificationInboxViewModel.reduceState(receiver as InboxState, p1 as InboxAction)
            // Hands the holder's current value to the config as its item list, using an unchecked
            // cast to a list.
            25 -> {
                val holder = receiver as ItemsHolder
                val config = p1 as ItemsConfig
                @Suppress("UNCHECKED_CAST")
                val items = holder.value as List<Any?>
                config.items = items
                return Unit
            }
            // Records the inspector name as "padding" and stores the padding spec under the
            // property name "paddingValues".
            26 -> {
                val padding = receiver as PaddingSpec
                val info = p1 as InspectorData
                info.name = "padding"
                info.properties.add(padding, "paddingValues")
                return Unit
            }
            27 -> {
                val handler = receiver as PagerScrollHandler
                val value = p1 as Float
                val pager = handler.pager
                // With a page span of 1000 and a value of 2400, MathUtils.round receives 2.4. That
                // page delta is added to the current page and coerced by the pager before the page
                // is set.
                val pageDelta = MathUtils.round(if (pager.pageSpan() != 0) value / pager.pageSpan() else result)
                val page = pager.coercePage(pager.currentPage() + pageDelta)
                pager.scrollPosition.setPage(page)
                return Unit
            }
            // Branch 28 formats one pending event line. Any other id, including negative bytes and
            // values above 28, falls to the final branch, which treats the receiver as
            // PersonalizationUserFragment and p1 as a File.
            28 -> return PendingAmplitudeEventStore.formatEventLine(
                receiver as PendingAmplitudeEventStore, p1 as PendingAmplitudeEvent
            )
            else -> return PersonalizationUserFragment.handleImageFile(receiver as PersonalizationUserFragment, p1 as File)
        }
    }
}
