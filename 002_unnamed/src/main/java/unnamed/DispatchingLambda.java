/*
 * Packs about thirty small callbacks into one Function1. The constructor captures two values in
 * first and second plus a case number, and invoke runs the branch picked by that number on its
 * single argument. Many branches forward first, second and the argument to a static helper on a
 * data-access, view or fragment class and return that helper's result. The other branches do the
 * work inline: collecting message items, building lazy list content, drawing or placing layout
 * items, updating pagers, flags and view-model events, and recording a shutdown failure under a
 * lock. Those inline branches return Unit.INSTANCE, except the privacy-state branch, which returns
 * the state, copied or unchanged. Each case number must be paired with first and second of the
 * types its branch casts to, or invoke fails with a ClassCastException.
 */
package unnamed;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.record.RecordFragment;
import com.velvadex.android.dal.notificationsettings.NotificationSettingEntity;
import com.velvadex.android.dal.notificationsettings.NotificationSettingsDao_Impl;
import com.velvadex.android.dal.workouts.pendingphotouri.PendingWorkoutPhotoUri;
import com.velvadex.android.dal.workouts.pendingphotouri.PendingWorkoutPhotoUriDao_Impl;
import com.velvadex.android.dal.workouts.recentactivity.RecentActivity;
import com.velvadex.android.dal.workouts.recentactivity.RecentActivityDao_Impl;
import com.velvadex.android.dal.workouts.recentlydeleted.RecentlyDeletedDao_Impl;
import com.velvadex.android.dal.workouts.recentlydeleted.RecentlyDeletedWorkout;
import com.velvadex.android.device.managers.RememberedDeviceManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.trainingplan.RecurringPlanDao_Impl;
import com.velvadex.android.trainingplan.RecurringPlanEntity;
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel;
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel;
import com.pelritor.routes.presentation.viewmodel.RoutesListViewModel;

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlanRoutineDetailsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import zendesk.messaging.android.internal.conversationscreen.delegates.MessagesDividerAdapterDelegate;
import zendesk.messaging.android.internal.conversationscreen.delegates.QuickReplyAdapterDelegate;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.messaging.android.internal.model.MessageLogEntry;

// Shared Function1 whose body is chosen by caseId; first and second hold the captured values.
public final class DispatchingLambda implements Function1 {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own case, and every other value
     * falls to the routes-filter branch in default.
     */
    public final byte caseId;

    /**
     * First captured value. In the forwarding branches it is usually the receiver passed first to
     * the helper; in case 13 it is the String instead.
     */
    public final Object first;

    /**
     * Second captured value, cast per branch. It may be null only where the branch checks for it,
     * as cases 22 and 23 do.
     */
    public final Object second;

