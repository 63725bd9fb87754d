/*
 * Packs many small no-argument callbacks into one Function0 class. The constructor stores a byte
 * tag and a target object. invoke switches on the tag, casts the target to the type that case
 * expects and runs that case's action. Cases return a computed value, a Boolean, or Unit after a
 * side effect. The caller must pair tag and target correctly, because a mismatched target fails
 * with ClassCastException at the cast.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;

import com.velvadex.android.activity.challenge.model.YouVsYearChallengeManager;
import com.velvadex.android.activity.friend.SuggestedFriendsFragment;
import com.velvadex.android.activity.friend.viewmodel.SuggestedFriendsViewModel;
import com.velvadex.android.activity.trainingplan.inprogress.TrainingPlanInProgressRoutineEntryPointViewHolder;
import com.velvadex.android.gymworkouts.entrypoints.EntryPointPagerAdapter;
import com.velvadex.android.gymworkouts.entrypoints.TrainingPlanEmptyStateRecyclerAdapterExtensionKt;
import com.velvadex.android.premium.SubscriptionMessagingCoordinator;
import com.velvadex.android.stats.record.VelocityStatItem;
import com.velvadex.android.support.ZendeskCreateTicketProcess;
import com.velvadex.android.user.UserHeightWeightStorage;
import com.pelritor.workout.photos.presentation.WorkoutPhotosActivity;
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoListViewModel;

import io.uacf.fitnesssession.internal.persistence.UnsyncedFitnessSessionDatabase_Impl;
import io.uacf.fitnesssession.internal.persistence.UnsyncedFitnessSessionTemplateDatabase_Impl;
import io.uacf.rollouts.ui.debug.UacfRolloutsDevToolActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zendesk.ui.android.conversation.textcell.TextCellView;

public final class TaggedFunction implements Function0 {
    /**
     * Selects the switch case in invoke and is fixed at construction.
     */
    public final byte tag;
    /**
     * Declared as Object; each case casts it to its own expected type.
     */
    public final Object target;

    public TaggedFunction(byte tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    public final Object invoke() {
        boolean z = true;
        switch (this.tag) {
            case (byte) 0:
                return SubscriptionMessagingCoordinator.createMainScope((SubscriptionMessagingCoordinator) this.target);
            case (byte) 1:
                return SuggestedFriendsFragment.refreshSuggestions((SuggestedFriendsFragment) this.target);
            case (byte) 2:
                return SuggestedFriendsViewModel.createPagingSource((SuggestedFriendsViewModel) this.target);
            case (byte) 3:
                return SupportSessionUploadManagerImpl.createApiService((SupportSessionUploadManagerImpl) this.target);
            case (byte) 4:
                // Returns true while the state is anything other than Settled, and false once it
                // is Settled.
                if (((SettleableState) this.target).getStatus() == SettleStatus.Settled) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case (byte) 5:
                // Cases 5 and 10 run the same steps on different node types: clear the cache,
                // dispose the composition, invalidate, call my0.S, and return true.
                LayoutCacheNode layoutNode = (LayoutCacheNode) this.target;
                layoutNode.cache = null;
                CompositionNodes.disposeComposition(layoutNode);
                IconImage.invalidateNode(layoutNode);
                my0.S(layoutNode);
                return Boolean.TRUE;
            case (byte) 6:
                TextCellView textCellView = (TextCellView) this.target;
                // The callback receives the current text only when the view has no selection, with
                // both selection ends at -1; otherwise nothing is sent.
                if (textCellView.b.getSelectionStart() == -1 && textCellView.b.getSelectionEnd() == -1) {
                    textCellView.a.a.invoke(textCellView.b.getText().toString());
                }
                return Unit.INSTANCE;
            case (byte) 7:
                PendingIntent actionIntent = ((RemoteAction) this.target).getActionIntent();
                try {
                    // On API level 34 and above the intent goes through r5.t; earlier levels call
                    // send directly.
                    if (Build.VERSION.SDK_INT >= 34) {
                        r5.t(actionIntent);
                    } else {
                        actionIntent.send();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            case (byte) 8:
                ScopedNode scopedNode = (ScopedNode) this.target;
                // Attached nodes get a lifecycle scope; detached nodes get the shared
                // DetachedScope instance.
                return (Object) (scopedNode.attached ? LifecycleScopes.scopeFor(scopedNode) : DetachedScope.INSTANCE);
            case (byte) 9:
                // Each call wraps the current packed value in a new LongValue.
                return new LongValue(((PackedLongSource) this.target).packedValue());
            case (byte) 10:
                TextCacheNode textNode = (TextCacheNode) this.target;
                textNode.cache = null;
                CompositionNodes.disposeComposition(textNode);
                IconImage.invalidateNode(textNode);
                my0.S(textNode);
                return Boolean.TRUE;
            case (byte) 11:
                return TimeSeriesMonitor.createIoScope((TimeSeriesMonitor) this.target);
            case (byte) 12:
                ToggleNode toggleNode = (ToggleNode) this.target;
                // Passes the inverse of the current checked value to onToggle; this case itself
                // leaves toggleNode.checked unchanged.
                toggleNode.onToggle.invoke(Boolean.valueOf(!toggleNode.checked));
                return Unit.INSTANCE;
            case (byte) 13:
                return TrainingPlanEmptyStateRecyclerAdapterExtensionKt.pagesWithEmptyState((EntryPointPagerAdapter) this.target);
            case (byte) 14:
                return TrainingPlanInProgressRoutineEntryPointViewHolder.trackVisibleItems((TrainingPlanInProgressRoutineEntryPointViewHolder) this.target);
            case (byte) 15:
                ((UacfRolloutsDevToolActivity) this.target).finish();
                return Unit.INSTANCE;
            case (byte) 16:
                return LazyFactory.create((LazyFactory) this.target);
            case (byte) 17:
                // Cases 17 and 18 build a new DAO over the given database on every call.
                return new SessionDaoImpl((UnsyncedFitnessSessionDatabase_Impl) this.target);
            case (byte) 18:
                return new TemplateDaoImpl((UnsyncedFitnessSessionTemplateDatabase_Impl) this.target);
            case (byte) 19:
                return UserHeightWeightStorage.loadPreferences((UserHeightWeightStorage) this.target);
            case (byte) 20:
                return VelocityStatItem.shouldRestrictRtfcActivities((VelocityStatItem) this.target);
            case (byte) 21:
                WorkoutPhotoListViewModel viewModel = (WorkoutPhotoListViewModel) this.target;
                // Sends a REFRESH event to the view model and returns Unit.
                viewModel.onEvent(PhotoListEvent.REFRESH);
                return Unit.INSTANCE;
            case (byte) 22:
                // Cases 22, 24 and 25 return a list size boxed as an Integer; for example, two
                // photos give 2.
                return Integer.valueOf(((PhotoViewerState) this.target).photos.size());
            case (byte) 23:
                final WorkoutPhotosActivity photosActivity = (WorkoutPhotosActivity) this.target;
                // Confirms removal on the activity's view model with the singleton
                // ConfirmRemoveEvent.
                photosActivity.getViewModel().confirmRemove(ConfirmRemoveEvent.INSTANCE);
                return Unit.INSTANCE;
            case (byte) 24:
                return Integer.valueOf(((Ready) this.target).pages.size());
            case (byte) 25:
                return Integer.valueOf(((ShareReadyState) this.target).pages.size());
            case (byte) 26:
                return YouVsYearChallengeManager.sharedPrefOf((YouVsYearChallengeManager) this.target);
            // Every tag without its own case, including negative values and 27 and above, creates
            // the support upload scope.
            default:
                return ZendeskCreateTicketProcess.createSupportUploadScope((ZendeskCreateTicketProcess) this.target);
        }
    }

    // Rethrows a checked exception unchanged, since invoke() cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T unchecked, so the throwable propagates with its own
        // type. The declared RuntimeException return type lets callers write throw
        // rethrow(thrown), which tells the compiler that the branch ends there.
        throw (T) thrown;
    }
}
