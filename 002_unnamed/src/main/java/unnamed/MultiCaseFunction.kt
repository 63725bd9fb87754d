/*
 * Packs many unrelated single-argument behaviours into one Function1 class and chooses the
 * behaviour by the caseId byte given at construction. Each instance holds two captured values,
 * first and second, whose types depend on caseId. invoke casts them and its argument to the types
 * that case expects, so a mismatch fails with a cast exception only when the function is called.
 * Some cases pass the captured values to static helpers that work on a SQLiteConnection, some
 * build new immutable state objects through builders, and some add or remove entries on the
 * captured objects. Case 6 holds a complete font selection and loading routine, which may launch a
 * coroutine and returns either a ready typeface or an asynchronous one.
 */
package unnamed

import android.database.SQLException

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeCreateFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.`FriendChallengeCreateFragment$setupChallengeNameField$watcher$1`
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeReviewViewModel
import com.velvadex.android.activity.challenge.model.CreateFriendChallengeModel
import com.velvadex.android.dal.settings.gear.GearSettings
import com.velvadex.android.dal.settings.gear.GearSettingsDao_Impl

import kotlin.text.MatchResult

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import zendesk.messaging.android.internal.UriHandler
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.MessageLoadMoreAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerState
import zendesk.messaging.android.internal.model.MessageLogEntry
import zendesk.ui.android.conversation.composer.MessageComposerView

/**
 * Single-argument function whose behaviour is selected by [caseId]; [first] and [second] are the
 * values captured for the selected case.
 */