    /**
     * Stores the captures as given without checking them, so a caseId that does not match the
     * capture types only fails on the first invoke.
     */
    public DispatchingLambda(Object first, Object second, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for case 17. The view model goes to first and the country list to second, matching
     * the casts in that branch.
     */
    public DispatchingLambda(PrivacyCenterMainViewModel viewModel, List countries) {
        this.caseId = 17;
        this.second = countries;
        this.first = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        byte caseId = this.caseId;
        // Stays 0 and is read only in case 28, as the lower bound for the linked pager's page.
        int i = 0;
        switch (caseId) {
            case 0:
                return MessageLogView.e((MessageLogView) this.first, (List) this.second, (MessageLogContinuation) obj);
            case 1:
                return MessagesDividerAdapterDelegate.ViewHolder.a((MessageLogEntry.MessagesDivider) this.first, (DividerViewState) this.second, (DividerContinuation) obj);
            case 2:
                ItemCollector collector = (ItemCollector) this.first;
                MessageItem messageItem = (MessageItem) this.second;
                // Appends an ItemEntry that pairs the incoming argument with the captured message
                // item to the collector's entries.
                collector.entries.add(new ItemEntry(obj, messageItem));
                return Unit.INSTANCE;
            case 3:
                Set keys = (Set) this.first;
                ItemCollector itemCollector = (ItemCollector) this.second;
                // Only keys present in the captured set are looked up; any other argument leaves
                // matchedItems untouched.
                if (keys.contains(obj)) {
                    LookupTable items = itemCollector.itemsByKey;
                    ElementSet messageItems = itemCollector.matchedItems;
                    // A key maps to nothing, to a single MessageItem, or to an ElementSet holding
                    // several of them. A null lookup result adds nothing.
                    Object found = items.get(obj);
                    if (found != null) {
                        if (found instanceof ElementSet) {
                            // Walks the set's control bytes and adds the item of every occupied slot.
                            ElementSet itemSet = (ElementSet) found;
                            Object[] elements = itemSet.elements;
                            long[] frontier = itemSet.metadata;
                            // Each long holds eight control bytes for eight slots, so slot j of
                            // word index lives at elements[index * 8 + j]. The walk stops at
                            // length - 2, leaving the final long unread.
                            int last = frontier.length - 2;
                            if (last >= 0) {
                                int index = 0;
                                while (true) {
                                    long it = frontier[index];
                                    // A word whose masked value equals the constant is skipped
                                    // whole. Any other word is scanned byte by byte.
                                    if ((~it << 7 & it & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Evaluates to 8 while index is below last and to 7 when
                                        // index equals last. For a metadata array of length 3,
                                        // last is 1, so word 0 scans 8 slots and word 1 scans 7.
                                        int iteration = 8 - (~(index - last) >>> 31);
                                        for (int j = 0; j < iteration; j++) {
                                            // The low byte is tested first and then shifted out. A
                                            // byte value below 128 marks an occupied slot, whose
                                            // element is added.
                                            if ((0xffL & it) < 128L) {
                                                messageItems.add((MessageItem) elements[(index << 3) + j]);
                                            }
                                            it >>= 8;
                                        }
                                        // Only the last word yields fewer than 8, so this exits
                                        // right after that word is scanned.
                                        if (iteration != 8) {
                                            break;
                                        }
                                    }
                                    // Also reached for skipped words, so the walk still ends at
                                    // last even when the final word is skipped.
                                    if (index == last) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        } else {
                            // A lone MessageItem is added directly, with no set walk.
                            messageItems.add((MessageItem) found);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                return ItemLoader.load((ItemLoader) this.first, (ArrayList) this.second, (QueryParams) obj);
            case 5:
                NotificationInboxDevToolViewModel viewModel = (NotificationInboxDevToolViewModel) this.first;
                ElevationStateFlow items3 = (ElevationStateFlow) this.second;
                ListContentScope lazyColumn = (ListContentScope) obj;
                // The header row is always added. The footer row is added only when the state's
                // footer collection is non-empty, so an empty footer produces no row at all.
                DevToolSectionContent header = new DevToolSectionContent(viewModel, items3, (byte) 3);
                ListContentScope.item$default(lazyColumn, new ComposableBlock(-2019180933, true, header));
                if (!((Collection) ((NotificationInboxState) items3.getValue()).footer).isEmpty()) {
                    DevToolSectionContent footer = new DevToolSectionContent(viewModel, items3, (byte) 2);
                    ListContentScope.item$default(lazyColumn, new ComposableBlock(2024833046, true, footer));
                }
                // The key, content-type and content lambdas all capture this same list, so the
                // size passed to items matches what they index.
                List value = ((NotificationInboxState) items3.getValue()).items;
                KeySelectorLambda keySelector = new KeySelectorLambda((byte) 20);
                int size = value.size();
                IndexedKeyLambda keyLambda = new IndexedKeyLambda(keySelector, value, (byte) 6);
                IndexedContentTypeLambda contentType = new IndexedContentTypeLambda(value, (byte) 1);
                InboxItemContent itemContent = new InboxItemContent(value, viewModel, items3, (byte) 1);
                lazyColumn.items(size, keyLambda, contentType, new ComposableBlock(802480018, true, itemContent));
                return Unit.INSTANCE;
            case 6:
                return NotificationSettingsDao_Impl.runUpdateSetting((NotificationSettingsDao_Impl) this.first, (NotificationSettingEntity) this.second, (QueryParams) obj);
            case 7:
                return NotificationSettingsDao_Impl.runInsertAllSettings((NotificationSettingsDao_Impl) this.first, (List) this.second, (QueryParams) obj);
            case 8:
                LineStyle lineStyle = (LineStyle) this.first;
                LayoutItem lineWrapper = (LayoutItem) this.second;
                LayoutScope lineScope = (LayoutScope) obj;
                // Rounded lines go through drawRoundedLine. Otherwise drawLine gets the same start
                // and end converted to pixels, plus a trailing 0.
                boolean rounded = lineStyle.rounded;
                float start = lineStyle.start;
                if (rounded) {
                    LayoutScope.drawRoundedLine(lineScope, lineWrapper, lineScope.toPx(start), lineScope.toPx(lineStyle.end));
                } else {
                    lineScope.drawLine(lineWrapper, lineScope.toPx(start), lineScope.toPx(lineStyle.end), 0.0f);
                }
                return Unit.INSTANCE;
            case 9:
                OffsetStyle offsetStyle = (OffsetStyle) this.first;
                LayoutItem offsetWrapper = (LayoutItem) this.second;
                LayoutScope offsetScope = (LayoutScope) obj;
                // The provider returns both coordinates packed in one long, with x in the high 32
                // bits and y in the low 32. For example, 0x0000000A00000014 gives x = 10 and y =
                // 20.
                long value2 = ((LongValue) offsetStyle.offsetProvider.invoke(offsetScope)).value;
                int x = (int) (value2 >> 32);
                int y = (int) (4294967295L & value2);
                // Filled styles are placed directly. Otherwise placement goes through
                // placeAtWithDefaults$default with the same coordinates.
                if (offsetStyle.isFilled) {
                    LayoutScope.placeAt(offsetScope, offsetWrapper, x, y);
                } else {
                    LayoutScope.placeAtWithDefaults$default(offsetScope, offsetWrapper, x, y, null, 12);
                }
                return Unit.INSTANCE;
            case 10:
                ArrowStyle arrowStyle = (ArrowStyle) this.first;
                LayoutItem arrowWrapper = (LayoutItem) this.second;
                LayoutScope arrowScope = (LayoutScope) obj;
                // Same split as case 8, but keyed on isDashed and using startOffset and control2X
                // as the two converted positions.
                boolean dashed = arrowStyle.isDashed;
                float startOffset = arrowStyle.startOffset;
                if (dashed) {
                    LayoutScope.drawRoundedLine(arrowScope, arrowWrapper, arrowScope.toPx(startOffset), arrowScope.toPx(arrowStyle.control2X));
                } else {
                    arrowScope.drawLine(arrowWrapper, arrowScope.toPx(startOffset), arrowScope.toPx(arrowStyle.control2X), 0.0f);
                }
                return Unit.INSTANCE;
            // Calls the captured two-argument function with the value unwrapped from the argument
            // first and the holder's current value second.
            case 11:
                ((Function2) this.first).invoke(((ResultValue) obj).value, ((ResultHolder) this.second).current().value);
                return Unit.INSTANCE;
            case 12:
                ElevationStateFlow scrollState = (ScrollStateHolder) this.first;
                ArrayList items4 = (ArrayList) this.second;
                LayoutScope layoutScope = (LayoutScope) obj;
                LayoutItemsAction itemsAction = new LayoutItemsAction(items4, (byte) 2);
                // placementActive is true only while the items action runs and is set back to
                // false right after.
                layoutScope.placementActive = true;
                itemsAction.invoke(layoutScope);
                layoutScope.placementActive = false;
                scrollState.getValue();
                return Unit.INSTANCE;
            case 13:
                // Cases 13 to 15 forward like the other helper branches. Case 13 is the one where
                // first is the String and second the DAO.
                return PendingWorkoutPhotoUriDao_Impl.queryPendingPhotos((String) this.first, (PendingWorkoutPhotoUriDao_Impl) this.second, (QueryParams) obj);
            case 14:
                return PendingWorkoutPhotoUriDao_Impl.insertPendingPhotoInTransaction((PendingWorkoutPhotoUriDao_Impl) this.first, (PendingWorkoutPhotoUri) this.second, (QueryParams) obj);
            case 15:
                return PlanRoutineDetailsFragment.onTemplateLoaded((PlanRoutineDetailsFragment) this.first, (WorkoutCompositeBinding) this.second, (UacfBrandFitnessSessionTemplate) obj);
            case 16:
                // The dialog flag is set to false before the result is wrapped in a PrivacyEvent
                // and sent to the view model.
                PrivacyCenterMainViewModel privacyViewModel = (PrivacyCenterMainViewModel) this.first;
                ScrollStateHolder dismissDialogSignal = (ScrollStateHolder) this.second;
                PrivacyResult result = (PrivacyResult) obj;
                dismissDialogSignal.setValue(Boolean.FALSE);
                privacyViewModel.sendEvent(new PrivacyEvent(result));
                return Unit.INSTANCE;
            case 17:
                List countries = (List) this.second;
                PrivacyCenterMainViewModel countriesViewModel = (PrivacyCenterMainViewModel) this.first;
                PrivacyState state = (PrivacyState) obj;
                // Only a success state takes the countries. The copy replaces the country list and
                // leaves the other fields to copy$default. Any other state is only logged and is
                // returned unchanged.
                if (state instanceof PrivacySettingsSuccess) {
                    state = PrivacySettingsSuccess.copy$default((PrivacySettingsSuccess) state, null, false, false, null, countries, false, false, 111);
                } else {
                    AppLogger logger = PrivacyCenterMainViewModel.getLogger(countriesViewModel);
                    Class stateClass = state.getClass();
                    // The message names the state's Kotlin simple class name, obtained through the
                    // reflection factory.
                    logger.debug("PrivacyCenterMainVM", "loadAvailableCountries() - State is " + ReflectionAccess.factory.getOrCreateKotlinClass(stateClass).getSimpleName() + ", countries cached for next Success state");
                }
                return state;
            case 18:
                return QuickReplyAdapterDelegate.ViewHolder.b((Function1) this.first, (MessageLogEntry.QuickReply) this.second, (ReplyState) obj);
            case 19:
                ElevationStateFlow offset = (ElevationStateFlow) this.second;
                ElevationStateFlow color = (ElevationStateFlow) this.first;
                CanvasScope canvas = (CanvasScope) obj;
                float strokeWidth = canvas.toPx(2.0f);
                long color2 = ((ColorValues) color.getValue()).value;
                float radius = canvas.toPx(IndicatorDefaults.diameter / 2.0f);
                // The outline's radius is half of IndicatorDefaults.diameter minus half the
                // stroke, so a stroke centred on it reaches that half-diameter. For example, a 2
                // px stroke with a 12 px half-diameter is drawn at 11 px.
                float halfStroke = strokeWidth / 2.0f;
                CanvasScope.drawLine$default(canvas, color2, radius - halfStroke, 0L, new StrokeStyle(0, 0, strokeWidth, 0.0f, 30), 108);
                // The filled shape is drawn only for a positive offset, with the same half-stroke
                // inset. A zero or negative offset draws the outline alone.
                if (DpValue.compare(((DpValue) offset.getValue()).value, 0.0f) > 0) {
                    CanvasScope.drawLine$default(canvas, ((ColorValues) color.getValue()).value, canvas.toPx(((DpValue) offset.getValue()).value) - halfStroke, 0L, FillStyle.INSTANCE, 108);
                }
                return Unit.INSTANCE;
            case 20:
                return RecentActivityDao_Impl.insertRecentActivityInTransaction((RecentActivityDao_Impl) this.first, (RecentActivity) this.second, (QueryParams) obj);
            case 21:
                return RecentlyDeletedDao_Impl.saveRecentlyDeletedWorkoutAction((RecentlyDeletedDao_Impl) this.first, (RecentlyDeletedWorkout) this.second, (QueryParams) obj);
            case 22:
                Emitter emitter = (Emitter) this.first;
                ElementSet lastMutableValues = (ElementSet) this.second;
                // Emits first, then records the value in lastMutableValues when a set was
                // captured. A null set just skips the recording.
                emitter.emit(obj);
                if (lastMutableValues != null) {
                    lastMutableValues.add(obj);
                }
                return Unit.INSTANCE;
            case 23:
                Throwable failure = (Throwable) this.second;
                ShutdownState shutdownState = (ShutdownState) this.first;
                Throwable cause = (Throwable) obj;
                // Storing the failure and moving the status both happen while holding the state's
                // lock.
                synchronized (shutdownState.lock) {
                    // A null captured failure stays null whatever the cause. Otherwise a non-null
                    // cause that is not a CancellationException is attached to it as suppressed,
                    // so a cancellation never appears in the stored failure.
                    if (failure != null) {
                        if (cause != null) {
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                ExceptionHelpers.addSuppressed(failure, cause);
                            }
                        }
                    } else {
                        failure = null;
                    }
                    shutdownState.failure = failure;
                    MutableStatus status = shutdownState.status;
                    LifecycleState shutDown = LifecycleState.ShutDown;
                    // Every path through the block ends by moving the status to ShutDown, after
                    // the failure is stored.
                    status.update(null, shutDown);
                }
                return Unit.INSTANCE;
            case 24:
                return RecordFragment.handleGymWorkoutsRestore$lambda$5((GymWorkoutsSdk) this.first, (HostActivity) this.second, (Boolean) obj);
            case 25:
                return RecurringPlanDao_Impl.insertPlan((RecurringPlanDao_Impl) this.first, (RecurringPlanEntity) this.second, (QueryParams) obj);
            case 26:
                return RememberedDeviceManager.handleRememberedDevices((RememberedDeviceManager) this.first, (Function0) this.second, (List) obj);
            case 27:
                ScrollStateHolder rolloutsForUi = (ScrollStateHolder) this.first;
                RolloutManager rolloutManager = (RolloutManager) this.second;
                ListContentScope lazyColumn2 = (ListContentScope) obj;
                // Builds the list like case 5 but with no header or footer rows. Key, content type
                // and content all capture this one snapshot of the rollouts.
                List value3 = (List) rolloutsForUi.getValue();
                RolloutKeySelector keySelector2 = new RolloutKeySelector((byte) 29);
                RolloutContentTypeSelector contentTypeSelector = RolloutContentTypeSelector.INSTANCE;
                int size2 = value3.size();
                RolloutKeyLambda keyLambda2 = new RolloutKeyLambda(keySelector2, value3);
                RolloutContentTypeLambda contentType2 = new RolloutContentTypeLambda(contentTypeSelector, value3);
                RolloutItemContent itemContent2 = new RolloutItemContent(value3, rolloutManager, rolloutsForUi);
                lazyColumn2.items(size2, keyLambda2, contentType2, new ComposableBlock(802480018, true, itemContent2));
                return Unit.INSTANCE;
            case 28:
                PageIndexHolder targetPager = (PageIndexHolder) this.first;
                PageIndexHolder linkedPager = (PageIndexHolder) this.second;
                // The argument is unboxed here, so a null argument throws a NullPointerException.
                int page = (Integer) obj;
                targetPager.setCurrentPage(page);
                // The linked pager follows one page behind, clamped at 0, and only while page does
                // not exceed its page count. With 5 pages, page 3 sets it to 2, page 0 sets it to
                // 0, and page 6 leaves it unchanged.
                if (page <= linkedPager.getPageCount()) {
                    int previousPage = page - 1;
                    linkedPager.setCurrentPage(previousPage >= 0 ? previousPage : i);
                }
                return Unit.INSTANCE;
            default:
                // Any caseId not listed above lands here. It sends an ApplyFilterEvent carrying
                // the argument, then sets the session flag to false.
                FilterModel filterModel = (FilterModel) obj;
                RoutesListViewModel routesViewModel = (RoutesListViewModel) this.first;
                ScrollStateHolder filterUpdateSessionHandled = (ScrollStateHolder) this.second;
                routesViewModel.handleEvent(new ApplyFilterEvent(filterModel));
                filterUpdateSessionHandled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
