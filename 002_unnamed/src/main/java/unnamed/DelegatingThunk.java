/*
 * Pairs one target object with a selector byte, so many unrelated lazy initializers and callbacks
 * can share a single no-argument function class. On invoke, the target is cast to the type its
 * selector expects and then either builds and returns an object, such as a DAO, view model, scope,
 * preferences or system service, or performs an action and returns Unit. Selector and target are
 * fixed at construction and must match, or the cast throws ClassCastException. Any selector above
 * 28 runs the last case.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.view.inputmethod.BaseInputConnection;

import com.velvadex.android.activity.challenge.challengehome.viewmodel.MyChallengesViewModel;
import com.velvadex.android.activity.livetracking.LiveTrackingListViewModel;
import com.velvadex.android.activity.livetracking.LiveTrackingSharedPrefManager;
import com.velvadex.android.activity.notificationsettings.NotificationSettingsFragment;
import com.velvadex.android.activity.settings.appsettings.PendingWorkoutsFragment;
import com.velvadex.android.activity.social.LikeCommentHelper;
import com.velvadex.android.common.PermissionPrefs;
import com.velvadex.android.dal.notificationsettings.NotificationSettingsDatabase_Impl;
import com.velvadex.android.dal.workouts.RecentlyDeletedWorkoutsDatabase_Impl;
import com.velvadex.android.device.mock.MockDeviceToolActivity;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.google.PurchaseAcknowledgementHandler;
import com.velvadex.android.record.finish.fragment.RecordSaveFragment;
import com.velvadex.android.record.finish.viewmodel.RecordSaveViewModel;
import com.velvadex.android.sensor.gps.LocationDebugSettingsManager;
import com.velvadex.android.sensor.gps.LocationPreferences;
import com.pelritor.notificationinbox.data.db.NotificationInboxDatabase_Impl;
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolActivity;

import io.uacf.fitnesssession.internal.persistence.MuscleGroupDatabase_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import zendesk.classic.messaging.MessagingActivity;
import zendesk.messaging.android.internal.conversationscreen.delegates.MessageLoadMoreAdapterDelegate;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import androidx.core.content.ContextCompat;

public final class DelegatingThunk implements Function0 {
    public final byte which;
    public final Object target;

    public DelegatingThunk(byte which, Object obj) {
        this.which = which;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        byte which = this.which;
        Object obj = this.target;
        boolean z = true;
        // No state is kept between calls, so invoking the same thunk again repeats its work, and
        // builder cases return a fresh object each time.
        switch (which) {
            case 0:
                StatementFactory roomDatabase = ((SharedQueryTracker) obj).database;
                // z starts true and is cleared when the database is not in compatibility mode or
                // is already open. The result is therefore true in those cases and false only when
                // the database is in compatibility mode and not yet open.
                if (!roomDatabase.inCompatibilityMode$room_runtime_release() || roomDatabase.isOpenInternal()) {
                    z = false;
                }
                return Boolean.valueOf(!z);
            case 1:
                // The held task may be null; cancellation is then skipped and Unit is still
                // returned.
                PendingTask pendingTask = (PendingTask) ((TaskHolder) obj).task;
                if (pendingTask != null) {
                    TaskUtils.cancel(pendingTask);
                }
                return Unit.INSTANCE;
            case 2:
                InputConnectionHost inputConnectionHost = (InputConnectionHost) obj;
                // A new connection on the host view is made on every call; false asks the platform
                // constructor for a connection that is not a full editor.
                return new BaseInputConnection(inputConnectionHost.view, false);
            case 3:
                return LikeCommentHelper.createLikeCommentScope((LikeCommentHelper) obj);
            case 4:
                return LiveTrackingListViewModel.createRepository((LiveTrackingListViewModel) obj);
            case 5:
                return LiveTrackingSharedPrefManager.getLiveTrackingPreferences2((LiveTrackingSharedPrefManager) obj);
            case 6:
                return LocationDebugSettingsManager.sharedPrefsFor((LocationDebugSettingsManager) obj);
            case 7:
                return LocationPreferences.prefsFor((LocationPreferences) obj);
            case 8:
                // Looks up the ConnectivityManager system service from the holder's context
                // through ContextCompat, which can return null when the service is unavailable.
                return (ConnectivityManager) ContextCompat.getSystemService(((ConnectivityHolder) obj).context, ConnectivityManager.class);
            case 9:
                return MessageLoadMoreAdapterDelegate.ViewHolder.b((MessageLoadMoreAdapterDelegate.ViewHolder) obj);
            case 10:
                return MessageLogView.j((MessageLogView) obj);
            case 11:
                MessagingActivity messagingActivity = (MessagingActivity) obj;
                String[] strArr = MessagingActivity.z;
                return messagingActivity.o;
            case 12:
                return zendesk.messaging.android.internal.messagingscreen.MessagingActivity.g((zendesk.messaging.android.internal.messagingscreen.MessagingActivity) obj);
            case 13:
                return MockDeviceToolActivity.createViewModel((MockDeviceToolActivity) obj);
            case 14:
                MuscleGroupDatabase_Impl muscleGroupDatabase_Impl = (MuscleGroupDatabase_Impl) obj;
                int i3 = MuscleGroupDatabase_Impl.initFlag;
                // Each call builds a new MuscleGroupDao_Impl bound to the given database.
                return new MuscleGroupDao_Impl(muscleGroupDatabase_Impl);
            case 15:
                return MyChallengesViewModel.createMyChallengesPagingSource((MyChallengesViewModel) obj);
            case 16:
                NotificationInboxDatabase_Impl notificationInboxDatabase_Impl = (NotificationInboxDatabase_Impl) obj;
                return new InboxNotificationDaoImpl(notificationInboxDatabase_Impl);
            case 17:
                NotificationInboxDevToolActivity notificationInboxDevToolActivity = (NotificationInboxDevToolActivity) obj;
                int i4 = NotificationInboxDevToolActivity.initFlag;
                // Closes the developer tool activity and returns Unit.
                notificationInboxDevToolActivity.finish();
                return Unit.INSTANCE;
            case 18:
                return NotificationSettingsDatabase_Impl.createNotificationSettingsDao((NotificationSettingsDatabase_Impl) obj);
            case 19:
                return NotificationSettingsFragment.createViewModelFactory((NotificationSettingsFragment) obj);
            case 20:
                return PendingWorkoutsFragment.createViewModel((PendingWorkoutsFragment) obj);
            case 21:
                return PermissionPrefs.sharedPreferencesOf((PermissionPrefs) obj);
            case 22:
                PolymorphicSpec polymorphicSpec = (PolymorphicSpec) obj;
                // Builds a descriptor named kotlinx.serialization.Polymorphic, of kind PRIMARY,
                // with no elements and a builder lambda bound to this spec. It is then wrapped
                // together with the spec's base class, so the result also carries the class it
                // describes.
                return new ContextAwareDescriptor(ArraysUtil.buildSerialDescriptor("kotlinx.serialization.Polymorphic", ViewTypeDescriptor.PRIMARY, new ElementDescriptor[0], new DispatchLambda3((byte) 2, polymorphicSpec)), polymorphicSpec.baseClass);
            case 23:
                return PremiumManager.createScope((PremiumManager) obj);
            case 24:
                // Returns 1.0 once progress reaches at least 1.0 and 0.3 otherwise. For example,
                // 0.99 gives 0.3 and 1.2 gives 1.0; NaN also gives 0.3 because the comparison is
                // false.
                return !(((ProgressProvider) obj).invoke() >= 1.0F) ? 0.3F : 1.0F;
            case 25:
                return PurchaseAcknowledgementHandler.scopeFor((PurchaseAcknowledgementHandler) obj);
            case 26:
                QuickReplyOptionView quickReplyOptionView = (QuickReplyOptionView) obj;
                FunctionPair functionPair = quickReplyOptionView.state;
                Function2 function2 = functionPair.onSelected;
                // With no selection callback set, nothing happens. Otherwise the callback gets the
                // option's id and text, and only after that is the view marked selected and
                // re-rendered, so a view without a callback stays unselected.
                if (function2 != null) {
                    QuickReplyOption option = functionPair.option;
                    function2.invoke(option.id, option.text);
                    quickReplyOptionView.setSelected(true);
                    quickReplyOptionView.render(new MapListener((byte) 17));
                }
                return Unit.INSTANCE;
            case 27:
                return RecentlyDeletedWorkoutsDatabase_Impl.createRecentlyDeletedDao((RecentlyDeletedWorkoutsDatabase_Impl) obj);
            case 28:
                return RecordSaveFragment.callSaveWorkout((RecordSaveFragment) obj);
            // Selector 29, and any other value not listed, loads the rate-app preferences from a
            // RecordSaveViewModel target.
            default:
                return RecordSaveViewModel.loadRateAppPrefs((RecordSaveViewModel) obj);
        }
    }
}
