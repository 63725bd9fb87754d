/*
 * One-argument function whose behavior is picked by kind, using the captured objects first and
 * second together with the call argument. Some kinds act directly: they remove or cancel
 * registrations, dispatch feed actions, translate drag deltas, resume a waiter, write a
 * SharedPreferences entry, draw over content or update a shared found flag. The rest pass first,
 * second and the argument to a static helper and return its result. Any kind not matched by a
 * case, including values above 28 and negatives, falls to the default, which inserts fitness
 * sessions.
 */
package unnamed;

import android.content.SharedPreferences;
import android.database.SQLException;

import com.velvadex.android.activity.challenge.challengehome.fragment.ExploreChallengeFragment;
import com.velvadex.android.activity.login.view.CompleteAccountFragment;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDao_Impl;
import com.velvadex.android.dal.settings.voice.DBCoachingSettings;
import com.velvadex.android.dal.settings.voice.DBFeedbackSettings;
import com.velvadex.android.dal.settings.voice.FeedbackSettingsDao_Impl;
import com.velvadex.android.debug.ChallengeInterstitialDebugFragment;
import com.velvadex.android.debug.ChallengeInterstitialDebugFragmentKt;
import com.velvadex.android.record.finish.ChallengeInterstitialManager;
import com.velvadex.android.trainingplan.DynamicPlanDao_Impl;
import com.velvadex.android.trainingplan.DynamicPlanEntity;
import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import zendesk.core.ui.android.internal.model.ConversationEntry;
import zendesk.messaging.android.internal.conversationscreen.delegates.AdapterDelegatesHelper;
import zendesk.messaging.android.internal.conversationscreen.delegates.FileMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListLoadMoreViewHolder;
import zendesk.messaging.android.internal.model.MessageLogEntry;
import zendesk.messaging.android.internal.model.MessagingTheme;