class MultiCaseFunction(val first: Any?, val second: Any?, val caseId: Byte): Function1<Any?, Any?> {
    /**
     * Casts of generic values, such as the completion callback in case 6 and the insert and update
     * adapters in case 21, cannot be checked at run time, so the warning is silenced for the whole
     * method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // caseId is a signed Byte, so every value not listed falls to the final else branch,
        // including negative values and anything above 28.
        when (caseId) {
            (0).toByte() -> {
                // Cases 0 to 4 pass the captured key or entity list and the captured owner object
                // to a static helper, with the invocation argument as the database connection, and
                // return the helper's result unchanged.
                return FitnessSessionDaoImpl.`getSessionById$lambda$1`(
                    first as String,
                    second as FitnessSessionDaoImpl,
                    p1 as SQLiteConnection
                )
            }
            (1).toByte() -> {
                return ProfileMapper.`insertTemplates$lambda$7`(
                    first as ProfileMapper,
                    second as ArrayList<*>,
                    p1 as SQLiteConnection
                )
            }
            (2).toByte() -> {
                return ProfileMapper.`queryTemplateById$lambda$6`(
                    first as String,
                    second as ProfileMapper,
                    p1 as SQLiteConnection
                )
            }
            (3).toByte() -> {
                return FitnessSessionTemplateDao_Impl.`insertAllInTransaction$lambda$5`(
                    first as FitnessSessionTemplateDao_Impl,
                    second as ArrayList<*>,
                    p1 as SQLiteConnection
                )
            }
            (4).toByte() -> {
                return FitnessSessionTemplateDao_Impl.`queryById$lambda$3`(
                    first as String,
                    second as FitnessSessionTemplateDao_Impl,
                    p1 as SQLiteConnection
                )
            }
            (5).toByte() -> {
                // Removes the captured marker from the captured emitter; the argument is ignored
                // and Unit is returned.
                val emitter = first as EventEmitter2
                val marker = second as MarkerInterface2
                emitter.remove(marker)
                return Unit
            }
            (6).toByte() -> {
                // Resolves a typeface for the captured request. For a font-list family it picks
                // the best matching fonts, uses the first one that resolves now, and may launch an
                // asynchronous load for fonts it skipped; other families get a platform fallback.
                // The argument is the completion callback handed to the asynchronous loader.
                val resolver = first as FontFamilyResolverImpl
                val request = second as TypefaceRequest
                val onAsyncCompletion = p1 as Function1<Any?, Unit>
                val adapter = resolver.fontListFontFamilyTypefaceAdapter
                val loader = resolver.platformFontLoader
                val createDefaultTypeface = resolver.createDefaultTypeface
                var result: Any? = null
                val family = request.fontFamily
                if (family is FontListFontFamily) {
                    val fontWeight = request.fontWeight
                    val fontStyle = request.fontStyle
                    val requestedWeight = fontWeight.weight

                    // Fonts whose weight is closest to the requested one, searching only within [minWeight, maxWeight].
                    fun closestWeightFonts(
                        fonts: List<Font>,
                        preferBelow: Boolean,
                        minWeight: FontWeight?,
                        maxWeight: FontWeight?
                    ): ArrayList<Font> {
                        // below tracks the heaviest allowed weight lighter than the request, and
                        // above tracks the lightest allowed weight heavier than it; an exact match
                        // sets both and ends the scan.
                        var below: FontWeight? = null
                        var above: FontWeight? = null
                        for (i in fonts.indices) {
                            val weight = fonts[i].weight
                            if (minWeight != null && weight.weight < minWeight.weight) continue
                            if (maxWeight != null && weight.weight > maxWeight.weight) continue
                            if (weight.weight < requestedWeight) {
                                if (below == null || weight.weight > below.weight) below = weight
                            } else if (weight.weight > requestedWeight) {
                                if (above == null || weight.weight < above.weight) above = weight
                            } else {
                                below = weight
                                above = weight
                                break
                            }
                        }
                        // Example: a request for 300 with allowed weights 200 and 400 picks 200
                        // when preferBelow is true and 400 when it is false. If no weight was in
                        // range, closest is null, no font equals it and the result is empty.
                        val closest = if (preferBelow) below ?: above else above ?: below
                        val matching = ArrayList<Font>(fonts.size)
                        for (i in fonts.indices) {
                            if (fonts[i].weight == closest) matching.add(fonts[i])
                        }
                        return matching
                    }

                    // exact weight and style first
                    var fonts: List<Font> = family.fonts
                    // The first pass keeps only fonts that match both weight and style exactly; if
                    // any exist, the weight search below is skipped.
                    var matched = ArrayList<Font>(fonts.size)
                    for (i in fonts.indices) {
                        val font = fonts[i]
                        if (font.weight == fontWeight && font.style == fontStyle) matched.add(font)
                    }
                    if (matched.isEmpty()) {
                        val sameStyle = ArrayList<Font>(fonts.size)
                        for (i in fonts.indices) {
                            if (fonts[i].style == fontStyle) sameStyle.add(fonts[i])
                        }
                        // If no font has the requested style, the weight search runs over every
                        // font in the family instead.
                        if (sameStyle.isNotEmpty()) fonts = sameStyle
                        // Requests below 400 prefer the nearest lighter weight, and requests above
                        // 500 prefer the nearest heavier weight. Requests from 400 to 500 first
                        // search weights up to 500, preferring heavier, and search weights from
                        // 500 upward only if that finds nothing. Example: a request for 450 with
                        // fonts of 300 and 600 gives 300, because 600 lies outside the first
                        // range.
                        matched = if (fontWeight < FontWeight.W400) {
                            closestWeightFonts(fonts, true, null, null)
                        } else if (fontWeight > FontWeight.W500) {
                            closestWeightFonts(fonts, false, null, null)
                        } else {
                            closestWeightFonts(fonts, false, null, FontWeight.W500)
                                .ifEmpty { closestWeightFonts(fonts, false, FontWeight.W500, null) }
                        }
                    }

                    // Each branch below reads the async cache under its cacheLock, checking
                    // resultCache first and then permanentCache.
                    val cache = adapter.asyncTypefaceCache
                    var asyncFonts: MutableList<Font>? = null
                    // First font that resolves now, together with the fonts left to load asynchronously before it.
                    val loaded: Pair<MutableList<Font>?, Any?> = run {
                        // Fonts are tried in matched order, and the first one that yields a
                        // typeface ends the search. Any fonts of the third strategy that come
                        // before it and are not yet cached are collected in asyncFonts.
                        for (i in matched.indices) {
                            val font = matched[i]
                            when (font.loadingStrategy) {
                                // Strategy 0 always yields a typeface: a cached result, a blocking
                                // load, or the default typeface if the load throws. A null
                                // typeface is also replaced by the default. The loaded value is
                                // passed to the cache before synthesis.
                                0 -> {
                                    val cached = synchronized(cache.cacheLock) {
                                        val key = AsyncTypefaceCacheKey(font)
                                        cache.resultCache.get(key) ?: cache.permanentCache.get(key)
                                    }
                                    val typeface: Any?
                                    if (cached != null) {
                                        typeface = cached.result
                                    } else {
                                        typeface = try {
                                            loader.loadBlocking(font)
                                        } catch (e: Exception) {
                                            createDefaultTypeface.invoke(request)
                                        }
                                        cache.put(font, loader, typeface)
                                    }
                                    return@run asyncFonts to TypefaceSynthesis.synthesizeTypeface(
                                        request.fontSynthesis,
                                        typeface ?: createDefaultTypeface.invoke(request),
                                        font,
                                        request.fontWeight,
                                        request.fontStyle
                                    )
                                }
                                // Strategy 1 loads with blocking but turns any failure into null
                                // and passes that null to the cache too. A font that yields null
                                // is skipped and the scan moves on to the next match.
                                1 -> {
                                    val cached = synchronized(cache.cacheLock) {
                                        val key = AsyncTypefaceCacheKey(font)
                                        cache.resultCache.get(key) ?: cache.permanentCache.get(key)
                                    }
                                    val typeface: Any?
                                    if (cached != null) {
                                        typeface = cached.result
                                    } else {
                                        typeface = runCatching { loader.loadBlocking(font) }.getOrNull()
                                        cache.put(font, loader, typeface)
                                    }
                                    if (typeface != null) {
                                        return@run asyncFonts to TypefaceSynthesis.synthesizeTypeface(
                                            request.fontSynthesis,
                                            typeface,
                                            font,
                                            request.fontWeight,
                                            request.fontStyle
                                        )
                                    }
                                }
                                // Strategy 2 never loads here. An uncached font is queued for the
                                // asynchronous loader and the scan continues, while a cached
                                // non-null result is used at once. A cached null result is
                                // skipped.
                                2 -> {
                                    val key = AsyncTypefaceCacheKey(font)
                                    val cached = synchronized(cache.cacheLock) {
                                        cache.resultCache.get(key) ?: cache.permanentCache.get(key)
                                    }
                                    if (cached == null) {
                                        val pending = asyncFonts
                                        if (pending == null) {
                                            asyncFonts = mutableListOf(font)
                                        } else {
                                            pending.add(font)
                                        }
                                    } else {
                                        val typeface = cached.result
                                        if (typeface != null) {
                                            return@run asyncFonts to TypefaceSynthesis.synthesizeTypeface(
                                                request.fontSynthesis,
                                                typeface,
                                                font,
                                                request.fontWeight,
                                                request.fontStyle
                                            )
                                        }
                                    }
                                }
                                else -> throw IllegalStateException("Unknown font type $font")
                            }
                        }
                        // Reached when no matched font resolved, including when matched is empty.
                        // The default typeface stands in and is still paired with any queued
                        // fonts.
                        asyncFonts to createDefaultTypeface.invoke(request)
                    }
                    val (pendingFonts, typeface) = loaded
                    // With nothing queued, the result is final. Otherwise the loader receives the
                    // queued fonts, the typeface chosen so far, the request, the cache, the
                    // completion callback and the platform loader.
                    if (pendingFonts == null) {
                        result = ImmutableTypeface(typeface, true)
                    } else {
                        val asyncLoader = AsyncFontListLoader(
                            pendingFonts,
                            typeface,
                            request,
                            adapter.asyncTypefaceCache,
                            onAsyncCompletion,
                            loader
                        )
                        // UNDISPATCHED starts load on the current thread straight away and runs it
                        // up to its first suspension before the AsyncTypeface is returned.
                        adapter.asyncLoadScope.launch(start = CoroutineStart.UNDISPATCHED) { asyncLoader.load() }
                        result = AsyncTypeface(asyncLoader)
                    }
                }
                // result is still null only when the family is not a font-list family. A null or
                // default family uses the platform typeface created with no name, a generic family
                // uses the typeface of its name, and any other family throws.
                if (result == null) {
                    // platform fallback for default and generic families
                    val fallbackFamily = request.fontFamily
                    val fallback: ImmutableTypeface? = if (fallbackFamily == null || fallbackFamily is DefaultFontFamily) {
                        ImmutableTypeface(TypefaceFactory.create(null, request.fontWeight, request.fontStyle), true)
                    } else if (fallbackFamily is GenericFontFamily) {
                        ImmutableTypeface(TypefaceFactory.create(fallbackFamily.name, request.fontWeight, request.fontStyle), true)
                    } else {
                        null
                    }
                    if (fallback == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = fallback
                }
                return result
            }
            (7).toByte() -> {
                // Builds a new FieldState from the given one. Its value becomes a
                // FieldResponseValue made from the captured response's field id and response and
                // the position of the captured view's rendered field.
                val fieldResponse = first as FieldResponse
                val formResponseView = second as FormResponseView
                val state = p1 as FieldState
                val builder = FieldStateBuilder(28.toByte())
                builder.value = state.value
                builder.value = FieldResponseValue(
                    fieldResponse.fieldId,
                    fieldResponse.response,
                    formResponseView.rendering.field.position
                )
                return FieldState(builder)
            }
            (8).toByte() -> {
                // Copies the given options through newBuilder and replaces only primary, using a
                // PairedCallback that joins the captured controller and callback; all other
                // options carry over.
                val controller = first as ListController
                val callback = second as ListCallback
                val options = p1 as ListOptions
                val builder = options.newBuilder()
                builder.primary = PairedCallback(controller, callback, 24.toByte())
                return ListOptions(builder)
            }
            (9).toByte() -> {
                // The captured updater receives the selection before the item's own
                // onSelectionChanged listener, and both receive the same list.
                val updater = first as ElementUpdater
                val item = second as SelectItem
                val selection = p1 as List<*>
                updater.invoke(selection)
                item.onSelectionChanged.invoke(selection)
                return Unit
            }
            (10).toByte() -> {
                // Cases 10 to 16 and case 20 pass the two captured values and the cast argument to
                // static helpers of the imported UI classes and return their result.
                return FriendChallengeCreateFragment.`syncRepeatingSwitch$lambda$1$lambda$0`(
                    first as SwitchMaterial,
                    second as SwitchListener,
                    p1 as Boolean
                )
            }
            (11).toByte() -> {
                return FriendChallengeCreateFragment.`syncChallengeNameField$lambda$2$lambda$1`(
                    first as TextInputEditText,
                    second as `FriendChallengeCreateFragment$setupChallengeNameField$watcher$1`,
                    p1 as String
                )
            }
            (12).toByte() -> {
                return FriendChallengeReviewViewModel.`updateSummaryText$lambda$2`(
                    first as SummaryState,
                    second as FriendChallengeReviewViewModel,
                    p1 as CreateFriendChallengeModel
                )
            }
            (13).toByte() -> {
                return GearSettingsDao_Impl.`insertInTransaction$lambda$1`(
                    first as GearSettingsDao_Impl,
                    second as GearSettings,
                    p1 as SQLiteConnection
                )
            }
            (14).toByte() -> {
                return GuideArticleViewerBottomSheetFragment.C(
                    first as GuideArticleViewerBottomSheetFragment,
                    second as GuideArticleViewerState.SuccessGuideArticle,
                    p1 as ViewerRenderingBuilder
                )
            }
            (15).toByte() -> {
                return GuideArticleViewerBottomSheetFragment.x(
                    first as GuideArticleViewerBottomSheetFragment,
                    second as GuideArticleViewerState.Loading,
                    p1 as ViewerRenderingBuilder
                )
            }
            (16).toByte() -> {
                return GuideArticleViewerBottomSheetFragment.D(
                    first as GuideArticleViewerBottomSheetFragment,
                    second as GuideArticleViewerState.Error,
                    p1 as ViewerRenderingBuilder
                )
            }
            (17).toByte() -> {
                // Asks the captured dispatcher's handler to drop pending callbacks for the
                // captured task; the argument is ignored.
                val dispatcher = first as CoroutineDispatcher3
                val task = second as ResumeTask
                dispatcher.handler.removeCallbacks(task)
                return Unit
            }
            (18).toByte() -> {
                // For each match passed in, widens one span that covers all the matches. start
                // keeps the first match's start, with -1 meaning unset, and end moves to just past
                // the latest match. Example: matches at 3..5 and then 10..12 give start 3 and end
                // 13. start must hold -1 before the first match for the span to begin there.
                val start = first as IndexCounter
                val end = second as IndexCounter
                val match = p1 as MatchResult
                if (start.value == -1) {
                    start.value = match.range.first
                }
                end.value = match.range.last + 1
                return ""
            }
            (19).toByte() -> {
                // Rebuilds the config with its content, a style from CallbackHolder.resolveStyle
                // over the captured uris, the holder and the old style, and all three handlers
                // taken from the holder, replacing whatever the config had.
                val holder = first as CallbackHolder
                val uris = second as UriPair
                val config = p1 as ComponentConfig
                val builder = ComponentConfigBuilder()
                builder.content = config.content
                val style = config.style
                builder.style = style
                builder.style = CallbackHolder.resolveStyle(uris, holder, style)
                builder.primaryHandler = holder.handlers.primaryHandler
                builder.secondaryHandler = holder.handlers.secondaryHandler
                builder.actionHandler = holder.handlers.actionHandler
                return ComponentConfig(builder)
            }
            (20).toByte() -> {
                return ImageMessageContainerAdapterDelegate.ViewHolder.b(
                    first as UriHandler,
                    second as ImageCellState,
                    p1 as String
                )
            }
            (21).toByte() -> {
                // Entities are handled one at a time in list order on the same connection, so an
                // exception that escapes for one entity stops the rest. Earlier entities have
                // already been written by then.
                val dao = first as InboxNotificationDaoImpl
                val entities = second as ArrayList<*>
                val connection = p1 as SQLiteConnection
                val upsertAdapter = dao.upsertAdapter
                for (entity in entities) {
                    try {
                        (upsertAdapter.primary as InsertAdapter<Any?>).insert(connection, entity)
                    } catch (e: SQLException) {
                        // only a unique-constraint conflict falls back to an update
                        SlotHolder.checkUniqueConstraint(e)
                        (upsertAdapter.secondary as UpdateAdapter<Any?>).handle(connection, entity)
                    }
                }
                return Unit
            }
            (22).toByte() -> {
                // Draws the existing content first so the path is painted over it, using the
                // colour the captured holder currently holds.
                val path = first as Path2
                val holder = second as ScaleStateHolder
                val scope = p1 as LayoutInput
                scope.drawContent()
                val color = (holder.color.currentValue() as ColorValue).value
                DrawHelpers.drawPath(scope, path, SolidColorBrush(color), 0.0f, null, 60)
                return Unit
            }
            (23).toByte() -> {
                // Adds the entry and marks the shared state active, then returns a DisposeCallback
                // over the same state and entry.
                val state = first as SharedCompositionState
                val entry = second as CompositionEntry
                state.entries.add(entry)
                state.activeState.value = true
                return DisposeCallback(state, entry, 1.toByte())
            }
            (24).toByte() -> {
                // Adds the captured key to the factory's active keys and returns a DisposeCallback
                // over the factory and that key.
                val factory = first as ViewModelFactory
                factory.activeKeys.add(second)
                return DisposeCallback(factory, second, 2.toByte())
            }
            (25).toByte() -> {
                // The argument becomes the middle constructor parameter, between the two captured
                // values.
                return ViewModelFactory(
                    first as ProviderSource,
                    p1 as Map<*, *>,
                    second as ProviderConfig
                )
            }
            (26).toByte() -> {
                // Pairs the given items with the layout's placeholders, and nothing is placed if
                // matchPlacements returns null. Each pair places its item at the position its
                // function computes, or at 0 when the position is null.
                val items = first as List<*>
                val layoutInfo = second as LayoutInfo
                val scope = p1 as LayoutScope
                val placements = LayoutHelpers.matchPlacements(items, layoutInfo.placeholders)
                if (placements != null) {
                    for (i in placements.indices) {
                        val (placeable, position) = placements[i] as Pair<*, *>
                        LayoutScope.place(
                            scope,
                            placeable as PlaceableItem,
                            if (position != null) ((position as Function0<*>).invoke() as LongValue).value else 0L
                        )
                    }
                }
                return Unit
            }
            (27).toByte() -> {
                // Adds a key element and then a value element, in that order, each with the
                // descriptor of its captured serializer.
                val keySerializer: ValueSerializer = first as ElementSerializer
                val valueSerializer: ValueSerializer = second as ElementSerializer
                val builder = p1 as DescriptorBuilder
                DescriptorBuilder.element(builder, "key", keySerializer.descriptor)
                DescriptorBuilder.element(builder, "value", valueSerializer.descriptor)
                return Unit
            }
            (28).toByte() -> {
                // Passes the chosen item id on through the composer view and then dismisses the
                // dialog.
                val composerView = first as MessageComposerView
                val dialog = second as BottomSheetDialog
                val itemId = p1 as Int
                composerView.e.b.invoke(itemId)
                dialog.dismiss()
                return Unit
            }
            else -> {
                // Passes the captured view holder, the load-more entry and the argument to a
                // static helper of the view holder and returns its result.
                return MessageLoadMoreAdapterDelegate.ViewHolder.a(
                    first as MessageLoadMoreAdapterDelegate.ViewHolder,
                    second as MessageLogEntry.LoadMore,
                    p1 as LoadMoreRenderingBuilder
                )
            }
        }
    }
}