public final class SwitchFunction implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * The captured objects come first and the selector byte last. Each case casts first, second
     * and the argument to its own types, so a mismatched combination fails with ClassCastException
     * at invoke.
     */
    public SwitchFunction(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // z is used only by cases 12 and 13 and starts false on every call.
        boolean z = false;
        switch (this.kind) {
            case 0: {
                EventEmitter2 emitter = (EventEmitter2) this.first;
                DelegatingWrapper2 wrapper = (DelegatingWrapper2) this.second;
                Throwable it = (Throwable) obj;
                // Whatever Throwable arrives, the wrapper is removed from the emitter.
                emitter.remove(wrapper);
                return Unit.INSTANCE;
            }
            case 1: {
                ActivityFeedViewModel viewModel = (ActivityFeedViewModel) this.first;
                FeedEntityType entityType = (FeedEntityType) this.second;
                String sendFieldResponseType = (String) obj;
                // The string argument and the captured entity type become one FeedAction.
                viewModel.dispatchAction(new FeedAction(entityType, sendFieldResponseType));
                return Unit.INSTANCE;
            }
            case 2:
                // Cases 2, 3, 10, 11, 14 to 16, 19, 20 and 23 to 28 hand their values to a static
                // helper and return its result. The argument order differs: cases 15, 26 and 27,
                // for example, pass the captured value before the owner.
                return ActivityFeedViewModel.onFeedItemEvent((ActivityFeedViewModel) this.first, (ActivityFeed) this.second, (FeedItemEvent) obj);
            case 3:
                return AdapterDelegatesHelper.d((String) this.first, (MessagingTheme) this.second, (ConsentSnapshot) obj);
            case 4: {
                DragState dragState = (DragState) this.first;
                TransitionState transitionState = (TransitionState) this.second;
                // The packed delta is scaled by -1 when the drag is reversed and by 1 otherwise,
                // before one component is taken from it.
                long scaled = OffsetMath.scale(((DragDelta) obj).packedValue, dragState.isReversed() ? -1.0F : 1.0F);
                // Pick the component along the drag orientation from the packed pair.
                float delta = Float.intBitsToFloat((int) (dragState.orientation == DragOrientation.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                // The chosen float passes through deltaMapper before it reaches the transition
                // state.
                TransitionState.dispatchDelta(transitionState, dragState.deltaMapper.map(delta));
                return Unit.INSTANCE;
            }
            case 5: {
                SampleMetadata metadata = (SampleMetadata) this.first;
                FirstLayoutAwaiter awaiter = (FirstLayoutAwaiter) this.second;
                SensorReading2 reading = (SensorReading2) obj;
                // Cancels and clears the pending task, then resumes and clears the continuation;
                // since both fields end up null, a later call does nothing.
                CancellableTask pendingTask = metadata.pendingTask;
                if (pendingTask != null) {
                    pendingTask.cancel();
                }
                metadata.pendingTask = null;
                PendingContinuation continuation = awaiter.continuation;
                if (continuation != null) {
                    continuation.resume(Unit.INSTANCE);
                }
                awaiter.continuation = null;
                return Unit.INSTANCE;
            }
            case 6: {
                // Here first is the value and second the key. A null value removes the key;
                // String, Integer, Boolean, Float and Long values are written with the matching
                // put method.
                String key = (String) this.second;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                Object value = this.first;
                Unit result;
                if (value == null) {
                    editor.remove(key);
                    result = Unit.INSTANCE;
                } else {
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, ((Number) value).intValue());
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(key, ((Number) value).floatValue());
                    } else if (value instanceof Long) {
                        editor.putLong(key, ((Number) value).longValue());
                    } else {
                        // Values of other types are not stored.
                        int unsupported = PreferenceTypes.unsupportedMarker;
                    }
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 7: {
                DrawPath path = (DrawPath) this.first;
                FrameCallback brush = (FrameCallback) this.second;
                LayoutInput scope = (LayoutInput) obj;
                // Content is drawn first, so the path is painted on top of it.
                scope.drawContent();
                DrawHelpers.drawBrushPathWithDefaults(scope, path, brush, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case 8: {
                PathHolder holder = (PathHolder) this.first;
                FrameCallback brush = (FrameCallback) this.second;
                LayoutInput scope = (LayoutInput) obj;
                scope.drawContent();
                // holder.path is read at invoke time, so the draw uses the path the holder has at
                // that moment.
                DrawHelpers.drawBrushPathWithDefaults(scope, holder.path, brush, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case 9: {
                TaggedWrapper wrapper = (TaggedWrapper) this.first;
                PendingRequest2 request = (PendingRequest2) this.second;
                Throwable it = (Throwable) obj;
                ((RequestRegistry) wrapper.value).cancel(request);
                return Unit.INSTANCE;
            }
            case 10:
                return ChallengeInterstitialDebugFragment.onInterstitialFetched((ChallengeInterstitialDebugFragment) this.first, (String) this.second, (ChallengeInterstitial) obj);
            case 11:
                return ChallengeInterstitialDebugFragmentKt.onForceAlwaysPresentChanged((ChallengeInterstitialManager) this.first, (ScrollStateHolder) this.second, (Boolean) obj);
            case 12: {
                MessageItem it2 = (MessageItem) this.first;
                ChannelBuffer channelBuffer = (ChannelBuffer) this.second;
                // acceptsMessage runs even when found is already true. found is sticky: once any
                // filter accepts, it stays true, and the call returns its negation, so false means
                // a match has been seen. Example: found is false and the filter accepts, so found
                // becomes true and false is returned.
                boolean accepted = ((EventFilter) obj).acceptsMessage(it2);
                boolean b = channelBuffer.found;
                if (b || accepted) {
                    z = true;
                }
                channelBuffer.found = z;
                return Boolean.valueOf(!z);
            }
            case 13: {
                EventItem it3 = (EventItem) this.first;
                ChannelBuffer channelBuffer2 = (ChannelBuffer) this.second;
                // Same sticky flag as case 12, using acceptsEvent for the event item.
                boolean accepted2 = ((EventFilter) obj).acceptsEvent(it3);
                boolean b2 = channelBuffer2.found;
                if (b2 || accepted2) {
                    z = true;
                }
                channelBuffer2.found = z;
                return Boolean.valueOf(!z);
            }
            case 14:
                return CoachingSettingsDao_Impl.insertCoachingSettings((CoachingSettingsDao_Impl) this.first, (DBCoachingSettings) this.second, (QueryParams) obj);
            case 15:
                return CompleteAccountFragment.onDateOfBirthPicked((DateTime) this.first, (CompleteAccountFragment) this.second, (Long) obj);
            case 16:
                return ConversationsListLoadMoreViewHolder.a((ConversationsListLoadMoreViewHolder) this.first, (ConversationEntry.LoadMore) this.second, (LoadMoreEvent) obj);
            case 17: {
                TextLayoutHolder holder = (TextLayoutHolder) this.first;
                FrameCallback brush = (FrameCallback) this.second;
                LayoutInput scope = (LayoutInput) obj;
                scope.drawContent();
                // The fill is drawn only while the visible state or the selected state holds true.
                if ((Boolean) holder.visibleState.getValue() || (Boolean) holder.selectedState.getValue()) {
                    DrawHelpers.drawBrushFillWithDefaults(scope, brush, 0L, 0L, 0.0F, null, 126);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Function2 function = (Function2) this.first;
                ConsentStatus status = (ConsentStatus) this.second;
                Boolean granted = (Boolean) obj;
                // Forwards the status key and the granted flag to the captured two-argument
                // function.
                function.invoke(status.key, granted);
                return Unit.INSTANCE;
            }
            case 19:
                return DynamicPlanDao_Impl.insertDynamicPlan((DynamicPlanDao_Impl) this.first, (DynamicPlanEntity) this.second, (QueryParams) obj);
            case 20:
                return ExploreChallengeFragment.onPagingDataChanged((ExploreChallengeFragment) this.first, (FilterTheme) this.second, (ScreenState) obj);
            case 21: {
                ChainedProcessor processor = (ChainedProcessor) this.first;
                PageMetadata page = (PageMetadata) this.second;
                QueryParams connection = (QueryParams) obj;
                // Only an SQLException leads to the constraint check and the update; other
                // exceptions propagate out of invoke.
                UpsertHelper upsert = processor.secondStage;
                try {
                    ((RowInserter) upsert.inserter).insert(connection, page);
                } catch (SQLException e) {
                    // A failed insert falls back to an update of the existing row.
                    UpsertHelper.checkConstraintException(e);
                    ((RowUpdater) upsert.updater).handle(connection, page);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ChainedProcessor processor2 = (ChainedProcessor) this.first;
                List movies = (List) this.second;
                QueryParams connection2 = (QueryParams) obj;
                // All movies go to the first stage in one insert call on the given connection.
                processor2.firstStage.insert(connection2, movies);
                return Unit.INSTANCE;
            }
            case 23:
                return FeedbackSettingsDao_Impl.insertInTransaction((FeedbackSettingsDao_Impl) this.first, (DBFeedbackSettings) this.second, (QueryParams) obj);
            case 24:
                return FileMessageContainerAdapterDelegate.ViewHolder.a((Function1) this.first, (MessageLogEntry.FileMessageContainer) this.second, (String) obj);
            case 25:
                return VoiceSettingsMapper.insertActivitiesInTransaction((VoiceSettingsMapper) this.first, (ArrayList) this.second, (QueryParams) obj);
            case 26:
                return VoiceSettingsMapper.queryActivityById((String) this.first, (VoiceSettingsMapper) this.second, (QueryParams) obj);
            case 27:
                return AudioSettingsMapper.loadSessionById((String) this.first, (AudioSettingsMapper) this.second, (QueryParams) obj);
            case 28:
                return AudioSettingsMapper.insertSessions((AudioSettingsMapper) this.first, (ArrayList) this.second, (QueryParams) obj);
            // The default covers 29 and every other unmatched kind.
            default:
                return FitnessSessionDaoImpl.insertSessions((FitnessSessionDaoImpl) this.first, (ArrayList) this.second, (QueryParams) obj);
        }
    }
}
